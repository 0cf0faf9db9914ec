/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.framework.properties;

public enum LinkPayConfig {
    ALLOCATION_AND_PAY,
    NATIVE_LINK_PAY
}
