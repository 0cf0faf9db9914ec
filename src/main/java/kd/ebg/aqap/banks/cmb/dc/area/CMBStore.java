package kd.ebg.aqap.banks.cmb.dc.area;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.model.bank.BankAcnt;

/**
 * The bank's branch numbers (BBKNBR) by city, read once from cmb_dc_area.properties, one city a
 * line.
 */
public class CMBStore {
    private static final CMBStore instance = new CMBStore();

    private final Properties areaCodes = new Properties();

    private CMBStore() {
        try (InputStream in = CMBStore.class.getResourceAsStream("/cmb_dc_area.properties")) {
            areaCodes.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CMBStore getInstance() {
        return instance;
    }

    /**
     * The two-digit branch number for the account's city. An account whose city is not listed
     * cannot be sent to the bank.
     */
    public String getAreaCode(BankAcnt acnt) {
        String areaCode = acnt.getCity() == null ? null : areaCodes.getProperty(acnt.getCity());
        if (areaCode == null) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("账号%1$s所在城市(%2$s)没有招行分行号。",
                    "CMBStore_0", "ebg-aqap-banks-cmb-dc", new Object[0]), acnt.getAccNo(), acnt.getCity()));
        }
        return areaCode;
    }
}
