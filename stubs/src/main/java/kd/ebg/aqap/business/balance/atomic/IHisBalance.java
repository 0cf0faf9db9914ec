/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.balance.atomic;

import java.time.LocalDate;

/** Daily balances over a date range, queryDays() days a request, from no earlier than limitDate(). */
public interface IHisBalance extends IBalance {
    LocalDate limitDate();

    default int queryDays() {
        return 30;
    }
}
