/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.business.payment.utils;

import kd.ebg.aqap.common.model.PaymentInfo;

/** A payment's system fields by name. */
public class PaymentInfoSysFiled {
    public static String get(PaymentInfo info, String name) {
        return info.getSysFields().get(name);
    }

    public static void set(PaymentInfo info, String name, String value) {
        info.getSysFields().put(name, value);
    }
}
