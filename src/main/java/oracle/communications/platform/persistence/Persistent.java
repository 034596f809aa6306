package oracle.communications.platform.persistence;

/**
 * An object that POMS persists: every entity interface extends it.
 */
public interface Persistent {

    /**
     * Returns the object's identifier, unique across entity types; null until the object is stored.
     */
    public String getOid();

    /**
     * Returns the entity interface that the object implements.
     */
    public Class getEntityType();
}
