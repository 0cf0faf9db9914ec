/*
 * Queries a cash pool account's daily limit history over the request's date range. pack looks up
 * the account's CRPSEQ and CRSCOD values in BankBusinessConfig by account number and sends them
 * with the start and end dates in yyyyMMdd form. parse turns each NTAUBLSTZ row into a BalanceInfo
 * whose current balance is the LMTAMT limit amount, stamped at the last second of that row's
 * LMTDAT day.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;
import kd.ebg.aqap.banks.cmb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Packer;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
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
 * 现金池账户额度历史查询
 */
public class CashPoolHisBalanceImpl extends AbstractBalanceImpl implements IHisBalance {

    EBGLogger log = EBGLogger.getInstance().getLogger(CashPoolHisBalanceImpl.class);

    @Override
    public String pack(BankBalanceRequest request) {
        BankAcnt acnt = request.getAcnt();
        String accNo = acnt.getAccNo();
        String crpseq = BankBusinessConfig.getCRPSEQ(accNo);
        String crscod = BankBusinessConfig.getCRSCOD(accNo);
        // If either value is null or empty the call stops before anything is sent; the message
        // fills %1$s with CRSCOD and %2$s with CRPSEQ, the reverse of the lookup order.
        if (StringUtils.isEmpty(crpseq) || StringUtils.isEmpty(crscod)) {
            String errorMsg = String.format(ResManager.loadKDString("查询虚拟现金池余额失败，出错原因：协议编号[%1$s]或子公司协议序号[%2$s]为空。",
                    "CashPoolHisBalanceImpl_8", "ebg-aqap-banks-cmb-dc", new Object[0]), crscod, crpseq);
            throw EBExceiptionUtil.serviceException(errorMsg);
        }

        Element root = CMB_DC_Packer.packRoot("SDKNTCACHST");
        Element ntaublsty = JDomUtils.addChild(root, "NTAUBLSTY");
        // Both dates must be set on the request; each is written as eight digits, year then month
        // then day.
        JDomUtils.addChild(ntaublsty, "BEGDAT", DateTimeFormatter.ofPattern("yyyyMMdd").format(request.getStartDate()));
        JDomUtils.addChild(ntaublsty, "ENDDAT", DateTimeFormatter.ofPattern("yyyyMMdd").format(request.getEndDate()));
        JDomUtils.addChild(ntaublsty, "CRPSEQ", crpseq);
        JDomUtils.addChild(ntaublsty, "CRSCOD", crscod);
        String encoding = RequestContextUtils.getCharset();
        return JDomUtils.root2String(root, encoding);
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest request, String responseStr) {
        String encoding = RequestContextUtils.getCharset();
        Element root = JDomUtils.string2Root(responseStr, encoding);
        BankResponse headRsp = CMB_DC_Parser.parseINFO(root);

        // The comparison ignores case, which makes no difference for "0"; any other code throws
        // with a formatted tip.
        if (!"0".equalsIgnoreCase(headRsp.getResponseCode())) {
            String errorMsg =
                    ShowTipUtil.getResponseErrorTips(headRsp.getResponseCode(), headRsp.getResponseMessage());
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
        // With no rows the loop is skipped and the response wraps an empty list.
        List<Element> elements = root.getChildren("NTAUBLSTZ");
        List<BalanceInfo> balances = new ArrayList<>(1);
        for (int i = 0; i < elements.size(); i++) {
            BalanceInfo balanceInfo = new BalanceInfo();
            balances.add(balanceInfo);
            // getChildText does not trim, so any surrounding whitespace reaches the setters
            // unchanged, unlike the trimmed reads in the other balance classes.
            String lmtdat = elements.get(i).getChildText("LMTDAT");
            String lmtamt = elements.get(i).getChildText("LMTAMT");
            // Every row gets the request's single account and currency, since the rows are not
            // matched by account number.
            balanceInfo.setBankAcnt(request.getAcnt());
            balanceInfo.setBankCurrency(request.getBankCurrency());
            setCurrentBalance(balanceInfo, lmtamt);
            // Appending 235959 to the eight-digit LMTDAT stamps each balance at the final second
            // of its day.
            setBalanceDateTime(balanceInfo, lmtdat + "235959", DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        }
        return new EBBankBalanceResponse(balances);
    }

    @Override
    public LocalDate limitDate() {
        return LocalDate.of(1970, 1, 1);
    }

    @Override
    public String getDeveloper() {
        return ResManager.loadKDString("李明", "CashPoolHisBalanceImpl_6", "ebg-aqap-banks-cmb-dc", new Object[0]);
    }

    @Override
    public String getBizCode() {
        // The business code is the same packet name that pack uses for its root.
        return "SDKNTCACHST";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("现金池账户额度历史查询", "CashPoolHisBalanceImpl_7", "ebg-aqap-banks-cmb-dc",
                new Object[0]);
    }
}
