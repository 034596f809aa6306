/*
 * Pairs an entity class with the name of one of its fields.
 */
package oracle.communications.platform.persistence.impl;

/**
 * Names a field of an entity type.
 */
public class EntityField {

    private final Class entityType;

    private final String name;

    public EntityField(Class entityType, String name) {
        this.entityType = entityType;
        this.name = name;
    }

    @Override
    public String toString() {
        // getSimpleName drops the package, so field "name" of a.b.Site prints as "Site.name".
        return entityType.getSimpleName() + "." + name;
    }
}
