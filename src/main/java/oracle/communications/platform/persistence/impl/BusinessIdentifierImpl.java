package oracle.communications.platform.persistence.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;

/**
 * Identifies a persistent object by its entity type and the values of its key fields, or by its
 * oid when it has no key fields; an object with neither key fields nor an oid yet is identified by
 * itself.
 */
public class BusinessIdentifierImpl implements Identifier {

    /**
     * The interface is taken from the object, so identifiers of different implementation instances
     * of one entity type can be equal.
     */
    private final Class entityType;

    private final Map<String, Object> keys = new LinkedHashMap<String, Object>();

    private Persistent unsaved;

    public BusinessIdentifierImpl(Persistent object, String[] keyFieldNames) {
        entityType = object.getEntityType();
        // A null or empty key list makes the oid the only key.
        if (keyFieldNames == null || keyFieldNames.length == 0) {
            keys.put("oid", object.getOid());
            // With no oid, the object itself is kept, so two unsaved objects are never equal even
            // though both hold a null oid.
            unsaved = object.getOid() == null ? object : null;
            return;
        }
        for (String name : keyFieldNames) {
            // For example, "name" gives "getName". A key field without a public no-argument getter
            // fails here, at construction.
            String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            try {
                keys.put(name, object.getClass().getMethod(getter).invoke(object));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No key field " + name + " in " + entityType.getName(), e);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BusinessIdentifierImpl)) {
            return false;
        }
        BusinessIdentifierImpl other = (BusinessIdentifierImpl) obj;
        // The unsaved objects are compared by reference, not with equals.
        return entityType.equals(other.entityType) && keys.equals(other.keys) && unsaved == other.unsaved;
    }

    @Override
    public int hashCode() {
        // identityHashCode(null) is 0, so identifiers of saved objects hash by type and keys
        // alone.
        return 31 * entityType.hashCode() + keys.hashCode() + System.identityHashCode(unsaved);
    }

    @Override
    public String toString() {
        return "[ " + entityType.getSimpleName() + " " + keys + " ]";
    }
}
