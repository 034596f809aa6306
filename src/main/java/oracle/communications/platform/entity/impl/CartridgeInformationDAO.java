/*
 * Maps a cartridge's metadata to the CartridgeInfo table as a JPA entity with joined inheritance.
 * It holds the persisted columns plus two transient flags, isTransient and useWrapper. Both the
 * JPA callbacks and the methods that take an EclipseLink DescriptorEvent switch these flags as an
 * instance is loaded, inserted, updated, merged or deleted. The created and last-modified audit
 * stamps are filled by populateAttributes when an instance is constructed and again before each
 * persist and update. Identity is a lazily built OID string made of the class name and the
 * generated id; equals and hashCode use it. A separate business identifier uses only the name
 * field.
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
import oracle.communications.platform.persistence.cartridgemanagement.entity.CartridgeState;
import oracle.communications.platform.persistence.cartridgemanagement.entity.DeployMode;
import oracle.communications.platform.persistence.entity.CartridgeInformation;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Cartridge information
 */
@InstantiationCopyPolicy
@Entity(name = "CartridgeInformation")
@Table(name = "CartridgeInfo")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "CartridgeInformationDAO")
public class CartridgeInformationDAO extends PersistentImpl implements CartridgeInformation {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached OID, built by getOid on first use once entityId is non-zero; no method in this class
	 * clears it afterwards.
	 */
	@Transient
	protected String oid = null;

	// Map for extended attributes
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Filled by a database identity column on insert, so it stays 0 on a new instance; getOid and
	 * isEntityIdValid treat 0 as "not yet saved".
	 */
	@Id
	@GeneratedValue( 	strategy = GenerationType.IDENTITY, 
						generator = "PKGen")
	protected long entityId;

	/**
	 * Its default column name, ENTITYCLASS, is the discriminator column; postLoad and
	 * aboutToInsert put the discriminator value "CartridgeInformationDAO" here when it is null.
	 */
	protected String entityClass;
	/**
	 * Optimistic-lock counter managed by JPA; isTransient reads a value of 0 as "never stored" for
	 * a detached instance.
	 */
	@Version
	protected int entityVersion;

	private String name;

	private String version;

	@Column(length = 500)
	private String filename;

	private String status;

	/**
	 * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
	 * CartridgeState constant leaves existing rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private CartridgeState state;

	private String sessionid;

	private String type;

	private String buildid;

	private String vendor;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private DeployMode deploymode;

	private String deployablestype;

	private String deployablesname;

	/**
	 * The column DDL is given explicitly, so the database, not the JPA default, decides the
	 * timestamp type; the same holds for the other two audit dates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date buildDate;

	@Basic(fetch = FetchType.LAZY)
	@Lob
	private String copyright;

	@Basic(fetch = FetchType.LAZY)
	@Lob
	private String license;

	@Basic(fetch = FetchType.LAZY)
	@Lob
	private String manifest;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	/**
	 * True for an instance built with new; the load, persist, update, remove, merge, build and
	 * refresh hooks set it to false, and postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;

	/**
	 * Set false in the insert, update and delete descriptor events and back to true once each
	 * finishes; nothing in this class reads it.
	 */
	@Transient
	protected boolean useWrapper = true;

