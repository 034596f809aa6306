/*
 * JPA entity, mapped with EclipseLink extensions, that stores one saved query: its label, display
 * and run flags, search mode, audit stamps, a private-owned set of additional info rows and an
 * optional conjunction criterion. Two transient flags carry its lifecycle state. isTransient,
 * together with the persistence manager's detached check, drives isTransient, isPersistent and
 * isDetached. useWrapper decides whether getAdditionalInfo hands out a tracking PomsHashSet
 * wrapper or the raw mapped set. The constructor and the pre-persist and pre-update callbacks fill
 * the audit dates, and the copy methods move scalar state onto another instance.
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
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.platform.entity.QueryMode;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.ConjunctionCriterionEntity;
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
import oracle.communications.platform.persistence.entity.QueryDescriptorEntity;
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
 * Joined inheritance: a subclass keeps its own table joined on the id and is told apart by the
 * ENTITYCLASS column. This class's discriminator value is the same string that postLoad and
 * aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="QueryDescriptorEntity")
@Table(name="QueryDescriptorEntity")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("QueryDescriptorEntityDAO")
@NamedQueries({
// Both parameters, userid and queryId, must be bound. userid is matched against createdUser, so
// the lookup finds the descriptor a given creator saved under that query id.
@NamedQuery(
 name="QueryDescriptorEntity.findQueryDescriptorEntity",
 query="SELECT o                         FROM QueryDescriptorEntity o                         WHERE o.createdUser = :userid and o.queryId = :queryId"
)   
})

public class QueryDescriptorEntityDAO extends PersistentImpl implements QueryDescriptorEntity {

    private static final long serialVersionUID = 1L;

// Cache for getOid. It is built on first use once an id exists and is never stored in the table.
@Transient
protected String oid = null;
// Holds ad hoc values outside the mapping. It is created lazily by each accessor, so it may be
// null until one of them is called.
@Transient
protected Map<String, Object> extendedAttributes;

// With IDENTITY generation the database assigns the id at insert. Until then it stays 0, which
// getOid, isEntityIdValid and hashCode rely on.
@Id
@GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")
protected long entityId;

// Mirrors the discriminator column. It is filled with the class's discriminator value whenever it
// is found null at load or before insert.
protected String entityClass;

// Optimistic-lock counter kept by the provider. isTransient also reads it, treating a detached
// instance with version 0 as one that was never stored.
@Version
protected int entityVersion;

private String queryId;
private boolean defaultSearch;
private boolean saveResultsLayout;
private boolean showInList;
private String resultsComponentId;
/*
 *  Label to be shown to describe the Query
 */
@Column(columnDefinition = "VARCHAR2(255) NOT NULL")
private String name;
// Stored as plain columns. Like the other scalar fields it is copied by both copy methods, and it
// is printed by getToString.
private boolean immutable;
private boolean autoExecute;
// Stored as the enum constant's name in at most 50 characters. Renaming a QueryMode constant
// therefore leaves existing rows unreadable as that constant.
@Enumerated(EnumType.STRING)
@Column(length = 50)
private QueryMode searchMode;
// Both audit dates are stored as timestamps with local time zone. Their setters log values outside
// the Utils min/max range.
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
private Date lastModifiedDate;

private String lastModifiedUser;

@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
private Date createdDate;

private String createdUser;

// The foreign key QUERYDESCRIPTORENTITY lives in the child table and points back to this row's
// ENTITYID. Because the set is private-owned, children belong solely to this descriptor and follow
// it on persist, merge and remove.
@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=QueryAdditionalInfoDAO.class)
@JoinColumn(name="QUERYDESCRIPTORENTITY", referencedColumnName="ENTITYID")
@PrivateOwned
private Set<QueryAdditionalInfo> additionalInfo;
// Cached wrapper reused across getAdditionalInfo calls. It is re-pointed at the field's set
// whenever the provider has swapped that set.
@Transient
private PomsHashSet<QueryAdditionalInfo> additionalInfoWrapper = null;

