/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.front.api.boot.utils;

public class StringUtils extends kd.bos.util.StringUtils {
}
