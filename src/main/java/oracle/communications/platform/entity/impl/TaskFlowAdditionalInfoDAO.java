/*
 * Maps a JPA entity holding one name/value pair plus audit fields (created and last-modified user
 * and date), stored in a table joined to subclasses by the ENTITYCLASS discriminator. The database
 * assigns entityId; getOid turns it into a cached "class-id" string, and equals and hashCode are
 * built on that string. JPA callbacks (@PostLoad, @PrePersist, @PreUpdate, @PreRemove) and the
 * methods taking an EclipseLink DescriptorEvent flip the isTransient and useWrapper flags.
 * isTransient, isDetached and isPersistent read isTransient together. Constructing, persisting and
 * updating all run populateTrackable, which fills the audit dates, and copyTo can copy either
 * every field or only the dirty ones.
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
import oracle.communications.platform.persistence.entity.TaskFlowAdditionalInfo;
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
 * This class represents a TaskFlowAdditionalInfo.This is designed as a DAO object.
 */
@InstantiationCopyPolicy
@Entity(name = "TaskFlowAdditionalInfo")
@Table(name = "TaskFlowAdditionalInfo")
@Customizer(PomsCustomizer.class)

@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)

@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("TaskFlowAdditionalInfoDAO")
public class TaskFlowAdditionalInfoDAO extends PersistentImpl implements TaskFlowAdditionalInfo {
	/**
	 * The default serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Cached by getOid once entityId is non-zero. Nothing in this class clears it, so a later
	 * setEntityId or setPrimaryKey leaves an already computed oid unchanged.
	 */
	@Transient
	protected String oid = null;
	/**
	 * Not stored in the table. The three extended-attribute methods create it on first use, so it
	 * may be null until one of them runs.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;
	/**
	 * A value of 0 means no id has been assigned yet: getOid returns null and isEntityIdValid
	 * returns false.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;
    /**
     * Discriminator value. postLoad and aboutToInsert set it to "TaskFlowAdditionalInfoDAO" when
     * it is still null.
     */
    protected String entityClass;
    /**
     * Optimistic-lock version. isTransient also treats a detached instance whose version is still
     * 0 as transient.
     */
    @Version
    protected int entityVersion;

    private String infoName;
    private String infoValue;
    
    /**
     * Both audit timestamps use a TIMESTAMP WITH LOCAL TIME ZONE column. Their setters log values
     * outside the Utils min/max range but store them anyway.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;



    /**
     * Starts true for a new instance. The load, persist, update, remove, merge, build and refresh
     * callbacks set it to false, and postDelete sets it back to true. While it is true, isDetached
     * answers false without consulting the entity manager.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * Set to false by prePersist(event), aboutToUpdate and preDelete, and back to true by the
     * post-insert, update, delete, merge, build, refresh and load callbacks.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Answers through isDirty, so a detached instance always reports false.
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * A detached instance is never reported dirty. Otherwise the answer comes from the
     * two-argument isDirty check on this instance.
     */
    public boolean isDirty(String fieldName)
    {
        if(isDetached())
        {
            return false;
        }
        else
        {
            return isDirty(this, fieldName);
        }
    }

    /**
     * Does nothing; field population is not tracked separately from dirtiness.
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /**
	 * The default Constructor.
	 */
	public TaskFlowAdditionalInfoDAO() {
        // At construction lastModifiedDate is still null, so populateTrackable sets both
        // createdDate and lastModifiedDate to the current time without calling isNew or isDirty.
        populateAttributes();
	}

	// ################## Common methods ##########################

	/**
	 * Return true if this entity is the same as the entity passed in.
	 * 
	 * @param obj
	 *            Object The entity object.
	 * @return boolean Returns boolean.
	 */
	@Override
	public boolean equals(Object obj) {
		// Any object that is not a TaskFlowAdditionalInfoDAO is unequal. When both oids exist they
		// are compared as strings, so two instances of this class with entityId 6 are equal.
		// Because the oid carries the runtime class name, a subclass instance with the same id is
		// not. Otherwise the decision falls to super.equals.
		if(obj instanceof TaskFlowAdditionalInfoDAO) {
			Persistent persistent = (Persistent) obj;

			// If both objects are saved persistent objects, then check their oid.
			if(this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			}
		} else {
			return false;
		}
		return super.equals(obj);
	}

