/*
 * Checks the cash-pool balance services, which need the pool agreement stored per account as
 * cmb_dc_CRPSEQ and cmb_dc_CRSCOD. The today service reports ACCBLV as the current balance. The
 * history service gives one entry per day of the range, each holding the pool limit in force that
 * day. Both services throw when either agreement value is empty.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.List;

import kd.ebg.aqap.banks.cmb.dc.FrontMachineCase;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;

import org.junit.Test;

public class CashPoolBalanceTest extends FrontMachineCase {

    /**
     * Stores the agreement for one account; a null value leaves that part empty.
     */
    private void pool(String accNo, String crpseq, String crscod) {
        context.setConfigValue("cmb_dc_CRPSEQ", accNo, crpseq);
        context.setConfigValue("cmb_dc_CRSCOD", accNo, crscod);
    }

    @Test
    public void todaysAvailableBalanceIsAvlblvPlusAccblvElseAccblvForIntcodS() {
        pool(ACC_POOL, "01", "CP1");
        BalanceInfo info = new CashPoolTodayBalanceImpl().hisBalance(request(ACC_POOL)).getBalances().get(0);
        assertEquals(ACC_POOL, info.getBankAcnt().getAccNo());
        assertEquals(new BigDecimal("45.00"), info.getCurrentBalance());
        // AVLBLV 300.00 plus ACCBLV 45.00 gives 345.00.
        assertEquals(new BigDecimal("345.00"), info.getAvailableBalance());
        pool(ACC_S, "01", "CP1");
        info = new CashPoolTodayBalanceImpl().hisBalance(request(ACC_S)).getBalances().get(0);
        // ACC_S is INTCOD S, so its available balance is ACCBLV alone: 1800.00.
        assertEquals(new BigDecimal("1800.00"), info.getAvailableBalance());
    }

    @Test
    public void historyGivesEachDayTheLatestLimitDatedOnOrBeforeIt() {
        pool(ACC_POOL, "01", "CP1");
        BankBalanceRequest request = request(ACC_POOL);
        request.setStartDate(TODAY.minusDays(3));
        request.setEndDate(TODAY);
        List<BalanceInfo> infos = new CashPoolHisBalanceImpl().hisBalance(request).getBalances();
        // Three days ago through today is four days, so there are four entries. The day two days
        // ago still takes the 100.00 limit set three days ago.
        assertEquals(4, infos.size());
        assertEquals(new BigDecimal("100.00"), infos.get(1).getCurrentBalance());
        assertEquals(new BigDecimal("200.00"), infos.get(2).getCurrentBalance());
        // Each day's entry is stamped at the last second of that day.
        assertEquals(TODAY.minusDays(1).atTime(23, 59, 59), infos.get(2).getBalanceDateTime());
    }

    @Test
    public void anEmptyCrpseqOrCrscodThrowsBeforeAnyRequest() {
        pool(ACC_POOL, null, "CP1");
        assertThrowsNamingTheAgreement(new CashPoolTodayBalanceImpl());
        pool(ACC_POOL, "01", null);
        assertThrowsNamingTheAgreement(new CashPoolHisBalanceImpl());
    }

    private void assertThrowsNamingTheAgreement(AbstractBalanceImpl service) {
        BankBalanceRequest request = request(ACC_POOL);
        request.setStartDate(TODAY);
        request.setEndDate(TODAY);
        try {
            service.hisBalance(request);
            fail();
        } catch (RuntimeException e) {
            // The message has to say that a value is empty (为空).
            assertTrue(e.getMessage(), e.getMessage().contains("为空"));
        }
    }
}