/*
 * Optional criterion for the QUERY SEARCH
 */
@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY)
@JoinColumn(name="CONJUNCTIONCRITERION")
@PrivateOwned
private ConjunctionCriterionEntityDAO conjunctionCriterion;

// True for an instance created with new. Load, build, merge, refresh and the pre-write callbacks
// set it false, and postDelete sets it true again.
@Transient
protected boolean isTransient = true;
// Set false from the EclipseLink pre-insert, about-to-update and pre-delete events until the
// matching post event. During those writes getAdditionalInfo returns the raw mapped set instead of
// the wrapper.
@Transient
protected boolean useWrapper = true;


@Deprecated
public boolean isPopulated(String fieldName) {
  // Kept for older callers; it answers exactly as isDirty does.
  return isDirty(fieldName);
}

// A detached instance always reports clean. Otherwise the check goes to the inherited field-level
// dirty test.
public boolean isDirty(String fieldName) {
  if (isDetached()) {
     return false;
  }
  return isDirty(this, fieldName);
}

@Deprecated
public void unpopulate(String fieldName) {}    
    

// Calling populateAttributes here gives every new instance a createdDate and a lastModifiedDate
// before it is ever persisted.
public QueryDescriptorEntityDAO() {
     populateAttributes();
}
    // Two instances that both have an oid are equal when the oid strings match, which means same
    // class and same id. If either has no id yet, the comparison falls back to the inherited
    // equals. Objects of other types are never equal.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof QueryDescriptorEntityDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            else {
                return super.equals(obj);
            }
        }
        return false;
    }

    // Unsaved instances hash to 0. Once the database assigns an id, the hash becomes the oid's
    // hash, so the value changes across the insert.
    @Override
    public int hashCode() {
        if (this.getOid() == null) {
             return 0;
        }
        else {
             return getOid().hashCode();
        }
    }
    
    // name is the only business key field, so the identifier built from this array is keyed on
    // name alone.
    private static final String[] keyFieldNames = {
            "name",
    };

    @Override
    public Identifier makeIdentifier() {
            // The business identifier is built from this instance and the key field names above.
            return new BusinessIdentifierImpl(this,keyFieldNames);
    }
    
    
public void copyTo(QueryDescriptorEntityDAO obj) {
     // Full copy: every scalar field is copied regardless of dirty state.
     copyTo(obj, false);
}

/** Copy this objects state to the target object.One level deep only.  
    except for entityVersion an entityId fields which must be unique. */ 
public void copyTo(QueryDescriptorEntityDAO obj, boolean dirtyFieldOnly) {
    // A null target is ignored without error.
    if (obj == null) {
        return;
    }
    // In dirty-only mode a clean source returns here, so the target's extended attributes are left
    // as they were as well.
    if (dirtyFieldOnly && !isDirty()) { 
        return;    
    }
    Set<String> dirtySet = null;
    // The dirty attribute names are loaded into a map used only as a lookup set. Its keys must
    // match the field names tested below, such as "queryId".
    HashMap<String, String> dirtyMap = new HashMap<String, String>(); 
    if (dirtyFieldOnly) {
        dirtySet = getDirtyAttributeNames(this);
        for (Iterator<String> it = dirtySet.iterator(); it.hasNext();) {
            String dirtyAttribute = it.next();
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
    }
    // Each block copies one field when doing a full copy or when that field is dirty. For example,
    // with dirty names {name, immutable} only setName and setImmutable run, followed by the
    // extended attributes.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("queryId") != null)) {
        obj.setQueryId(this.getQueryId() != null ? this.getQueryId() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("defaultSearch") != null)) {
        obj.setDefaultSearch(this.getDefaultSearch());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("saveResultsLayout") != null)) {
        obj.setSaveResultsLayout(this.getSaveResultsLayout());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("showInList") != null)) {
        obj.setShowInList(this.getShowInList());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("resultsComponentId") != null)) {
        obj.setResultsComponentId(this.getResultsComponentId() != null ? this.getResultsComponentId() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
        obj.setName(this.getName() != null ? this.getName() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("immutable") != null)) {
        obj.setImmutable(this.getImmutable());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("autoExecute") != null)) {
        obj.setAutoExecute(this.getAutoExecute());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("searchMode") != null)) {
        obj.setSearchMode(this.getSearchMode());
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        // Dates are cloned so that source and target never share one mutable Date object.
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }
    // The extended attributes are replaced wholesale in both modes. The id, version, additional
    // info and criterion are never copied.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    
}

