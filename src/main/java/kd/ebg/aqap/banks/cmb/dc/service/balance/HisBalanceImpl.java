/*
 * Queries daily historical balances for one account between the request's start and end dates with
 * the SDKNTQABINF packet. BatchBalanceImpl also calls it through hisBalance with a one-day request
 * to obtain yesterday's balance. pack uses only the first account in the list, and parse turns
 * each NTQABINFZ row into a BalanceInfo with BALAMT as its current balance and TRSDAT as its date.
 * Both pack and parse take the charset from EBContext rather than RequestContextUtils, so the two
 * stay consistent with each other.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cmb.dc.area.CMBStore;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Packer;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.business.util.BalanceUtils;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class HisBalanceImpl extends AbstractBalanceImpl implements IHisBalance {

    private static final EBGLogger log = EBGLogger.getInstance().getLogger(HisBalanceImpl.class);
    
    @Override
    public String pack(BankBalanceRequest request) {
        // Only the first account is queried, so the list must hold at least one; an empty list
        // throws here.
        BankAcnt acnt = request.getBankAcntList().get(0);
        String accNo = acnt.getAccNo();
        String branchNo = CMBStore.getInstance().getAreaCode(acnt);
        Element root = CMB_DC_Packer.packRoot("SDKNTQABINF");
        Element ntqabinfy = JDomUtils.addChild(root, "NTQABINFY");
        JDomUtils.addChild(ntqabinfy, "BBKNBR", branchNo);
        JDomUtils.addChild(ntqabinfy, "ACCNBR", accNo);
        // Both dates must be set, since each is formatted as eight-digit yyyyMMdd with no null
        // check.
        JDomUtils.addChild(ntqabinfy, "BGNDAT", request.getStartDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        JDomUtils.addChild(ntqabinfy, "ENDDAT", request.getEndDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        
        String encoding = EBContext.getContext().getCharsetName();
        return JDomUtils.root2String(root, encoding);
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest request, String responseStr) {
        String encoding = EBContext.getContext().getCharsetName();
        Element root = JDomUtils.string2Root(responseStr, encoding);
        BankResponse headRsp = CMB_DC_Parser.parseINFO(root);
        
        // Any head code other than "0" throws with a formatted tip.
        if (!"0".equalsIgnoreCase(headRsp.getResponseCode())) {
            String errorMsg =
                    ShowTipUtil.getResponseErrorTips(headRsp.getResponseCode(), headRsp.getResponseMessage());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
        
        List<Element> balanceList = root.getChildren("NTQABINFZ");
        List<BalanceInfo>balances = new ArrayList<BalanceInfo>(16);
        if (balanceList != null) {
            for (Element node : balanceList) {
                BalanceInfo info = new BalanceInfo();
                balances.add(info);
                // Every row is kept, including one that later fails date parsing, so the response
                // holds one info per NTQABINFZ element.
                String accNo = node.getChildTextTrim("ACCNBR");
                String balance = node.getChildTextTrim("BALAMT");
                String balanceDateStr = node.getChildTextTrim("TRSDAT");
                setCurrentBalance(info, balance);
                // A blank BankAcnt is attached first, then setBankAcnt tries to match ACCNBR
                // against the request list.
                BankAcnt bankAcnt = new BankAcnt();
                info.setBankAcnt(bankAcnt);
                
                setBankAcnt(info, request.getBankAcntList(), accNo);
                // Currency comes from the request header, never from the response row.
                setBankCurrency(info, request.getHeader().getBankCurrency());

                // 设置余额日期
                try {
                    // TRSDAT must be eight-digit yyyyMMdd; the time of day is the local clock, and
                    // a missing or malformed date leaves the balance set but marks the row with an
                    // error instead of a date.
                    LocalDate balanceDate = LocalDate.parse(balanceDateStr, DateTimeFormatter.ofPattern("yyyyMMdd"));
                    info.setBalanceDateTime(LocalDateTime.of(balanceDate, LocalTime.now()));
                } catch (Exception e) {
                    info.setError(BalanceUtils.wrongDateFormatter());
                }
            }
        }
        return new EBBankBalanceResponse(balances);
    }

    @Override
    public LocalDate limitDate() {
        return LocalDate.of(1970, 1, 1);
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "SDKNTQABINF";
    }

    @Override
    public int queryDays() {
        return 31;
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("历史余额查询", "HisBalanceImpl_5", "ebg-aqap-banks-cmb-dc", new Object[0]);
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        factory.setHttpHeader("Content-Type", "text/xml");
    }
}
