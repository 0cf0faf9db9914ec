/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.balance.atomic;

/** Today's balances of several accounts, limit() accounts a request. */
public interface ITodayBatchBalance extends IBalance {
    int limit();
}
