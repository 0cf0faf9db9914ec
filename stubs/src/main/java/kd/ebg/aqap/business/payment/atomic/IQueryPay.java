/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;

/** A payment status query, getBatchSize() payments a request. */
public interface IQueryPay {
    int getBatchSize();

    String pack(BankPayRequest request);

    EBBankPayResponse parse(BankPayRequest request, String responseStr);
}
