/*
 * Declares a persisted, trackable entity that wraps a single string value and serves as an element
 * of AttributeCriterionEntity's values list. It has no clone method, and like the others here it
 * takes extra data through by-name extended attributes.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface AttributeCriterionValue extends Serializable, Persistent, Trackable
{

    public static final EntityField _value = new EntityField(AttributeCriterionValue.class, "value");

    public Class getEntityType();
    public Identifier makeIdentifier();

    public String getValue();
    public void setValue( String value);

    //get and set extended attribute
    public <T> T getExtendedAttribute( String name) ;
    public Object setExtendedAttribute( String name, Object value) ;
}
