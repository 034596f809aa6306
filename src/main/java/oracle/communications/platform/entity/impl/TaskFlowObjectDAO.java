package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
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

import oracle.communications.platform.entity.TaskType;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.TaskFlowAdditionalInfo;
import oracle.communications.platform.persistence.entity.TaskFlowObject;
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
 * Persistent form of TaskFlowObject. JOINED inheritance keeps this type's columns in its own
 * table, and ENTITYCLASS names the concrete type of each row. Instances are told apart by their
 * oid, which exists only once the database has assigned entityId.
 */
@SuppressWarnings("serial")
@InstantiationCopyPolicy
@Entity(name = "TaskFlowObject")
@Table(name = "TaskFlowObject")
@Customizer(PomsCustomizer.class)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@NamedQueries({
	// Lists a user's task flows, most recently modified first. It matches on createdUser, not
	// lastModifiedUser.
	@NamedQuery(name = "TaskFlowObject.findTaskFlowsByUserid", query =
		"SELECT o " +
		"FROM TaskFlowObject o " +
		"WHERE o.createdUser = :userid " +
		"ORDER BY o.lastModifiedDate desc")
})
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorValue("TaskFlowObjectDAO")
public class TaskFlowObjectDAO extends PersistentImpl implements TaskFlowObject {
    /**
     * Default serial version id.
     */
    private final static long serialVersionUID = 1L;

    /**
     * This holds the object id for the entity.
     */
    @Transient
    protected String oid = null;

    /**
     * This holds a map of extended attributes for the entity.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * This is the primary identifier field for the table.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="PKGen")
    protected long entityId;

    /**
     * This is the object type field for the table.
     */
    protected String entityClass;

    /**
     * This is the optimistic lock field for the table.
     */
    @Version
    protected int entityVersion;

    /**
     * TaskFlow ID
     */
    @Column(length = 260)
    private String               taskFlowId;
    /**
     * webapp that defines the taskflow
     */
    @Column(length = 60)
    private String               webAppName;
    /**
     * Parameter to determine reusage of the Taskflow
     */
    private boolean              reuseInstance;
    /**
     * List of Keys used to store taskflowID
     */
    @Column(length = 260)
    private String               keyList;
    /**
     * Defines the taskflow type
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private TaskType taskType;
    /**
     * User defined label of the taskflow
     */
    @Column(length = 260)
    private String               taskFlowLabel;
    /**
     * Parameter list to be passed to the opened Taskflow
     */
    @Column(length = 260)
    private String               parametersList;
    /**
     * Parameter to determine reopen operation Refresh
     */
    private boolean              forceRefresh;
    /**
     * The viewID to be opened along with the taskflow
     */
    @Column(length = 60)
    private String               viewId;
    /**
     * The date when the entity was last modified
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                 lastModifiedDate;
    /**
     * The last user to modify the entity
     */
    private String               lastModifiedUser;
    /**
     * The date when the entity was created
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                 createdDate;
    /**
     * The user who created the entity
     */
    private String               createdUser;

