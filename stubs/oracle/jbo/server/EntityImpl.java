/*
 * Stand-in for the Oracle ADF Business Components runtime, which no public registry serves:
 * a row keeps its attribute values by index, and posting it prepares it for an insert the
 * first time and for an update each time after. Nothing reaches a database.
 */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

public class EntityImpl {
    public static final int DML_INSERT = 1;
    public static final int DML_UPDATE = 2;

    private final Map<Integer, Object> values = new HashMap<>();
    private boolean posted;

    protected Object getAttributeInternal(int index) {
        return values.get(index);
    }

    protected void setAttributeInternal(int index, Object value) {
        values.put(index, value);
    }

    protected void prepareForDML(int operation, TransactionEvent e) {
    }

    /** Posts the row, as a transaction does. */
    public void postChanges(TransactionEvent e) {
        prepareForDML(posted ? DML_UPDATE : DML_INSERT, e);
        posted = true;
    }
}
