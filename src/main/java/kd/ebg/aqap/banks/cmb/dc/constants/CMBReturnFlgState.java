/*
 * Maps each one-letter RTNFLG value the bank returns to a display text, loaded through ResManager
 * under the keys CMBReturnFlgState_0 to _6. The map is filled once, when the class loads, and is
 * then read as a lookup table.
 */
package kd.ebg.aqap.banks.cmb.dc.constants;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;

/**
 * Meanings of the bank's return flag RTNFLG.
 */
public class CMBReturnFlgState {
    /**
     * With the default load factor, capacity 16 holds the seven flags without a resize. A flag
     * that is not put here gives null from get.
     */
    public static final Map<String, String> flagMaps = new HashMap<String, String>(16);

    static {
        flagMaps.put("S", ResManager.loadKDString("成功", "CMBReturnFlgState_0", "ebg-aqap-banks-cmb-dc", new Object[0]));
        flagMaps.put("F", ResManager.loadKDString("失败", "CMBReturnFlgState_1", "ebg-aqap-banks-cmb-dc", new Object[0]));
        flagMaps.put("B", ResManager.loadKDString("退票", "CMBReturnFlgState_2", "ebg-aqap-banks-cmb-dc", new Object[0]));
        flagMaps.put("R", ResManager.loadKDString("否决", "CMBReturnFlgState_3", "ebg-aqap-banks-cmb-dc", new Object[0]));
        flagMaps.put("D", ResManager.loadKDString("过期", "CMBReturnFlgState_4", "ebg-aqap-banks-cmb-dc", new Object[0]));
        flagMaps.put("C", ResManager.loadKDString("撤消", "CMBReturnFlgState_5", "ebg-aqap-banks-cmb-dc", new Object[0]));
        flagMaps.put("U", ResManager.loadKDString("银行挂账", "CMBReturnFlgState_6", "ebg-aqap-banks-cmb-dc", new Object[0]));
    }
}
