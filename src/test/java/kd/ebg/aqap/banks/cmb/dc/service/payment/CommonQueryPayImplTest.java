/*
 * Checks the single-payment status query. Each case submits one payment, with its seq id as YURREF
 * and REQNUBR stored as a system field, then runs CommonQueryPayImpl and reads the state the front
 * machine's row leaves. Of the cases shown, only a finished row with flag F changes the payment.
 */
package kd.ebg.aqap.banks.cmb.dc.service.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import kd.ebg.aqap.banks.cmb.dc.FrontMachineCase;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

import org.junit.Test;

public class CommonQueryPayImplTest extends FrontMachineCase {

    /** A submitted payment with that seq id and REQNUBR, after a status query of it alone. */
    private static PaymentInfo queried(String seqId, String reqnbr) {
        PaymentInfo info = new PaymentInfo();
        info.setBankDetailSeqId(seqId);
        info.setPaymentState(PaymentState.SUBMITED);
        // REQNUBR is the key as stored, and it pairs the payment with one of R1 to R4 held by the
        // front machine.
        PaymentInfoSysFiled.set(info, "REQNUBR", reqnbr);
        new CommonQueryPayImpl().execute(new BankPayRequest(Collections.singletonList(info)));
        return info;
    }

    @Test
    public void finishedWithFlagFFailsThePaymentWithTheBanksText() {
        PaymentInfo info = queried("S1", "R1");
        assertEquals(PaymentState.FAIL, info.getPaymentState());
        assertEquals("户名不符", info.getBankMsg());
        // with RTNNAR empty, the flag's meaning
        assertEquals("失败", queried("S2", "R2").getBankMsg());
    }

    @Test
    public void otherRowsChangeNothing() {
        for (PaymentInfo info : new PaymentInfo[] {queried("S3", "R3"), queried("S4", "R4")}) {
            assertEquals(PaymentState.SUBMITED, info.getPaymentState());
            assertNull(info.getBankMsg());
        }
    }

    @Test
    public void aReplyWithoutRowsLeavesThePaymentWithoutAStatus() {
        // S9/R9 matches no held payment, so the reply carries no rows.
        PaymentInfo info = queried("S9", "R9");
        assertEquals(PaymentState.UNKNOWN, info.getPaymentState());
        assertEquals("0", info.getBankStatus());
    }
}
