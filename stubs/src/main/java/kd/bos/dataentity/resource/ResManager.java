/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.bos.dataentity.resource;

public class ResManager {
    /** Gives the text itself: the stand-in holds no translations. */
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