	/**
	 * @deprecated
	 * 
	 * 			Use <code>isDirty(String)</code> instead.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only as an alias of isDirty(String).
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// A detached instance reports no field as dirty, without asking the superclass.
		if(isDetached()) {
			return false;
		}
		return super.isDirty(this, fieldName);
	}

	/**
	 * @deprecated 
	 * 
	 * This call is no-op. 
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
		// Intentionally does nothing; dirty state is left as it is.
		return;
	}

	public CartridgeInformationDAO() {
		super();
		// Stamps createdDate and lastModifiedDate at once: both are null here, so
		// populateTrackable sets both to the current time without consulting isNew or isDirty.
		populateAttributes();
	}

	/**
	 * Equality is based on the OID.
	 * 
	 * @param obj
	 * @return boolean
	 */
	@Override
	public boolean equals(Object obj) {
		// Only this class or a subclass can be equal; if either side has no OID yet, the decision
		// falls back to the superclass.
		if (obj instanceof CartridgeInformationDAO) {
			Persistent persistent = (Persistent) obj;
			// Check if each OID is null
			if (this.getOid() == null || persistent.getOid() == null) {
				return super.equals(obj);
			}
			// OIDs hold the concrete class name, so a subclass instance with the same entityId is
			// not equal to this one.
			return this.getOid().toString().equals(persistent.getOid().toString());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// An unsaved instance hashes to 0. Once entityId is assigned, the hash becomes that of the
		// OID string, so it changes across the first insert.
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	/**
	 * The business key is the name field alone.
	 */
	private static final String keyFieldNames[] = 
		new String[] { 
		"name"
	};

	public Identifier makeIdentifier() {
		// The identifier reads the listed key fields from this instance.
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * Copy this instance into a new instance of this class.
	 * 
	 * @return A copy of this object.
	 */
	public Object clone() {
		// The constructor stamps fresh audit dates, but copyTo then overwrites them with this
		// object's values. entityId, entityVersion and the OID are not copied, so the copy has no
		// OID and starts transient.
		CartridgeInformationDAO obj = new CartridgeInformationDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Copy all fields and the extended attributes of this object to the given target object.
	 * 
	 * @param obj The target object.
	 */
	public void copyTo(CartridgeInformationDAO obj) {
		// Full copy: every mapped field plus the extended attributes.
		copyTo( obj, false);
	}

	/**
	 * Copy the fields and the extended attributes of this object to the given target object.
	 * <br>If dirtyFieldOnly flag is set to true, only fields that are currently dirty will be copied.
	 * 
	 * @param obj The target object
	 * @param dirtyFieldOnly
	 */
	public void copyTo(CartridgeInformationDAO obj, boolean dirtyFieldOnly) {
		// A null target is silently ignored.
		if( obj== null) {
			return;
		}
		// In dirty-only mode a clean source returns here, before the extended attributes step, so
		// the target's extended attributes stay as they were.
		if(dirtyFieldOnly && !this.isDirty())
		return;
		
		Set<String> dirtySet = null;
		// Used as a lookup set, since each key maps to itself; for example, if the dirty names are
		// {"status", "buildDate"}, only those two setters run below.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly){
			dirtySet = super.getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}

		// name
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))){
			// Strings are immutable, so the reference is shared; the null test gives the same
			// value either way.
			obj.setName( this.getName() != null ? this.getName() : null);
		}

		// version
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("version") != null))){
			obj.setVersion( this.getVersion() != null ? this.getVersion() : null);
		}

		// filename
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("filename") != null))){
			obj.setFilename( this.getFilename() != null ? this.getFilename() : null);
		}

		// status
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("status") != null))){
			obj.setStatus( this.getStatus() != null ? this.getStatus() : null);
		}

		// state
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("state") != null))){
			// Enum constants are assigned as they are; there is nothing to clone.
			obj.setState( this.getState());
		}

		// sessionid
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("sessionid") != null))){
			obj.setSessionid( this.getSessionid() != null ? this.getSessionid() : null);
		}

		// type
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("type") != null))){
			obj.setType( this.getType() != null ? this.getType() : null);
		}

		// buildid
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("buildid") != null))){
			obj.setBuildid( this.getBuildid() != null ? this.getBuildid() : null);
		}

		// vendor
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("vendor") != null))){
			obj.setVendor( this.getVendor() != null ? this.getVendor() : null);
		}

		// deploymode
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("deploymode") != null))){
			obj.setDeploymode( this.getDeploymode());
		}

		// deployablestype
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("deployablestype") != null))){
			obj.setDeployablestype( this.getDeployablestype() != null ? this.getDeployablestype() : null);
		}

		// deployablesname
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("deployablesname") != null))){
			obj.setDeployablesname( this.getDeployablesname() != null ? this.getDeployablesname() : null);
		}

		// buildDate
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("buildDate") != null))){
			// Date is mutable, so it is cloned to keep source and target from sharing one
			// instance.
			obj.setBuildDate( this.getBuildDate() != null ? ((Date) this.getBuildDate().clone()) : null);
		}

		// copyright
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("copyright") != null))){
			obj.setCopyright( this.getCopyright() != null ? this.getCopyright() : null);
		}

		// license
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("license") != null))){
			obj.setLicense( this.getLicense() != null ? this.getLicense() : null);
		}

		// manifest
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("manifest") != null))){
			obj.setManifest( this.getManifest() != null ? this.getManifest() : null);
		}

		// lastModifiedDate
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))){
			obj.setLastModifiedDate( this.getLastModifiedDate() != null ? ((Date) this.getLastModifiedDate().clone()) : null);
		}

		// lastModifiedUser
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))){
			obj.setLastModifiedUser( this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}

		// createdDate
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))){
			obj.setCreatedDate( this.getCreatedDate() != null ? ((Date) this.getCreatedDate().clone()) : null);
		}

		// createdUser
		if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))){
			obj.setCreatedUser( this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}

		// copy over the extended attributes
		obj.getExtendedAttributes().clear();
		// Runs in both modes. The target's extended attributes are replaced by this object's
		// entries; the map is new, but its values are the same objects.
		obj.getExtendedAttributes().putAll( this.getExtendedAttributes());
	}

	/**
	 * Copy primitive data types of this object to the given target object
	 */
	public void copyPrimitiveTypesTo(CartridgeInformation target) {
		// Unlike copyTo, there is no dirty filter and no extended-attribute copy. A target that is
		// another CartridgeInformation implementation makes the cast throw ClassCastException.
		if(target  == null)
		return;
		CartridgeInformationDAO obj = (CartridgeInformationDAO) target;
		obj.setName( this.getName() != null ? this.getName() : null);
		obj.setVersion( this.getVersion() != null ? this.getVersion() : null);
		obj.setFilename( this.getFilename() != null ? this.getFilename() : null);
		obj.setStatus( this.getStatus() != null ? this.getStatus() : null);
		obj.setState( this.getState());
		obj.setSessionid( this.getSessionid() != null ? this.getSessionid() : null);
		obj.setType( this.getType() != null ? this.getType() : null);
		obj.setBuildid( this.getBuildid() != null ? this.getBuildid() : null);
		obj.setVendor( this.getVendor() != null ? this.getVendor() : null);
		obj.setDeploymode( this.getDeploymode());
		obj.setDeployablestype( this.getDeployablestype() != null ? this.getDeployablestype() : null);
		obj.setDeployablesname( this.getDeployablesname() != null ? this.getDeployablesname() : null);
		obj.setBuildDate( this.getBuildDate() != null ? ((Date) this.getBuildDate().clone()) : null);
		obj.setCopyright( this.getCopyright() != null ? this.getCopyright() : null);
		obj.setLicense( this.getLicense() != null ? this.getLicense() : null);
		obj.setManifest( this.getManifest() != null ? this.getManifest() : null);
		obj.setLastModifiedDate( this.getLastModifiedDate() != null ? ((Date) this.getLastModifiedDate().clone()) : null);
		obj.setLastModifiedUser( this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate( this.getCreatedDate() != null ? ((Date) this.getCreatedDate().clone()) : null);
		obj.setCreatedUser( this.getCreatedUser() != null ? this.getCreatedUser() : null);
	}

	/**
	 * Copy FK relations of this object to the given target object
	 */
	public void copyFKRelationsTo(CartridgeInformation target) {
	}

	public Class getEntityType() {
		// Returns the interface type, not this implementation class.
		return CartridgeInformation.class;
	}

	protected String getFieldName(String fieldName) {
		// Adds a fixed prefix, for example "name" becomes "FIELD_NAME_name".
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
	 * Does nothing; the isTransient flag is not changed here.
	 */
	public void makeTransient() {
		return;
	}


	public Map getExtendedAttributes() {
		if ( extendedAttributes == null) {
			// Created on first access; callers get the live map, which copyTo clears and fills
			// directly.
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}


	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		if ( extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		// Unchecked cast: asking for the wrong T only fails with ClassCastException where the
		// caller uses the result.
		return (T) extendedAttributes.get(name);
	}


	public Object setExtendedAttribute(String name, Object value) {
		if ( extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		// Returns the previous value for the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}


	public String getName() {
		return this.name;
	}

	public void setName(String newVal) {
		this.name = newVal;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String newVal) {
		this.version = newVal;
	}

	public String getFilename() {
		return this.filename;
	}

	public void setFilename(String newVal) {
		this.filename = newVal;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String newVal) {
		this.status = newVal;
	}

	public CartridgeState getState() {
		return this.state;
	}

	public void setState(CartridgeState newVal) {
		this.state = newVal;
	}

	public String getSessionid() {
		return this.sessionid;
	}

	public void setSessionid(String newVal) {
		this.sessionid = newVal;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String newVal) {
		this.type = newVal;
	}

	public String getBuildid() {
		return this.buildid;
	}

	public void setBuildid(String newVal) {
		this.buildid = newVal;
	}

	public String getVendor() {
		return this.vendor;
	}

	public void setVendor(String newVal) {
		this.vendor = newVal;
	}

	public DeployMode getDeploymode() {
		return this.deploymode;
	}

	public void setDeploymode(DeployMode newVal) {
		this.deploymode = newVal;
	}

	public String getDeployablestype() {
		return this.deployablestype;
	}

	public void setDeployablestype(String newVal) {
		this.deployablestype = newVal;
	}

	public String getDeployablesname() {
		return this.deployablesname;
	}

	public void setDeployablesname(String newVal) {
		this.deployablesname = newVal;
	}

	public Date getBuildDate() {
		return this.buildDate;
	}

	public void setBuildDate(Date newVal) {
		// An out-of-range date is only logged at fatal level with the field name and the limit,
		// and is stored anyway; null skips both checks. For example, a date after
		// Utils.getMaxDate() logs "poms.pastMaxDate" and is then assigned.
		Date maxDate = Utils.getMaxDate();
		if (newVal != null) {
			// Check if over Max Date
			if (newVal.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"buildDate", maxDate});
			}
		}

		Date minDate = Utils.getMinDate();
		if (newVal != null) {
			// Check if below Min Date
			if (newVal.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"buildDate", minDate});
			}
		}

		this.buildDate = newVal;
	}

	public String getCopyright() {
		return this.copyright;
	}

	public void setCopyright(String newVal) {
		this.copyright = newVal;
	}

	public String getLicense() {
		return this.license;
	}

	public void setLicense(String newVal) {
		this.license = newVal;
	}

	public String getManifest() {
		return this.manifest;
	}

	public void setManifest(String newVal) {
		this.manifest = newVal;
	}

	/**
	 * Return the last modified date.
	 *
	 * @return Last modified date
	 */
	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	/**
	 * Set last modified date.
	 *
	 * @param newVal a date that the instance is last modified.
	 */
	public void setLastModifiedDate(Date newVal) {
		// Same range checks as setBuildDate: they log but never reject, because the assignment
		// below always runs.
		Date maxDate = Utils.getMaxDate();
		if (newVal != null) {
			// Check if over Max Date
			if (newVal.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
			}
		}

		Date minDate = Utils.getMinDate();
		if (newVal != null) {
			// Check if below Min Date
			if (newVal.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
			}
		}

		this.lastModifiedDate = newVal;
	}

	/**
	 * Return the last modified user.
	 *
	 * @return Last modified user
	 */
	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}

	/**
	 * Set last modified user.
	 *
	 * @param newVal a user who last modified the instance.
	 */
	public void setLastModifiedUser(String newVal) {
		this.lastModifiedUser = newVal;
	}

	/**
	 * Return the created date.
	 *
	 * @return Created date
	 */
	public Date getCreatedDate() {
		return this.createdDate;
	}

	/**
	 * Set created date
	 */
	public void setCreatedDate(Date createdDate) {
		// Same log-only bounds check, reporting "createdDate"; populateTrackable passes the
		// current time here.
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null) {
			// Check if over Max Date
			if (createdDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
			}
		}

		Date minDate = Utils.getMinDate();
		if (createdDate != null) {
			// Check if below Min Date
			if (createdDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
			}
		}

		this.createdDate = createdDate;
	}

	/**
	 * Return the created user.
	 *
	 * @return Created user
	 */
	public String getCreatedUser() {
		return this.createdUser;
	}

	/**
	 * Set created user
	 */
	public void setCreatedUser(String newVal) {
		this.createdUser = newVal;
	}

	public String getOid() {
		// With entityId 42, the result is the class's full name + "-42". A subclass instance uses
		// its own class name.
		if (this.oid != null) {
			return this.oid;
		}
		// No OID is cached while the id is 0, so a later call after insert builds the real one.
		if (this.entityId == 0) {
			return null;
		}
		this.oid = this.getClass().getName() + "-" + this.entityId;
		return this.oid;
	}

	public long getEntityId() {
		return this.entityId;
	}

	/**
	 * Does not reset a cached oid, so an OID built earlier keeps the old id.
	 */
	public void setEntityId(long id) {
		this.entityId = id;
	}

	public Object getPrimaryKey() {
		// Autoboxed to Long, the only type setPrimaryKey accepts back.
		return this.entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Any non-Long key, an Integer for example, is ignored without error.
		if ((pk != null) && (pk instanceof Long)) {
			this.entityId = ((Long)pk).longValue();
		}
	}

	public String getEntityClass() {
		return this.entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// Generated ids are positive here; 0 means unassigned.
		return (this.entityId > 0);
	}

	/**
	 * Called after the persistent instance has been loaded. 
	 * Sets this instance as not transient.
	 */
	@PostLoad
	public void postLoad() {
		// Rows loaded with a null class column get the discriminator default. Marking the instance
		// non-transient makes isDetached consult the entity manager from now on.
		if (this.getEntityClass() == null) {
			this.setEntityClass("CartridgeInformationDAO");
		}
		this.useWrapper = true;
		this.isTransient = false;
	}

	/**
	 * Marks the instance as not transient before it is removed.
	 */
	@PreRemove
	public void preRemove() {
		// Clears the transient flag so removal treats the instance as managed.
		this.isTransient = false;
	}

	@PrePersist
	public void prePersist() {
		// Refreshes the audit stamps just before the first insert.
		this.isTransient = false;
		this.populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		// Updates lastModifiedDate before the update; populateTrackable skips it when the instance
		// is not dirty.
		this.isTransient = false;
		this.populateAttributes();
	}

	protected void populateAttributes() {
		// Populate the tracking attributes for this object.
		// Called from the constructor and the prePersist and
		// preUpdate callbacks.
		this.populateTrackable();
	}

	/**
	 * The flag decides first; otherwise an instance that is detached but has entityVersion 0 was
	 * never stored and still counts as transient.
	 */
	public boolean isTransient() {
		if (this.isTransient == true) {
			return true;
		}
		// if entity is detached and has never been versioned, then it is a transient entity.
		if (this.isDetached() && this.entityVersion == 0) {
			return true;
		}
		return false;
	}

	public boolean isPersistent() {
		// Persistent only when neither transient nor detached; isTransient() may itself ask
		// isDetached.
		if (this.isTransient() == true
				|| this.isDetached() == true) {
			return false;
		}
		return true;
	}

	public boolean isDetached() {
		// A flagged-transient instance was never attached, so it is not detached; otherwise the
		// helper checks it against this object's entity manager.
		if (this.isTransient == true) {
			return false;
		}
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	// EclipseLink Event Listener
	public void prePersist(DescriptorEvent event) {
		// An overload distinct from the JPA prePersist() callback; this one only clears
		// useWrapper.
		this.useWrapper = false;
	}

	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// Makes sure the class column is filled before the insert statement is built.
		if (this.getEntityClass() == null) {
			this.setEntityClass("CartridgeInformationDAO");
		}
	}

	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.useWrapper = true;
	}

	/**
	 * Intentionally empty; aboutToUpdate is where useWrapper is cleared.
	 */
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { }

	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.useWrapper = true;
		// After deletion the instance is treated as transient again, like a new object.
		this.isTransient = true;
	}

	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}


	// *****************************************************************************
	// *
	// *            Debugging Helpers: toString()
	// *
	// ******************************************************************************

	@Transient
	private boolean inToString = false;

	public String toString() {

		// Guards against recursion: if toString is entered again while the long form is being
		// built, the short form in the else branch is returned.
		if (! this.inToString) {
			this.inToString = true;
			// The five T/F letters after "!PTDND!=" are, in order: persistent, transactional,
			// detached, new and deleted.
			char p = (this.isPersistent()      ? 'T' : 'F');
			char t = (this.isTransactional()   ? 'T' : 'F');
			char d = (this.isDetached()        ? 'T' : 'F');
			char n = (this.isNew()             ? 'T' : 'F');
			char dd = (this.isDeleted()        ? 'T' : 'F');
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// A deleted instance prints no field values.
			if (this.isDeleted()) {
				builder.append(" DELETED ]");
				this.inToString  = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			// Reset on each normal exit so the next call builds the full form again.
			this.inToString  = false;

			return builder.toString();

		} else {
			// Re-entered while already building the string: return the short form
			inToString  = false;
			// Also clears the guard, so the outer call's own reset at the end still leaves it
			// false.
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	/**
	 * Appends every mapped field except lastModifiedDate and lastModifiedUser; the lazy LOB fields
	 * are printed in full.
	 */
	protected String getToString(StringBuilder builder) {

		// name
		builder.append(" ");
		builder.append("name=");
		builder.append( this.getName());

		// version
		builder.append(" ");
		builder.append("version=");
		builder.append( this.getVersion());

		// filename
		builder.append(" ");
		builder.append("filename=");
		builder.append( this.getFilename());

		// status
		builder.append(" ");
		builder.append("status=");
		builder.append( this.getStatus());

		// state
		builder.append(" ");
		builder.append("state=");
		builder.append( this.getState());

		// sessionid
		builder.append(" ");
		builder.append("sessionid=");
		builder.append( this.getSessionid());

		// type
		builder.append(" ");
		builder.append("type=");
		builder.append( this.getType());

		// buildid
		builder.append(" ");
		builder.append("buildid=");
		builder.append( this.getBuildid());

		// vendor
		builder.append(" ");
		builder.append("vendor=");
		builder.append( this.getVendor());

		// deploymode
		builder.append(" ");
		builder.append("deploymode=");
		builder.append( this.getDeploymode());

		// deployablestype
		builder.append(" ");
		builder.append("deployablestype=");
		builder.append( this.getDeployablestype());

		// deployablesname
		builder.append(" ");
		builder.append("deployablesname=");
		builder.append( this.getDeployablesname());

		// buildDate
		builder.append(" ");
		builder.append("buildDate=");
		builder.append( this.getBuildDate());

		// copyright
		builder.append(" ");
		builder.append("copyright=");
		builder.append( this.getCopyright());

		// license
		builder.append(" ");
		builder.append("license=");
		builder.append( this.getLicense());

		// manifest
		builder.append(" ");
		builder.append("manifest=");
		builder.append( this.getManifest());

		// createdDate
		builder.append(" ");
		builder.append("createdDate=");
		builder.append( this.getCreatedDate());

		// createdUser
		builder.append(" ");
		builder.append("createdUser=");
		builder.append( this.getCreatedUser());

		return builder.toString();
	}

	/**
	 * Writes the fields directly, so the setters' date range logging is skipped; the next
	 * populateTrackable call, in prePersist for example, sets them again.
	 */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// createdDate is set only once, when it is still null.
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new Date();
		// Example cases: a null lastModifiedDate always gets the current time; a non-null one is
		// kept when isNew() is true or nothing is dirty. It is set to the current time only for a
		// non-new, dirty instance.
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				// keep the existing last modified date
				newLastModifiedDate = null;
			}
			else if (this.isDirty() == false) {
				// Nothing changed, keep the existing last modified date
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}

	}
}
