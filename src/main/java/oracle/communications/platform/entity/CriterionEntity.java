package oracle.communications.platform.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This class represents an active attribute criterion performed against an entity attribute.
 */
public interface CriterionEntity extends Serializable, Persistent, Trackable {
    // field names
    /**
     * The field name 'additionalInfo'.
     */
    public static final EntityField _additionalInfo = new EntityField(CriterionEntity.class, "additionalInfo");
    /**
     * Returns the class of the entity.
     */
    public Class getEntityType();

    /**
     * make an identifier object for the current persistent object
     */
    public Identifier makeIdentifier();

    /**
     * Retrieves the additional information.
     *
     * @return the additional information
     */
    public Set<QueryAdditionalInfo> getAdditionalInfo();

    /**
     * Sets the additional information.
     *
     * @param additionalInfo the additional information to set
     */
    public void setAdditionalInfo(Set<QueryAdditionalInfo> additionalInfo);

    // Extended Attributes
    public <T> T getExtendedAttribute(String name);
    /**
     * The getter's type parameter is an unchecked cast, so a wrong T fails with ClassCastException
     * only where the caller uses the result. In AppKeyStoreDAO the setter returns the value
     * previously stored under the name, or null.
     */
    public Object setExtendedAttribute(String name, Object extendedAttribute);

}
