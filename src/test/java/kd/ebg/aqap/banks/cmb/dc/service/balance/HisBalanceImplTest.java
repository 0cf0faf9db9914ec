/*
 * Checks the history balance service: one entry per day from the start date to the end date, and
 * how a row with an unreadable date is kept.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import kd.ebg.aqap.banks.cmb.dc.FrontMachineCase;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.util.BalanceUtils;

import org.junit.Test;

public class HisBalanceImplTest extends FrontMachineCase {

    @Test
    public void readsOneBalanceADayOverTheRange() {
        BankBalanceRequest request = request(ACC_F);
        request.setStartDate(TODAY.minusDays(3));
        request.setEndDate(TODAY);
        List<BalanceInfo> infos = new HisBalanceImpl().hisBalance(request).getBalances();
        // ACC_F holds 1000.00 and took 100.00 two days ago, so three days ago closes at 900.00 and
        // every later day at 1000.00.
        assertEquals(4, infos.size());
        assertEquals(TODAY.minusDays(3), infos.get(0).getBalanceDateTime().toLocalDate());
        assertEquals(new BigDecimal("900.00"), infos.get(0).getCurrentBalance());
        assertEquals(new BigDecimal("1000.00"), infos.get(1).getCurrentBalance());
        assertEquals(TODAY, infos.get(3).getBalanceDateTime().toLocalDate());
        assertEquals("10", infos.get(3).getBankCurrency());
    }

    @Test
    public void anUnparsableTrsdatSetsTheEntrysErrorAndKeepsItsBalance() {
        String row = "<NTQABINFZ><ACCNBR>" + ACC_F + "</ACCNBR><TRSDAT>2026-12-01</TRSDAT><BALAMT>500.00</BALAMT></NTQABINFZ>";
        // This TRSDAT is not read as a date, so the entry gets BalanceUtils.wrongDateFormatter as
        // its error but still keeps BALAMT.
        BalanceInfo info = new HisBalanceImpl().parse(request(ACC_F), reply("0", row)).getBalances().get(0);
        assertEquals(BalanceUtils.wrongDateFormatter(), info.getError());
        assertEquals(new BigDecimal("500.00"), info.getCurrentBalance());
    }
}
