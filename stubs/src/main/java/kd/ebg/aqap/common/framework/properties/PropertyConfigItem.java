/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.aqap.common.framework.properties;

import java.util.Arrays;
import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.ShowByFieldAndVal;

/**
 * One setting of a bank login. Its value is the one stored for the current bank login (per account
 * for items built with isAccNo(true)), else the item's default.
 */
public class PropertyConfigItem {
    private String key;
    private List<String> defaultValues;
    private boolean accNo;

    public static Builder builder() {
        return new Builder();
    }

    public String getKey() {
        return key;
    }

    public boolean isAccNo() {
        return accNo;
    }

    public String getCurrentValue() {
        return valueOf(null);
    }

    /** The stored value, one value a line. */
    public List<String> getCurrentValues() {
        String value = EBContext.getContext().getConfigValue(key, null);
        return value == null ? defaultValues : Arrays.asList(value.split("\\r?\\n"));
    }

    public boolean getCurrentValueAsBoolean() {
        return Boolean.parseBoolean(getCurrentValue());
    }

    public String getCurrentValueWithObjectID(String objectID) {
        return valueOf(objectID);
    }

    private String valueOf(String objectID) {
        String value = EBContext.getContext().getConfigValue(key, accNo ? objectID : null);
        if (value != null) {
            return value;
        }
        return defaultValues == null || defaultValues.isEmpty() ? null : defaultValues.get(0);
    }

    /** Builds an item; what only the settings form shows is taken and not kept. */
    public static class Builder {
        private final PropertyConfigItem item = new PropertyConfigItem();

        public Builder key(String key) {
            item.key = key;
            return this;
        }

        public Builder defaultValues(List<String> defaultValues) {
            item.defaultValues = defaultValues;
            return this;
        }

        public Builder isAccNo(boolean accNo) {
            item.accNo = accNo;
            return this;
        }

        public Builder mlName(MultiLangEnumBridge name) {
            return this;
        }

        public Builder mlDesc(List<MultiLangEnumBridge> desc) {
            return this;
        }

        public Builder mlSourceNames(List<MultiLangEnumBridge> sourceNames) {
            return this;
        }

        public Builder sourceNames(List<String> sourceNames) {
            return this;
        }

        public Builder sourceValues(List<String> sourceValues) {
            return this;
        }

        public Builder mustInput(boolean mustInput) {
            return this;
        }

        public Builder isHide(boolean hide) {
            return this;
        }

        public Builder minValueNum(int min) {
            return this;
        }

        public Builder maxValueNum(int max) {
            return this;
        }

        public Builder type(String type) {
            return this;
        }

        public Builder set2Integer() {
            return this;
        }

        public Builder inputType(String inputType) {
            return this;
        }

        public Builder showByFieldAndVal(ShowByFieldAndVal showBy) {
            return this;
        }

        public PropertyConfigItem build() {
            return item;
        }
    }
}
