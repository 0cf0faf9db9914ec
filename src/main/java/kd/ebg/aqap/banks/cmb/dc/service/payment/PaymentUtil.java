package kd.ebg.aqap.banks.cmb.dc.service.payment;

/**
 * Payment helpers of this bank version.
 */
public class PaymentUtil {

    /**
     * This bank version sends a payment's bank detail seq id as its YURREF, so the YURREF that the
     * bank returns is that seq id.
     */
    public static String getSeqIdFromYurref(String yurref) {
        return yurref;
    }
}
