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
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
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
import oracle.communications.platform.persistence.entity.UserPreference;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="UserPreference")
@Table(name="UserPreference")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("UserPreferenceDAO")
@NamedQueries({
	// Newest modification first. The by-name query can also return several rows, so callers taking
	// one result get the latest.
	@NamedQuery(name="UserPreference.findUserPreferencesByUserid", query="SELECT o "
		+ "                       FROM UserPreference o "
		+ "                       WHERE o.createdUser = :userid "
		+ "                       ORDER BY o.lastModifiedDate desc"),
	@NamedQuery(name="UserPreference.findUserPreferenceByUseridAndPreferenceName", query="SELECT o "
		+ "                       FROM UserPreference o "
		+ "                       WHERE o.createdUser = :userid and o.preferenceName = :preferenceName "
		+ "                       ORDER BY o.lastModifiedDate desc")
})
public class UserPreferenceDAO extends PersistentImpl implements UserPreference {
	
    private static final long serialVersionUID = 1L;
    @Transient
    protected String oid = null;
    // Not persisted. The map is created lazily, so the getters and the setter never return or use
    // a null map.
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    /**
     * @deprecated use {@link #isDirty(String)}
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }
    public boolean isDirty(String fieldName)
    {
        // A detached instance always reports no changes, whatever its fields hold.
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }
    
    /**
     * @deprecated no longer has any effect
     */
    @Deprecated @SuppressWarnings("unused")
    public void unpopulate(String fieldName)
    {
    }

    public UserPreferenceDAO() {
        super();
        // lastModifiedDate is still null at this point, so a new instance gets both its creation
        // and modification times set to now.
        populateAttributes();
    }
    
    public boolean equals(Object obj) {
        if (obj instanceof UserPreferenceDAO) {
        	Persistent persistent = (Persistent) obj;
    		// Two instances are equal by oid text only when both have an id. Otherwise the
    		// decision falls back to the superclass.
    		if (getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
    		} else {
    			return super.equals(obj);
    		}
        } else {
            return(false);
        }
    }
    
