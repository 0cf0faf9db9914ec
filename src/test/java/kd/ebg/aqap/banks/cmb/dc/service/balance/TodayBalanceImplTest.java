/*
 * Checks the today balance service for one account: the three balances taken from the reply, the
 * failures that throw instead of setting an entry error, and the two options that change an INTCOD
 * S account's figures. todayBalance reads only the first entry of each result.
 */
package kd.ebg.aqap.banks.cmb.dc.service.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import kd.ebg.aqap.banks.cmb.dc.FrontMachineCase;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.junit.Test;

public class TodayBalanceImplTest extends FrontMachineCase {

    private static BalanceInfo todayBalance(BankBalanceRequest request) {
        return new TodayBalanceImpl().hisBalance(request).getBalances().get(0);
    }

    @Test
    public void readsTodaysBalancesOfTheAccount() {
        BalanceInfo info = todayBalance(request(ACC_F));
        assertEquals(ACC_F, info.getBankAcnt().getAccNo());
        assertEquals("10", info.getBankCurrency());
        assertEquals(new BigDecimal("1000.00"), info.getCurrentBalance());
        assertEquals(new BigDecimal("900.00"), info.getAvailableBalance());
        // ONLBLV, AVLBLV and ACCBLV (1000.00, 900.00, 800.00) give the current, available and
        // last-day balances.
        assertEquals(new BigDecimal("800.00"), info.getLastDayAvlBalance());
    }

    @Test
    public void aNonZeroRetcodOrAnotherCurrencyThrows() {
        try {
            // The front machine answers an unknown account with RETCOD -3, and the message names
            // that code and says the account does not exist.
            todayBalance(request("755900009990001"));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("-3") && e.getMessage().contains("不存在"));
        }
        try {
            // Header currency 21 against the account's 10 throws, with both codes in the message.
            todayBalance(new BankBalanceRequest(new BankBalanceRequest.Header(acnt(ACC_F, "深圳"), "21"),
                    request(ACC_F).getBankAcntList()));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("(21)") && e.getMessage().contains("'10'"));
        }
    }

    @Test
    public void intcodSWithTheAccblvOptionGivesAccblvThreeTimes() {
        context.setConfigValue("CMB_DC_AVAILABLE_CHOOSE", null, "ACCBLV");
        BalanceInfo info = todayBalance(request(ACC_S));
        // ACCBLV 1800.00 is used for all three figures.
        assertEquals(new BigDecimal("1800.00"), info.getCurrentBalance());
        assertEquals(new BigDecimal("1800.00"), info.getAvailableBalance());
        assertEquals(new BigDecimal("1800.00"), info.getLastDayAvlBalance());
        // the option holds only for INTCOD S
        assertEquals(new BigDecimal("1000.00"), todayBalance(request(ACC_F)).getCurrentBalance());
    }

    @Test
    public void intcodSWithTheBalamtOptionTakesTheLastDayBalanceFromYesterdaysHistory() {
        context.setConfigValue("CMB_DC_LAST_DAY_BAL", null, "BALAMT");
        BalanceInfo info = todayBalance(request(ACC_S));
        assertEquals(new BigDecimal("2000.00"), info.getCurrentBalance());
        // Yesterday's balance comes from history: 2000.00 minus today's 50.00 gives 1950.00.
        // ACC_F, which is INTCOD F, keeps ACCBLV 800.00.
        assertEquals(new BigDecimal("1950.00"), info.getLastDayAvlBalance());
        assertEquals(new BigDecimal("800.00"), todayBalance(request(ACC_F)).getLastDayAvlBalance());
    }
}
