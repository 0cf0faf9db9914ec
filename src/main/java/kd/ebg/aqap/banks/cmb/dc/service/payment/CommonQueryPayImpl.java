/*
 * Queries the bank for the state of submitted payments and updates the matching PaymentInfo
 * objects in place. pack sends an NTSTLINF request with one NTSTLINFX entry per payment, each
 * carrying the payment's stored REQNUBR value. parse passes the payments to parseBatchQueryPay and
 * wraps the same list in the response. That method acts only on a head code of "0": with no
 * NTQPAYQYZ rows every payment becomes uncertain. Otherwise only rows with status FIN and flag F
 * set their matched payment to FAIL, and every other row leaves its payment as it was.
 */
package kd.ebg.aqap.banks.cmb.dc.service.payment;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.cmb.dc.constants.CMBReturnFlgState;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Packer;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Parser;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class CommonQueryPayImpl extends AbstractQueryPayImpl implements IQueryPay {

    @Override
    public int getBatchSize() {
        // Each query carries a single payment, so pack's loop emits one NTSTLINFX element per
        // request.
        return 1;
    }

    @Override
    public String getDeveloper() {
        return "jdoe";
    }

    @Override
    public String getBizCode() {
        return "NTQRYSTY";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("支付付款查询", "CommonQueryPayImpl_0", "ebg-aqap-banks-cmb-dc",
        		new Object[0]);
    }

    @Override
    public String pack(BankPayRequest request) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        Element root = CMB_DC_Packer.packRoot("NTSTLINF");
        for (PaymentInfo paymentInfo : paymentInfos) {
            Element ntst = JDomUtils.addChild(root, "NTSTLINFX");
            // The request number saved under the system field "REQNUBR" is sent as REQNBR, which
            // is how the bank identifies the payment.
            JDomUtils.addChild(ntst, "REQNBR", PaymentInfoSysFiled
                    .get(paymentInfo, "REQNUBR"));
        }
        // The charset comes from the request context, and parseBatchQueryPay decodes the reply
        // with the same charset.
        String encoding = RequestContextUtils.getCharset();
        return JDomUtils.root2String(root, encoding);
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String responseStr) {
        // States are written onto the request's own PaymentInfo objects; the returned response
        // wraps that same list.
        parseBatchQueryPay(request.getPaymentInfos(), responseStr);
        return new EBBankPayResponse(request.getPaymentInfos());
    }

    public static void parseBatchQueryPay(List<PaymentInfo> paymentInfos, String rspStr) {
        String encoding = RequestContextUtils.getCharset();
        Element root = JDomUtils.string2Root(rspStr, encoding);
        BankResponse response = CMB_DC_Parser.parseINFO(root);
        // A head code other than "0" leaves every payment's state untouched.
        if ("0".equals(response.getResponseCode())) {// 响应码为0表示查询成功
            List<Element> ntqpayqyz = root.getChildren("NTQPAYQYZ");
            if (null == ntqpayqyz || ntqpayqyz.size() < 1) {// 查询成功但没有明细节点时，将支付状态置为不确定
                EBGBusinessUtils.setPaymentsWithoutStauts(paymentInfos, ResManager
                        .loadKDString("银行没有返回具体信息。",
                                "CMB_DC_QueryPayParser_0",
                                "ebg-aqap-banks-cmb-dc", new Object[0]), response.getResponseCode(),
                        response.getResponseMessage());
                return;
            }
            for (Element element : ntqpayqyz) {
                String yurref = JDomUtils.getChildTextTrim(element, "YURREF");
                // YURREF is converted to a sequence id to find the payment; rows that match no
                // payment in the list are skipped.
                PaymentInfo paymentInfo = EBGBusinessUtils.selectPaymentInfo(paymentInfos,
                        PaymentUtil.getSeqIdFromYurref(yurref));
                if (null == paymentInfo) {
                    continue;
                }
                String reqsts = JDomUtils.getChildTextTrim(element, "REQSTS");
                String rtnflg = JDomUtils.getChildTextTrim(element, "RTNFLG");
                String message = JDomUtils.getChildTextTrim(element, "RTNNAR");
                // The text mapped from RTNFLG is the fallback message when RTNNAR is empty.
                String bankMessage = CMBReturnFlgState.flagMaps.get(rtnflg);
                // Only FIN with flag F is decided here and becomes FAIL; any other combination,
                // such as FIN with another flag, leaves the payment's state unchanged.
                if ("FIN".equals(reqsts) && "F".equals(rtnflg)) {
                    EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.FAIL, ResManager
                                    .loadKDString("交易失败", "CMB_DC_QueryPayParser_2",
                                            "ebg-aqap-banks-cmb-dc",
                                            new Object[0]),
                            ResManager.loadKDString("交易失败", "CMB_DC_QueryPayParser_2",
                                    "ebg-aqap-banks-cmb-dc", new Object[0]),
                            StringUtils.isEmpty(message) ? bankMessage : message);
                }
            }
        }

    }

}
