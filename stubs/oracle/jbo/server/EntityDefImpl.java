/*
 * Stand-in for the Oracle ADF Business Components runtime, which no public registry serves:
 * an entity definition is read from its XML file on the class path, and creates rows of the
 * RowClass that the file names.
 */
package oracle.jbo.server;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> defs = new HashMap<>();

    private final Class<?> rowClass;

    private EntityDefImpl(Class<?> rowClass) {
        this.rowClass = rowClass;
    }

    /** @return the definition named fullName, or null where no such definition file exists. */
    public static synchronized EntityDefImpl findDefObject(String fullName) {
        EntityDefImpl def = defs.get(fullName);
        if (def == null) {
            String path = fullName.replace('.', '/') + ".xml";
            try (InputStream in = EntityDefImpl.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) {
                    return null;
                }
                String rowClass = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                                                        .getDocumentElement().getAttribute("RowClass");
                def = new EntityDefImpl(Class.forName(rowClass));
            } catch (Exception ex) {
                throw new IllegalStateException("Cannot read the entity definition " + path, ex);
            }
            defs.put(fullName, def);
        }
        return def;
    }

    public EntityImpl createInstance() {
        try {
            return (EntityImpl) rowClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create a row of " + rowClass.getName(), ex);
        }
    }
}
