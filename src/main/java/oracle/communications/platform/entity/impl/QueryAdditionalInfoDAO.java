/*
 * Maps a JPA entity that stores one named piece of additional query information (a name and a
 * value) together with audit fields for who created and last modified it and when. Identity comes
 * from a database-generated entityId, from which getOid builds a cached string used by equals and
 * hashCode. JPA lifecycle callbacks and EclipseLink descriptor-event methods switch the
 * isTransient and useWrapper flags. prePersist and preUpdate stamp the audit dates through
 * populateTrackable. The copy methods push field values into another instance, optionally only the
 * fields that are dirty.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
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
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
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
 * Uses joined inheritance: subclasses get their own tables, and the ENTITYCLASS discriminator
 * holds "QueryAdditionalInfoDAO" for rows of this class.
 */
@InstantiationCopyPolicy
@Entity(name = "QueryAdditionalInfo")
@Table(name = "QueryAdditionalInfo")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("QueryAdditionalInfoDAO")
public class QueryAdditionalInfoDAO extends PersistentImpl implements QueryAdditionalInfo {
	private static final long serialVersionUID = 1L;
	// Not stored; built lazily by getOid once entityId is nonzero, then cached.
	@Transient
	protected String oid = null;

	// Not stored, and null until one of the extended-attribute accessors creates it.
	@Transient
	protected Map<String,Object> extendedAttributes;
	// Zero until the database assigns an identity value; getOid and isEntityIdValid treat zero as
	// having no identity yet.
	@Id @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;