// Unconditional copy of the same scalar fields that copyTo handles. The target must be a
// QueryDescriptorEntityDAO, otherwise the cast throws ClassCastException.
public void copyPrimitiveTypesTo(QueryDescriptorEntity target) {
    if (target == null) {
        return;
    }
    QueryDescriptorEntityDAO obj = (QueryDescriptorEntityDAO)target;
    obj.setQueryId(this.getQueryId() != null ? this.getQueryId() : null);
    obj.setDefaultSearch(this.getDefaultSearch());
    obj.setSaveResultsLayout(this.getSaveResultsLayout());
    obj.setShowInList(this.getShowInList());
    obj.setResultsComponentId(this.getResultsComponentId() != null ? this.getResultsComponentId() : null);
    obj.setName(this.getName() != null ? this.getName() : null);
    obj.setImmutable(this.getImmutable());
    obj.setAutoExecute(this.getAutoExecute());
    obj.setSearchMode(this.getSearchMode());
    obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
    obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
}

public void copyFKRelationsTo(QueryDescriptorEntity target) {
    if (target == null) {
        return;
    }
}

@SuppressWarnings("unchecked")
public Class getEntityType() {
    // Reports the interface type, not this implementation class.
    return QueryDescriptorEntity.class;
}

// Prefixes the given name, so "name" becomes "FIELD_NAME_name".
protected String getFieldName (String fieldName) {
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
}

    
    
public int getEntityVersion() {
  return this.entityVersion;
}

/* Be careful if you really need to call setEntityVersion().*/
public void setEntityVersion(int entityVersion) {
  this.entityVersion = entityVersion;
}
 
public void makeTransient() {
}


// Returns the live map, so a caller's puts and removes change this entity's attributes directly.
public Map getExtendedAttributes() {
     if (extendedAttributes == null) {
         extendedAttributes = new HashMap<String, Object>();
     }
     return extendedAttributes;
}

// Unchecked cast to whatever type the caller expects. An absent name yields null, and a value of
// the wrong type fails with ClassCastException at the caller's assignment.
public <T extends Object> T getExtendedAttribute(String name) {
     if (extendedAttributes == null) {
         extendedAttributes = new HashMap<String, Object>();
     }
     return (T) extendedAttributes.get(name);
}

