/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.framework.properties;

public enum BankPropertyConfigType {
    PAY_BIZ_PARAM("pay_biz_param");

    private final String name;

    BankPropertyConfigType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