	protected String entityClass;
	// Optimistic-locking version; isTransient treats a detached instance whose version is still 0
	// as never stored.
	@Version
	protected int entityVersion;
	private String infoName;
	private String infoValue;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	// True for a new instance; load, persist, update, remove, merge, build and refresh callbacks
	// clear it, and postDelete sets it again.
	@Transient
	protected boolean isTransient = true;
	// The descriptor-event methods set this false in prePersist, aboutToUpdate and preDelete, and
	// true again in the matching post callbacks.
	@Transient
	protected boolean useWrapper = true;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	// A detached instance always reports not dirty; otherwise the inherited per-field check
	// decides.
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}
	// populateAttributes runs here, so a new instance already has createdDate and lastModifiedDate
	// set to the current time.
	public QueryAdditionalInfoDAO() {
		populateAttributes();
	}



	// When both sides have an oid, their string forms decide equality; if either lacks one, the
	// inherited equals decides.
	public boolean equals(final Object obj) {
		if (obj instanceof QueryAdditionalInfoDAO) {
			final Persistent persistent = (Persistent) obj;

			if (this.getOid() == null || persistent.getOid() == null)
				return super.equals(obj);

			return (this.getOid().toString().equals(persistent.getOid().toString()));
		}
		return false;
	}

	// Returns 0 until an oid exists, so the hash of an unsaved instance changes once its entityId
	// is assigned.
	public int hashCode() {
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this,null);
	}

	public void copyTo(QueryAdditionalInfoDAO obj) {
		copyTo(obj,false);
	}
	// A null target, or dirty-only mode with nothing dirty, returns without touching the target.
	// Otherwise each field is copied if copying is unconditional or its name is among the dirty
	// attributes. Dates are cloned so the two instances never share a mutable Date.
	public void copyTo(QueryAdditionalInfoDAO obj,boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;

		}

		Set<String> dirtySet = null;
		// The dirty names are stored as both key and value so each field test is a single map
		// lookup.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("infoName") != null)) {
			obj.setInfoName((getInfoName() != null)?(getInfoName()):null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("infoValue") != null)) {
			obj.setInfoValue((getInfoValue() != null)?(getInfoValue()):null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate((getLastModifiedDate() != null)?((Date)getLastModifiedDate().clone()):null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser((getLastModifiedUser() != null)?(getLastModifiedUser()):null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate((getCreatedDate() != null)?((Date)getCreatedDate().clone()):null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser((getCreatedUser() != null)?(getCreatedUser()):null);
		}
		// Extended attributes are replaced in every mode, dirty-only included; putAll copies the
		// entry references, so the value objects are shared.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}


	// Copies all six fields unconditionally; the cast throws ClassCastException if the target is
	// not a QueryAdditionalInfoDAO.
	public void copyPrimitiveTypesTo(QueryAdditionalInfo target) {
		if (target == null) {
			return;
		}
		QueryAdditionalInfoDAO obj = (QueryAdditionalInfoDAO)target;

		obj.setInfoName((getInfoName() != null)?(getInfoName()):null);
		obj.setInfoValue((getInfoValue() != null)?(getInfoValue()):null);
		obj.setLastModifiedDate((getLastModifiedDate() != null)?((Date)getLastModifiedDate().clone()):null);
		obj.setLastModifiedUser((getLastModifiedUser() != null)?(getLastModifiedUser()):null);
		obj.setCreatedDate((getCreatedDate() != null)?((Date)getCreatedDate().clone()):null);
		obj.setCreatedUser((getCreatedUser() != null)?(getCreatedUser()):null);

	}
	// Has no foreign-key relations to copy.
	public void copyFKRelationsTo(QueryAdditionalInfo target) {
	}

	public Class getEntityType() {
		return QueryAdditionalInfo.class;
	}
	// For example, "infoName" becomes "FIELD_NAME_infoName".
	protected String getFieldName(final String fieldName) {
		final StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {}


	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}
	// The unchecked cast means a stored value of the wrong type only fails when the caller assigns
	// the result.
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return (T)extendedAttributes.get(name);
	}
	// Returns the value previously stored under the name, or null if there was none.
	public Object setExtendedAttribute(String name,Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes.put(name,value);
	}
	public String getInfoName(){
		return infoName;
	}
	public void setInfoName(String infoName){
		this.infoName = infoName;
	}
	public String getInfoValue(){
		return infoValue;
	}
	public void setInfoValue(String infoValue){
		this.infoValue = infoValue;
	}
	public Date getLastModifiedDate(){
		return lastModifiedDate;
	}
	// A non-null date after Utils.getMaxDate or before Utils.getMinDate is logged as fatal but
	// still stored; null skips both checks.
	public void setLastModifiedDate(Date lastModifiedDate){
		Date maxDate = Utils.getMaxDate();
		if ( lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass())
				.fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate",maxDate});
		}
		Date minDate = Utils.getMinDate();
		if ( lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass())
				.fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate",minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}
	public String getLastModifiedUser(){
		return lastModifiedUser;
	}
	public void setLastModifiedUser(String lastModifiedUser){
		this.lastModifiedUser = lastModifiedUser;
	}
	public Date getCreatedDate(){
		return createdDate;
	}
	// Same range logging as setLastModifiedDate: out-of-range values are reported, not rejected.
	public void setCreatedDate(Date createdDate){
		Date maxDate = Utils.getMaxDate();
		if ( createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass())
				.fatal("poms.pastMaxDate",new Object[]{"createdDate",maxDate});
		}
		Date minDate = Utils.getMinDate();
		if ( createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass())
				.fatal("poms.beforeMinDate",new Object[]{"createdDate",minDate});
		}
		this.createdDate = createdDate;
	}
	public String getCreatedUser(){
		return createdUser;
	}
	public void setCreatedUser(String createdUser){
		this.createdUser = createdUser;
	}



	// For entityId 42 this yields the runtime class name followed by "-42", so subclasses get
	// their own prefix. Returns null while entityId is 0. Once built, the cached value is returned
	// even if setEntityId later changes the id.
	public String getOid() {
		if (oid != null) {
			return oid;
		}
		if (entityId == 0) {
			return null;
		}
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}
	public long getEntityId() {
		return this.entityId;
	}
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}


	public Object getPrimaryKey() {
		return this.entityId;
	}

	// Anything other than a non-null Long is ignored, leaving entityId unchanged.
	public void setPrimaryKey(Object pk) {
		if (pk != null && pk instanceof Long) {
			this.entityId = (Long)pk;
		}
	}


	public String getEntityClass() {
		return entityClass;
	}


	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	// Only positive ids count as valid; 0 and negative values do not.
	public boolean isEntityIdValid() {
		return this.entityId > 0;
	}

	// Writes the discriminator value if the loaded row had none, and marks the loaded instance as
	// not transient.
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("QueryAdditionalInfoDAO");
		}
		this.useWrapper = true;
		this.isTransient = false;
	}

	@PreRemove
	public void preRemove() {
		isTransient = false;
	}



	// Stamps the audit dates just before insert; preUpdate does the same before each update.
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
	protected void populateAttributes() {
		populateTrackable();
	}

	// True while the flag is set, or when the instance is detached and its version is still 0.
	public boolean isTransient() {
		if (isTransient) {
			return true;
		}
		if (isDetached() && (this.entityVersion == 0)) {
			return true;
		}
		return false;
	}
	public boolean isPersistent() {
		if (isTransient() || isDetached()) {
			return false;
		}
		return true;
	}
	// A transient instance is never reported as detached; otherwise JpaEntityHelper checks it
	// against the entity manager from getPersistenceManager.
	public boolean isDetached() {
		if (isTransient) {
			return false;
		}
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em,this);
	}
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(final DescriptorEvent event) {
		this.useWrapper = false;
	}
	// Ensures the discriminator column is filled in before the insert is written.
	public void aboutToInsert(final DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("QueryAdditionalInfoDAO");
		}
	}

	public void postInsert(final DescriptorEvent event) {
		this.useWrapper = true;
	}
	public void preUpdate(final DescriptorEvent event) {
	}
	public void aboutToUpdate(final DescriptorEvent event) {
		this.useWrapper = false;
	}
	public void postUpdate(final DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preDelete(final DescriptorEvent event) {
		this.useWrapper = false;
	}

	// Marks the instance transient again after its row is deleted.
	public void postDelete(final DescriptorEvent event) {
		this.useWrapper = true;
		isTransient = true;
	}
	public void postMerge(final DescriptorEvent event) {
		this.useWrapper = true;
		isTransient = false;
	}
	public void postBuild(final DescriptorEvent event) {
		this.useWrapper = true;
		isTransient = false;
	}
	public void postRefresh(final DescriptorEvent event) {
		this.useWrapper = true;
		isTransient = false;
	}

	// Guards toString against re-entry: a nested call made while the full form is being built gets
	// only the class name and oid.
	@Transient
	private boolean inToString = false;
	public String toString() {
		if (!inToString) {
			inToString = true;
			// The five flag letters follow the label order P, T, D, N, D: persistent,
			// transactional, detached, new, deleted. For example, "TFFFF" means persistent and
			// nothing else.
			char p = (isPersistent()?('T'):('F'));
			char t = (isTransactional()?('T'):('F'));
			char d = (isDetached()?('T'):('F'));
			char n = (isNew()?('T'):('F'));
			char dd = (isDeleted()?('T'):('F'));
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
			// Deleted instances stop after the flags with a DELETED marker, skipping the version
			// and the fields.
			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			getToString(builder);

			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		// The short form also resets the guard, so the outer call's own reset is not the only one.
		inToString = false;
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(this.getClass().getSimpleName());
		builder.append(" oid=");
		builder.append(this.getOid());
		builder.append(" ]");
		return builder.toString();
	}
	// Appends name, value and the created fields; the last-modified fields are not included.
	protected String getToString(StringBuilder builder) {
		builder.append(" infoName=");
		builder.append(this.getInfoName());
		builder.append(" infoValue=");
		builder.append(this.getInfoValue());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());
		return builder.toString();
	}
	// Assigns the fields directly, so the setters' date-range logging is bypassed.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	// createdDate is set only once, when it is still null. lastModifiedDate becomes now unless it
	// already has a value and the instance is new or not dirty. For example, a value that already
	// exists is kept for a new instance but replaced for a dirty stored one; a null value is
	// always filled.
	protected void populateTrackable() {
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			}
			else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

}
