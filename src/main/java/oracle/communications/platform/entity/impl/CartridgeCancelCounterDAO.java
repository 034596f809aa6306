/*
 * A persistent JPA entity holding an application name plus created and last-modified dates and
 * users, with an identity key, an optimistic-lock version and a map of extended attributes that is
 * not stored. Construction and the pre-persist and pre-update callbacks all run populateTrackable,
 * which stamps the dates. The isTransient flag and the useWrapper flag are both driven by
 * lifecycle callbacks: JPA methods (@PostLoad and the like) and EclipseLink DescriptorEvent
 * methods. The methods isTransient, isDetached and isPersistent combine that flag with the entity
 * manager's view to report the state. Identity for equals and hashCode comes from an oid string
 * built from the class name and key.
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
import oracle.communications.platform.persistence.entity.CartridgeCancelCounter;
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
 * Mapped with joined inheritance, so a subclass keeps its own table joined to
 * CartridgeCancelCounter, and the ENTITYCLASS column records which class a row belongs to; this
 * class writes the value "CartridgeCancelCounterDAO".
 */
@Customizer(value = PomsCustomizer.class)
@Entity(name = "CartridgeCancelCounter")
@Inheritance(strategy = InheritanceType.JOINED)
@InstantiationCopyPolicy
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@Table(name = "CartridgeCancelCounter" )
@DiscriminatorValue("CartridgeCancelCounterDAO")
public class CartridgeCancelCounterDAO extends PersistentImpl  implements CartridgeCancelCounter
{
	private static final long serialVersionUID = 1L;

	// Cached identifier built lazily by getOid; not stored in the database.
	@Transient
    protected String oid = null; 
	

	// Not persisted; created on first access by the accessors below, so it may be null until then.
	@Transient
	protected Map<String, Object> extendedAttributes ;

	
    // IDENTITY generation lets the database assign the key on insert, so entityId stays at its
    // default 0 before that; getOid and isEntityIdValid rely on 0 meaning "no key yet".
    @Id 
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")

    protected long entityId;
    protected String  entityClass; 

	
	// Optimistic-lock version kept by JPA; isTransient treats a detached instance whose version is
	// still 0 as never stored.
	@Version
	protected int entityVersion;

	private String appname;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;
	private String lastModifiedUser;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;
	private String createdUser;
	
	// Starts true for a new instance and is cleared by the load, persist, update, remove, merge,
	// build and refresh callbacks; postDelete sets it back to true.
	@Transient
	protected boolean isTransient =true;

	// Set to false by the pre-insert, pre-update and pre-delete descriptor events and back to true
	// by the post events.
	@Transient
	protected boolean useWrapper =true;

	@Deprecated
	public boolean isPopulated(String fieldName) 
	{
		return isDirty(fieldName);
	}
	// A detached instance reports no field as dirty; otherwise the inherited two-argument isDirty
	// decides.
	public boolean isDirty(String fieldName) 
	{
		if (isDetached()) 
		{
			return false;
		}
		return isDirty(this, fieldName);
	}
	@Deprecated
	public void unpopulate(String fieldName) 
	{
	}
	
