/*
 * Maps a cartridge lock record to the CartridgeLock table through JPA and EclipseLink. The record
 * holds an int lock value, an application name and created/modified audit stamps, and uses joined
 * inheritance with a string discriminator. Identity comes from the generated numeric key: getOid
 * builds a string from the runtime class name and entityId, and equals and hashCode rely on that
 * string. Two non-persistent flags, isTransient and useWrapper, are set and cleared by the JPA
 * callbacks and the DescriptorEvent hooks. isTransient, isDetached and isPersistent read these
 * flags, entityVersion and the entity manager, and populateTrackable fills in the audit dates
 * before each insert or update.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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
import oracle.communications.platform.persistence.entity.CartridgeLock;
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
 * Rows of this class store "CartridgeLockDAO" in ENTITYCLASS; postLoad and aboutToInsert write the
 * same string into entityClass when it is null.
 */
@Entity(name = "CartridgeLock")
@EntityListeners(value=JpaEntityLifeCycleEventListener.class)
@Table(name="CartridgeLock")
@InstantiationCopyPolicy
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@DiscriminatorValue("CartridgeLockDAO") 
public class CartridgeLockDAO extends PersistentImpl implements oracle.communications.platform.persistence.entity.CartridgeLock {
    private static final long serialVersionUID = 1L;

	/**
	 * Caches the string built by getOid; it is not persisted, so after a load it is rebuilt from
	 * entityId on first use.
	 */
	@Transient 
	protected String oid = null; 

	/**
	 * Name/value pairs that are not persisted; each extended-attribute accessor creates the map on
	 * first use.
	 */
	@Transient 
	protected Map<String,Object> extendedAttributes;

	/**
	 * A value of 0 means the database has not assigned a key yet, which makes getOid return null
	 * and isEntityIdValid return false.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator="PKGen")
	protected long entityId;

	protected String entityClass;

	/**
	 * isTransient treats a detached instance whose version is still 0 as never stored.
	 */
	@Version
	protected int entityVersion;

	private int locked;

	private String appname;

    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    @Temporal(TemporalType.TIMESTAMP)
	private Date lastModifiedDate;

	private String lastModifiedUser;

    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    @Temporal(TemporalType.TIMESTAMP)
	private Date createdDate;

	private String createdUser;

	/**
	 * True for a newly constructed object; load, build, merge, refresh and the pre-write callbacks
	 * clear it, and postDelete sets it again.
	 */
	@Transient 
	protected boolean isTransient = true;

