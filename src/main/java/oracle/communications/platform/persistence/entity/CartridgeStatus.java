package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;
import oracle.communications.platform.persistence.impl.EntityField;

//Provides status metadata for the operations performed on cartridges

public interface CartridgeStatus extends Serializable, Persistent, Trackable, Cloneable
{

    public static final EntityField _name = new EntityField(CartridgeStatus.class, "name");
    public static final EntityField _version = new EntityField(CartridgeStatus.class, "version");
    public static final EntityField _buildid = new EntityField(CartridgeStatus.class, "buildid");
    /**
     * Operation type and status are enums, and their getEnum methods map a stored string back to a
     * constant, returning null rather than UNKNOWN for unrecognised text.
     */
    public static final EntityField _operationtype = new EntityField(CartridgeStatus.class, "operationtype");
    public static final EntityField _status = new EntityField(CartridgeStatus.class, "status");
    public static final EntityField _failurereason = new EntityField(CartridgeStatus.class, "failurereason");
    public static final EntityField _log = new EntityField(CartridgeStatus.class, "log");
    /**
     * Two separate session ids are kept, sessionid and mcsessionid, and this interface sets
     * neither from the other.
     */
    public static final EntityField _sessionid = new EntityField(CartridgeStatus.class, "sessionid");
    public static final EntityField _mcsessionid = new EntityField(CartridgeStatus.class, "mcsessionid");
    public static final EntityField _vendor = new EntityField(CartridgeStatus.class, "vendor");
    public static final EntityField _copyright = new EntityField(CartridgeStatus.class, "copyright");
    public static final EntityField _license = new EntityField(CartridgeStatus.class, "license");
    public static final EntityField _manifest = new EntityField(CartridgeStatus.class, "manifest");

    public Object clone() ;
    public Class getEntityType();
    public Identifier makeIdentifier();

    public String getName();
    public void setName( String value);

    public String getVersion();
    public void setVersion( String value);

    public String getBuildid();
    public void setBuildid( String value);

    public OperationType getOperationtype();
    public void setOperationtype( OperationType value);

    /**
     * Unlike CartridgeInformation.getStatus, which returns a free String, this status is an
     * OperationStatus value.
     */
    public OperationStatus getStatus();
    public void setStatus( OperationStatus value);

    /**
     * failurereason and log are plain Strings, and no length limit is declared at this level.
     */
    public String getFailurereason();
    public void setFailurereason( String value);

    public String getLog();
    public void setLog( String value);

    public String getSessionid();
    public void setSessionid( String value);

    public String getMcsessionid();
    public void setMcsessionid( String value);

    public String getVendor();
    public void setVendor( String value);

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