	/**
	 * Default empty constructor.
	 */
	public CartridgeCancelCounterDAO()
	{
		super();
		// Stamps the trackable dates at construction, so a new instance already has createdDate
		// and lastModifiedDate set to the current time.
		populateAttributes();
	}
	// Two instances with oids compare by oid text; if either has no oid yet, the inherited equals
	// decides.
	public boolean equals(final Object obj)
	{
		if (obj instanceof CartridgeCancelCounterDAO)
		{
	            Persistent persistent = (Persistent)obj;
	            if(this.getOid()!=null && persistent.getOid()!=null)
	            {
	            	return this.getOid().toString().equals(persistent.getOid().toString());
	            }
	            else
	            {
	            	return super.equals(obj);
	            }
		}
		else
		{
			return false;
		}
	}
	// Returns 0 while no oid is cached and entityId is still 0, and the oid's hash after that.
	public int hashCode()
	{
		if(this.getOid()==null)
        	return 0;
		return this.getOid().hashCode();
		
	}
	/**
	 * Create an OID for this entity.
	 * 
	 * @return Identifier
	 */
    public Identifier makeIdentifier() 
    {
        return new BusinessIdentifierImpl(this, null);
    }
	/**
	 * Copy all data from this to <code>CartridgeCancelCounter</code>.
	 * @param obj
	 */
	public void copyTo(final CartridgeCancelCounterDAO obj)
	{
		this.copyTo(obj, false);	
	}
	/**
	 * Copy data from this to <code>CartridgeCancelCounter</code>.
	 * @param obj the CartridgeCancelCounter object to be populated.
	 * @param dirtyFieldOnly if true, only the dirty fields data will be copied. if false, all fields data will be copied.
	 */
	public void copyTo(final CartridgeCancelCounterDAO obj, boolean dirtyFieldOnly) 
	{
	    if(obj == null)
		{
			return;
		}
		if(dirtyFieldOnly)
        {
        	if(!this.isDirty())
        	{
        		return;
        	}
        }
        Set<String> dirtySet = null;
        // The map only offers a lookup by name; each key is mapped to itself.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if(dirtyFieldOnly)
        {
        	dirtySet = getDirtyAttributeNames(this);
        	for(String dirtyAttribute:dirtySet)
        	{
        		dirtyMap.put(dirtyAttribute, dirtyAttribute);
        	}
        }

        if ((!dirtyFieldOnly||(dirtyFieldOnly&&dirtyMap.get("appname")!=null))) {
            obj.setAppname((this.getAppname() != null) ? this.getAppname() : null);
        }

        if ((!dirtyFieldOnly||(dirtyFieldOnly&&dirtyMap.get("lastModifiedDate")!=null))) {
            // Dates are cloned so that the source and the target never share one mutable Date
            // object.
            obj.setLastModifiedDate((this.getLastModifiedDate() != null) ?  (java.util.Date)this.getLastModifiedDate().clone() : null );
        }

        if ((!dirtyFieldOnly||(dirtyFieldOnly&&dirtyMap.get("lastModifiedUser")!=null))) {
            obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
        }

        if ((!dirtyFieldOnly||(dirtyFieldOnly&&dirtyMap.get("createdDate")!=null))) {
            obj.setCreatedDate((this.getCreatedDate() != null) ?  (java.util.Date)this.getCreatedDate().clone() : null );
        }

        if ((!dirtyFieldOnly||(dirtyFieldOnly&&dirtyMap.get("createdUser")!=null))) {
            obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
        }

        // Extended attributes are always replaced as a whole, even when only dirty fields were
        // copied. The map is shallow-copied, so the values themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
        
    }


