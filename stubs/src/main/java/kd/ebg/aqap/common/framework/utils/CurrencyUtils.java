/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.framework.utils;

import java.util.Currency;
import java.util.Locale;

public class CurrencyUtils {
    /** The name of an ISO 4217 currency, or the code itself where it names none. */
    public static String getCurrencyName(String code) {
        try {
            return Currency.getInstance(code).getDisplayName(Locale.SIMPLIFIED_CHINESE);
        } catch (RuntimeException e) {
            return code;
        }
    }
}
