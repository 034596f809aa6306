/*
 * A persisted entity that holds four string fields (eClass, eid, referenceKey,
 * referenceKeyClassName) and created/last-modified audit fields, keyed by a generated entityId.
 * Its identity is an oid string built from the runtime class name and entityId, and equals and
 * hashCode use it. JPA callbacks and EclipseLink descriptor-event methods switch the isTransient
 * and useWrapper flags as the entity moves through its lifecycle, and they default the
 * discriminator. prePersist, preUpdate and the constructor fill the audit dates through
 * populateAttributes and populateTrackable. The copy methods move field values onto another
 * instance, either every field or only the dirty ones.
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
import oracle.communications.platform.persistence.entity.Guids;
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
 * Joined inheritance stores subclass rows in their own tables, and ENTITYCLASS tells them apart.
 * This class's discriminator value "GuidsDAO" is the same string that postLoad and aboutToInsert
 * put into entityClass when it is null.
 */
@InstantiationCopyPolicy()
@Entity(name = "Guids")
@Table(name = "Guids")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("GuidsDAO")
public class GuidsDAO extends PersistentImpl implements Guids {
    private static final long serialVersionUID = 1L;

    /**
     * Cache for getOid. It is not persisted and is filled only once entityId is non-zero.
     */
    @Transient
    protected String oid = null;

    /**
     * Per-instance values that are never persisted. The map is created lazily by each accessor, so
     * the field may be null until the first call.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Unique ID of this Entity.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;

    /**
     * Used by inheritance processing to determine what class an Entity implements.
     */
    protected String entityClass;

    /**
     * Version information used to manage concurrent changes to the Entity.
     */
    @Version
    protected int entityVersion;

    /**
     * Has no JPA annotation, so it is mapped to a column by default, as are eid, referenceKey and
     * referenceKeyClassName.
     */
    private String eClass;

    private String eid;

    private String referenceKey;

    private String referenceKeyClassName;

