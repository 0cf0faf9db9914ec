/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.util;

public class BalanceUtils {
    public static String wrongDateFormatter() {
        return "银行返回的余额日期格式不正确";
    }
}
