/*
 * Fetches one account's balance for the current day from the bank and turns the reply into a
 * single BalanceInfo. pack builds a GetAccInfo XML request from the first account in the request,
 * using the branch code from CMBStore and the account number. parse rejects any reply whose head
 * code is not "0". It then reads the NTQACINFZ fields, and INTCOD together with two
 * BankBusinessConfig switches decides which figures fill the current, available and previous-day
 * balances. When INTCOD is "S" and the previous-day balance is not configured to come from ACCBLV,
 * HisBalanceImpl is called for yesterday's balance. A currency that differs from the requested one
 * fails the whole parse.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cmb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.cmb.dc.area.CMBStore;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Packer;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.framework.utils.CurrencyUtils;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class TodayBalanceImpl extends AbstractBalanceImpl implements IBalance {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(TodayBalanceImpl.class);

    @Override
    public String pack(BankBalanceRequest request) {
        return packNormalTodayBalance(request);
    }

    private String packNormalTodayBalance(BankBalanceRequest request) {
        // Only the first account of the request is queried, so the list must hold at least one
        // entry.
        BankAcnt acnt = request.getBankAcntList().get(0);
        String accNo = acnt.getAccNo();
        String branchNo = CMBStore.getInstance().getAreaCode(acnt);

        Element root = CMB_DC_Packer.packRoot("GetAccInfo");
        Element sdkacinfx = JDomUtils.addChild(root, "SDKACINFX");
        JDomUtils.addChild(sdkacinfx, "BBKNBR", branchNo);
        JDomUtils.addChild(sdkacinfx, "ACCNBR", accNo);
        EBContext context = EBContext.getContext();
        String encoding = context.getCharsetName();
        // Serialized with the context charset; parse decodes the reply with the same charset, so
        // both sides must agree.
        return JDomUtils.root2String(root, encoding);
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest request, String responseStr) {
        return parseNormalTodayBalance(request, responseStr);
    }

    private EBBankBalanceResponse parseNormalTodayBalance(BankBalanceRequest rqst, String rspStr) {
        EBContext context = EBContext.getContext();
        String encoding = context.getCharsetName();
        Element root = JDomUtils.string2Root(rspStr, encoding);
        BankResponse headRsp = CMB_DC_Parser.parseINFO(root);
        // Any head code other than "0" (case-insensitive) stops parsing and raises a service
        // exception carrying the bank's code and message.
        if (!"0".equalsIgnoreCase(headRsp.getResponseCode())) {
            String errorMsg = String.format(ResManager.loadKDString("招行响应码:%1$s;出错原因为:%2$s。",
                    "TodayBalanceImpl_7", "ebg-aqap-banks-cmb-dc",
            		new Object[0]), headRsp.getResponseCode(), headRsp.getResponseMessage());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }

        Element ntqacinfz = root.getChild("NTQACINFZ");
        String accNo = ntqacinfz.getChildTextTrim("ACCNBR");
        String balance = ntqacinfz.getChildTextTrim("ONLBLV");// 当前余额
        String usableBalance = ntqacinfz.getChildTextTrim("AVLBLV");// 可用余额
        String currType = ntqacinfz.getChildTextTrim("CCYNBR");
        String accBalance = ntqacinfz.getChildTextTrim("ACCBLV");// 上日余额
        // The response always carries exactly one BalanceInfo, which the branches below fill in.
        List<BalanceInfo> balances = new ArrayList<BalanceInfo>(1);
        BalanceInfo info = new BalanceInfo();
        balances.add(info);
        String intcod = ntqacinfz.getChildTextTrim("INTCOD");
        // Only INTCOD "S" with the ACCBLV option enabled puts ACCBLV into all three balances. For
        // example, ONLBLV 100, AVLBLV 90 and ACCBLV 80 give 80 for current, available and
        // previous-day balance.
        if ((!StringUtils.isEmpty(intcod)) && "S".equals(intcod) && BankBusinessConfig.isChooseACCBLV()) {
            info.setAvailableBalance(new BigDecimal(accBalance));
            info.setCurrentBalance(new BigDecimal(accBalance));// 当前余额
            info.setLastDayAvlBalance(new BigDecimal(accBalance));//上日余额
        } else {
            // Otherwise each balance comes from its own field; new BigDecimal throws
            // NumberFormatException if the bank sends non-numeric text.
            logger.info("解析到招行返回的'当前余额'为" + balance);
            info.setCurrentBalance(new BigDecimal(balance) );// 当前余额
            logger.info("解析到招行返回的'上日余额'为" + accBalance);
            info.setLastDayAvlBalance(new BigDecimal(accBalance));
            logger.info("解析到招行返回的'可用余额'为" + usableBalance);
            info.setAvailableBalance(new BigDecimal(usableBalance));

        }

        // Runs after either branch above and overwrites only the previous-day balance, replacing
        // the ACCBLV value with the current balance from a history query.
        if ("S".equals(intcod) && (!BankBusinessConfig.lastDayBalIsAccblv())) {// 若客户为减免客户，且选择了配置为：昨日余额取值配置为BALAMT时
            logger.info("昨日余额取值配置为BALAMT，开始查询历史余额");
            // Both dates are set on the caller's request object itself, so it keeps yesterday's
            // start and end dates after this call.
            rqst.setStartDate(LocalDate.now().minusDays(1));// 查询前一天的历史余额
            rqst.setEndDate(LocalDate.now().minusDays(1));
            HisBalanceImpl hisBalance = new HisBalanceImpl();
            EBBankBalanceResponse ebBankBalanceResponse = hisBalance.hisBalance(rqst);
            // Uses the first balance that the history query returns; its current balance becomes
            // today's previous-day figure.
            BalanceInfo balanceInfo = ebBankBalanceResponse.getBalances().get(0);
            BigDecimal lastDayAvlBalance = balanceInfo.getCurrentBalance();
            info.setLastDayAvlBalance(lastDayAvlBalance);//此处直接将历史查询的余额作为上日余额
        }
        BankAcnt bankAcnt = new BankAcnt();
        info.setBankAcnt(bankAcnt);
        info.setBankCurrency(currType);
        // The timestamp is local parse time, not a time reported by the bank.
        info.setBalanceDateTime(LocalDateTime.now());
        bankAcnt.setAccNo(accNo);

        // Checked only after all balances, including any history lookup, are built; a mismatch
        // (compared case-insensitively) discards the result and names both currencies in the
        // error.
        if (!rqst.getHeader().getBankCurrency().equalsIgnoreCase(currType)) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("查询币种(%1$s)与账户实际币种不符，请以'%2$s'作为余额查询的条件",
                    "TodayBalanceImpl_8", "ebg-aqap-banks-cmb-dc",
            		new Object[0]),
                    CurrencyUtils.getCurrencyName(rqst.getHeader().getBankCurrency()),
                    CurrencyUtils.getCurrencyName(currType)));
        }
        return new EBBankBalanceResponse(balances);
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "GetAccInfo";
    }

    @Override
    public String getBizDesc() {
        return "";
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        // The bank endpoint is sent an XML body, so the header is added after the default factory
        // setup.
        factory.setHttpHeader("Content-Type", "text/xml");
    }

}