    /**
     * True for an instance built with new. The load, persist, update, remove, merge, build and
     * refresh hooks set it to false, and postDelete sets it back to true.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Set to false by the EclipseLink prePersist, aboutToUpdate and preDelete events, and set back
     * to true by the matching post events and by postLoad.
     */
    @Transient
    protected boolean useWrapper = true;


    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Same result as isDirty, so a detached instance also reports false here.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance always reports false, before the inherited per-field check runs.
        if (isDetached())
            return false;
        return isDirty(this, fieldName);
    }

    /**
     * @deprecated unpopulate isn't supported
     */
    @SuppressWarnings("unused")
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public GuidsDAO() {
        super();
        // On a new instance both audit dates are null, so populateTrackable sets createdDate and
        // lastModifiedDate to the current time at construction.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // A subclass instance also passes this test. The oid contains the runtime class name, so a
        // GuidsDAO and a subclass that share entityId 5 still differ. When either side has no oid
        // yet, the inherited equality decides.
        if (obj instanceof GuidsDAO) {
            Persistent object = (Persistent) obj;
            if (getOid() == null || object.getOid() == null)
                return super.equals(obj);
            return (getOid().toString().equals(object.getOid().toString()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 while entityId is 0 and oid is not cached, and the oid string's hash after
        // that.
        return getOid() == null ? 0 : getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone() {
        // The constructor first stamps fresh audit dates, and copyTo then overwrites all eight
        // fields with this instance's values.
        final GuidsDAO obj = new GuidsDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(GuidsDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Does nothing for a null target. With dirtyFieldOnly set on a clean entity it returns before
     * anything, extended attributes included, is changed. entityId, entityVersion and entityClass
     * are never copied.
     */
    public void copyTo(GuidsDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;

        if (dirtyFieldOnly && !isDirty())
            return;

        // If copying all dirty fields, get the set of dirty attributes first.
        Set<String> dirtySet = null;
        // Each dirty attribute name is stored under itself, so a non-null get means that attribute
        // is dirty.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttr : dirtySet) {
                dirtyMap.put(dirtyAttr, dirtyAttr);
            }
        }

        // Determine during each step whether or not to copy
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("eClass") != null))
            obj.setEClass(this.getEClass() != null ? this.getEClass() : null);
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("eid") != null))
            obj.setEid(this.getEid() != null ? this.getEid() : null);
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("referenceKey") != null))
            obj.setReferenceKey(this.getReferenceKey() != null ? this.getReferenceKey() : null);
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("referenceKeyClassName") != null))
            obj.setReferenceKeyClassName(this.getReferenceKeyClassName() != null ? this.getReferenceKeyClassName() : null);
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);

        // Runs in both modes and replaces the target's whole map. The map values themselves are
        // shared by reference, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(final Guids target) {
        if (target == null)
            return;
        // A target that is not a GuidsDAO throws ClassCastException. Unlike copyTo, every field is
        // copied with no dirty check and extended attributes are left alone.
        GuidsDAO obj = (GuidsDAO) target;
        obj.setEClass(getEClass() != null ? getEClass() : null);
        obj.setEid(getEid() != null ? getEid() : null);
        obj.setReferenceKey(getReferenceKey() != null ? getReferenceKey() : null);
        obj.setReferenceKeyClassName(getReferenceKeyClassName() != null ? getReferenceKeyClassName() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * No relation fields exist here, so nothing is copied.
     */
    public void copyFKRelationsTo(final Guids target) {
    }

    @Override
    public Class getEntityType() {
        return Guids.class;
    }

    protected String getFieldName(final String fieldName) {
        // For example, "eid" gives "FIELD_NAME_eid".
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

    public void makeTransient() {
    }


    public Map getExtendedAttributes() {
        // Returns the live map, so changes callers make to it change this entity. copyTo depends
        // on this when it clears and refills the target.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(final String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        // The unchecked cast means a wrong type fails with ClassCastException at the caller's
        // assignment, not here. An absent name returns null.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(final String name, final Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        // Returns the earlier value for name, or null if there was none.
        return extendedAttributes.put(name, value);
    }




    @Override
    public String getEClass() {
        return eClass;
    }

    @Override
    public void setEClass(String eClass) {
        this.eClass = eClass;
    }

    @Override
    public String getEid() {
        return eid;
    }

    @Override
    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    public String getReferenceKey() {
        return referenceKey;
    }

    @Override
    public void setReferenceKey(String referenceKey) {
        this.referenceKey = referenceKey;
    }

    @Override
    public String getReferenceKeyClassName() {
        return referenceKeyClassName;
    }

    @Override
    public void setReferenceKeyClassName(String referenceKeyClassName) {
        this.referenceKeyClassName = referenceKeyClassName;
    }



    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    @Temporal(TemporalType.TIMESTAMP)
    private java.util.Date lastModifiedDate;

    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date value) {
        // Values after Utils.getMaxDate or before Utils.getMinDate are logged as fatal with the
        // field name and the bound, yet the value is still stored. Null skips both checks.
        java.util.Date maxDate = Utils.getMaxDate();

        if (value != null
            && value.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();

        if (value != null
            && value.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }

        this.lastModifiedDate = value;

    }

    private String lastModifiedUser;

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String value) {
        this.lastModifiedUser = value;
    }

    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    @Temporal(TemporalType.TIMESTAMP)
    private java.util.Date createdDate;

    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date value) {
        // Same range logging as setLastModifiedDate, with "createdDate" as the field name in the
        // message. Out-of-range values are still assigned.
        java.util.Date maxDate = Utils.getMaxDate();

        if (value != null
            && value.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();

        if (value != null
            && value.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }

        this.createdDate = value;

    }

    private String createdUser;

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String value) {
        this.createdUser = value;
    }



    // ------------------------- Persistent interface methods
    public String getOid() {
        // The value is computed once and cached. For entityId 42 it becomes the runtime class's
        // full name, then "-42". It stays null, and nothing is cached, while entityId is 0.
        if (oid != null)
            return oid;

        if (entityId == 0) {
            return null;
        }

        this.oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        // Changing entityId here leaves an oid that is already cached as it was.
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        // Autoboxes to Long. That matches setPrimaryKey, which accepts only Long values and
        // ignores null, Integer and any other type.
        return entityId;
    }

    public void setPrimaryKey(final Object pk) {
        if (pk != null && pk instanceof Long)
            entityId = (Long) pk;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Zero, the value before an id is generated, and negative values both count as invalid.
        return entityId > 0;
    }

    // ------------------------- JPA callback methods
    @PostLoad
    public void postLoad() {
        // Fills in the discriminator value for rows loaded without one.
        if (getEntityClass() == null)
            setEntityClass("GuidsDAO");
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Refreshes the audit dates just before insert. See populateTrackable for when
        // lastModifiedDate is actually changed.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Same audit refresh as prePersist, run before each update.
        populateAttributes();
    }

    //We populate the default values here if persistent element has
    //default modeled
    protected void populateAttributes() {
        // Called both from the constructor and from the persist and update callbacks.
        populateTrackable();
    }

    // ------------------------- PersistentEntityState

    public boolean isTransient() {
        // Also true for an instance that is detached but still has version 0, meaning no version
        // was ever recorded. isDetached returns false early when the flag is set, so the two
        // methods do not call each other in a loop.
        if (isTransient)
            return true;

        if (isDetached() && (entityVersion == 0))
            return true;

        return false;
    }

    public boolean isPersistent() {
        // True only when the instance is neither transient nor detached.
        if (isTransient() || isDetached())
            return false;
        return true;
    }

    public boolean isDetached() {
        // A transient instance is never called detached, and the persistence context is not
        // consulted for it.
        if (isTransient)
            return false;
        // Ask the persistence context whether this instance is still managed
        EntityManager em = getPersistenceManager();
        // The managed-or-detached answer comes from the current EntityManager through
        // JpaEntityHelper.
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }


    // ------------------------- JPA listener methods
    public void prePersist(final DescriptorEvent event) {
        // This EclipseLink descriptor hook is separate from the no-argument JPA prePersist
        // callback, and the two touch different flags.
        useWrapper = false;
    }

    public void aboutToInsert(final DescriptorEvent event) {
        // Sets the discriminator before the row is written, so an insert never stores a null
        // ENTITYCLASS.
        if (getEntityClass() == null)
            setEntityClass("GuidsDAO");
    }

    public void postInsert(final DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(final DescriptorEvent event) {
    }

    public void aboutToUpdate(final DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(final DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(final DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(final DescriptorEvent event) {
        useWrapper = true;
        // After a delete the instance counts as transient again, so isTransient returns true and
        // isDetached returns false.
        isTransient = true;

    }

    public void postMerge(final DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(final DescriptorEvent event) {

        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(final DescriptorEvent event) {

        useWrapper = true;
        isTransient = false;
    }

    // ------------------------- String representation

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The inToString guard means that a nested call made while the full text is being built
        // gets the short form instead of recursing. Flag letters follow the order persistent,
        // transactional, detached, new, deleted. A newly constructed instance shows 'F' for
        // persistent and detached.
        if (!inToString) {
            inToString = true;
            char p, t, d, n, dd;
            p = (this.isPersistent()) ? 'T' : 'F';
            t = (this.isTransactional()) ? 'T' : 'F';
            d = (this.isDetached()) ? 'T' : 'F';
            n = (this.isNew()) ? 'T' : 'F';
            dd = (this.isDeleted()) ? 'T' : 'F';
            StringBuilder sb = new StringBuilder();
            sb.append("[ ");
            sb.append(this.getClass().getSimpleName());
            sb.append(" oid=");
            sb.append(this.getOid());
            sb.append(" !PTDND!=");
            sb.append(p);
            sb.append(t);
            sb.append(d);
            sb.append(n);
            sb.append(dd);
            // A deleted entity stops after the flags, and the version and field values are left
            // out.
            if (this.isDeleted()) {
                sb.append(" DELETED ]");
                inToString = false;
                return sb.toString();
            }
            sb.append(" entityVersion=");
            sb.append(this.getEntityVersion());
            getToString(sb);
            sb.append(" ]");
            inToString = false;
            return sb.toString();
        }
        // Short form with only the class name and oid.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

    /**
     * Subclasses can override this to add their own fields. The last-modified fields are not
     * printed, and toString ignores the return value.
     */
    protected String getToString(StringBuilder sb) {
        sb.append(" eClass=");
        sb.append(this.getEClass());
        sb.append(" eid=");
        sb.append(this.getEid());
        sb.append(" referenceKey=");
        sb.append(this.getReferenceKey());
        sb.append(" referenceKeyClassName=");
        sb.append(this.getReferenceKeyClassName());
        sb.append(" createdDate=");
        sb.append(this.getCreatedDate());
        sb.append(" createdUser=");
        sb.append(this.getCreatedUser());
        return sb.toString();
    }

    public void resetTrackable() {
        // Assigns the fields directly, so the date range logging in the setters is skipped.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is set only once, the first time it is null.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new java.util.Date());
        }
        java.util.Date thisModDate = new java.util.Date();
        // lastModifiedDate is stamped with the current time when it is null, or when the entity is
        // neither new nor clean. A new entity, or a clean one, that already has a date keeps that
        // date.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                thisModDate = null;
            } else if (!this.isDirty()) {
                thisModDate = null;
            }
        }
        if (thisModDate != null) {
            this.setLastModifiedDate(thisModDate);
        }
    }
}
