/*
 * Declares a persisted, trackable, cloneable entity of four Strings: eClass, eid, referenceKey and
 * referenceKeyClassName. Each EntityField constant pairs this interface with one of those property
 * names, and extra values go through by-name extended attributes.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface Guids extends Serializable, Persistent, Trackable, Cloneable
{

    public static final EntityField _eClass = new EntityField(Guids.class, "eClass");
    public static final EntityField _eid = new EntityField(Guids.class, "eid");
    /**
     * referenceKey and referenceKeyClassName are both plain Strings, and the interface does not
     * check that the named class exists.
     */
    public static final EntityField _referenceKey = new EntityField(Guids.class, "referenceKey");
    public static final EntityField _referenceKeyClassName = new EntityField(Guids.class, "referenceKeyClassName");

    public Object clone() ;
    public Class getEntityType();
    public Identifier makeIdentifier();

    public String getEClass();
    public void setEClass( String value);

    public String getEid();
    public void setEid( String value);

    public String getReferenceKey();
    public void setReferenceKey( String value);

    public String getReferenceKeyClassName();
    public void setReferenceKeyClassName( String value);

    //get and set extended attribute
    public <T> T getExtendedAttribute( String name) ;
    public Object setExtendedAttribute( String name, Object value) ;
}
