/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.framework.properties;

import java.util.ArrayList;
import java.util.List;

/** The settings form of one bank version. */
public abstract class BankPropertyConfig {
    public abstract String getBankVersionID();

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    public abstract List<LinkPayConfig> getLinkPayConfigs();

    /** A new mutable list of the framework's shared items; the stand-in has none. */
    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean balance, boolean detail,
            boolean payment, boolean receipt) {
        return new ArrayList<>();
    }
}
