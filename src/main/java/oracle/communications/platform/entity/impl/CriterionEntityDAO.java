/*
 * JPA entity for a criterion row: four audit fields (created and last-modified date and user), a
 * map of extended attributes that is never persisted, and a lazy, private-owned one-to-many set of
 * QueryAdditionalInfo rows. JPA callbacks and EclipseLink descriptor events switch two flags.
 * isTransient drives isTransient(), isDetached() and isPersistent(). useWrapper decides whether
 * getAdditionalInfo hands out a PomsHashSet wrapper or the raw collection during database writes.
 * populateAttributes stamps the audit dates at construction, before insert and before update.
 * Identity comes from an oid built from the runtime class name and entityId once the database has
 * assigned the id.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance: each subclass keeps its own columns in its own table, and the ENTITYCLASS
 * column names the row's class. aboutToInsert and postLoad fill entityClass with this same value
 * when it is null.
 */
@InstantiationCopyPolicy
@Entity(name="CriterionEntity")
@Table(name="CriterionEntity")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("CriterionEntityDAO")
public class CriterionEntityDAO extends PersistentImpl implements CriterionEntity
{

	/**
	 * Kept only as an alias of isDirty.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}

	/**
	 * Returns false for any detached instance. For other instances it delegates to the inherited
	 * two-argument isDirty with this entity.
	 */
	public boolean isDirty(String fieldName)
	{
		if (isDetached())
		{
			return false;
		}
		else
		{
			return isDirty(this, fieldName);
		}
	}

	/**
	 * Does nothing, so callers see no change in dirty state.
	 */
	@Deprecated
	public void unpopulate(String fieldName)
	{

	}



	private static final long serialVersionUID = 1L;

		  
		    /**
		     * Runs populateAttributes at once, so a new instance already has createdDate and
		     * lastModifiedDate set to its construction time. Both are null at that point, so
		     * populateTrackable takes the plain "set now" path.
		     */
		    public CriterionEntityDAO() 
		    {
		        super();
			populateAttributes();	
		    }

		    
		    /**
		     * When both sides have an oid, they are compared by oid string. Because the oid embeds
		     * the runtime class, a CriterionEntityDAO and a subclass with the same entityId are
		     * unequal. If either oid is null, PersistentImpl's equals decides.
		     */
		    public boolean equals(Object obj) 
			{	
				if (obj instanceof CriterionEntityDAO) 
				{	
					Persistent persistent = (Persistent)obj;
		    			if (getOid() != null && persistent.getOid()!= null)
		    			{
		    				return getOid().toString().equals(persistent.getOid().toString());			
		    			}
		    			else
		    			{
		    				return super.equals(obj);
		    			}
					
				}
				else return false;
			}
		    
		     /**
		      * Returns 0 while there is no oid and the oid's hash after that. The hash therefore
		      * changes when the database assigns entityId.
		      */
		     public int hashCode() 
		     {
		    	 if (getOid() == null) 
			 {
			     return 0;
			 } 
			 else 
			 {
			     return getOid().hashCode();
			 }
		}
				    
		    public Identifier makeIdentifier()
		    {
			return new BusinessIdentifierImpl(this, null);
		    }

