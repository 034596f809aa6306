/*
 * Declares a persisted, trackable, cloneable entity that holds a key as a byte array, along with
 * the component it belongs to, the encryption algorithm name and a key length stored as a separate
 * int. Each EntityField constant pairs this interface with one accessor property name, and other
 * values are read and written by name as extended attributes.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface AppKeyStore extends Serializable, Persistent, Trackable, Cloneable
{

    public static final EntityField _component = new EntityField(AppKeyStore.class, "component");
    public static final EntityField _encryptAlgorithm = new EntityField(AppKeyStore.class, "encryptAlgorithm");
    public static final EntityField _keyLength = new EntityField(AppKeyStore.class, "keyLength");
    public static final EntityField _key = new EntityField(AppKeyStore.class, "key");

    public Object clone() ;
    public Class getEntityType();
    public Identifier makeIdentifier();

    public String getComponent();
    public void setComponent( String value);

    public String getEncryptAlgorithm();
    public void setEncryptAlgorithm( String value);

    public int getKeyLength();
    public void setKeyLength( int value);

    public byte[] getKey();
    public void setKey( byte[] value);

    //get and set extended attribute
    public <T> T getExtendedAttribute( String name) ;
    /**
     * The getter's T is inferred at each call site, where the compiler inserts the cast, so
     * reading a value as the wrong type fails there with a ClassCastException.
     */
    public Object setExtendedAttribute( String name, Object value) ;
}
