/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.payment.utils;

import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class EBGBusinessUtils {
    public static void setPaymentState(PaymentInfo info, PaymentState state, String stateText, String bankCode,
            String bankMessage) {
        info.setPaymentState(state);
        info.setStateText(stateText);
        info.setBankStatus(bankCode);
        info.setBankMsg(bankMessage);
    }

    /** Each payment becomes UNKNOWN with those texts. */
    public static void setPaymentsWithoutStauts(List<PaymentInfo> infos, String stateText, String bankCode,
            String bankMessage) {
        for (PaymentInfo info : infos) {
            setPaymentState(info, PaymentState.UNKNOWN, stateText, bankCode, bankMessage);
        }
    }

    /** The payment with that bank detail seq id, or null. */
    public static PaymentInfo selectPaymentInfo(List<PaymentInfo> infos, String seqId) {
        for (PaymentInfo info : infos) {
            if (info.getBankDetailSeqId() != null && info.getBankDetailSeqId().equals(seqId)) {
                return info;
            }
        }
        return null;
    }
}
