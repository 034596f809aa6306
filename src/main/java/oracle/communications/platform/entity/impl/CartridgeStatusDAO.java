/*
 * A JPA entity that records one cartridge operation: its name, version, build id, operation type
 * and status, failure text, log, session ids, vendor and three large lazily loaded texts, plus
 * created and modified audit stamps. Identity comes from a database-generated entityId, which
 * getOid turns into a cached string that equals and hashCode rely on, while makeIdentifier builds
 * a business key from name alone. JPA callbacks and the EclipseLink DescriptorEvent methods flip
 * the isTransient and useWrapper flags, and isTransient, isDetached and isPersistent work out the
 * object's state from those flags, the version and the entity manager. populateAttributes runs in
 * the constructor and again before each insert or update to stamp the audit dates. copyTo and
 * copyPrimitiveTypesTo push field values onto another instance, either every field or only the
 * dirty ones.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;
import oracle.communications.platform.persistence.entity.CartridgeStatus;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * JOINED inheritance keeps subclass columns in their own tables, and the ENTITYCLASS discriminator
 * column names the row's concrete type, which is "CartridgeStatusDAO" here. With
 * InstantiationCopyPolicy, EclipseLink makes its working copies by instantiating the class. The
 * no-argument constructor, and with it populateAttributes, therefore runs for every such copy.
 */
