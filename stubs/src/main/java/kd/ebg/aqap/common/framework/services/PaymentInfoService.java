/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.framework.services;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.ebg.aqap.common.model.PaymentInfo;

/** The framework's payment store, kept in memory: the payments that the host saved. */
public class PaymentInfoService {
    private static final PaymentInfoService INSTANCE = new PaymentInfoService();

    private final Map<String, PaymentInfo> payments = new LinkedHashMap<>();

    public static PaymentInfoService getInstance() {
        return INSTANCE;
    }

    public synchronized void save(PaymentInfo info) {
        payments.put(info.getBankDetailSeqId(), info);
    }

    public synchronized PaymentInfo selectByBankDetailSeqID(String seqId) {
        return payments.get(seqId);
    }

    public synchronized List<PaymentInfo> selectByBankBatchSeqID(String batchSeqId) {
        List<PaymentInfo> batch = new ArrayList<>();
        for (PaymentInfo info : payments.values()) {
            if (batchSeqId.equals(info.getBankBatchSeqID())) {
                batch.add(info);
            }
        }
        return batch;
    }
}
