/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;

/**
 * Payments of one batch that share payee account, payee name and amount cannot be told apart by a
 * bank row; these are matched to the bank's rows of that key in order.
 */
public class PayStatusMatchUtil {

    /** Puts the keys shared by two or more payments, as "HashSetKeys", into the context's temp data. */
    public static void preBatchSameItemCheck(List<PaymentInfo> infos, boolean byExplanation, boolean byUse) {
        Set<String> seen = new HashSet<>();
        Set<String> repeated = new HashSet<>();
        for (PaymentInfo info : infos) {
            String key = key(info);
            if (!seen.add(key)) {
                repeated.add(key);
            }
        }
        tempData().put("HashSetKeys", repeated);
    }

    /** Gives each repeated payment, in list order, the next bank row collected under its key. */
    public static void backBatchSameItemHandler(List<PaymentInfo> infos, boolean byExplanation, boolean byUse) {
        Map<String, Object> tempData = tempData();
        Set<String> keys = (Set<String>) tempData.get("HashSetKeys");
        Map<String, List<PaymentInfo>> bankData = (Map<String, List<PaymentInfo>>) tempData.get("bankDateMap");
        if (keys == null || bankData == null) {
            return;
        }
        Map<String, Integer> used = new HashMap<>();
        for (PaymentInfo info : infos) {
            String key = key(info);
            List<PaymentInfo> rows = bankData.getOrDefault(key, new ArrayList<>());
            int next = used.getOrDefault(key, 0);
            if (keys.contains(key) && next < rows.size()) {
                PaymentInfo row = rows.get(next);
                EBGBusinessUtils.setPaymentState(info, row.getPaymentState(), row.getStateText(),
                        row.getBankStatus(), row.getBankMsg());
                used.put(key, next + 1);
            }
        }
    }

    private static String key(PaymentInfo info) {
        return info.getIncomeAccNo() + info.getIncomeAccName() + info.getAmount().setScale(2).toPlainString();
    }

    private static Map<String, Object> tempData() {
        EBContext context = EBContext.getContext();
        if (!(context.getResult() instanceof Map)) {
            context.setResult(new HashMap<String, Object>());
        }
        return (Map<String, Object>) context.getResult();
    }
}
