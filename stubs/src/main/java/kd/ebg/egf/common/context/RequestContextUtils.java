/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.egf.common.context;

public class RequestContextUtils {
    public static String getCharset() {
        return EBContext.getContext().getCharsetName();
    }
}