	// Copies the five plain fields unconditionally and leaves out the extended attributes. The
	// cast throws ClassCastException for an implementation that is not this class.
	public void copyPrimitiveTypesTo(final CartridgeCancelCounter target)
	{
		if(target==null)
		{
			return;
		}	
        CartridgeCancelCounterDAO obj = (CartridgeCancelCounterDAO)target;

        obj.setAppname((this.getAppname() != null) ? this.getAppname() : null);


        obj.setLastModifiedDate((this.getLastModifiedDate() != null) ?((java.util.Date)this.getLastModifiedDate().clone()) : null);
        obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
        obj.setCreatedDate((this.getCreatedDate() != null) ?((java.util.Date)this.getCreatedDate().clone()) : null);
        obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);

	}

	public void copyFKRelationsTo(final CartridgeCancelCounter target)
	{
	
	}

    // Reports the interface type rather than this implementation class.
    public Class getEntityType() {
        
        return CartridgeCancelCounter.class;
    }
 
    // For example, "appname" becomes "FIELD_NAME_appname".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    } 
	/**
	 * Get entity version.
	 * @return int
	 */
	public int getEntityVersion()
	{
		return this.entityVersion;
	}	
	/**
	 * Set entity version.
	 * @param entityVersion
	 */
	public void setEntityVersion(int entityVersion)
	{
		this.entityVersion=entityVersion;
	}

   public void makeTransient() { }

    
    /**
     * Return the extended attributes.
     * @return map of extended attribute names to values
     */
    public Map getExtendedAttributes() {
        if(extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    /**
     * Return value for a given extended attribute name.
     * @param name attribute name
     * @return value of extended attribute
     */
    public <T> T getExtendedAttribute(String name) {
        if(extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
        // The unchecked cast means a wrong T fails only where the caller uses the value.
        return (T)extendedAttributes.get(name);
        
    }
    public Object setExtendedAttribute(String name, Object value) {
        if(extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
        // Returns the previous value for that name, or null if there was none.
        return extendedAttributes.put( name, value );
    }

	public String getAppname() {
		return this.appname;
	}
	public void setAppname(String appname) {
		this.appname = appname;
	}
	/**
	 * The time this item is last modified, it should be updated when the data in that item is changed.
	 * @return java.util.Date
	 */
	public java.util.Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}
	public void setLastModifiedDate(java.util.Date lastModifiedDate) 
	{
        // Dates outside the Utils minimum or maximum are logged as fatal but are still stored.
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
		this.lastModifiedDate = lastModifiedDate;
	}
	/**
	 * the last user who updated the item
	 * @return String
	 */
	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}
	/**
	 * the time this item is created
	 * @return java.util.Date
	 */
	public java.util.Date getCreatedDate() {
		return this.createdDate;
	}
	public void setCreatedDate(java.util.Date createdDate)
	{
        // Same range check as setLastModifiedDate: a date outside the range is logged and still
        // kept.
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
		this.createdDate = createdDate;
	}
	/**
	 * The user who created this item
	 * @return String
	 */
	public String getCreatedUser() {
		return this.createdUser;
	}
	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}

    /**
	 * Get the OID.
	 * @return String
	 */
    public String getOid() {
        // Once built, the oid is cached and is not rebuilt if entityId changes later.
        if (oid != null) {
            return oid;
        }
        if (this.entityId == 0) {
            return null;
        }
        // getClass is used, so a subclass gets its own name. For example, key 42 gives
        // "oracle.communications.platform.entity.impl.CartridgeCancelCounterDAO-42".
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
        
    } 	
	// JPA-specific getters and setters	
	/**
     * Get database primary key.
     * 
     * @return long
     */
    public long getEntityId() {
        return entityId;
    }

    /**
     * Set database primary key.
     * 
     * @param entityId long
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
 
    /**
     * Get database primary key.
     * 
     * @return Object
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Set database primary key.
     * 
     * @param pk Object
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; any other type, such as an Integer, is ignored and the key
        // stays unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = ((Long)pk).longValue();
        } 
    }

    /**
     * Get the entity class discriminator.
     * 
     * @return String
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Set the entity class discriminator.
     * 
     * @param entityClass String
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    
	public boolean isEntityIdValid()
	{
		// Zero is the default before the database assigns a key, so only a positive value counts
		// as valid.
		return this.entityId>0 ;
	}
	
	@PostLoad
	public void postLoad() 
	{
		// Rows loaded without a discriminator value get this class's own value.
		if(this.getEntityClass()==null) 
		{	
			this.setEntityClass("CartridgeCancelCounterDAO");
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
		  isTransient = false;
		// Refreshes the trackable dates just before the insert, after the transient flag has been
		// cleared.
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
	  /**
	    * Is this entity a transient entity.
	    * @return true - if entity is in transient state, false otherwise
	    */
	public boolean	isTransient()
	{
		// The flag is checked first. A detached instance with version 0 also counts as transient,
		// because it never received a version from the database.
		if(this.isTransient)
		{
			return true;
		}
		else if(this.isDetached()&&this.entityVersion==0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	/**
    * Has this entity been persisted to a database.
    * @return <code>true</code> if this entity is neither transient nor detached; <code>false</code> otherwise.
    */
	public boolean isPersistent()
	{
		// Persistent means neither transient nor detached.
		if(this.isTransient()||this.isDetached())
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	/**
     * Return detach state of this object.
     * @return true  - object is in a detached state
     *         false - object is not in detached state, it may be transient, or persistent
     */
	public boolean isDetached()
	{
		// Returning early when the flag is set keeps isTransient from looping: isTransient calls
		// this method only once its own flag is false.
		if(isTransient)
		{
			return false;
		}
		EntityManager em=getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
	}
	/**
     * Set whether the wrapper is in use.
     */
    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper=useWrapper;
    }
	/////////DescriptorEvents to support Event and JPA Lifecycle Listeners////
	public void prePersist(final DescriptorEvent event)
	{
        this.useWrapper=false;
	}
	public void aboutToInsert(final DescriptorEvent event)
	{
	     // Fills in the discriminator before the insert, in case the JPA @PrePersist path did not
	     // set it.
	     if(this.getEntityClass()==null) 
	     {
	      this.setEntityClass("CartridgeCancelCounterDAO");
	     }
	}
	public void postInsert(final DescriptorEvent event)
	{
		this.useWrapper=true;
		
	}
    public void preUpdate(final DescriptorEvent event)
    {
    }
	public void aboutToUpdate(final DescriptorEvent event)
	{
		this.useWrapper=false;
		
	}
	public void postUpdate(final DescriptorEvent event)
	{
		this.useWrapper=true;
		
	}
	public void preDelete(final DescriptorEvent event)
	{
		this.useWrapper=false;
		
	}
	public void postDelete(final DescriptorEvent event)
	{
		this.useWrapper=true;
		// After a delete the instance counts as transient again, so isPersistent returns false.
		this.isTransient=true;
	}
	public void postMerge(final DescriptorEvent event)
	{
		this.useWrapper=true;
		this.isTransient=false;
		
	}
	public void postBuild(final DescriptorEvent event)
	{
		this.useWrapper=true;
		this.isTransient=false;
		
	}
	public void postRefresh(final DescriptorEvent event)
	{
		this.useWrapper=true;
		this.isTransient=false;
		
	}
	 
    @Transient
    private boolean inToString = false;
    /**
     * Return a <code>String</code> representation of this persistable objet.
     * @return <code>String</code> representation of this persistable object.
     */    
    public String toString() { 
        // The inToString flag stops nested calls on the same instance from recursing; a nested
        // call gets the short form at the end of this method.
        if (!inToString) { 
            inToString = true; 
            // The five letters after "!PTDND!=" give, in order, the persistent, transactional,
            // detached, new and deleted states as T or F.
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
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // Deleted entities print only the header plus " DELETED ]", without version or field
            // values.
            if(isDeleted())
            {
                // The flag must be reset before every return, or each later call would get only
                // the short form.
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false; 
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
    // Appends only appname, createdDate and createdUser; the last-modified fields are not printed.
    protected String getToString(StringBuilder builder)
    {
        builder.append(" appname=");
        builder.append(this.getAppname());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        return builder.toString();
    } 
    /**
     * Reset data for the <code>Trackable</code> attributes. 
     * The data will be set to <code>null</code>.
     */
    public void resetTrackable() 
    {
    	// The fields are written directly, which skips the date range logging in the setters.
    	this.createdUser =null;
    	this.createdDate =null;
    	this.lastModifiedUser =null;
        this.lastModifiedDate =null;  
    }
    protected void populateTrackable()  
    {
        // createdDate is set only once, the first time it is found empty.
        if(this.getCreatedDate()==null)
        {
            this.setCreatedDate(new java.util.Date());
        }
        // Example: a loaded, dirty entity with an old lastModifiedDate gets the current time,
        // while an entity that isNew reports as new, or one that isDirty reports as unchanged,
        // keeps its existing value. A null lastModifiedDate is always replaced with the current
        // time.
        java.util.Date newLastModifiedDate =new java.util.Date();
        // Keep an existing last modified date for new or unchanged entities
        if(this.getLastModifiedDate()!=null) 
            {
            if(this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if(!this.isDirty()) 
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
