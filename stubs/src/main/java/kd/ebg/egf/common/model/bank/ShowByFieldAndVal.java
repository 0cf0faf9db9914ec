/* Stand-in for the bank-gateway framework: only what the CMB_DC plug-in calls. */
package kd.ebg.egf.common.model.bank;

/** Shows an item only while the item keyed field holds value. */
public class ShowByFieldAndVal {
    private final String field;
    private final String value;

    public ShowByFieldAndVal(String field, String value) {
        this.field = field;
        this.value = value;
    }
}
