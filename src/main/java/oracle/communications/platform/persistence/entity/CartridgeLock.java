/*
 * Declares a persisted, trackable, cloneable entity with two own properties: an application name
 * and a locked value stored as an int rather than a boolean. Identity comes from makeIdentifier
 * and extra data from by-name extended attributes.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CartridgeLock extends Serializable, Persistent, Trackable, Cloneable
{

    public static final EntityField _locked = new EntityField(CartridgeLock.class, "locked");
    public static final EntityField _appname = new EntityField(CartridgeLock.class, "appname");

    public Object clone() ;
    public Class getEntityType();
    public Identifier makeIdentifier();

    /**
     * Typed as int, so any integer can be stored, and the interface itself defines no set of
     * allowed values.
     */
    public int getLocked();
    public void setLocked( int value);

    public String getAppname();
    public void setAppname( String value);

    //get and set extended attribute
    public <T> T getExtendedAttribute( String name) ;
    public Object setExtendedAttribute( String name, Object value) ;
}
