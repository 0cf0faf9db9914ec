/*
 * Checks the batch balance query, which reads all accounts of a request in one call and gives one
 * BalanceInfo each, in request order. GetAccInfo is the default function, and
 * CMB_DC_BALANCE_CHOOSE set to NTQADINF switches to the other one. CMB_DC_LAST_DAY_BAL set to
 * BALAMT changes how yesterday's balance of an INTCOD S account is found. The figures come from
 * the accounts FrontMachineCase holds.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import kd.ebg.aqap.banks.cmb.dc.FrontMachineCase;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;

import org.junit.Test;

public class BatchBalanceImplTest extends FrontMachineCase {

    @Test
    public void getAccInfoReadsEveryAccountOfTheBatch() {
        List<BalanceInfo> infos = new BatchBalanceImpl().hisBalance(request(ACC_F, ACC_S)).getBalances();
        assertEquals(2, infos.size());
        assertEquals(ACC_F, infos.get(0).getBankAcnt().getAccNo());
        assertEquals(new BigDecimal("900.00"), infos.get(0).getAvailableBalance());
        assertEquals(ACC_S, infos.get(1).getBankAcnt().getAccNo());
        assertEquals(new BigDecimal("2000.00"), infos.get(1).getCurrentBalance());
        // By default the last-day balance is ACCBLV, which is 1800.00 here.
        assertEquals(new BigDecimal("1800.00"), infos.get(1).getLastDayAvlBalance());
        assertNull(infos.get(1).getError());
    }

    @Test
    public void withBalamtAnIntcodSRowTakesItsOwnYesterdaysBalance() {
        context.setConfigValue("CMB_DC_LAST_DAY_BAL", null, "BALAMT");
        BalanceInfo info = new BatchBalanceImpl().hisBalance(request(ACC_F, ACC_S)).getBalances().get(1);
        assertEquals(ACC_S, info.getBankAcnt().getAccNo());
        // ACC_S has 50.00 in today, so yesterday's balance is 2000.00 - 50.00 = 1950.00.
        assertEquals(new BigDecimal("1950.00"), info.getLastDayAvlBalance());
    }

    @Test
    public void anNtqadinfErrorRowKeepsTheRequestsCurrencyAndTheErrorWithNoAmounts() {
        context.setConfigValue("CMB_DC_BALANCE_CHOOSE", null, "NTQADINF");
        // The second account is unknown to the front machine, which answers it with an error row
        // carrying ERR0003.
        List<BalanceInfo> infos = new BatchBalanceImpl().hisBalance(request(ACC_F, "755900009990001")).getBalances();
        assertEquals(new BigDecimal("1000.00"), infos.get(0).getCurrentBalance());
        BalanceInfo error = infos.get(1);
        assertEquals("755900009990001", error.getBankAcnt().getAccNo());
        assertEquals("10", error.getBankCurrency());
        assertTrue(error.getError(), error.getError().contains("ERR0003"));
        assertNull(error.getCurrentBalance());
        assertNull(error.getAvailableBalance());
    }

    @Test
    public void getAccInfoRowsAreReadWhateverTheirErrcod() {
        String row = "<NTQACINFZ><ACCNBR>" + ACC_F + "</ACCNBR><CCYNBR>10</CCYNBR><ONLBLV>5.00</ONLBLV>"
                + "<AVLBLV>4.00</AVLBLV><ACCBLV>3.00</ACCBLV><INTCOD>F</INTCOD><ERRCOD>ERR0001</ERRCOD></NTQACINFZ>";
        // parse is given a hand-made reply, bypassing the front machine, to show that ERRCOD is
        // ignored on GetAccInfo rows.
        BalanceInfo info = new BatchBalanceImpl().parse(request(ACC_F), reply("0", row)).getBalances().get(0);
        assertEquals(new BigDecimal("5.00"), info.getCurrentBalance());
        assertEquals(new BigDecimal("4.00"), info.getAvailableBalance());
        assertNull(info.getError());
    }
}