// Returns the value previously stored under that name, or null if there was none.
public Object setExtendedAttribute(String name, Object value) {
     if (extendedAttributes == null) {
         extendedAttributes = new HashMap<String, Object>();
     }
     return extendedAttributes.put(name, value);
}
   
    public String getQueryId() {
        return this.queryId;
    }
    
    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }
    
    public boolean getDefaultSearch() {
        return this.defaultSearch;
    }
    
    public void setDefaultSearch(boolean defaultSearch) {
        this.defaultSearch = defaultSearch;
    }
    
    public boolean getSaveResultsLayout() {
        return this.saveResultsLayout;
    }
    
    public void setSaveResultsLayout(boolean saveResultsLayout) {
        this.saveResultsLayout = saveResultsLayout;
    }
    
    public boolean getShowInList() {
        return this.showInList;
    }
    
    public void setShowInList(boolean showInList) {
        this.showInList = showInList;
    }
    
    public String getResultsComponentId() {
        return this.resultsComponentId;
    }
    
    public void setResultsComponentId(String resultsComponentId) {
        this.resultsComponentId = resultsComponentId;
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public boolean getImmutable() {
        return this.immutable;
    }
    
    public void setImmutable(boolean immutable) {
        this.immutable = immutable;
    }
    
    public boolean getAutoExecute() {
        return this.autoExecute;
    }
    
    public void setAutoExecute(boolean autoExecute) {
        this.autoExecute = autoExecute;
    }
    
    public QueryMode getSearchMode() {
        return this.searchMode;
    }
    
    public void setSearchMode(QueryMode searchMode) {
        this.searchMode = searchMode;
    }
    
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    // A date after Utils.getMaxDate or before Utils.getMinDate is logged as fatal but is still
    // assigned. A null date skips both checks.
    public void setLastModifiedDate(Date lastModifiedDate) {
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
    
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }
    
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }
    
    public Date getCreatedDate() {
        return this.createdDate;
    }
    
    // The same range logging as for lastModifiedDate applies here, and the value is assigned
    // whatever the outcome.
    public void setCreatedDate(Date createdDate) {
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
    
    public String getCreatedUser() {
        return this.createdUser;
    }
    
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    
    // On first use an empty PomsHashSet is created that wraps no set, is owned by this entity and
    // rejects duplicate elements.
    public Set<QueryAdditionalInfo> getAdditionalInfo() {
        if (additionalInfo == null) {
            additionalInfo = new PomsHashSet<QueryAdditionalInfo>(
                    null,
                    this /* Owner */,
                    "additionalInfo", /* FieldName */
                    QueryDescriptorEntity.class /* OwnerType */,
                    QueryAdditionalInfoDAO.class /* ElementType */,
                    null,
                    false /* addCascadeFlag */,
                    true /* validateDuplicatesFlag */
            );
        }
        // After a load the field can hold the provider's own set type. While useWrapper is true,
        // callers then receive the cached wrapper around it rather than that set.
        if (useWrapper && !(additionalInfo instanceof PomsHashSet)) {
            if (additionalInfoWrapper == null) {
                additionalInfoWrapper = new PomsHashSet <QueryAdditionalInfo>(
                       additionalInfo /* Wrapped set */,
                       this /* Owner */,
                       "additionalInfo", /* FieldName */
                       QueryDescriptorEntity.class /* OwnerType */,
                       QueryAdditionalInfoDAO.class /* ElementType */,
                       null,
                       false /* addCascadeFlag */,
                       true  /* validateDuplicatesFlag */
                );
            }
            else if (additionalInfo != additionalInfoWrapper.getProxy()) {
                additionalInfoWrapper.setProxy(additionalInfo);
            }
            return additionalInfoWrapper;
         }
         // Reached when the field already is a PomsHashSet or while a write is in progress, so the
         // raw field set is returned.
         return additionalInfo;
    }
    
    public void setAdditionalInfo( Set <QueryAdditionalInfo> additionalInfos) {
        // a copy, as the new set may be this very set, which is cleared below
        Set <QueryAdditionalInfo> additionalInfo = additionalInfos == null ? null : new LinkedHashSet<QueryAdditionalInfo>(additionalInfos);
        // The field is initialised first so that clear and addAll below always have a set to work
        // on.
        if (this.additionalInfo == null) {
            getAdditionalInfo();
        }
        // The existing set object is cleared and refilled rather than replaced. Passing null
        // leaves it empty.
        this.additionalInfo.clear();
        if (additionalInfo != null) {
            this.additionalInfo.addAll(additionalInfo);
        }
    }
    
    public ConjunctionCriterionEntity getConjunctionCriterion() {
        return this.conjunctionCriterion;
    }
    
    // The argument must be a ConjunctionCriterionEntityDAO or the cast throws. Passing null simply
    // clears the reference.
    public void setConjunctionCriterion(ConjunctionCriterionEntity criterion) {
        ConjunctionCriterionEntityDAO conjunctionCriterion = (ConjunctionCriterionEntityDAO) criterion;
        /* Immediately persist the reference if it is not persistent already */
        if (isTransactionActive() && conjunctionCriterion != null && !conjunctionCriterion.isDeleted() && isPersistent() && conjunctionCriterion.isTransient()) {
           getPersistenceManager().persist(conjunctionCriterion);
        }
        this.conjunctionCriterion = conjunctionCriterion;
    }
    



// The oid is the class name, a dash and the id; for example, id 42 gives the full class name
// followed by "-42". It is null while the id is 0 and is cached once built, so a later setEntityId
// leaves it unchanged.
public String getOid() {
    if (this.oid != null) {
       return oid;
    }
    if (this.entityId == 0) {
        return null;
    }
    this.oid = getClass().getName() + "-" + entityId; 
    return oid;
}

    public long getEntityId() {
        return this.entityId;
    }
    
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    
    public Object getPrimaryKey() {
        return Long.valueOf(entityId);
    }
    
    // Anything that is not a Long, including null, is ignored without error.
    public void setPrimaryKey(Object pk) {
        if (pk != null && (pk instanceof Long)) {
            this.entityId = (Long) pk;
        }
    }
    
    public String getEntityClass() {
      return entityClass;
    }
    
    public void setEntityClass(String entityClass) {
       this.entityClass = entityClass;
    }
    
    public boolean isEntityIdValid () {
        // Only ids assigned by the database, which are positive, count as valid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("QueryDescriptorEntityDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
     }
    
    @PreRemove
    public void preRemove() {
        /* Uninitialize JPA specific flags */
        this.isTransient = false;
        // Clearing the criterion through its setter never triggers a persist, because the argument
        // is null.
        setConjunctionCriterion(null);
    }

    @PrePersist
    public void prePersist() {
        /* Uninitialize JPA specific flags */
        this.isTransient = false;
        // Fills the audit dates before the first insert.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        /* Uninitialize JPA specific flags */
        this.isTransient = false;
        // Refreshes lastModifiedDate before an update; see populateTrackable for the conditions.
        populateAttributes();
    }

    protected void populateAttributes() {
        populateTrackable();
    }

    // An instance is transient when its flag says so, or when it is detached and still at version
    // 0, meaning it was never stored.
    public boolean isTransient() {
        if (this.isTransient) {
           return true;
        }
        if (isDetached() && this.entityVersion == 0) {
           return true;
         }
        return false;
    }
    
    /* Persisent means not transient and not detached */
    public boolean isPersistent() {
         if (isTransient() || isDetached()) {
            return false;
         }
        return true;
    }
    
    public boolean isDetached() {
        // An instance flagged transient is never detached. Otherwise JpaEntityHelper decides,
        // using the current entity manager.
        if (this.isTransient) {
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper (boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
    // This and the following EclipseLink event methods bracket each database write. useWrapper is
    // off from pre-insert, about-to-update or pre-delete until the matching post event.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
     }

    public void aboutToInsert (DescriptorEvent event) {
        // Fills the discriminator value before insert for an instance whose entityClass was never
        // set.
        if (getEntityClass() == null) {
            setEntityClass("QueryDescriptorEntityDAO");
        }
    }

     public void postInsert(DescriptorEvent event) {
         useWrapper = true;
      }

     public void preUpdate(DescriptorEvent event) {}

     public void aboutToUpdate(DescriptorEvent event) {
         useWrapper = false;
     }

     public void postUpdate(DescriptorEvent event) {
         useWrapper = true;
     }

     public void preDelete(DescriptorEvent event) {
         useWrapper = false;
     }

     public void postDelete(DescriptorEvent event) {
         // After a delete the instance counts as transient again, so isPersistent reports false.
         useWrapper = true;
         isTransient = true;
     }

     // Merge, build and refresh all leave a managed, non-transient instance with the wrapper
     // enabled.
     public void postMerge(DescriptorEvent event) {
         useWrapper = true;
         isTransient = false;
     }

     public void postBuild(DescriptorEvent event) {
         useWrapper = true;
         isTransient = false;
     }

     
    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }
     
    /* Guards against endless recursion through referenced entities */
    @Transient
    private boolean inToString = false;
     
    // A call made while an outer call is still running, for example through a referenced entity
    // printing back, returns a short form with only the oid. The PTDND flags print persistent,
    // transactional, detached, new and deleted as T or F; for example, a stored, unchanged entity
    // inside a transaction might show TTFFF.
    public String toString() {
       if (inToString) {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
       }
       inToString = true;
       char p = isPersistent() ? 'T' : 'F';
       char t = isTransactional() ? 'T' : 'F';
       char d = isDetached() ? 'T' : 'F';
       char n = isNew() ? 'T' : 'F';
       char dd = isDeleted() ? 'T' : 'F';
       StringBuilder builder = new StringBuilder();
       builder.append("["); 
       builder.append(" "); 
       builder.append(getClass().getSimpleName());
       builder.append(" ");
       builder.append("oid");
       builder.append("=");
       builder.append(getOid());
       builder.append(" ");
       builder.append("!PTDND!");
       builder.append("=");
       builder.append(p);
       builder.append(t);
       builder.append(d);
       builder.append(n);
       builder.append(dd);
       // Deleted entities stop after the flags and print DELETED instead of their field values.
       if (isDeleted()) {
          builder.append(" DELETED ");
          builder.append("]");
          inToString = false;
          return builder.toString();
       }
       builder.append(" ");
       builder.append("entityVersion");
      builder.append("=");
      builder.append(this.getEntityVersion());
      getToString(builder);
       builder.append(" ]");
       inToString = false;
       return builder.toString();
    }
      
    // Appends the scalar fields but leaves out the last-modified pair. Subclasses can override it
    // to add their own fields, since toString calls it after the version.
    protected String getToString(StringBuilder builder) {
      builder.append(" ");
      builder.append("queryId");
      builder.append("=");
      builder.append(this.getQueryId());
      builder.append(" ");
      builder.append("defaultSearch");
      builder.append("=");
      builder.append(this.getDefaultSearch());
      builder.append(" ");
      builder.append("saveResultsLayout");
      builder.append("=");
      builder.append(this.getSaveResultsLayout());
      builder.append(" ");
      builder.append("showInList");
      builder.append("=");
      builder.append(this.getShowInList());
      builder.append(" ");
      builder.append("resultsComponentId");
      builder.append("=");
      builder.append(this.getResultsComponentId());
      builder.append(" ");
      builder.append("name");
      builder.append("=");
      builder.append(this.getName());
      builder.append(" ");
      builder.append("immutable");
      builder.append("=");
      builder.append(this.getImmutable());
      builder.append(" ");
      builder.append("autoExecute");
      builder.append("=");
      builder.append(this.getAutoExecute());
      builder.append(" ");
      builder.append("searchMode");
      builder.append("=");
      builder.append(this.getSearchMode());

      builder.append(" ");
      builder.append("createdDate");
      builder.append("=");
      builder.append(this.getCreatedDate());
                    
       builder.append(" ");
       builder.append("createdUser");
       builder.append("=");
       builder.append(this.getCreatedUser());
                    
       return builder.toString();
    }
    
    // After this reset, the next populateTrackable sets both dates to the current time, while the
    // user fields stay null unless set again.
    public void resetTrackable () {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    // createdDate is set only when it is empty. lastModifiedDate becomes now when it is empty, or
    // when the entity is neither new nor clean. For example, a constructed instance gets both
    // dates at once, and a later update with dirty fields moves lastModifiedDate to the current
    // time.
    protected void populateTrackable () {
       if (getCreatedDate() == null) {
           setCreatedDate(new Date());
            
       }
       Date newLastModifiedDate = new Date();
       if (getLastModifiedDate() != null) {
            if (this.isNew()) {
               newLastModifiedDate = null;
            }
            else {
               if (!isDirty()) {
                  newLastModifiedDate = null;
               }
            }
       }
       if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
       }
    }
}
