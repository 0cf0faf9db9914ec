/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

/**
 * The current request's context, one per thread, which the host sets before it runs a service: the
 * bank login's settings and the request's temp data.
 */
public class EBContext {
    private static final ThreadLocal<EBContext> CURRENT = new ThreadLocal<>();

    private String charsetName = "GBK";
    private String frontHost = "127.0.0.1";
    private int frontPort;
    private String loginName;
    /** Stored setting values by item key, per-account ones by "key.accNo". */
    private final Map<String, String> configValues = new HashMap<>();
    private Object result;

    public static EBContext getContext() {
        return CURRENT.get();
    }

    public static void setContext(EBContext context) {
        CURRENT.set(context);
    }

    public String getCharsetName() {
        return charsetName;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public String getFrontHost() {
        return frontHost;
    }

    public void setFrontHost(String frontHost) {
        this.frontHost = frontHost;
    }

    public int getFrontPort() {
        return frontPort;
    }

    public void setFrontPort(int frontPort) {
        this.frontPort = frontPort;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /** The value stored for the item, for that account when accNo is given; null when unset. */
    public String getConfigValue(String key, String accNo) {
        return configValues.get(accNo == null ? key : key + "." + accNo);
    }

    public void setConfigValue(String key, String accNo, String value) {
        configValues.put(accNo == null ? key : key + "." + accNo, value);
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