    // The hash is 0 until an entityId is assigned, and the oid's hash after that. An instance put
    // into a hash-based collection before it is stored therefore moves buckets once it gets an id.
    public int hashCode() {
		if (getOid() == null) {
			return 0;
		} else {
			return getOid().hashCode();
		}
    }

    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this,null);
    }

    /**
     * @param obj the target to 'copy' the values into
     */
    public void copyTo(UserPreferenceDAO obj) {
        copyTo(obj, false);
    }
    
    /**
     * @param obj The target to 'copy' the values into
     * @param dirtyFieldOnly Only copy fields that are dirty.
     */
    public void copyTo(UserPreferenceDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;
        // When only dirty fields are requested and nothing is dirty, the target is left untouched,
        // including its extended attributes.
        if (dirtyFieldOnly && !this.isDirty()) { return; }
        
		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly)
		{
		    dirtySet = getDirtyAttributeNames(this);
		    for (String dirtyAttribute : dirtySet)
		    {
		        dirtyMap.put(dirtyAttribute,dirtyAttribute);
		    }
		}

        // Dates are cloned so the target never shares a mutable Date with this object. Strings are
        // immutable and are assigned directly. Identity, version and entityClass are never copied.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("preferenceName") != null)) obj.setPreferenceName(this.getPreferenceName() != null ? this.getPreferenceName() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("preferenceValue") != null)) obj.setPreferenceValue(this.getPreferenceValue() != null ? this.getPreferenceValue() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        // Extended attributes are replaced wholesale even in dirty-only mode, because they are not
        // tracked as dirty fields.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }
    public void copyPrimitiveTypesTo(UserPreference target) {
    	if (target == null)
    		return;

    	// The target must be a UserPreferenceDAO, or this cast throws ClassCastException. Extended
    	// attributes are not copied here.
    	UserPreferenceDAO obj = (UserPreferenceDAO) target;
    	obj.setPreferenceName(this.getPreferenceName() != null ? this.getPreferenceName() : null);
    	obj.setPreferenceValue(this.getPreferenceValue() != null ? this.getPreferenceValue() : null);
    	obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
    	obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    	obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
    	obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }
    
    public void copyFKRelationsTo(UserPreference target) {
    }

    public Class getEntityType()
    {
        return UserPreference.class;
    }
    
    protected String getFieldName(String fieldName)
    {
        // For "preferenceName" this gives "FIELD_NAME_preferenceName".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    // Optimistic-lock counter maintained by JPA. The value 0 marks an instance that was never
    // written, and isTransient relies on that.
    @Version
    protected int entityVersion;

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }
    
    public void makeTransient()
    {
    }
    
    public Map getExtendedAttributes(){
    	if(extendedAttributes==null){
    		extendedAttributes = new HashMap<String, Object>();
    	}
    	return extendedAttributes;
    }
    
    public <T> T getExtendedAttribute(String name) {
    	if(extendedAttributes==null){
    		extendedAttributes = new HashMap<String, Object>();
    	}
        return (T) extendedAttributes.get(name);
    }
    
    public Object setExtendedAttribute(String name, Object value){
    	if(extendedAttributes==null){
    		extendedAttributes = new HashMap<String, Object>();
    	}
    	return extendedAttributes.put(name, value);
    }

    /**
     * @return value of field preferenceName
     */
	private String preferenceName;
	public String getPreferenceName()
	{
		return this.preferenceName;
	}

	public void setPreferenceName(String preferenceName)
	{
		this.preferenceName = preferenceName;
	}

    /**
     * @return value of field preferenceValue
     */
	@Lob
	private String preferenceValue;
	public String getPreferenceValue()
	{
		return this.preferenceValue;
	}

	public void setPreferenceValue(String preferenceValue)
	{
		this.preferenceValue = preferenceValue;
	}

    /**
     * Returns the time the entity was last modified.
     *
     * @return value of field lastModifiedDate
     */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	public Date getLastModifiedDate()
	{
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate)
	{
		Date maxDate = Utils.getMaxDate();
		// An out-of-range date is only logged. It is still stored below, and no exception is
		// raised.
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

    /**
     * Returns the identity of the user who last modified the entity.
     *
     * @return value of field lastModifiedUser
     */
	private String lastModifiedUser;
	public String getLastModifiedUser()
	{
		return this.lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}

    /**
     * Returns the time the entity was created.
     *
     * @return value of field createdDate
     */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	public Date getCreatedDate()
	{
		return this.createdDate;
	}

	public void setCreatedDate(Date createdDate)
	{
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

    /**
     * Returns the identity of the user who created the entity.
     *
     * @return value of field createdUser
     */
	private String createdUser;
	public String getCreatedUser()
	{
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}

    /**
     * @return oid the unique identity of this bean
     */
    public String getOid() {
        if (oid != null) return oid;

        // An entityId of 0 means no id has been assigned yet, so the oid stays null and is not
        // cached.
        if (entityId == 0) {
            return null;
        }
        // Computed once and cached, so a later setEntityId does not change it. For entityId 42
        // this gives "oracle.communications.platform.entity.impl.UserPreferenceDAO-42".
        oid = this.getClass().getName() + '-' + entityId;
        return oid;
    }

	@Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="PKGen")
	protected long entityId;
	public long getEntityId()
	{
		return entityId;
	}

    /**
     * @param entityId the id to set
     */
	public void setEntityId(long entityId)
	{
		this.entityId = entityId;
	}

    /**
     * This method is used to get primary key value for jpa implemented object.
     *
     * @return the primary key
     */
    public Object getPrimaryKey()
	{
		return entityId;
	}

    /**
     * Sets the primary key when it is given as a Long.
     */
    public void setPrimaryKey(Object PK)
	{
		// Only a Long is accepted. An Integer or any other type leaves entityId unchanged.
		if (PK != null && PK instanceof Long)
		{
			this.entityId = ((Long) PK).longValue();
		}
	}

	/**
	 * The type of the object. The type is used to identify
	 * the correct persistent class to instantiate when reading the data from
	 * JPA.
	 */
	protected String entityClass;

	/**
	 * Get the object's entityClass.
	 */
	public String getEntityClass()
	{
		return entityClass;
	}

	/**
	 * Set the object's entityClass.
	 */
	public void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid()
	{
		// Ids assigned by the database are positive. A value of 0 or less means this instance has
		// not been stored.
		return (entityId > 0);
	}

	@Transient
	protected boolean isTransient = true;

	@Transient
	protected boolean useWrapper = true;

	/**
	 * After this entity has been loaded, default the entityClass property
	 * and mark the entity as no longer transient.
	 */
	@PostLoad
	public void postLoad()
	{
		if (getEntityClass() == null)
		{
			// Defaults the discriminator to the same value as @DiscriminatorValue when the column
			// was empty.
			this.setEntityClass("UserPreferenceDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Before this entity is removed from the database, mark it as no longer transient.
	 */
	@PreRemove
	public void preRemove()
	{
		isTransient = false;
	}

	/**
	 * Before this entity is persisted, fill in its tracking attributes.
	 */
	@PrePersist
	public void prePersist()
	{
		isTransient = false;
		populateAttributes();
	}
	@PreUpdate
	public void preUpdate()
	{
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes()
	{
				populateTrackable();
	}
	public boolean isTransient()
	{
		if (isTransient)
		{
			return true;
		}

		// A detached instance whose version was never incremented was never stored, so it still
		// counts as transient.
		if (isDetached() && entityVersion == 0)
		{
			return true;
		}

		return false;
	}
	public boolean isPersistent()
	{
		if (!isTransient() && !isDetached())
			return true;
		else
			return false;
	}
	public boolean isDetached()
	{
		// The flag is checked before the entity manager, so an instance that was never persisted
		// is never reported as detached.
		if (isTransient)
		{
			return false;
		}
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
	
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}
	
	/**
	 * Before this entity is persisted, turn off the useWrapper setting.
	 */
	public void prePersist(DescriptorEvent event) {
		// useWrapper is off between the start and the end of each insert, update or delete, and is
		// turned back on by the matching post-event.
		useWrapper = false;
	}
	/**
	 * Before this entity is inserted, set the class discriminator value
	 * if it is missing.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		// Fills in the discriminator before insert so the row can be mapped back to this class.
		if(getEntityClass() == null) {
			this.setEntityClass("UserPreferenceDAO");
		}
	}
	/**
	 * After this bean has been persisted, turn the useWrapper setting back on.
	 */
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}
	public void preUpdate(DescriptorEvent event) {
	}
	
	/**
	 * Before this bean is updated, turn off the useWrapper setting.
	 */
	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}
	/**
	 * After this bean has been updated, turn the useWrapper setting back on.
	 */
	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}
	
	/**
	 * Before this bean is deleted, turn off the useWrapper setting.
	 */
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}
	/**
	 * After this bean has been removed from the persistence
	 * store, turn the useWrapper setting back on and mark it as transient.
	 */
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		// After deletion the instance is treated as new again.
		isTransient = true;
	}
	
	/**
	 * After this object was merged to the persistence store, turn the
	 * useWrapper setting back on and mark it as not transient.
	 */
	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}
	/**
	 * After this object was built from the persistence store, turn the
	 * useWrapper setting back on and mark it as not transient.
	 */
	public void postBuild(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}
	/**
	 * After this object was refreshed from the persistence store, turn the
	 * useWrapper setting back on and mark it as not transient.
	 */
        public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}
	
    // Guards against re-entry. A nested call made while a description is being built gets the
    // short "[ Class oid=... ]" form instead of recursing. Both normal return paths clear the flag
    // again.
    @Transient private boolean inToString = false;
    
    public String toString() {
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        
        char persistentFlag = isPersistent()?'T':'F';
        char transactionalFlag = isTransactional()?'T':'F';
        char detachedFlag = isDetached()?'T':'F';
        char newFlag = isNew()?'T':'F';
        char deletedFlag = isDeleted()?'T':'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(persistentFlag);
        builder.append(transactionalFlag);
        builder.append(detachedFlag);
        builder.append(newFlag);
        builder.append(deletedFlag);
        // A deleted entity shows only its flags, not its version or field values.
        if (isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        } else {
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
        }
        getToString(builder);
        builder.append(" ]");
        
        inToString = false;
        return builder.toString();
    }
	protected String getToString(StringBuilder builder)
	{
		builder.append(" preferenceName=");
		builder.append(this.getPreferenceName());
		builder.append(" preferenceValue=");
		builder.append(this.getPreferenceValue());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());
		return builder.toString();
	}

	public void resetTrackable()
	{
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	protected void populateTrackable()
	{
		// The creation time is set only once. An existing value is never overwritten on update.
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		
		Date newLastModifiedDate = new Date();
		
		// A date that is already set is refreshed only for an entity that is neither new nor
		// unchanged. A missing date is always filled with the current time.
		if (this.getLastModifiedDate() != null)
		{
			if (this.isNew())
			{
				newLastModifiedDate = null;
			}
			else if (!this.isDirty())
			{
				newLastModifiedDate = null;
			}
		}
		
		//The value of newLastModifiedDate is updated, so set modified date.
		if (null != newLastModifiedDate)
		{
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