	/**
	 * Set false by the pre-insert, pre-update and pre-delete hooks and true again by the matching
	 * post hooks and by load, build, merge and refresh.
	 */
	@Transient
	protected boolean useWrapper = true;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * A detached instance always reports clean; otherwise the superclass dirty check decides for
	 * the named field.
	 */
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		} else {
		    return super.isDirty(this, fieldName);
		}
		
	}

	@Deprecated
	public void unpopulate(String fieldName) {
		// deprecated
	}

	/**
	 * Both audit dates start null, so populateTrackable stamps createdDate and lastModifiedDate
	 * with the current time at construction.
	 */
	public CartridgeLockDAO() {
		populateAttributes();
	}

	/**
	 * When both sides have an oid, they are compared as strings, and the class name in the oid
	 * keeps equal keys from different subclasses apart. If either oid is null, superclass equality
	 * decides.
	 */
	@Override 
	public boolean equals(Object obj) {
		if (obj instanceof CartridgeLockDAO) {
			Persistent persistent = (Persistent) obj;
			if (this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		}
		return false;
	}

	/**
	 * Every unsaved instance hashes to 0, and the value switches to the oid's hash once entityId
	 * is assigned.
	 */
	@Override 
	public int hashCode() {
		if (this.getOid() == null) {
			return 0;
		} else {
			return this.getOid().hashCode();
		}
	}

	@Override 
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * The new instance gets its own audit stamps from the constructor, and copyTo then overwrites
	 * them; entityId, entityVersion and oid are not copied.
	 */
	@Override
	public Object clone() {
		CartridgeLockDAO obj = new CartridgeLockDAO();
		this.copyTo(obj);
		return obj;
	}

	public void copyTo(CartridgeLockDAO obj) {
		this.copyTo(obj, false);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void copyTo(CartridgeLockDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		// Each name is stored as both key and value, so the map works as a lookup set; it stays
		// empty when every field is copied.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			Iterator<String> iter = dirtySet.iterator();
			String dirtyAttribute = null;
			while (iter.hasNext()) {
				dirtyAttribute = iter.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// These string keys must match the attribute names that dirty tracking reports, or the
		// field is never copied in dirty-only mode.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("locked") != null)) {
			obj.setLocked(this.getLocked());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("appname") != null)) {
			obj.setAppname(this.getAppname() != null ? this.getAppname() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}
		// Runs in both modes: the target's entries are discarded and replaced by this object's
		// entries, whose values are shared rather than copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}


	/**
	 * Copies all six business fields without checking dirtiness. The target must be a
	 * CartridgeLockDAO or the cast throws ClassCastException. Identity fields and extended
	 * attributes are left alone.
	 */
	public void copyPrimitiveTypesTo(oracle.communications.platform.persistence.entity.CartridgeLock target) {
		if (target == null) {
			return;
		}
		CartridgeLockDAO obj = (CartridgeLockDAO) target;
		obj.setLocked(this.getLocked());
		obj.setAppname(this.getAppname() != null ? this.getAppname() : null);
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
	}

	public void copyFKRelationsTo(oracle.communications.platform.persistence.entity.CartridgeLock target) {
	}

    @Override
    @SuppressWarnings("unchecked")
    public Class getEntityType() {
        return oracle.communications.platform.persistence.entity.CartridgeLock.class;
    }

	/**
	 * For example, "locked" yields "FIELD_NAME_locked".
	 */
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	public Map getExtendedAttributes() {
		// Callers may mutate the returned live map, and copyTo does so.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}

		return extendedAttributes;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		// The unchecked cast is only checked where the caller assigns the result, so a wrong T
		// fails there with ClassCastException.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}

		return (T) extendedAttributes.get(name);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}

		return extendedAttributes.put(name, value);
	}

	@Override 
	public int getLocked() {
		return locked;
	}

	@Override 
	public void setLocked(int locked) {
		this.locked = locked;
	}

	@Override
	public String getAppname() {
		return appname;
	}

	@Override
	public void setAppname(String appname) {
		this.appname = appname;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * A date outside the Utils min/max range is logged as fatal under the field name and the
	 * bound, but it is still stored; the setter never rejects a value.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) &&
                              lastModifiedDate.after(maxDate)) {             
          LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});    
        }        
		Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) &&
            								  lastModifiedDate.before(minDate)) {                               
          LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Applies the same range check as setLastModifiedDate: an out-of-range date is logged but
	 * kept.
	 */
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) &&
                          createdDate.after(maxDate)) {             
          LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});    
        }        
		Date minDate = Utils.getMinDate();
        if ((createdDate != null) &&
            								  createdDate.before(minDate)) {                               
          LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * For example, entityId 42 gives the runtime class name followed by "-42". While entityId is 0
	 * nothing is cached and null is returned. Once cached, the oid no longer follows later
	 * setEntityId calls.
	 */
	@Override
	public String getOid() {
		if (oid != null) {
			return oid;
		} else {
			if (entityId == 0L) {
				return null;
			}
			oid = this.getClass().getName() + "-" + entityId;
		}
		return oid;
	}


	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	/**
	 * Only a Long is accepted; null, Integer or any other type leaves entityId unchanged without
	 * error.
	 */
	public void setPrimaryKey(Object pk) {
		if (pk != null) {
			if (pk instanceof Long) {
				this.entityId = (Long) pk;
			}
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		return entityId > 0;
	}

	/**
	 * A loaded row is no longer transient, and rows stored without a discriminator value get the
	 * default class string.
	 */
	@PostLoad
	public void postLoad() {
		if (this.getEntityClass() == null) {
			setEntityClass("CartridgeLockDAO");
		}
		this.useWrapper = true;
		this.isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		this.isTransient = false;
	}

	/**
	 * Each write path refreshes the audit stamps through populateAttributes just before the row is
	 * inserted.
	 */
	@PrePersist
	public void prePersist() {
		this.isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		// Updates pass through the same stamping as inserts, so lastModifiedDate advances when the
		// record is dirty.
		this.isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
		this.populateTrackable();
	}

	/**
	 * The flag alone decides for new objects. A detached instance with version 0 also counts as
	 * transient because it never received a stored version.
	 */
	public boolean isTransient() {
		if (isTransient) {
			return true;
		}
		if (this.isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}

	public boolean isPersistent() {
		if (!this.isTransient() && !this.isDetached()) {
			return true;
		}

		return false;
	}

	/**
	 * A new instance answers false without consulting the entity manager; otherwise
	 * JpaEntityHelper checks this object against the current persistence manager.
	 */
	public boolean isDetached() {
		if (isTransient) {
			return false;
		}
		EntityManager em = getPersistenceManager();

		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * The DescriptorEvent hooks bracket each write: useWrapper is false from the pre-insert,
	 * about-to-update and pre-delete events until the matching post event.
	 */
	public void prePersist(DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			setEntityClass("CartridgeLockDAO");
		}
	}

	public void postInsert(DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event) {
	}

	public void aboutToUpdate(DescriptorEvent event) {
		this.useWrapper = false;	
	}
	
	public void postUpdate(DescriptorEvent event) {
		this.useWrapper = true;
		
	}

	public void preDelete(DescriptorEvent event) {
		this.useWrapper = false;
	}

	/**
	 * After deletion the instance counts as transient again, so isPersistent returns false.
	 */
	public void postDelete(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postBuild(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	
	/**
	 * Guards against recursion: if toString is entered again while a string is being built, the
	 * inner call returns only the class name and oid.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
			// The five letters follow the "PTDND" label: persistent, transactional, detached, new
			// and deleted, each printed as T or F.
			char p = isPersistent() ? 'T' :'F';
			char t = isTransactional() ? 'T' :'F';
			char d = isDetached() ? 'T' :'F';
			char n = isNew() ? 'T' :'F';
			char dd = isDeleted() ? 'T' :'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// A deleted entity prints neither its version nor its field values.
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	@SuppressWarnings("rawtypes")
	protected String getToString(StringBuilder builder) {
		builder.append(" locked=");
		builder.append(this.getLocked());
		builder.append(" appname=");
		builder.append(this.getAppname());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());	
		return builder.toString(); 
	}

	/**
	 * After this, the next pre-write callback stamps both createdDate and lastModifiedDate afresh,
	 * because populateTrackable stamps any null date.
	 */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;

		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

    /**
     * createdDate is set only while it is null. A null lastModifiedDate is always stamped. An
     * existing one is replaced only when the record is not new and is dirty: for example, a loaded
     * record with one changed field gets the current time.
     */
    protected void populateTrackable() {
		if (this.getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

		// Only refresh the modification date for a new record or a dirty existing one
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
