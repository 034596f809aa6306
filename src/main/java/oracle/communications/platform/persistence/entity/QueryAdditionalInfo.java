/*
 * Declares a persisted name/value pair of Strings that attaches to a query descriptor through
 * QueryDescriptorEntity's additionalInfo set. It is trackable but not cloneable.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface QueryAdditionalInfo extends Serializable, Persistent, Trackable
{

    public static final EntityField _infoName = new EntityField(QueryAdditionalInfo.class, "infoName");
    public static final EntityField _infoValue = new EntityField(QueryAdditionalInfo.class, "infoValue");

    public Class getEntityType();
    public Identifier makeIdentifier();

    /**
     * These pairs are held in a Set, so whether two pairs with the same infoName can coexist
     * depends on the implementing class's equals and hashCode.
     */
    public String getInfoName();
    public void setInfoName( String value);

    public String getInfoValue();
    public void setInfoValue( String value);

    //get and set extended attribute
    public <T> T getExtendedAttribute( String name) ;
    public Object setExtendedAttribute( String name, Object value) ;
}