	/**
	 * Return hashcode is calculated by oid.
	 * 
	 * @return int Return hashcode is calculated by oid.
	 */
	@Override
	public int hashCode() {
		// Unsaved instances all hash to 0. Once an id is assigned, the hash becomes the oid's
		// hash, so an instance placed in a hash-based collection before saving later has a
		// different hash.
		if(this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	
	/**
	 * Make an identifier holds the class and object id of this object, which uniquely identifies this object.
	 * @return Identifier Returns Identifier.
	 */
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}
	

	/**
	 * copy all attributes to target object.
	 * 
	 * @param obj
	 *            TaskFlowAdditionalInfoDAO
	 */
	public void copyTo(TaskFlowAdditionalInfoDAO obj) {
		// Copies every field regardless of dirtiness.
		copyTo(obj, false);
	}

	/**
	 * copy primitive and embedded attributes to target object.
	 * 
	 * @param obj
	 *            TaskFlowAdditionalInfoDAO
	 * @param onlyDirtyField
	 *            boolean if true, only copy dirty fields.
	 */
	public void copyTo(TaskFlowAdditionalInfoDAO obj, boolean onlyDirtyField) {
		if(obj == null) {
			return;
		}
		
		// When nothing is dirty, the method returns before any copying, so in that case the
		// target's extended attributes are left untouched as well.
		if(onlyDirtyField && !this.isDirty()) {
			return;	
		}
		
		Set<String> dirtyFields = null;
		// Used as a set of the dirty attribute names. The lookups below match on the literal field
		// names, so they must equal the names that getDirtyAttributeNames returns.
		HashMap<String, String> dirtyFieldsMap = new HashMap<String, String>();
		if(onlyDirtyField) {
			dirtyFields = getDirtyAttributeNames(this);
			for(String field : dirtyFields) {
				dirtyFieldsMap.put(field, field);
			}
		}
		
        // Each block copies one field when copying everything or when that field is dirty. String
        // values are assigned by reference.
        if(!onlyDirtyField || (onlyDirtyField && dirtyFieldsMap.get("infoName") != null))
        {
            obj.setInfoName(this.getInfoName() != null ? this.getInfoName() : null);
        }
		
        if(!onlyDirtyField || (onlyDirtyField && dirtyFieldsMap.get("infoValue") != null))
        {
            obj.setInfoValue(this.getInfoValue() != null ? this.getInfoValue() : null);
        }
		
        if(!onlyDirtyField || (onlyDirtyField && dirtyFieldsMap.get("lastModifiedDate") != null))
        {
            // Dates are cloned so the source and target do not share one mutable Date. The
            // target's setter still applies its range logging.
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        }
		
        if(!onlyDirtyField || (onlyDirtyField && dirtyFieldsMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
		
        if(!onlyDirtyField || (onlyDirtyField && dirtyFieldsMap.get("createdDate") != null))
        {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        }
		
        if(!onlyDirtyField || (onlyDirtyField && dirtyFieldsMap.get("createdUser") != null))
        {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
		
		
		// The target's map is cleared and refilled with this object's entries. This happens even
		// in dirty-only mode, and the values are shared rather than copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * copy only primitive and embedded attributes to target object.
	 * 
	 * @param target
	 *            TaskFlowAdditionalInfo
	 */
	public void copyPrimitiveTypesTo(TaskFlowAdditionalInfo target) {
		if (target == null) {
			return;
		}

		// The target must be a TaskFlowAdditionalInfoDAO, or the cast throws ClassCastException.
		// Unlike copyTo, this method leaves extended attributes alone.
		TaskFlowAdditionalInfoDAO obj = (TaskFlowAdditionalInfoDAO) target;
		obj.setInfoName(this.getInfoName() != null ? this.getInfoName() : null);
		
		obj.setInfoValue(this.getInfoValue() != null ? this.getInfoValue() : null);
		
		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		
	}

	/**
	 * copy foreign-key relations to target object.
	 * 
	 * @param target
	 *            TaskFlowAdditionalInfo
	 */
	public void copyFKRelationsTo(TaskFlowAdditionalInfo target) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see oracle.communications.platform.persistence.Identifiable#getEntityType ()
	 */
	@Override
	public Class getEntityType() {
		// Reports the interface rather than this class as the entity type.
		return TaskFlowAdditionalInfo.class;
	}

	protected String getFieldName(String field)
    {
        // For example, "infoName" becomes "FIELD_NAME_infoName".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(field);
        return sb.toString();
    }


    public int getEntityVersion()
    {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
    {
    }
	/**
	 * Returns the live raw map, so changes a caller makes to it change this entity.
	 */
	public Map getExtendedAttributes() {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/* (non-Javadoc)
	 * @see oracle.communications.platform.persistence.Persistent#getExtendedAttribute(java.lang.String)
	 */
	@Override
	public <T> T getExtendedAttribute(String key) {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// The cast to T is unchecked, so a wrong T only fails where the caller uses the result. A
		// missing key yields null.
		return (T) extendedAttributes.get(key);
	}

	/* (non-Javadoc)
	 * @see oracle.communications.platform.persistence.Persistent#setExtendedAttribute(java.lang.String, java.lang.Object)
	 */
	@Override
	public Object setExtendedAttribute(String key, Object value) {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// Returns the value previously stored under the key, or null if there was none.
		return extendedAttributes.put(key, value);
	}
        
    /**
     * Get infoName.
     *
     * @return String
     */
    public String getInfoName()
    {
        return this.infoName;
    }

    
    /**
     * Set infoName.
     *
     * @param infoName String
     */
    public void setInfoName(String infoName)
    {
        this.infoName = infoName;
    }
        
    /**
     * Get infoValue.
     *
     * @return String
     */
    public String getInfoValue()
    {
        return this.infoValue;
    }

    
    /**
     * Set infoValue.
     *
     * @param infoValue String
     */
    public void setInfoValue(String infoValue)
    {
        this.infoValue = infoValue;
    }
    public Date getLastModifiedDate()
    {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate)
    {
        // A null date skips both checks. An out-of-range date is logged at fatal level but still
        // assigned, because neither check returns or throws.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    
    /**
     * Get lastModifiedUser.
     *
     * @return String
     */
    public String getLastModifiedUser()
    {
        return this.lastModifiedUser;
    }

    
    /**
     * Set lastModifiedUser.
     *
     * @param lastModifiedUser String
     */
    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }
    public Date getCreatedDate()
    {
        return this.createdDate;
    }

    public void setCreatedDate(Date createdDate)
    {
        // Follows the same range logging as setLastModifiedDate, and the value is always assigned.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    
    /**
     * Get createdUser.
     *
     * @return String
     */
    public String getCreatedUser()
    {
        return this.createdUser;
    }

    
    /**
     * Set createdUser.
     *
     * @param createdUser String
     */
    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }
	
	/**
	 * Get the OID of this persistent object  which uniquely
	 * identifies this object and provides information needed to get this object from the repository.
	 * <pre>The oid is a combination of the object's class name and its objectId.
	 * Ex: If the class is "obj.Order" and the objectId is "6"
	 *	   the oid resolves to obj.Order-6</pre>
	 */
	@Override
	public String getOid() {
		// After the first computation the cached string is returned. The prefix is the runtime
		// class name, so each subclass gets its own prefix.
		if(this.oid != null) {
			return this.oid;
		}
		
		//If this object has no entityId, it has not been persisted,
		//so its id must be null.
		if(entityId == 0) { 
			return null; 
		}
		
		
		//Return class name - object ID as the id.
		this.oid = this.getClass().getName() + "-" + entityId;
		return this.oid;
	}
	
    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }

    public Object getPrimaryKey()
    {
        // Boxes the long id into a Long.
        return entityId;
    }

    public void setPrimaryKey(Object pk)
    {
        // Any key that is not a Long is ignored; for example, an Integer 6 leaves entityId
        // unchanged.
        if (pk != null && pk instanceof Long)
            this.entityId = (Long) pk;
    }


    public String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid()
    {
        // Only positive ids count as valid, so 0 and negative values do not.
        return entityId > 0;
    }
    @PostLoad
    public void postLoad()
    {
        // Rows loaded without a discriminator get the default one, and a loaded entity is no
        // longer transient.
        if (getEntityClass() == null)
        {
            setEntityClass("TaskFlowAdditionalInfoDAO");
        }
        useWrapper = true;
        isTransient = false;
    }
	
    @PreRemove
    public void preRemove()
    {
        isTransient = false;
    }
	
    @PrePersist
    public void prePersist()
    {
        // The flag is cleared before populateAttributes, so the isNew and isDirty calls inside
        // populateTrackable already see a non-transient entity.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate()
    {
        isTransient = false;
        // On every update, populateTrackable refreshes lastModifiedDate when the entity is dirty.
        populateAttributes();
    }

    protected void populateAttributes()
    {
        populateTrackable();
    }

    public boolean isTransient()
    {
        // For example, a fresh instance returns true through the flag. A loaded instance that
        // becomes detached returns true only if entityVersion is still 0.
        if(isTransient)
        {
            return true;
        }
        else if(isDetached() && (entityVersion == 0))
        {
            return true;
        }
        return false;
    }

    public boolean isPersistent()
    {
        // An instance is persistent only when it is neither transient nor detached.
        if(!isTransient() && !isDetached())
        {
            return true;
        }
        return false;
    }

    public boolean isDetached()
    {
        if(isTransient)
        {
            return false;
        }
        // Detachment is decided by JpaEntityHelper against this object's persistence manager.
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean value)
    {
        this.useWrapper = value;
    }

    /**
     * This overload takes an EclipseLink DescriptorEvent. It is separate from the JPA prePersist()
     * above and only clears useWrapper.
     */
    public void prePersist(DescriptorEvent event)
    {
        useWrapper = false;
    }
	
    public void aboutToInsert(DescriptorEvent event)
    {
        // Supplies the default discriminator before the insert, just as postLoad does for loaded
        // rows.
        if (getEntityClass() == null)
        {
            setEntityClass("TaskFlowAdditionalInfoDAO");
        }
    }
	
    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }
	
    public void preUpdate(DescriptorEvent event)
    {
    }
	
    public void aboutToUpdate(DescriptorEvent event)
    {
        useWrapper = false;
    }
	
    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event)
    {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        // After deletion the instance counts as transient again, so isDetached returns false for
        // it.
        isTransient = true;
    }
	
     public void postMerge(DescriptorEvent event)
    {
        useWrapper = true;
        // A merged instance is treated as managed and non-transient; postBuild and postRefresh
        // below do the same.
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Guards against re-entry. If toString is called again while it is running, the short form is
     * returned and the flag is reset.
     */
    @Transient
    private boolean inToString = false;
    
   @Override
   public String toString() {
       if ( inToString ) {
           inToString = false;
           return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
       } else {
           inToString = true;
           // The five letters after "!PTDND!=" are, in order: persistent, transactional, detached,
           // new and deleted, each shown as T or F.
           char p = isPersistent() ? 'T' : 'F';
           char t = isTransactional() ? 'T' : 'F';
           char d = isDetached() ? 'T' : 'F';
           char n = isNew() ? 'T' : 'F';
           char dd = isDeleted() ? 'T' : 'F';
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
           // Deleted instances end the string here, without the version or field values.
           if ( isDeleted() ) {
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
   }
    
   /**
    * Appends only the name, value, created date and created user, leaving out the last-modified
    * fields. It returns the builder's current text, and subclasses can override it to add their
    * own fields.
    */
   protected String getToString(StringBuilder builder)  {
       builder.append(" infoName=");
       builder.append(this.getInfoName() );
       builder.append(" infoValue=");
       builder.append(this.getInfoValue() );
       builder.append(" createdDate=");
       builder.append(this.getCreatedDate() );
       builder.append(" createdUser=");
       builder.append(this.getCreatedUser() );
       return builder.toString();
	}

	/**
	 * Clears the audit fields directly, bypassing the setters' range logging. The next
	 * populateTrackable will refill createdDate and, since lastModifiedDate is then null, also
	 * lastModifiedDate.
	 */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}
	
	protected void populateTrackable()
	{
        // createdDate is set only once, while it is null.
        if(getCreatedDate() == null)
        {
            this.setCreatedDate(new Date());
        }

        // When lastModifiedDate is null it becomes now. Otherwise it changes only for an entity
        // that is neither new nor clean. For example, a loaded unchanged entity keeps its old
        // date, while an edited one gets the current time.
        Date newLastModifiedDate = new Date();
        if(getLastModifiedDate() != null)
        {
            if(isNew()) 
            {	   
	    	    newLastModifiedDate = null;
            } else if(!this.isDirty())
            {
            	newLastModifiedDate = null;
            }      
        }
        if(newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        
	}

}
