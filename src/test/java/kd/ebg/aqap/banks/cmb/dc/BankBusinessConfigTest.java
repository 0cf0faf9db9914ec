/*
 * Checks this bank version's settings as BankBusinessConfig exposes them: the form's items and
 * their order, the defaults for unset values, and per-account versus shared values. It also covers
 * the summary-to-code mapping and how the batch size is parsed. Values are written through the
 * context that FrontMachineCase sets up, and a null account stores a value that is read with no
 * account.
 */
package kd.ebg.aqap.banks.cmb.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import kd.ebg.aqap.common.framework.properties.LinkPayConfig;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;

import org.junit.Test;

public class BankBusinessConfigTest extends FrontMachineCase {

    @Test
    public void settingsFormListsTheAccountTypeFirstThenTheBanksItems() {
        BankBusinessConfig config = new BankBusinessConfig();
        List<PropertyConfigItem> items = config.getAllPropertyConfigItems();
        assertEquals("CMB_DC", config.getBankVersionID());
        // There are 29 items in all: the account-type item first, then the bank's own 28, with
        // CMB_DC_LAST_DAY_BAL last at index 28.
        assertEquals(29, items.size());
        assertEquals("bank_accType", items.get(0).getKey());
        assertEquals("cmb_dc_N02030_busmod", items.get(1).getKey());
        assertEquals("CMB_DC_LAST_DAY_BAL", items.get(28).getKey());
        assertEquals(Arrays.asList(LinkPayConfig.ALLOCATION_AND_PAY, LinkPayConfig.NATIVE_LINK_PAY),
                config.getLinkPayConfigs());
    }

    @Test
    public void anUnsetValueGivesTheItemsDefaultAndAStoredOneIsRead() {
        // Nothing is stored yet, so both calls return their item defaults.
        assertEquals("GetAccInfo", BankBusinessConfig.balanceChoose());
        assertEquals("2", BankBusinessConfig.getRefundState());
        context.setConfigValue("CMB_DC_BALANCE_CHOOSE", null, "NTQADINF");
        assertEquals("NTQADINF", BankBusinessConfig.balanceChoose());
    }

    @Test
    public void aPerAccountValueHoldsForItsAccountAlone() {
        context.setConfigValue("cmb_dc_CRPSEQ", ACC_POOL, "01");
        context.setConfigValue("CMB_DC_QRYMOD", ACC_POOL, "2");
        assertEquals("01", BankBusinessConfig.getCRPSEQ(ACC_POOL));
        // Both values are stored for ACC_POOL only, so ACC_F gets null for CRPSEQ and the default
        // "1" for QRYMOD.
        assertNull(BankBusinessConfig.getCRPSEQ(ACC_F));
        assertEquals("2", BankBusinessConfig.getQRYMOD(ACC_POOL));
        assertEquals("1", BankBusinessConfig.getQRYMOD(ACC_F));
    }

    @Test
    public void transactionCodeNameComesFromTheMappingLineOfTheSummaryElseFromTheAccount() {
        // The three mapping lines differ on purpose: the first uses a full-width colon, the second
        // has a code that itself holds a colon, and the third has an empty code.
        context.setConfigValue("CMB_DC_C_TRSTYP_MAPPING", null, "奖金：BYXX\nsalary:AB:C\nBonus:");
        context.setConfigValue("cmb_dc_C_TRSTYP", ACC_F, "BYBK");
        // matched ignoring case, split at the first colon
        assertEquals("AB:C", BankBusinessConfig.getC_TRSTYP(ACC_F, "SALARY"));
        // an empty code falls back to the account's value
        assertEquals("BYBK", BankBusinessConfig.getC_TRSTYP(ACC_F, "Bonus"));
        // a full-width colon is no separator
        assertEquals("BYBK", BankBusinessConfig.getC_TRSTYP(ACC_F, "奖金"));
        // ACC_S has no stored C_TRSTYP and no line matches "Other", so the result is null.
        assertNull(BankBusinessConfig.getC_TRSTYP(ACC_S, "Other"));
    }

    @Test
    public void batchNumberFallsBackTo30ForABlankOrNonNumericValue() {
        assertEquals(30, BankBusinessConfig.getBatchNumber());
        context.setConfigValue("CMB_DC_BATCH_NUMBER", null, "");
        assertEquals(30, BankBusinessConfig.getBatchNumber());
        // With the leading space the value is not read as 50, so it falls back to 30.
        context.setConfigValue("CMB_DC_BATCH_NUMBER", null, " 50");
        assertEquals(30, BankBusinessConfig.getBatchNumber());
        context.setConfigValue("CMB_DC_BATCH_NUMBER", null, "50");
        assertEquals(50, BankBusinessConfig.getBatchNumber());
    }
}
