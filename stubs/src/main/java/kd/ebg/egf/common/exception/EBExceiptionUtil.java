/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static EBServiceException serviceException(String message) {
        return new EBServiceException(message);
    }

    /** The unchecked exception of a service that cannot go on. */
    public static class EBServiceException extends RuntimeException {
        public EBServiceException(String message) {
            super(message);
        }
    }
}
