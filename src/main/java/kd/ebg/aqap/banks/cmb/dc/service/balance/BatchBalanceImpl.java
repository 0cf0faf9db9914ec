/*
 * Builds and reads a batch balance query for several accounts, choosing between two request
 * formats by the value of BankBusinessConfig.balanceChoose(). The value "GetAccInfo" selects
 * SDKACINFX request rows and NTQACINFZ response rows, and any other value selects NTQADINFX rows
 * and NTQADINFZ rows. pack writes one row per account with its branch code from CMBStore. parse
 * checks the head code, then turns each response row into a BalanceInfo matched back to the
 * request's accounts by account number. For GetAccInfo rows flagged "S", when lastDayBalIsAccblv()
 * is false, parse also runs a one-day HisBalanceImpl query per row to get yesterday's balance.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.ebg.aqap.banks.cmb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.cmb.dc.area.CMBStore;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Packer;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.ITodayBatchBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class BatchBalanceImpl extends AbstractBalanceImpl implements ITodayBatchBalance {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(BatchBalanceImpl.class);
    /**
     * Each account becomes one child row, in list order, so an empty account list yields a root
     * with no rows; every account needs an area code in CMBStore for its BBKNBR.
     */
    public String pack(BankBalanceRequest bankBalanceRequest) {
        List<BankAcnt> acnts = bankBalanceRequest.getBankAcntList();
        // The setting is read again on every call, and parse reads it too, so pack and parse must
        // see the same value or parse looks for rows under the other element name.
        if("GetAccInfo".equals(BankBusinessConfig.balanceChoose())){
            Element root = CMB_DC_Packer.packRoot("GetAccInfo");
            for(BankAcnt acnt : acnts){
                String branchNo = CMBStore.getInstance().getAreaCode(acnt);
                Element sdkacinfx = JDomUtils.addChild(root, "SDKACINFX");
                JDomUtils.addChild(sdkacinfx, "BBKNBR", branchNo);
                JDomUtils.addChild(sdkacinfx, "ACCNBR", acnt.getAccNo());
            }
            return JDomUtils.root2String(root, RequestContextUtils.getCharset());
        }
        // Any other setting, including null, falls through to this format, because
        // "GetAccInfo".equals(null) is false.
        Element root = CMB_DC_Packer.packRoot("NTQADINF");
        for(BankAcnt acnt : acnts){
            String branchNo = CMBStore.getInstance().getAreaCode(acnt);
            Element ntqadinfx = JDomUtils.addChild(root, "NTQADINFX");
            JDomUtils.addChild(ntqadinfx, "BBKNBR", branchNo);
            JDomUtils.addChild(ntqadinfx, "ACCNBR", acnt.getAccNo());
        }
        return JDomUtils.root2String(root, RequestContextUtils.getCharset());
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String rspStr) {
        Element root = JDomUtils.string2Root(rspStr, RequestContextUtils.getCharset());
        BankResponse headRsp = CMB_DC_Parser.parseINFO(root);
        if (!"0".equals(headRsp.getResponseCode())) {
            String errorMsg = ShowTipUtil.getResponseErrorTips(headRsp.getResponseCode(), headRsp.getResponseMessage());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
        List<Element> list;
        if("GetAccInfo".equals(BankBusinessConfig.balanceChoose())){
            list = root.getChildren("NTQACINFZ");
        }else{
            list = root.getChildren("NTQADINFZ");
        }
        // With no rows the result is built by the no-argument constructor rather than over an
        // empty list.
        if(null == list || list.size() == 0){
            return new EBBankBalanceResponse();
        }
        List<BalanceInfo> infos = new ArrayList<>(16);
        for (int i = 0; i < list.size(); i++) {
            Element ntqacinfz = list.get(i);
            BalanceInfo balanceInfo = new BalanceInfo();
            // Rows are added before they are filled, so success and error rows both come back in
            // response order.
            infos.add(balanceInfo);
            String accNo = ntqacinfz.getChildTextTrim("ACCNBR");
            // The returned ACCNBR is matched against the request's account list to attach the
            // right BankAcnt.
            setBankAcnt(balanceInfo, bankBalanceRequest.getBankAcntList(), accNo);
            String ERRCOD = ntqacinfz.getChildTextTrim("ERRCOD");
            // Under GetAccInfo every row is read as a success whatever ERRCOD holds; only the
            // other format uses SUC0000 to split out error rows.
            if("SUC0000".equals(ERRCOD) || "GetAccInfo".equals(BankBusinessConfig.balanceChoose())){
                String balance = ntqacinfz.getChildTextTrim("ONLBLV");
                String usableBalance = ntqacinfz.getChildTextTrim("AVLBLV");
                String currType = ntqacinfz.getChildTextTrim("CCYNBR");
                String accBalance = ntqacinfz.getChildTextTrim("ACCBLV"); // 账户级昨日末笔余额
                String intcod = ntqacinfz.getChildTextTrim("INTCOD"); // 是否支持subClass,F-不支持；S-支持
                // With INTCOD "S" and isChooseACCBLV() on, both figures take ACCBLV: ONLBLV 100,
                // AVLBLV 80, ACCBLV 95 give current and available 95; otherwise current is 100 and
                // available is 80.
                if(!StringUtils.isEmpty(intcod) && "S".equals(intcod) && BankBusinessConfig.isChooseACCBLV()) {
                    setAvailableBalance(balanceInfo, accBalance);
                    setCurrentBalance(balanceInfo, accBalance);
                }else{
                    setAvailableBalance(balanceInfo, usableBalance); // 可用余额
                    setCurrentBalance(balanceInfo, balance); // 当前余额
                    setLastDayAvlBalance(balanceInfo, accBalance); // 昨日余额
                }
                // 判断如果返回标志为S, 且调用的是GetAccInfo接口, LastDayAvlBalance取值规则需要为js.lastDayBalIsAccblv
                // 修改昨日余额取值方式
                if ("GetAccInfo".equals(BankBusinessConfig.balanceChoose()) && "S".equals(intcod) &&
                        !BankBusinessConfig.lastDayBalIsAccblv()) {
                    // This branch costs one extra bank round trip for each matching row, made
                    // synchronously inside parse.
                    logger.info("昨日余额取值配置为BALAMT，开始查询历史余额");
                    HisBalanceImpl hisBalance = new HisBalanceImpl();
                    // The row's own account, in a request of its own dated yesterday; the
                    // caller's request is left as it was.
                    BankBalanceRequest lastDayRequest = new BankBalanceRequest(new BankBalanceRequest.Header(
                            balanceInfo.getBankAcnt(), bankBalanceRequest.getBankCurrency()),
                            Collections.singletonList(balanceInfo.getBankAcnt()));
                    // Start and end are both yesterday by the local clock, so the history query
                    // covers exactly one day.
                    lastDayRequest.setStartDate(LocalDate.now().minusDays(1L));
                    lastDayRequest.setEndDate(LocalDate.now().minusDays(1L));
                    EBBankBalanceResponse ebBankBalanceResponse = hisBalance.hisBalance(lastDayRequest);
                    // get(0) requires the history response to hold at least one balance row; the
                    // current balance of that row becomes yesterday's balance.
                    BalanceInfo info = ebBankBalanceResponse.getBalances().get(0);
                    BigDecimal lastDayAvlBalance = info.getCurrentBalance();
                    balanceInfo.setLastDayAvlBalance(lastDayAvlBalance); // 昨日余额
                } else{
                    setLastDayAvlBalance(balanceInfo, accBalance); // 昨日余额
                }
                // The timestamp is the local clock at parse time, not a date sent by the bank.
                balanceInfo.setBalanceDateTime(LocalDateTime.now()); //余额日期
                // Both the request currency and the bank's CCYNBR code are passed on, and
                // setBankCurrency decides between them.
                setBankCurrency(balanceInfo, bankBalanceRequest.getBankCurrency(), currType);
            }else{
                // Error rows keep their matched account and the request currency, carry a tip
                // built from ERRCOD and ERRTXT, and have no balances set.
                String ERRTXT = ntqacinfz.getChildTextTrim("ERRTXT");
                balanceInfo.setBankCurrency(bankBalanceRequest.getBankCurrency());
                balanceInfo.setError(ShowTipUtil.getResponseErrorTips(ERRCOD, ERRTXT));
            }
        }
        return new EBBankBalanceResponse(infos);
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "";
    }

    @Override
    public String getBizDesc() {
        return "";
    }

    @Override
    public int limit() {
        return 10;
    }
}
