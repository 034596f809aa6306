/*
 * Declares a persisted entity that describes an application by name, type, version, file name,
 * status and build date, all plain Strings except the Date, and it also extends TimeBound and
 * Trackable. Each EntityField constant pairs this interface with one accessor property name, and
 * further values go through the by-name extended attributes.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;
import java.util.Date;

import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ApplicationInformation extends Serializable, Persistent, TimeBound, Trackable, Cloneable
{

    /**
     * Each string is the property name of an accessor pair below, e.g. "buildDate" for
     * getBuildDate and setBuildDate.
     */
    public static final EntityField _name = new EntityField(ApplicationInformation.class, "name");
    public static final EntityField _type = new EntityField(ApplicationInformation.class, "type");
    public static final EntityField _version = new EntityField(ApplicationInformation.class, "version");
    public static final EntityField _filename = new EntityField(ApplicationInformation.class, "filename");
    public static final EntityField _status = new EntityField(ApplicationInformation.class, "status");
    public static final EntityField _buildDate = new EntityField(ApplicationInformation.class, "buildDate");

    public Object clone() ;
    public Class getEntityType();
    public Identifier makeIdentifier();

    public String getName();
    public void setName( String value);

    public String getType();
    public void setType( String value);

    public String getVersion();
    public void setVersion( String value);

    public String getFilename();
    public void setFilename( String value);

    /**
     * Status is a free String here, not one of the cartridge enums, so the type enforces no set of
     * allowed values.
     */
    public String getStatus();
    public void setStatus( String value);

    public Date getBuildDate();
    public void setBuildDate( Date value);

    //get and set extended attribute
    public <T> T getExtendedAttribute( String name) ;
    public Object setExtendedAttribute( String name, Object value) ;
}