    /**
     * Additional Info attributes or localization attributes for Taskflow
     */
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.TaskFlowAdditionalInfoDAO.class)
    @PrivateOwned
    @JoinColumn(name="TASKFLOWOBJECT", referencedColumnName="ENTITYID")
    private Set<TaskFlowAdditionalInfo> additionalInfo;
    // Reused wrapper around the provider's additionalInfo collection, so repeated
    // getAdditionalInfo calls return the same object instead of building a new one each time.
    @Transient
    private PomsHashSet<TaskFlowAdditionalInfo> additionalInfoWrapper = null;

    /**
     * This tracks whether or not the entity has been saved or not.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * This tracks the indirection wrapper setting.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Evaluates the dirtyness of a field via its field name.
     * @param fieldName the field name
     * @return true if the field is dirty
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for older callers; it reports dirtiness, not whether the field holds a value.
        return isDirty(fieldName);
    }

    // A detached instance always reports false here, even if its fields were changed after
    // detaching.
    public boolean isDirty(String fieldName) {
        if (!isDetached()) {
            return isDirty(this, fieldName);
        }
        return false;
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Returns a default instance of the entity.
     */
    public TaskFlowObjectDAO () {
        // Even a plain new instance starts with createdDate and lastModifiedDate set to the
        // current time.
        populateAttributes();
    }

   /**
    * Used in determining if the instances are equal.
    *
    * @param obj the object that is being compared to this one
    */
   public boolean equals(Object obj) {
       // Two instances that both have an oid are equal when the oids match, even if they are
       // separate objects. If either lacks an oid, the superclass decides.
       if (obj instanceof TaskFlowObjectDAO) {
           Persistent persistent = (Persistent)obj;
           if (getOid() != null && persistent.getOid() != null) {
               return getOid().toString().equals(persistent.getOid().toString());
           } else {
               return super.equals(obj);
           }
       } else {
           return false;
       }
   }

   // The hash is 0 until an id is assigned and then changes. An instance added to a hash-based set
   // before it is saved stays filed under 0.
   public int hashCode() {
       if (getOid() == null) {
           return 0;
       }

       return getOid().hashCode();
   }

   /**
    * Creates an identifier from this instance.
    *
    * @return a new identifier created from this instance
    */
   public Identifier makeIdentifier () {
       // The second argument is passed as null.
       return new BusinessIdentifierImpl(this, null);
   }

    /**
     * Clones a new instance of the entity with the same state.
     *
     * @return a cloned instance of this entity
     */
    public Object clone () {
        // The new instance gets neither entityId nor version, so its oid is null until it is
        // saved.
        TaskFlowObjectDAO result = new TaskFlowObjectDAO();
        copyTo(result);
        return result;
    }

    /**
     * Copies this instance to another instance.
     *
     * @param obj the other instance
     */
    public void copyTo (TaskFlowObjectDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies the attributes on the object taking into consideration whether or not
     * to include the dirty fields only.
     *
     * @param o - the other instance
     * @param dirtyFieldsOnly - whether or not to copy the dirty fields only
     */
    public void copyTo (TaskFlowObjectDAO o, boolean dirtyFieldsOnly) {
        // A null target is ignored rather than rejected.
        if (o == null) {
            return;
        }

        // If nothing is dirty, this returns before the extended attributes are copied as well.
        if (dirtyFieldsOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // Used only as a membership lookup over the dirty attribute names.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldsOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String s : dirtySet) {
                dirtyMap.put(s, s);
            }
        }

         // Identity, version and additionalInfo are never copied; only the scalar attributes below
         // are.
         if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("taskFlowId") != null)) {
            o.setTaskFlowId(getTaskFlowId() != null ? getTaskFlowId() : null);
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("webAppName") != null)) {
            o.setWebAppName(getWebAppName() != null ? getWebAppName() : null);
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("reuseInstance") != null)) {
            o.setReuseInstance(getReuseInstance());
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("keyList") != null)) {
            o.setKeyList(getKeyList() != null ? getKeyList() : null);
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("taskType") != null)) {
            o.setTaskType(getTaskType());
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("taskFlowLabel") != null)) {
            o.setTaskFlowLabel(getTaskFlowLabel() != null ? getTaskFlowLabel() : null);
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("parametersList") != null)) {
            o.setParametersList(getParametersList() != null ? getParametersList() : null);
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("forceRefresh") != null)) {
            o.setForceRefresh(getForceRefresh());
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("viewId") != null)) {
            o.setViewId(getViewId() != null ? getViewId() : null);
        }

        // Date is mutable, so a clone is stored and the two instances share no Date. Strings are
        // immutable and are shared as is.
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("lastModifiedDate") != null)) {
            o.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("lastModifiedUser") != null)) {
            o.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("createdDate") != null)) {
            o.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("createdUser") != null)) {
            o.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // The target's extended attributes are replaced wholesale, even when only dirty fields are
        // copied. The values themselves are shared, not copied.
        o.getExtendedAttributes().clear();
        o.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the primitive class attributes to another instance.
     *
     * @param o the other instance
     */
    public void copyPrimitiveTypesTo(TaskFlowObject o) {
        if (o == null) {
            return;
        }
        // Throws ClassCastException if o is some other TaskFlowObject implementation.
        TaskFlowObjectDAO copy = (TaskFlowObjectDAO) o;
        copy.setTaskFlowId(getTaskFlowId() != null ? getTaskFlowId() : null);
        copy.setWebAppName(getWebAppName() != null ? getWebAppName() : null);
        copy.setReuseInstance(getReuseInstance());
        copy.setKeyList(getKeyList() != null ? getKeyList() : null);
        copy.setTaskType(getTaskType());
        copy.setTaskFlowLabel(getTaskFlowLabel() != null ? getTaskFlowLabel() : null);
        copy.setParametersList(getParametersList() != null ? getParametersList() : null);
        copy.setForceRefresh(getForceRefresh());
        copy.setViewId(getViewId() != null ? getViewId() : null);
        copy.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        copy.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        copy.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        copy.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * Copies FK relations to another entity; this entity has none to copy.
     *
     * @param o the other instance
     */
    public void copyFKRelationsTo(TaskFlowObject o) {
    }

    /**
     * Returns the entity type.
     *
     * @return the entity type
     */
    public Class getEntityType() {
        // Reports the interface type, so callers see the same type whether or not they hold a
        // subclass.
        return TaskFlowObject.class;
    }

    /**
     * Returns the field name type safe wrapper.
     *
     * @param fieldName The field needing to be type safely wrapped
     * @return the field name type safe wrapper
     */
    protected String getFieldName(String fieldName) {
        // For example, "taskFlowId" becomes "FIELD_NAME_taskFlowId".
        StringBuilder builder = new StringBuilder();
        builder.append( "FIELD_NAME_" );
        builder.append( fieldName );
        return builder.toString();
    }

   /**
    * Returns the version for the entity. This is used for optimistic locking
    * whenever an object has been saved.
    *
    * @return the version for the entity
    */
    public int getEntityVersion() {
        return entityVersion;
    }

   /**
    * Sets the version for the entity.
    *
    * @param entityVersion the version for the entity
    */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * No-op for this entity.
     */
     public void makeTransient () {
     }

    /**
     * Returns attribute extension map for the entity.
     *
     * @return the extensionAttributes an attribute extension map
     */
    public Map getExtendedAttributes() {
        // Created on first access, so this never returns null.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Returns the value of an extended attribute of the given name held by
     * this entity.
     *
     * @param name the name of the extended attribute
     * @return the value for the extended attribute.
     */
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked. A wrong expected type fails with ClassCastException where the
        // caller assigns the result, not here.
        return (T)extendedAttributes.get(name);
    }

    /**
     * Associates an extended attribute for this entity.
     *
     * @param name the name of the extended attribute
     * @param value the value for the extended attribute
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    /**
     * Attribute getter for taskFlowId
     * @return the taskFlowId
     */
    public String getTaskFlowId() {
        return taskFlowId;
    }

    /**
     * Attribute setter for taskFlowId with no validation.
     * @param taskFlowId the taskFlowId to set
     */
    public void setTaskFlowId(String taskFlowId) {
        this.taskFlowId = taskFlowId;
    }

    /**
     * Attribute getter for webAppName
     * @return the webAppName
     */
    public String getWebAppName() {
        return webAppName;
    }

    /**
     * Attribute setter for webAppName with no validation.
     * @param webAppName the webAppName to set
     */
    public void setWebAppName(String webAppName) {
        this.webAppName = webAppName;
    }

    /**
     * Attribute getter for reuseInstance
     * @return the reuseInstance
     */
    public boolean getReuseInstance() {
        return reuseInstance;
    }

    /**
     * Attribute setter for reuseInstance
     * @param reuseInstance the reuseInstance to set
     */
    public void setReuseInstance(boolean reuseInstance) {
        this.reuseInstance = reuseInstance;
    }

    /**
     * Attribute getter for keyList
     * @return the keyList
     */
    public String getKeyList() {
        return keyList;
    }

    /**
     * Attribute setter for keyList with no validation.
     * @param keyList the keyList to set
     */
    public void setKeyList(String keyList) {
        this.keyList = keyList;
    }

    /**
     * Attribute getter for taskType
     * @return the taskType
     */
    public oracle.communications.platform.entity.TaskType getTaskType() {
        return taskType;
    }

    /**
     * Attribute setter for taskType with no validation.
     * @param taskType the taskType to set
     */
    public void setTaskType(oracle.communications.platform.entity.TaskType taskType) {
        this.taskType = taskType;
    }

    /**
     * Attribute getter for taskFlowLabel
     * @return the taskFlowLabel
     */
    public String getTaskFlowLabel() {
        return taskFlowLabel;
    }

    /**
     * Attribute setter for taskFlowLabel with no validation.
     * @param taskFlowLabel the taskFlowLabel to set
     */
    public void setTaskFlowLabel(String taskFlowLabel) {
        this.taskFlowLabel = taskFlowLabel;
    }

    /**
     * Attribute getter for parametersList
     * @return the parametersList
     */
    public String getParametersList() {
        return parametersList;
    }

    /**
     * Attribute setter for parametersList with no validation.
     * @param parametersList the parametersList to set
     */
    public void setParametersList(String parametersList) {
        this.parametersList = parametersList;
    }

    /**
     * Attribute getter for forceRefresh
     * @return the forceRefresh
     */
    public boolean getForceRefresh() {
        return forceRefresh;
    }

    /**
     * Attribute setter for forceRefresh
     * @param forceRefresh the forceRefresh to set
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Attribute getter for viewId
     * @return the viewId
     */
    public String getViewId() {
        return viewId;
    }

    /**
     * Attribute setter for viewId with no validation.
     * @param viewId the viewId to set
     */
    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Attribute getter for lastModifiedDate
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Attribute setter for lastModifiedDate; logs a fatal message if the date
     * is outside the supported range.
     * @param lastModifiedDate the lastModifiedDate to set
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // An out-of-range date is only logged; it is still stored.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass())
                    .fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass())
                    .fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Attribute getter for lastModifiedUser
     * @return the lastModifiedUser
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Attribute setter for lastModifiedUser with no validation.
     * @param lastModifiedUser the lastModifiedUser to set
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Attribute getter for createdDate
     * @return the createdDate
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Attribute setter for createdDate; logs a fatal message if the date
     * is outside the supported range.
     * @param createdDate the createdDate to set
     */
    public void setCreatedDate(Date createdDate) {
        // As with lastModifiedDate, a date outside the range is logged but still stored.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass())
                    .fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass())
                    .fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * Attribute getter for createdUser
     * @return the createdUser
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Attribute setter for createdUser with no validation.
     * @param createdUser the createdUser to set
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Relation getter for additionalInfo
     * @return the additionalInfo
     */
    public Set<TaskFlowAdditionalInfo> getAdditionalInfo() {
        if (additionalInfo == null) {
            // A null relation is replaced by an empty PomsHashSet that has no backing collection.
            additionalInfo = new PomsHashSet<TaskFlowAdditionalInfo>(null, this, "additionalInfo", oracle.communications.platform.persistence.entity.TaskFlowObject.class, oracle.communications.platform.entity.impl.TaskFlowAdditionalInfoDAO.class, null, false, true);
        }
        // When the held set is not already a PomsHashSet, such as a collection loaded by the
        // provider, callers get the wrapper. While a write is running, useWrapper is false, and
        // the raw collection is returned instead.
        if (useWrapper && !(additionalInfo instanceof PomsHashSet)) {
            if (additionalInfoWrapper == null) {
                additionalInfoWrapper = new PomsHashSet<TaskFlowAdditionalInfo>(additionalInfo, this, "additionalInfo", oracle.communications.platform.persistence.entity.TaskFlowObject.class, oracle.communications.platform.entity.impl.TaskFlowAdditionalInfoDAO.class, null, false, true);
            }
            else if (additionalInfo != additionalInfoWrapper.getProxy()) {
                additionalInfoWrapper.setProxy(additionalInfo);
            }
            return additionalInfoWrapper;
        }
        return additionalInfo;
    }

    /**
     * Relation setter for additionalInfo
     * @param additionalInfos the additionalInfo to set
     */
    public void setAdditionalInfo(Set<TaskFlowAdditionalInfo> additionalInfos) {
        // a copy, as the new set may be this very set, which is cleared below
        Set<TaskFlowAdditionalInfo> newAdditionalInfo = additionalInfos == null ? null : new LinkedHashSet<TaskFlowAdditionalInfo>(additionalInfos);
        // This makes sure the field is non-null before it is cleared.
        if (additionalInfo == null) {
            getAdditionalInfo();
        }
        // The existing collection is emptied in place rather than replaced, so the provider keeps
        // tracking the same instance. Because the relation is @PrivateOwned, elements dropped here
        // are deleted along with the link.
        additionalInfo.clear();
        if (newAdditionalInfo != null) {
            additionalInfo.addAll(newAdditionalInfo);
        }
    }

    /**
     * Returns and object id for the given instance
     *
     * @return the object id for the given instance
     */
    public String getOid() {
        // Once computed, the oid is cached and never recalculated, even if entityId is changed
        // later.
        if (oid != null) {
            return oid;
        }

        // Zero means no id has been assigned yet, so there is no oid.
        if (getEntityId() == 0) {
            return null;
        } else {
            // For example, entityId 42 gives
            // "oracle.communications.platform.entity.impl.TaskFlowObjectDAO-42". A subclass
            // instance gets its own class name.
            oid = this.getClass().getName() + "-" + getEntityId();
            return oid;
        }
    }

    /**
     * Returns the primary key of a persistent object.
     *
     * @return the primary key of a persistent object
     */
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the primary key of a persistent object.
     *
     * @param pk the primary key of a persistent object
     */
    public void setEntityId(long pk) {
        this.entityId = pk;
    }

    /**
     * Returns the primary key of a persistent object.
     *
     * @return the primary key of a persistent object
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the primary key of a persistent object.
     *
     * @param pk the primary key of a persistent object
     */
    public void setPrimaryKey(Object pk) {
        // Only Long keys are accepted. Null, Integer or any other type is silently ignored.
        if (pk != null && pk instanceof Long) {
            this.entityId = ((Long)pk).longValue();
        }
    }

    /**
     * Returns the object type as a string.
     *
     * @return the object type as a string
     */
    public String getEntityClass() {
        return this.entityClass;
    }

    /**
     * Sets the object type as a string.
     *
     * @param clazz the object type as a string
     */
    public void setEntityClass(String clazz) {
        entityClass = clazz;
    }

    /**
     * Returns true if entityId matches a valid value ( > 0).
     *
     * @return true if entityId is greater than 0
     */
    public boolean isEntityIdValid() {
        // Zero, the default for an unsaved instance, counts as invalid.
        return entityId > 0;
    }

    /**
     * Called by persistence engine after the instance is loaded.
     */
    @PostLoad
    public void postLoad() {
        // A row loaded without a discriminator value is treated as this type.
        if (getEntityClass() == null) {
            setEntityClass("TaskFlowObjectDAO");
        }
        useWrapper = true;
        // Once loaded, the instance is no longer new.
        isTransient = false;
    }

    /**
     * Called by persistence engine before the instance is removed.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
    }


    /**
     * Called by persistence engine before the instance is persisted.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Stamps the trackable dates just before insert.
        populateAttributes();
    }

    /**
     * Called by persistence engine before the instance is updated.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Refreshes lastModifiedDate just before update, provided something is dirty.
        populateAttributes();
    }

    /**
     * Populates the instance attributes on persist and updates.
     */
    protected void populateAttributes() {
        populateTrackable();
    }

    // An instance counts as transient when it was never saved or has been deleted. A detached copy
    // whose version is still 0 also counts, because it was never written.
    public boolean isTransient () {
        if (isTransient) {
            return true;
        }

        // Version 0 means no insert has run, because @Version increments on every write.
        if (isDetached() && entityVersion == 0) {
            return true;
        }

        return false;
    }

    public boolean isPersistent() {
        // Only managed, saved instances qualify. A detached copy of a saved row does not.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public boolean isDetached() {
        // The entity is not detached if it has been removed or is new, defer to the value.
        if (isTransient) {
            return false;
        }
        // Let JPA determine if the entity is detached.
        EntityManager em = getPersistenceManager();
        // This may consult the current EntityManager, so it is not a pure field read.
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * The useWrapper attribute controls whether the lazy collection returned by
     * getAdditionalInfo is wrapped in a PomsHashSet.
     *
     * @param useWrapper the useWrapper to set
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * Called by eclipse persistence before persisting the instance.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void prePersist(DescriptorEvent event) {
        // During the write, the provider must see the raw collection, not the wrapper. postInsert
        // turns wrapping back on.
        useWrapper = false;
    }

    /**
     * Called by eclipse persistence before inserting the instance into the database.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void aboutToInsert(DescriptorEvent event) {
        // Fills in the discriminator just before the insert if it was never set.
        if (getEntityClass() == null) {
            setEntityClass("TaskFlowObjectDAO");
        }
    }

    /**
     * Called by eclipse persistence after inserting the instance into the database.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Called by eclipse persistence before persisting an update of the instance.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void preUpdate(DescriptorEvent event) {
    }

    /**
     * Called by eclipse persistence before updating the instance into the database.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        // Wrapping is suspended for the update and restored in postUpdate.
        useWrapper = false;
    }

    /**
     * Called by eclipse persistence after updating the instance into the database.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Called by eclipse persistence before deleting the instance from the database.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void preDelete(DescriptorEvent event) {
        // Wrapping is suspended for the delete and restored in postDelete.
        useWrapper = false;
    }

    /**
     * Called by eclipse persistence after deleting the instance from the database.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After deletion the instance counts as new again, so isDetached no longer asks the
        // EntityManager.
        isTransient = true;
    }

    /**
     * Called by eclipse persistence after merging the instance.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merge, build and refresh all leave the instance as a saved row with wrapping on.
        isTransient = false;
    }

    /**
     * Called by eclipse persistence after building the instance from the database.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Called by eclipse persistence after refreshing the instance in the persistence cache.
     *
     * @param event The eclipse persistence event wrapper.
     */
    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    // Guards against toString being re-entered while the flags or fields below are being
    // evaluated.
    @Transient
    private boolean inToString = false;

    /**
     * Returns a string representation of the instance.
     *
     * @return a string representation of the instance
     */
    public String toString() {
        // A nested call during this block takes the short branch below and returns only the class
        // name and oid.
        if (!inToString) {
            inToString = true;
            // Flag order matches the label "!PTDND!": persistent, transactional, detached, new,
            // deleted. For example, "TFFFF" means persistent and nothing else.
            char pFlag = isPersistent()?'T':'F';
            char tFlag = isTransactional()?'T':'F';
            char dFlag = isDetached()?'T':'F';
            char nFlag = isNew()?'T':'F';
            char dlFlag = isDeleted()?'T':'F';

            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(" ");
            sb.append(this.getClass().getSimpleName());
            sb.append(" oid=");
            sb.append(getOid());
            sb.append(" !PTDND!=");
            sb.append(pFlag);
            sb.append(tFlag);
            sb.append(dFlag);
            sb.append(nFlag);
            sb.append(dlFlag);
            // For a deleted instance, only the identity and flags are printed. The flag is reset
            // before returning so that later calls print in full.
            if (isDeleted()) {
                sb.append(" DELETED ");
                sb.append("]");
                inToString = false;
                return sb.toString();
            }
            sb.append(" entityVersion=");
            sb.append(getEntityVersion());

            getToString(sb);

            sb.append(" ]");
            inToString = false;
            return sb.toString();
        }
        // The short form also clears the guard, which the outer call would otherwise reset on its
        // own exit.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    /**
     * Create the string representation for the instance.
     *
     * @param sb The string builder.
     * @return The string representation for the instance.
     */
    protected String getToString(StringBuilder sb) {
        // The lastModified attributes and extended attributes are left out of the text.
        sb.append(" taskFlowId=");
        sb.append(getTaskFlowId());
        sb.append(" webAppName=");
        sb.append(getWebAppName());
        sb.append(" reuseInstance=");
        sb.append(getReuseInstance());
        sb.append(" keyList=");
        sb.append(getKeyList());
        sb.append(" taskType=");
        sb.append(getTaskType());
        sb.append(" taskFlowLabel=");
        sb.append(getTaskFlowLabel());
        sb.append(" parametersList=");
        sb.append(getParametersList());
        sb.append(" forceRefresh=");
        sb.append(getForceRefresh());
        sb.append(" viewId=");
        sb.append(getViewId());
        sb.append(" createdDate=");
        sb.append(getCreatedDate());
        sb.append(" createdUser=");
        sb.append(getCreatedUser());
        return sb.toString();
    }

    /**
     * Clears the trackable attributes.
     */
    public void resetTrackable() {
        // Clears only the audit fields. populateTrackable sets the dates again on the next persist
        // or update, but the user fields stay null unless set elsewhere.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Sets createdDate if missing and updates lastModifiedDate.
     */
    protected void populateTrackable() {
        // createdDate is set only once; a value already present is kept.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        // When lastModifiedDate is null, it is always set to now. An existing value is kept for a
        // new instance, such as one filled by copyTo, and for an instance with no dirty fields.
        // For example, an instance saved earlier with only viewId changed gets the current time.
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
