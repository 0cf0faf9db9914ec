/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.egf.common.log;

public class EBGLogger {
    private final String name;

    private EBGLogger(String name) {
        this.name = name;
    }

    public static EBGLogger getInstance() {
        return new EBGLogger("");
    }

    public EBGLogger getLogger(Class<?> type) {
        return new EBGLogger(type.getSimpleName());
    }

    public void info(String message) {
        System.err.println("[" + name + "] " + message);
    }
}
