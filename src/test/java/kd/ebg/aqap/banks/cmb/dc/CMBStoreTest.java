/*
 * Checks the request envelope and the branch lookup together. CMB_DC_Packer builds the root,
 * CMBStore supplies BBKNBR for the account's city, and CMB_DC_Parser reads INFO back from a reply.
 * LGNNAM comes from the login name set in FrontMachineCase.
 */
package kd.ebg.aqap.banks.cmb.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kd.ebg.aqap.banks.cmb.dc.area.CMBStore;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Packer;
import kd.ebg.aqap.banks.cmb.dc.service.CMB_DC_Parser;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.junit.Test;

public class CMBStoreTest extends FrontMachineCase {

    @Test
    public void aRequestCarriesTheBranchOfTheAccountsCityAndTheLoginName() {
        Element root = CMB_DC_Packer.packRoot("GetAccInfo");
        Element row = JDomUtils.addChild(root, "SDKACINFX");
        JDomUtils.addChild(row, "BBKNBR", CMBStore.getInstance().getAreaCode(acnt(ACC_F, "深圳")));
        JDomUtils.addChild(row, "ACCNBR", ACC_F);
        // JDomUtils writes the GBK declaration and ends lines with CRLF; 深圳 maps to branch 75.
        assertEquals("<?xml version=\"1.0\" encoding=\"GBK\"?>\r\n<CMBSDKPGK><INFO><FUNNAM>GetAccInfo</FUNNAM>"
                + "<DATTYP>2</DATTYP><LGNNAM>TESTLGN</LGNNAM></INFO><SDKACINFX><BBKNBR>75</BBKNBR><ACCNBR>" + ACC_F
                + "</ACCNBR></SDKACINFX></CMBSDKPGK>\r\n", JDomUtils.root2String(root, "GBK"));
        // reply puts the same ERRMSG into every reply, so the message read back is "bank says no"
        // whatever the code.
        BankResponse response = CMB_DC_Parser.parseINFO(JDomUtils.string2Root(reply("-9", ""), "GBK"));
        assertEquals("-9", response.getResponseCode());
        assertEquals("bank says no", response.getResponseMessage());
    }

    @Test
    public void aCityItDoesNotListThrowsNamingTheAccountAndTheCity() {
        assertEquals("10", CMBStore.getInstance().getAreaCode(acnt(ACC_F, "北京")));
        try {
            // 成都 is not listed in cmb_dc_area.properties, so the lookup throws with both the
            // account number and the city in its message.
            CMBStore.getInstance().getAreaCode(acnt(ACC_F, "成都"));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(ACC_F) && e.getMessage().contains("成都"));
        }
    }
}
