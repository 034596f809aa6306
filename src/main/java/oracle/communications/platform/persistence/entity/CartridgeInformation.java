package oracle.communications.platform.persistence.entity;

import java.io.Serializable;
import java.util.Date;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.cartridgemanagement.entity.CartridgeState;
import oracle.communications.platform.persistence.cartridgemanagement.entity.DeployMode;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CartridgeInformation extends Serializable, Persistent, Trackable, Cloneable
{

    /**
     * Constant names mirror the property strings with a leading underscore. EntityField takes the
     * name only as text, so renaming an accessor means changing the matching string as well.
     */
    public static final EntityField _name = new EntityField(CartridgeInformation.class, "name");
    public static final EntityField _version = new EntityField(CartridgeInformation.class, "version");
    public static final EntityField _filename = new EntityField(CartridgeInformation.class, "filename");
    public static final EntityField _status = new EntityField(CartridgeInformation.class, "status");
    public static final EntityField _state = new EntityField(CartridgeInformation.class, "state");
    public static final EntityField _sessionid = new EntityField(CartridgeInformation.class, "sessionid");
    public static final EntityField _type = new EntityField(CartridgeInformation.class, "type");
    public static final EntityField _buildid = new EntityField(CartridgeInformation.class, "buildid");
    public static final EntityField _vendor = new EntityField(CartridgeInformation.class, "vendor");
    public static final EntityField _deploymode = new EntityField(CartridgeInformation.class, "deploymode");
    public static final EntityField _deployablestype = new EntityField(CartridgeInformation.class, "deployablestype");
    public static final EntityField _deployablesname = new EntityField(CartridgeInformation.class, "deployablesname");
    public static final EntityField _buildDate = new EntityField(CartridgeInformation.class, "buildDate");
    public static final EntityField _copyright = new EntityField(CartridgeInformation.class, "copyright");
    public static final EntityField _license = new EntityField(CartridgeInformation.class, "license");
    public static final EntityField _manifest = new EntityField(CartridgeInformation.class, "manifest");

    public Object clone() ;
    public Class getEntityType();
    public Identifier makeIdentifier();

    public String getName();
    public void setName( String value);

    public String getVersion();
    public void setVersion( String value);

    public String getFilename();
    public void setFilename( String value);

    /**
     * Status and state are separate properties: status is an unconstrained String, while
     * CartridgeState limits state to ACTIVE or INACTIVE.
     */
    public String getStatus();
    public void setStatus( String value);

    public CartridgeState getState();
    public void setState( CartridgeState value);

    public String getSessionid();
    public void setSessionid( String value);

    public String getType();
    public void setType( String value);

    public String getBuildid();
    public void setBuildid( String value);

    public String getVendor();
    public void setVendor( String value);

    /**
     * Limited to DEFAULT, COMBINED or CUSTOM, and DeployMode.getEnum returns null for any other
     * string.
     */
    public DeployMode getDeploymode();
    public void setDeploymode( DeployMode value);

    /**
     * deployablestype and deployablesname describe the deployables as two plain Strings, and
     * nothing here relates them to deploymode.
     */
    public String getDeployablestype();
    public void setDeployablestype( String value);

    public String getDeployablesname();
    public void setDeployablesname( String value);

    public Date getBuildDate();
    public void setBuildDate( Date value);

    public String getCopyright();
    public void setCopyright( String value);

    public String getLicense();
    public void setLicense( String value);

    public String getManifest();
    public void setManifest( String value);

    //get and set extended attribute
    public <T> T getExtendedAttribute( String name) ;
    public Object setExtendedAttribute( String name, Object value) ;
}