		    public void copyTo( CriterionEntityDAO obj )
		    { 
		    		copyTo(obj, false);
		    }
		  
		    
		    /**
		     * If dirtyFieldOnly is set and nothing is dirty, it returns before touching the
		     * target. Otherwise it copies each audit field whose name is in the dirty set, or
		     * every audit field when the flag is false. Dates are cloned so the target never
		     * shares a mutable Date with this entity.
		     */
		    public void copyTo( CriterionEntityDAO obj, boolean dirtyFieldOnly)
		    { 
		    	if (obj == null)
		    		return;
		    	if (dirtyFieldOnly && !isDirty())
		    		return;
		    	
		    	Set<String> dirtySet = null;
		    	// Used as a set: each dirty attribute name maps to itself, and a non-null lookup
		    	// means "dirty".
		    	HashMap<String, String> dirtyMap = new HashMap<String, String>();
		    	if (dirtyFieldOnly)
		    	{
		    		dirtySet = getDirtyAttributeNames(this);
		    		Iterator<String> iter = dirtySet.iterator();
		    		while (iter.hasNext())
		    		{
		    			String attrName = iter.next();
		    			dirtyMap.put(attrName, attrName);
		    		}
		    	}
 
				// Example: if the dirty set is {"createdUser"}, only the createdUser block runs
				// and the three other audit fields on the target stay as they were.
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
				{
					obj.setLastModifiedDate(getLastModifiedDate() != null ? ((Date) getLastModifiedDate().clone()) : null );
				}

				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
				{
					obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null );
				}

				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
				{
					obj.setCreatedDate(getCreatedDate() != null ? ((Date) getCreatedDate().clone()) : null );
				}

				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
				{
					obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null );
				}

		    	// Extended attributes are copied in full even when dirtyFieldOnly is set. The
		    	// target's map is cleared, then receives the same value objects, not copies.
		    	final Map extendedAttributes = obj.getExtendedAttributes();
		    	extendedAttributes.clear();
		    	extendedAttributes.putAll(getExtendedAttributes());

		    }
		    	    
		    /**
		     * Copies all four audit fields unconditionally, ignoring dirty state. The cast throws
		     * ClassCastException if the target is not a CriterionEntityDAO.
		     */
		    public void copyPrimitiveTypesTo(CriterionEntity target)
		    {
		    	if (target == null)
		    		return;
		    	final CriterionEntityDAO obj = (CriterionEntityDAO)target;

			obj.setLastModifiedDate(getLastModifiedDate() != null ? ((Date) getLastModifiedDate().clone()) : null );

			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null );

			obj.setCreatedDate(getCreatedDate() != null ? ((Date) getCreatedDate().clone()) : null );

			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null );

		    }
		    
		    /**
		     * This class has no foreign-key relations to copy, and additionalInfo is left out by
		     * every copy method here.
		     */
		    public void copyFKRelationsTo(CriterionEntity target)
		    {
		    }

		    

		    public Class getEntityType() {
				return CriterionEntity.class;
			}
		    
		    /**
		     * Example: "createdDate" becomes "FIELD_NAME_createdDate".
		     */
		    protected String getFieldName(String fieldName)
		    {
		    	StringBuilder builder = new StringBuilder();
		    	builder.append("FIELD_NAME_");
		    	builder.append(fieldName);
		    	return builder.toString();
		    }
	    	    		

				/**
				 * Cache filled on the first getOid call after entityId is set.
				 */
				@Transient
	protected String oid = null;
	
	
				/**
				 * Not persisted. Created lazily by each of the three extended-attribute accessors,
				 * so none of them ever sees null.
				 */
				@Transient
	protected Map<String,Object> extendedAttributes;




			/**
			 * Generated by an identity column. It stays 0 until the insert, and getOid and
			 * isEntityIdValid read 0 as "no id yet".
			 */
			@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;


	protected String entityClass;


	

			/**
			 * Optimistic-lock counter. isTransient reads version 0 on a detached entity as one
			 * that was never stored.
			 */
			@Version
	protected int entityVersion;

	
	public int getEntityVersion() {
		return entityVersion;
	}

	
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	
	/**
	 * Starts true for new instances. Load, persist, update, remove, merge, build and refresh
	 * callbacks clear it, and postDelete sets it again.
	 */
	@Transient
	protected boolean isTransient = true;


	
	/**
	 * Does nothing, so the isTransient flag is unaffected.
	 */
	public void makeTransient() {

	}



	

			/**
			 * While true, getAdditionalInfo wraps a collection that is not a PomsHashSet. The
			 * descriptor events turn it off from the start of an insert, update or delete until
			 * that write finishes.
			 */
			@Transient
	protected boolean useWrapper = true;




	

	/**
	 * Returns the live map, so changes to it alter this entity directly.
	 */
	public Map getExtendedAttributes()
	{
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();
		return extendedAttributes;
	}

	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String key)
	{
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();
		return (T)extendedAttributes.get(key);
	}

	/**
	 * Returns the previous value for the key, or null if there was none.
	 */
	public Object setExtendedAttribute(String key, Object value)
	{
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();
		return extendedAttributes.put(key,value);
	}


	

		
		@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;


	
	public Date getLastModifiedDate()
	{
		return this.lastModifiedDate;
	}

	
	/**
	 * A date after Utils.getMaxDate or before Utils.getMinDate is logged as fatal but still
	 * stored. Null skips both checks.
	 */
	public void setLastModifiedDate(Date lastModifiedDate)
	{
			Date maxDate = Utils.getMaxDate();
    		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) 
    		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    		}
    		final Date minDate = Utils.getMinDate();
    		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) 
    		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
    		}

		this.lastModifiedDate = lastModifiedDate;
	}

	

		
		private String lastModifiedUser;


	
	public String getLastModifiedUser()
	{
		return this.lastModifiedUser;
	}

	
	public void setLastModifiedUser(String lastModifiedUser)
	{

		this.lastModifiedUser = lastModifiedUser;
	}

	

		
		@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	


	
	public Date getCreatedDate()
	{
		return this.createdDate;
	}

	
	/**
	 * Same range checks as setLastModifiedDate, naming createdDate in the log message.
	 */
	public void setCreatedDate(Date createdDate)
	{
			Date maxDate = Utils.getMaxDate();
    		if (createdDate != null && createdDate.after(maxDate)) 
    		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    		}
    		final Date minDate = Utils.getMinDate();
    		if (createdDate != null && createdDate.before(minDate)) 
    		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
    		}

		this.createdDate = createdDate;
	}

	

		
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
		 * Loaded lazily. Merge, persist and remove cascade to the children. The child table's
		 * CRITERIONENTITY column references ENTITYID. Because the relation is private-owned,
		 * EclipseLink deletes children removed from this set.
		 */
		@OneToMany(cascade=
			{
		javax.persistence.CascadeType.MERGE, 
		javax.persistence.CascadeType.PERSIST, 
		javax.persistence.CascadeType.REMOVE
			}
		, fetch=FetchType.LAZY, targetEntity=QueryAdditionalInfoDAO.class)
		@JoinColumn(name="CRITERIONENTITY", referencedColumnName="ENTITYID")
		@PrivateOwned
		private Set<QueryAdditionalInfo> additionalInfo;

