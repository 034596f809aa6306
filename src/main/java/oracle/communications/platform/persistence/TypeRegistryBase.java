package oracle.communications.platform.persistence;

/**
 * The lookups between entity interfaces and their implementation classes.
 */
public interface TypeRegistryBase {

    /**
     * Returns the implementation class of an entity interface, or null when the type is unknown.
     */
    public Class classFor(Class type);

    /**
     * Returns the entity interface of an implementation class, or null when the class is unknown.
     */
    public Class interfaceFor(Class klass);
}
