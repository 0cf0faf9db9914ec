/*
 * Reads today's figures for one cash pool account through the GetAccInfo packet. pack first
 * requires the CRPSEQ and CRSCOD config values for the account, just as the history query does,
 * although only the branch code and account number are written into this request. parse reads one
 * NTQACINFZ row and sets the current balance from ACCBLV and yesterday's balance to zero. It sets
 * the available balance from ACCBLV alone or from the sum of AVLBLV and ACCBLV, depending on
 * INTCOD.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.aqap.banks.cmb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.cmb.dc.area.CMBStore;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Packer;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 现金池账户额度当日查询
 */
public class CashPoolTodayBalanceImpl extends AbstractBalanceImpl implements IBalance {

    EBGLogger log = EBGLogger.getInstance().getLogger(CashPoolTodayBalanceImpl.class);

    @Override
    public String pack(BankBalanceRequest request) {
        BankAcnt acnt = request.getAcnt();
        String accNo = acnt.getAccNo();
        String crpseq = BankBusinessConfig.getCRPSEQ(accNo);
        String crscod = BankBusinessConfig.getCRSCOD(accNo);
        // The two config values act only as a precondition here; either one null or empty throws
        // before any request is built.
        if (StringUtils.isEmpty(crpseq) || StringUtils.isEmpty(crscod)) {
            String errorMsg =
                    String.format(ResManager.loadKDString("虚拟现金池余额查询失败！出错原因为:协议编号[%1$s]或子公司协议序号[%2$s]为空。",
                            "CashPoolTodayBalanceImpl_10", "ebg-aqap-banks-cmb-dc", new Object[0]), crscod, crpseq);
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
        // The branch code comes from CMBStore for this account, as in the batch query.
        String branchNo = CMBStore.getInstance().getAreaCode(acnt);
        Element root = CMB_DC_Packer.packRoot("GetAccInfo");
        Element sdkacinfx = JDomUtils.addChild(root, "SDKACINFX");
        JDomUtils.addChild(sdkacinfx, "BBKNBR", branchNo);
        JDomUtils.addChild(sdkacinfx, "ACCNBR", accNo);
        String encoding = RequestContextUtils.getCharset();
        return JDomUtils.root2String(root, encoding);
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest request, String responseStr) {
        String encoding = RequestContextUtils.getCharset();
        Element root = JDomUtils.string2Root(responseStr, encoding);
        BankResponse headRsp = CMB_DC_Parser.parseINFO(root);
        // Any head code other than "0" (case ignored) throws, so no balance is returned for a
        // failed call.
        if (!"0".equalsIgnoreCase(headRsp.getResponseCode())) {
            String errorMsg =
                    ShowTipUtil.getResponseErrorTips(headRsp.getResponseCode(), headRsp.getResponseMessage());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
        // Only the first NTQACINFZ element is read, and the response must carry one, because
        // JDOM's getChild returns null when it is absent.
        Element ntqacinfz = root.getChild("NTQACINFZ");
        String accNo = ntqacinfz.getChildTextTrim("ACCNBR");
        String usableBalance = ntqacinfz.getChildTextTrim("AVLBLV");
        String currType = ntqacinfz.getChildTextTrim("CCYNBR");
        String accBalance = ntqacinfz.getChildTextTrim("ACCBLV"); // 账户级当前实时余额, 终端没有返回接口余额
        // INTCOD is read untrimmed but compared ignoring case, so "s" also selects the subsidiary
        // branch below.
        String intcod = ntqacinfz.getChildText("INTCOD"); // 是否支持subClass,F-不支持；S-支持
        List<BalanceInfo> balances = new ArrayList<>(1);
        BalanceInfo balanceInfo = new BalanceInfo();
        balances.add(balanceInfo);
        // 设置昨日余额为0.00
        balanceInfo.setLastDayAvlBalance(new BigDecimal("0.0"));
        // The current balance always comes from ACCBLV, whatever INTCOD says.
        setCurrentBalance(balanceInfo, accBalance);
        // 判断是否支持支持子公司账户
        if("S".equalsIgnoreCase(intcod)){
            setAvailableBalance(balanceInfo, accBalance);
        }else{
            // 招行现金池定义: [可用余额:AVLBLV] + [账户级当前实时余额:ACCBLV]
            balanceInfo.setAvailableBalance(new BigDecimal(usableBalance).add( new BigDecimal(accBalance)));
        }
        // The returned ACCNBR is matched against the request's account list.
        setBankAcnt(balanceInfo, request.getBankAcntList(), accNo);
        setBankCurrency(balanceInfo, request.getBankCurrency(), currType);
        // The balance time is the local clock at parse time.
        balanceInfo.setBalanceDateTime(LocalDateTime.now());
        return new EBBankBalanceResponse(balances);
    }

    @Override
    public String getDeveloper() {
        return ResManager.loadKDString("李明", "CashPoolTodayBalanceImpl_8", "ebg-aqap-banks-cmb-dc", new Object[0]);
    }

    @Override
    public String getBizCode() {
        return "GetAccInfo";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("现金池账户额度当日查询", "CashPoolTodayBalanceImpl_9", "ebg-aqap-banks-cmb-dc",
                new Object[0]);
    }
}