/**
 * Reused wrapper around a provider-supplied collection; its proxy is repointed if the provider
 * swaps the collection.
 */
@Transient
private PomsHashSet<QueryAdditionalInfo> additionalInfoWrapper = null;



	/**
	 * Handles three cases. A null field becomes a fresh PomsHashSet, which is returned directly. A
	 * non-PomsHashSet collection is wrapped while useWrapper is true. Otherwise the raw field is
	 * returned.
	 */
	public Set<QueryAdditionalInfo> getAdditionalInfo()
	{
		if (this.additionalInfo == null)
		{
			this.additionalInfo = new PomsHashSet<QueryAdditionalInfo>(null, this, "additionalInfo", 
CriterionEntity.class, QueryAdditionalInfoDAO.class, null, false, true);
		}
		// Example: after a load the field holds the provider's own collection, so callers get
		// additionalInfoWrapper. During an insert useWrapper is false, so the raw collection comes
		// back.
		if( useWrapper && ! (this.additionalInfo instanceof PomsHashSet) ){
			if( additionalInfoWrapper == null ){
				additionalInfoWrapper = new PomsHashSet<QueryAdditionalInfo>(this.additionalInfo, this, "additionalInfo", 
CriterionEntity.class, QueryAdditionalInfoDAO.class, null, false, true);	
			}else if( additionalInfo != additionalInfoWrapper.getProxy() ){
				additionalInfoWrapper.setProxy( additionalInfo );
			}
			return additionalInfoWrapper;
		}

		return this.additionalInfo;
	}


	
	/**
	 * Replaces the contents in place rather than the reference, so the field keeps whatever
	 * collection the provider or getAdditionalInfo put there. Null empties it.
	 */
	public void setAdditionalInfo(Set<QueryAdditionalInfo> additionalInfo)
	{
		// a copy, as the new set may be this very set, which is cleared below
		Set<QueryAdditionalInfo> newAdditionalInfo = additionalInfo == null ? null : new LinkedHashSet<QueryAdditionalInfo>(additionalInfo);
		// Makes sure the field is non-null before clear. When it was null, the field becomes a new
		// PomsHashSet.
		if (this.additionalInfo == null)
			getAdditionalInfo();
		this.additionalInfo.clear();
		if (newAdditionalInfo != null)
				this.additionalInfo.addAll(newAdditionalInfo);

	}



	    

    	
    			
    	    	
		
	    	
    
    /**
     * Example: entityId 42 on this class gives
     * "oracle.communications.platform.entity.impl.CriterionEntityDAO-42". Returns null while
     * entityId is 0. Once cached, the oid does not follow later entityId changes.
     */
    public String getOid()
    {
		if (oid != null)
	    	return oid;
		else if (entityId == 0)
		    return null;
		else
		{
	    	oid = getClass().getName() + "-" + entityId ;
	    	return oid;
		}
    }

    		
    	
	
		public long getEntityId() {
			return entityId;
		}
			
	
		public void setEntityId( long entityId ) {
			this.entityId = entityId;
		}



	  /**
	   * The long id is autoboxed to a Long.
	   */
	  public Object getPrimaryKey()
	  {
		return entityId;
	  }


	  /**
	   * Only a Long is accepted; null or any other type, Integer included, leaves entityId
	   * unchanged.
	   */
	  public void setPrimaryKey(Object pk)
	  {
		if (pk != null && pk instanceof Long)
		{
			this.entityId = (Long) pk;
		}
	  }
	  


		
	
		public String getEntityClass() {
			return entityClass;
		}
			
	
		public void setEntityClass( String entityClass ) {
			this.entityClass = entityClass;
		}

	    

	/**
	 * True only for a positive id, so both 0 (not yet inserted) and negative ids count as invalid.
	 */
	public boolean isEntityIdValid()
	{
	    if (this.entityId > 0)
	    	return true;
	    else
	    	return false;

	}


	
	/**
	 * Back-fills the discriminator value for rows loaded without one and marks the instance as no
	 * longer transient.
	 */
	@PostLoad
	public void postLoad()
	{
		if (getEntityClass() == null)
			setEntityClass("CriterionEntityDAO");
                useWrapper = true;
		this.isTransient = false;
	}

	@PreRemove
	public void preRemove()
	{
		this.isTransient = false;
	}

	/**
	 * The isTransient flag is cleared before populateAttributes stamps the audit dates for the
	 * insert.
	 */
	@PrePersist
	public void prePersist()
	{
		this.isTransient = false;
		populateAttributes();
	}

	/**
	 * Restamps the audit dates before each update; see populateTrackable for when lastModifiedDate
	 * actually changes.
	 */
	@PreUpdate
	public void preUpdate()
	{
		this.isTransient = false;
		populateAttributes();
	}

	
	protected void populateAttributes()
	{
		
		populateTrackable();
  
	}

	/**
	 * True when the flag is set, or when the entity is detached with version 0.
	 */
	public boolean isTransient()
	{

		if (isTransient)//set on construction and by postDelete
		{
			return true;
		}
		if (this.isDetached() && entityVersion == 0)
		{
			return true;
		}

		return false;
	}

	public boolean isPersistent()
	{
		return !this.isTransient() && !this.isDetached();
	}

	/**
	 * Short-circuits to false while the isTransient flag is set. Only otherwise does it ask
	 * JpaEntityHelper with this entity's EntityManager.
	 */
	public boolean isDetached()
	{
		if (isTransient)
			return false;
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}

	/**
	 * The descriptor events from here to postRefresh turn useWrapper off for the duration of each
	 * write, so getAdditionalInfo yields the raw collection while EclipseLink writes.
	 */
	public void prePersist(DescriptorEvent event)
	{
		this.useWrapper = false;
	}

	/**
	 * Ensures the discriminator column is never written as null.
	 */
	public void aboutToInsert(DescriptorEvent event)
	{
		if (getEntityClass() == null)
			setEntityClass("CriterionEntityDAO");
	}

	public void postInsert(DescriptorEvent event)
	{
		this.useWrapper = true;
	}
	public void preUpdate(DescriptorEvent event)
	{
	}
	public void aboutToUpdate(DescriptorEvent event)
	{
		this.useWrapper = false;
	}
	public void postUpdate(DescriptorEvent event)
	{
		this.useWrapper = true;
	}
	public void preDelete(DescriptorEvent event)
	{
		this.useWrapper = false;

	}
	/**
	 * After a delete the entity reports itself as transient again.
	 */
	public void postDelete(DescriptorEvent event)
	{
		this.useWrapper = true;
		this.isTransient = true;
	}
	public void postMerge(DescriptorEvent event)
	{
		this.useWrapper = true;
		this.isTransient = false;
	}
	public void postBuild(DescriptorEvent event)
	{
		this.useWrapper = true;
		this.isTransient = false;
	}
	public void postRefresh(DescriptorEvent event)
	{
		this.useWrapper = true;
		this.isTransient = false;
	}
	
	

	// guards against recursion when related entities print each other
	@Transient
	private boolean inToString = false;
	
	
	
	/**
	 * Builds "[ Name oid=… !PTDND!=flags …]" with T/F for persistent, transactional, detached, new
	 * and deleted. A deleted entity stops after the flags. A nested call made while one is in
	 * progress returns only the short class-and-oid form.
	 */
	public String toString(){
		
		if (!inToString){
			  inToString = true;
		        // Example: an entity that is persistent but not transactional, detached, new or
		        // deleted yields "TFFFF".
		        char pFlag = isPersistent()?'T':'F';
                char tFlag = this.isTransactional()?'T':'F';
                char dFlag = isDetached()?'T':'F';
                char nFlag = this.isNew()?'T':'F';
                char deFlag = this.isDeleted()?'T':'F';
                StringBuilder builder = new StringBuilder();
                builder.append("[");
                builder.append(" ");
                builder.append(this.getClass().getSimpleName());
                builder.append(" oid=");
                builder.append(getOid());
                builder.append(" !PTDND!=");
                builder.append(pFlag);
                builder.append(tFlag);
                builder.append(dFlag);
                builder.append(nFlag);
                builder.append(deFlag);
				if (isDeleted())
				{
					builder.append(" DELETED");
					builder.append(" ]");
					inToString = false;
					return builder.toString();
				}

                builder.append(" entityVersion=");
				builder.append(getEntityVersion());
		        getToString(builder);
		        builder.append(" ]");

				  inToString = false;
		return builder.toString();
		}

		else {
			 inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]"; 
		}
		
	}
 
	/**
	 * Appends the created date and user, then returns the whole builder contents so far.
	 */
	protected String getToString(StringBuilder builder)
	{
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());
		return builder.toString();
	}
  

	/**
	 * Writes the fields directly, bypassing the setters' date-range logging.
	 */
	public void resetTrackable(){
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	

	/**
	 * createdDate is set only when null. lastModifiedDate is set to now when it is null. When it
	 * already holds a value, it is restamped only if the entity is not new and is dirty, so an
	 * unchanged or still-new entity keeps its existing date.
	 */
	protected void populateTrackable(){
		if (getCreatedDate() == null)
		{
			setCreatedDate(new Date());
		}

		Date newDate = new Date();
		if (getLastModifiedDate() != null)
		{
			if (isNew())
			{
				newDate = null;
			}
			else if (!isDirty())
			{
				newDate =  null;
			}
		}
		if (newDate != null)
		{
			setLastModifiedDate(newDate);
		}
	}
	

}
