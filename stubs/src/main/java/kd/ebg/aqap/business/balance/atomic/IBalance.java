/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

/** Today's balance of the request's account. */
public interface IBalance {
    String pack(BankBalanceRequest request);

    EBBankBalanceResponse parse(BankBalanceRequest request, String responseStr);
}
