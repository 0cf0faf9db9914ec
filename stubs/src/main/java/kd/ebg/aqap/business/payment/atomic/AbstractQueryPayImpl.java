/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.AbstractBankImpl;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;

public abstract class AbstractQueryPayImpl extends AbstractBankImpl<BankPayRequest, EBBankPayResponse> {
}