@InstantiationCopyPolicy
@Entity(name="CartridgeStatus")
@Table(name="CartridgeStatus")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=DiscriminatorType.STRING,length=255)
@EntityListeners({oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("CartridgeStatusDAO")
public class CartridgeStatusDAO extends PersistentImpl implements CartridgeStatus {

	private static final long serialVersionUID = 1L;
	
    // Cached by getOid and never reset, so a later setEntityId call does not change an oid that
    // has already been built.
    @Transient protected String oid = null;
    // Extra values that are never stored. The map stays null until one of the three
    // extended-attribute accessors first creates it.
    @Transient protected Map<String, Object> extendedAttributes;
	// Stays 0 until the database assigns an identity value. getOid reads 0 as "no id yet" and
	// returns null, and isEntityIdValid returns false.
	@Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")
	protected long entityId;

    /**
     * Descendant class field. Types derived from this type must return their type in this field.
     */
	protected String entityClass;

	// Optimistic-lock counter managed by the provider. A value of 0 means the row was never
	// committed, and isTransient uses that together with the detached state.
	@Version
	protected int entityVersion;
	

	  private String name;
	  private String version;
	  private String buildid;
	  // Stored by constant name rather than ordinal, so reordering the enum keeps existing rows
	  // valid but renaming a constant does not. Names must fit in 50 characters.
	  @Enumerated(EnumType.STRING) @Column(length=50)
	  private OperationType operationtype;
	  @Enumerated(EnumType.STRING) @Column(length=50)
	  private OperationStatus status;
	  // The schema caps failurereason and log at 1000 characters.
	  @Column(length=1000)
	  private String failurereason;
	  @Column(length=1000)
	  private String log;
	  private String sessionid;
	  private String mcsessionid;
	  private String vendor;
	  // The three LOB texts are lazy basics, so on a managed instance they may be fetched only
	  // when first read, for example by copyTo or toString.
	  @Basic(fetch=FetchType.LAZY) @Lob 
	  private String copyright;
	  @Basic(fetch=FetchType.LAZY) @Lob 
	  private String license;
	  @Basic(fetch=FetchType.LAZY) @Lob 
	  private String manifest;
	
	  // This column definition ties the generated DDL to databases that support TIMESTAMP WITH
	  // LOCAL TIME ZONE.
	  @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	  private Date lastModifiedDate;
	  private String lastModifiedUser;
	  @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	  private Date createdDate;
	  private String createdUser;


	// Kept as an alias that just reports isDirty for the field.
	@Deprecated
	public boolean isPopulated(String fieldName){
	    return isDirty(fieldName);
	}

	// A detached instance always reports false, even if its fields have changed. Otherwise the
	// call goes to the inherited two-argument isDirty on this object.
	public boolean isDirty(String fieldName){
		if (this.isDetached())
			return false;
		else
			return this.isDirty(this, fieldName);
	}

    @Deprecated
    public void unpopulate(String fieldName){

    }

    // Because populateAttributes runs here, a fresh instance already has createdDate and
    // lastModifiedDate set to the construction time. Both start null, so both get stamped.
    public CartridgeStatusDAO(){
        super();
        populateAttributes();
    }

    // Only CartridgeStatusDAO instances, subclasses included, can be equal. When both sides have
    // an oid, the oid strings are compared. Since the oid embeds the runtime class name, a
    // subclass instance with the same entityId is not equal. When either side has no id yet, the
    // decision falls back to super.equals.
    @Override
    public boolean equals(Object obj) {
    	if (obj instanceof CartridgeStatusDAO) {
            Persistent persistent = (Persistent) obj;
            if (this.getOid() == null || persistent.getOid() == null)
                return super.equals(obj);
            else
                return this.getOid().toString().equals(persistent.getOid().toString());
        } else
            return false;
    }

    // Unsaved objects all hash to 0, and the hash changes once an id is assigned. An instance
    // added to a hashed collection before saving will then sit in the wrong bucket afterwards.
    @Override
    public int hashCode() {
        if (this.getOid() == null)
            return 0;
        return this.getOid().hashCode();
    }

    // The business key is the name field alone, so makeIdentifier identifies a record by its
    // cartridge name.
    private final static String[] keyFieldNames = new String[] {
		"name"
	};

	@Override
	public Identifier makeIdentifier()  {
		return new BusinessIdentifierImpl(this,keyFieldNames) ;
	}

	// The copy goes through the constructor and then a full copyTo. entityId, entityVersion, oid
	// and entityClass are not copied, so the clone has no id and getOid returns null.
	@Override
    public Object clone() {
       CartridgeStatusDAO obj = new CartridgeStatusDAO();
       this.copyTo(obj);
       return obj;
    }

	public void copyTo(CartridgeStatusDAO obj) {
        copyTo(obj,false);
    }
    
	// With dirtyFieldOnly false, every mapped field is copied. With it true, the method returns
	// untouched if this object is not dirty; otherwise only fields named in the dirty set are
	// written. For example, a dirty set of {"status"} writes only the status. Dates are cloned so
	// the target cannot change this object's Date, while strings and enums are shared. The
	// extended attributes of the target are replaced in both modes, and their values are shared
	// rather than copied.
	public void copyTo(CartridgeStatusDAO obj, boolean dirtyFieldOnly) {
    	// A null target is ignored silently.
    	if(obj==null)return;
        if(dirtyFieldOnly && !isDirty()) return;
		Set<String> dirtySet = null;
		// The map simply mirrors the dirty set, with each name mapped to itself, so each field
		// check below is a lookup by name.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly){
			dirtySet = this.getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}

        
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) obj.setName((this.getName() != null )?this.getName():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("version") != null)) obj.setVersion((this.getVersion() != null )?this.getVersion():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("buildid") != null)) obj.setBuildid((this.getBuildid() != null )?this.getBuildid():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("operationtype") != null)) obj.setOperationtype(this.getOperationtype());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("status") != null)) obj.setStatus(this.getStatus());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("failurereason") != null)) obj.setFailurereason((this.getFailurereason() != null )?this.getFailurereason():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("log") != null)) obj.setLog((this.getLog() != null )?this.getLog():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("sessionid") != null)) obj.setSessionid((this.getSessionid() != null )?this.getSessionid():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("mcsessionid") != null)) obj.setMcsessionid((this.getMcsessionid() != null )?this.getMcsessionid():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("vendor") != null)) obj.setVendor((this.getVendor() != null )?this.getVendor():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("copyright") != null)) obj.setCopyright((this.getCopyright() != null )?this.getCopyright():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("license") != null)) obj.setLicense((this.getLicense() != null )?this.getLicense():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("manifest") != null)) obj.setManifest((this.getManifest() != null )?this.getManifest():null);
		// Copying goes through the setters, so an out-of-range date is logged again on the target
		// and still stored.
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) obj.setLastModifiedDate((this.getLastModifiedDate() != null )?(Date)this.getLastModifiedDate().clone():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) obj.setLastModifiedUser((this.getLastModifiedUser() != null )?this.getLastModifiedUser():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) obj.setCreatedDate((this.getCreatedDate() != null )?(Date)this.getCreatedDate().clone():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) obj.setCreatedUser((this.getCreatedUser() != null )?this.getCreatedUser():null);

        // Copy all extended attributes. Clear previous attributes.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
    
	// Writes the same fields as a full copyTo but leaves extended attributes alone and ignores
	// dirty state. The cast means any CartridgeStatus that is not a CartridgeStatusDAO throws
	// ClassCastException.
	public void copyPrimitiveTypesTo(CartridgeStatus target) {
       	if(target==null) return;
		CartridgeStatusDAO obj = (CartridgeStatusDAO) target;
		obj.setName((this.getName() != null )?this.getName():null);
		obj.setVersion((this.getVersion() != null )?this.getVersion():null);
		obj.setBuildid((this.getBuildid() != null )?this.getBuildid():null);
		obj.setOperationtype(this.getOperationtype());
		obj.setStatus(this.getStatus());
		obj.setFailurereason((this.getFailurereason() != null )?this.getFailurereason():null);
		obj.setLog((this.getLog() != null )?this.getLog():null);
		obj.setSessionid((this.getSessionid() != null )?this.getSessionid():null);
		obj.setMcsessionid((this.getMcsessionid() != null )?this.getMcsessionid():null);
		obj.setVendor((this.getVendor() != null )?this.getVendor():null);
		obj.setCopyright((this.getCopyright() != null )?this.getCopyright():null);
		obj.setLicense((this.getLicense() != null )?this.getLicense():null);
		obj.setManifest((this.getManifest() != null )?this.getManifest():null);
		obj.setLastModifiedDate((this.getLastModifiedDate() != null )?(Date)this.getLastModifiedDate().clone():null);
		obj.setLastModifiedUser((this.getLastModifiedUser() != null )?this.getLastModifiedUser():null);
		obj.setCreatedDate((this.getCreatedDate() != null )?(Date)this.getCreatedDate().clone():null);
		obj.setCreatedUser((this.getCreatedUser() != null )?this.getCreatedUser():null);
    }

	// The entity has no foreign-key relations, so there is nothing to copy.
	public void copyFKRelationsTo(CartridgeStatus target) {

    }


    // Reports the CartridgeStatus interface rather than this implementation class.
    @Override
    public Class getEntityType() {
        return CartridgeStatus.class;
    }

	// Adds a fixed prefix, so "status" becomes "FIELD_NAME_status".
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}


	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}



    /**
     * Child classes can override this method and set all or any references to *null*,
     * so that objects can be garbage collected as soon as possible.
     */
    public void makeTransient(){}



    /**
     * Returns non persistent business object's extended attributes map.
     * @return object extended attributes map. 
     */
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes;
    }

    /**
     * Returns non persistent business object's extended attribute value.
     * @param name attribute's name.
     * @return attributes value.
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return (T) this.extendedAttributes.get(name);
    }

    /**
     * Sets non persistent business object's extended attribute value.
     * @param name attribute's name.
     * @param value attributes value.
     * @return previous value or <code>null</code> if no previous value was set for this attribute name.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes.put(name, value);
    }
		

	@Override public  String getName  ()  { 		return name;	 } 
	@Override public void setName(String name) {	this.name = name; } 
	@Override public  String getVersion  ()  { 		return version;	 } 
	@Override public void setVersion(String version) {	this.version = version; } 
	@Override public  String getBuildid  ()  { 		return buildid;	 } 
	@Override public void setBuildid(String buildid) {	this.buildid = buildid; } 
	@Override public  OperationType getOperationtype  ()  { 		return operationtype;	 } 
	@Override public void setOperationtype(OperationType operationtype) {	this.operationtype = operationtype; } 
	@Override public  OperationStatus getStatus  ()  { 		return status;	 } 
	@Override public void setStatus(OperationStatus status) {	this.status = status; } 
	@Override public  String getFailurereason  ()  { 		return failurereason;	 } 
	@Override public void setFailurereason(String failurereason) {	this.failurereason = failurereason; } 
	@Override public  String getLog  ()  { 		return log;	 } 
	@Override public void setLog(String log) {	this.log = log; } 
	@Override public  String getSessionid  ()  { 		return sessionid;	 } 
	@Override public void setSessionid(String sessionid) {	this.sessionid = sessionid; } 
	@Override public  String getMcsessionid  ()  { 		return mcsessionid;	 } 
	@Override public void setMcsessionid(String mcsessionid) {	this.mcsessionid = mcsessionid; } 
	@Override public  String getVendor  ()  { 		return vendor;	 } 
	@Override public void setVendor(String vendor) {	this.vendor = vendor; } 
	@Override public  String getCopyright  ()  { 		return copyright;	 } 
	@Override public void setCopyright(String copyright) {	this.copyright = copyright; } 
	@Override public  String getLicense  ()  { 		return license;	 } 
	@Override public void setLicense(String license) {	this.license = license; } 
	@Override public  String getManifest  ()  { 		return manifest;	 } 
	@Override public void setManifest(String manifest) {	this.manifest = manifest; } 
	public  Date getLastModifiedDate  ()  { 		return lastModifiedDate;	 } 
	public void setLastModifiedDate(Date lastModifiedDate) {	
		// The bounds from Utils are checked only for logging. A date past the maximum or before
		// the minimum is logged at fatal level and then stored anyway, and null skips both checks.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
		this.lastModifiedDate = lastModifiedDate; 
	} 
	public  String getLastModifiedUser  ()  { 		return lastModifiedUser;	 } 
	public void setLastModifiedUser(String lastModifiedUser) {	this.lastModifiedUser = lastModifiedUser; } 
	public  Date getCreatedDate  ()  { 		return createdDate;	 } 
	public void setCreatedDate(Date createdDate) {	
		// The same check-then-store rule as setLastModifiedDate: bad dates are logged, never
		// rejected.
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate))
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		this.createdDate = createdDate; 
	} 
	public  String getCreatedUser  ()  { 		return createdUser;	 } 
	public void setCreatedUser(String createdUser) {	this.createdUser = createdUser; } 
	

    @Override
    public String getOid() {
		// The first non-null result is cached. While entityId is 0 the method returns null and
		// caches nothing. After that it builds the runtime class's full name, a hyphen and the id;
		// for id 42 the string ends in "CartridgeStatusDAO-42".
		if(oid != null)
			return  oid;

        if(entityId == 0)
            return null;

		oid = this.getClass().getName() + "-" + entityId;
		return oid;
    }
    
   
    public long getEntityId(){
        return entityId;
    }

	public void setEntityId(long entityId){
		this.entityId = entityId;
	}
    
    public Object getPrimaryKey() {
        return entityId;
    }

    // Only a Long is accepted. A null, Integer or String key is ignored without error, leaving
    // entityId unchanged.
    public void setPrimaryKey(Object pk) {
        if(pk !=null && pk instanceof Long)
            entityId = (Long)pk ;
    }
    
    public String getEntityClass() {
        return entityClass;
    }

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

    // Only a positive id counts as valid, so the unassigned value 0 and any negative value do not.
    public boolean isEntityIdValid() {
		return entityId > 0;
    }

    // Every new instance starts out transient. The load, persist, update, remove, merge, build and
    // refresh hooks clear the flag, and postDelete sets it again. useWrapper is turned off by the
    // insert, update and delete events and back on when they finish.
    @Transient protected boolean isTransient = true;
    @Transient protected boolean useWrapper = true;

    // Rows loaded without a discriminator value get this class's name, and the object is marked as
    // no longer transient.
    @PostLoad
    public void postLoad() {
    	if(getEntityClass() == null)
    		setEntityClass("CartridgeStatusDAO");
		useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    // Both write callbacks run populateAttributes, so the audit dates are refreshed just before
    // every insert or update.
    @PrePersist
    public void prePersist() {
        isTransient = false;
		populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
		populateAttributes();
    }

    // Acts as a hook for subclasses. An override that skips populateTrackable also stops the audit
    // dates from being stamped on construction and on each write.
    protected void populateAttributes() {
		populateTrackable();
    }

    // An object is transient while the flag is set, or when it is detached with entityVersion 0,
    // meaning it was never committed.
    public boolean isTransient() {
        if(isTransient)
            return true;

        if(this.isDetached() && entityVersion == 0)
            return true;

        return false;
    }
    // Persistent means neither transient nor detached, so it is decided by isTransient's rules
    // plus the entity manager check.
    public boolean isPersistent() {
        if(!this.isTransient() && !this.isDetached())
            return true;

        return false;
    }
    // A flagged-transient object is never reported as detached. Otherwise JpaEntityHelper decides,
    // using the EntityManager from getPersistenceManager.
    public boolean isDetached() {
        if(isTransient)
            return false;

        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper){
        this.useWrapper = useWrapper;
    }

    // These overloads take EclipseLink DescriptorEvent arguments rather than serving as JPA
    // callbacks. Insert, update and delete each switch useWrapper off at their start and back on
    // afterwards.
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }

    // Fills the discriminator before the insert when it was never set, using the same default as
    // postLoad.
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    	if(getEntityClass() == null)
    		setEntityClass("CartridgeStatusDAO");
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }

    // After a delete, the object counts as transient again, so isDetached returns false and
    // isPersistent returns false.
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }
    
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    // Stops re-entry: if toString is reached again while this object is already being printed, it
    // returns a short form with only the class and oid.
    @Transient  private boolean inToString = false;

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // The five flag letters stand for persistent, transactional, detached, new and deleted, in
        // that order. A stored, unchanged object could print as "[ CartridgeStatusDAO oid=…-42
        // !PTDND!=TFFFF entityVersion=3 name=… ]". A deleted one stops after the flags and prints
        // "DELETED".
        if(!inToString) {
            inToString = true;
            char p = (isPersistent()?'T':'F');
            char t = (isTransactional()?'T':'F');
            char d = (isDetached()?'T':'F');
            char n = (isNew()?'T':'F');
            char dd = (isDeleted()?'T':'F');
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(this.getOid());
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
            if(this.isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=").append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString =false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    // lastModifiedDate and lastModifiedUser are left out. Reading the LOB fields here may load
    // their lazy content.
    protected String getToString(StringBuilder builder){
         
		builder.append(" name=").append(this.getName());
		builder.append(" version=").append(this.getVersion());
		builder.append(" buildid=").append(this.getBuildid());
		builder.append(" operationtype=").append(this.getOperationtype());
		builder.append(" status=").append(this.getStatus());
		builder.append(" failurereason=").append(this.getFailurereason());
		builder.append(" log=").append(this.getLog());
		builder.append(" sessionid=").append(this.getSessionid());
		builder.append(" mcsessionid=").append(this.getMcsessionid());
		builder.append(" vendor=").append(this.getVendor());
		builder.append(" copyright=").append(this.getCopyright());
		builder.append(" license=").append(this.getLicense());
		builder.append(" manifest=").append(this.getManifest());
		builder.append(" createdDate=").append(this.getCreatedDate());
		builder.append(" createdUser=").append(this.getCreatedUser());
        return builder.toString();
    }
    
    // Clears all four audit fields. The next populateAttributes stamps both dates again, but the
    // two user fields stay null unless set.
    public void resetTrackable() {
    	createdUser = null;
    	createdDate = null;
    	lastModifiedUser = null;
    	lastModifiedDate = null;
	}
	


    // createdDate is set only when it is null. lastModifiedDate is always stamped when it is null.
    // When it is already set, it keeps its value for new objects and for objects with no dirty
    // fields. For example, a loaded record whose status was changed is stamped with the current
    // time, while an untouched record keeps its old date.
    protected void populateTrackable() {
		if (this.getCreatedDate()==null) setCreatedDate(new Date());


		/* LastModifiedDate should be updated only when
		 * a business object is updated.
		 */

		Date newLastModifiedDate = new java.util.Date();
		// The two branches below cancel the stamp, leaving the existing date in place.
		if (this.getLastModifiedDate()!=null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate!=null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
