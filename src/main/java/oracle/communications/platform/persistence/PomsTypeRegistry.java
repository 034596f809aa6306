package oracle.communications.platform.persistence;

/**
 * The lookups between implementation classes and the discriminator values that the
 * ENTITYCLASS column stores for them.
 */
public interface PomsTypeRegistry {

    /**
     * Returns the implementation class stored under a discriminator value, or null.
     */
    public Class classForDiscriminator(String discriminator);

    /**
     * Returns the discriminator value stored for an implementation class, or null.
     */
    public String discriminatorForClass(Class type);
}
