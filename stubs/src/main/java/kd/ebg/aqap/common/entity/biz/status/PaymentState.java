/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.entity.biz.status;

public enum PaymentState {
    SUBMITED,
    SUCCESS,
    FAIL,
    UNKNOWN
}
