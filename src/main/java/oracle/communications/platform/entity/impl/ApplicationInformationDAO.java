/*
 * Maps one application-information record to a database table through JPA with EclipseLink
 * extensions, holding a name, type, version, filename, status, build date, a validity period and
 * audit fields. Identity comes from a generated numeric key, and a string oid is derived from it
 * and cached for equality, hashing and display. JPA callbacks and EclipseLink descriptor-event
 * methods flip two shared flags, isTransient and useWrapper, as the object is loaded, written or
 * deleted. prePersist and preUpdate fill in a default end date and the audit timestamps before a
 * write. A transient TimePeriod is kept in step with the persisted startDate and endDate, and copy
 * methods move field values to another instance, either all of them or only the dirty ones.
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.ApplicationInformation;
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
 * Joined inheritance stores the concrete class name in the ENTITYCLASS column; the discriminator
 * value here is the same string that postLoad and aboutToInsert write into entityClass when it is
 * null.
 */
@InstantiationCopyPolicy
@Entity(name = "ApplicationInformation")
@Table(name = "ApplicationInfo")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(
        name = "ENTITYCLASS",
        discriminatorType = DiscriminatorType.STRING,
        length = 255
)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "ApplicationInformationDAO")

public class ApplicationInformationDAO extends PersistentImpl implements ApplicationInformation {

    private static final long serialVersionUID = 1L;

    /**
     * Not stored; getOid fills it the first time it is called while entityId is nonzero and
     * returns the cached string after that.
     */
    @Transient
    protected String oid = null;

    /**
     * Not stored, so values put here are lost on reload; each accessor creates the map on first
     * use, so it stays null until then.
     */
    @Transient
    protected Map<String,Object> extendedAttributes;

    /**
     * The database assigns this key on insert, so it is 0 on a new object, which is why getOid
     * returns null and isEntityIdValid returns false until then.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY,generator="PKGen")
    protected long entityId;

    /**
     * Holds the discriminator value.
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter; isTransient treats a detached object whose version is still 0 as
     * one that was never stored.
     */
    @Version
    protected int entityVersion;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias for isDirty.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached object reports false without consulting the inherited dirty tracking.
        if (isDetached()) return false;
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // Deliberately does nothing; no field state changes.
        return;
    }

    public ApplicationInformationDAO() {
        // Field initializers run first, so startDate is already the current time;
        // populateAttributes then sets endDate to the maximum date and both createdDate and
        // lastModifiedDate to now.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Only instances of this class or its subclasses can be equal; an unrelated Persistent
        // returns false here.
        if (obj instanceof ApplicationInformationDAO) {
            Persistent persistent = (Persistent) obj;
            // When both sides have an oid the strings decide, and since the oid embeds the class
            // name, a subclass object with the same entityId is not equal; without an oid on
            // either side the inherited equality decides.
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An object with no assigned key hashes to 0, matching the equals branch that falls back
        // to the inherited check.
        if (this.getOid() == null) return 0;
        return this.getOid().hashCode();
    }

    /**
     * The business key is the name field alone.
     */
    private static final String[] keyFieldNames =
        new String[] {
            "name"
        };

    @Override
    public Identifier makeIdentifier() {
        // The identifier is built from this object and the single key field name.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone() {
            // The constructor's defaults are overwritten by copyTo's full copy, so the clone
            // carries this object's values, not fresh timestamps.
            ApplicationInformationDAO obj = new ApplicationInformationDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(ApplicationInformationDAO obj) {
            // Full copy, ignoring dirty state.
            copyTo(obj, false);
    }

    public void copyTo(
        ApplicationInformationDAO obj,
        boolean dirtyFieldOnly) {

        // A null target is silently ignored; in dirty-only mode a clean source copies nothing at
        // all, not even extended attributes.
        if (obj == null) return;

        if (dirtyFieldOnly && !isDirty()) return;

                // The dirty names are loaded into a map so each field test below is a key lookup;
                // in full mode the map stays empty and is never read.
                Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // This runs in both modes, and because getValidFor never returns null a cloned period is
        // always passed; the target's setValidFor then moves its start and end dates to that
        // period's dates.
        obj.setValidFor((getValidFor() != null)?
        (TimePeriod) getValidFor().clone() : null);

        // In full mode every field is copied; in dirty-only mode a field is copied only if its
        // name is in the dirty set, so a clean name leaves the target's name unchanged.
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("name") != null) {
            obj.setName((getName() != null)?
            getName() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("type") != null) {
            obj.setType((getType() != null)?
            getType() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("version") != null) {
            obj.setVersion((getVersion() != null)?
            getVersion() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("filename") != null) {
            obj.setFilename((getFilename() != null)?
            getFilename() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("status") != null) {
            obj.setStatus((getStatus() != null)?
            getStatus() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("buildDate") != null) {
            // Dates are cloned so the source and target do not share one mutable Date; Strings
            // above are shared as is.
            obj.setBuildDate((getBuildDate() != null)?
            (Date) getBuildDate().clone() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate") != null) {
            // The start date is copied again after setValidFor has already synced it, and in full
            // mode this overwrites the target's startDate with this object's field directly.
            obj.setStartDate((getStartDate() != null)?
            (Date) getStartDate().clone() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate") != null) {
            obj.setEndDate((getEndDate() != null)?
            (Date) getEndDate().clone() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
            obj.setLastModifiedDate((getLastModifiedDate() != null)?
            (Date) getLastModifiedDate().clone() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser((getLastModifiedUser() != null)?
            getLastModifiedUser() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate((getCreatedDate() != null)?
            (Date) getCreatedDate().clone() : null);
        }

        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser((getCreatedUser() != null)?
            getCreatedUser() : null);
        }

        // Clearing first makes the target's extended attributes an exact copy of this object's
        // keys; the values themselves are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies all twelve scalar fields unconditionally, with no dirty check and without touching
     * validFor or extended attributes.
     */
    public void copyPrimitiveTypesTo(ApplicationInformation target) {
        if (target == null) return;
        // The target must actually be an ApplicationInformationDAO, otherwise this cast throws
        // ClassCastException.
        ApplicationInformationDAO obj = (ApplicationInformationDAO) target;

        obj.setName((getName() != null)?
            getName() : null);

        obj.setType((getType() != null)?
            getType() : null);

        obj.setVersion((getVersion() != null)?
            getVersion() : null);

        obj.setFilename((getFilename() != null)?
            getFilename() : null);

        obj.setStatus((getStatus() != null)?
            getStatus() : null);

        obj.setBuildDate((getBuildDate() != null)?
            (Date) getBuildDate().clone() : null);

        obj.setStartDate((getStartDate() != null)?
            (Date) getStartDate().clone() : null);

        obj.setEndDate((getEndDate() != null)?
            (Date) getEndDate().clone() : null);

        obj.setLastModifiedDate((getLastModifiedDate() != null)?
            (Date) getLastModifiedDate().clone() : null);

        obj.setLastModifiedUser((getLastModifiedUser() != null)?
            getLastModifiedUser() : null);

        obj.setCreatedDate((getCreatedDate() != null)?
            (Date) getCreatedDate().clone() : null);

        obj.setCreatedUser((getCreatedUser() != null)?
            getCreatedUser() : null);

    }

    /**
     * This entity has no foreign-key relations, so nothing is copied.
     */
    public void copyFKRelationsTo(ApplicationInformation target) {
        if (target == null) return;

    }

    @Override
    public Class getEntityType() {
        // Returns the interface type, not this implementation class.
        return ApplicationInformation.class;
    }

    protected String getFieldName(String fieldName) {
        // For example "name" gives "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() { return this.entityVersion; }
    public void setEntityVersion(int entityVersion) { this.entityVersion = entityVersion; }

    /**
     * Intentionally empty; the isTransient flag is not changed here.
     */
    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        // The raw Map type lets callers put any key; the map is created on the first call.
        return (extendedAttributes == null)?
            extendedAttributes = new HashMap<>() : extendedAttributes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        // The cast is unchecked, so a wrong T fails only where the caller assigns the result; a
        // missing name returns null.
        return (T) ((extendedAttributes == null)?
            extendedAttributes = new HashMap<>() : extendedAttributes).get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        // Returns the value previously stored under the name, or null if there was none.
        return ((extendedAttributes == null)?
            extendedAttributes = new HashMap<>() : extendedAttributes)
            .put(name, value);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The sole business-key field used by makeIdentifier.
     */
    private String name;

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    private String type;

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    private String version;

    @Override
    public String getFilename() {
        return this.filename;
    }

    @Override
    public void setFilename(String filename) {
        this.filename = filename;
    }

    private String filename;

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    private String status;

    @Override
    public Date getBuildDate() {
        return this.buildDate;
    }

    @Override
    public void setBuildDate(Date buildDate) {
        // Dates after the maximum or before the minimum are logged as fatal, but the logging does
        // not stop the assignment, so the value is still stored.
        Date maxDate = Utils.getMaxDate();
        if (buildDate != null && buildDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.pastMaxDate",
                    new Object[] {
                        "buildDate",
                        maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (buildDate != null && buildDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.beforeMinDate",
                    new Object[] {
                        "buildDate",
                        minDate });
        }
        this.buildDate = buildDate;
    }

    /**
     * Stored as a timestamp column with local-time-zone semantics.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date buildDate;

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        // Same range logging as setBuildDate; synchronizeDates calls this only when the period's
        // start differs from the current value.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.pastMaxDate",
                    new Object[] {
                        "startDate",
                        maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.beforeMinDate",
                    new Object[] {
                        "startDate",
                        minDate });
        }
        this.startDate = startDate;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        // Same range logging; populateTimeBound replaces a null end date with the maximum date
        // before each write.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.pastMaxDate",
                    new Object[] {
                        "endDate",
                        maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.beforeMinDate",
                    new Object[] {
                        "endDate",
                        minDate });
        }
        this.endDate = endDate;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // Same range logging; populateTrackable calls this with the current time during writes.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.pastMaxDate",
                    new Object[] {
                        "lastModifiedDate",
                        maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.beforeMinDate",
                    new Object[] {
                        "lastModifiedDate",
                        minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        // Plain assignment with no checks; only set by callers or by copies.
        this.lastModifiedUser = lastModifiedUser;
    }

    private String lastModifiedUser;

    public Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        // Same range logging; populateTrackable fills this only when it is still null, so the
        // first value is kept.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.pastMaxDate",
                    new Object[] {
                        "createdDate",
                        maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal(
                    "poms.beforeMinDate",
                    new Object[] {
                        "createdDate",
                        minDate });
        }
        this.createdDate = createdDate;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    private String createdUser;

    @Override
    public String getOid() {
        // Once cached, the oid is returned as is and is not rebuilt from entityId.
        if (this.oid != null) {
            return this.oid;
        }
        if (entityId == 0) {
            return null;
        } else {
            // For example, entityId 42 on this class gives
            // "oracle.communications.platform.entity.impl.ApplicationInformationDAO-42"; a
            // subclass uses its own class name.
            this.oid =
                getClass().getName() + "-" + entityId;
        }
        return this.oid;
    }

    public long getEntityId() { return this.entityId; }
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * The long is autoboxed to a Long.
     */
    public Object getPrimaryKey() { return this.entityId; }
    public void setPrimaryKey(Object pk) {
        // Null is ignored, and so is any key that is not a Long; an Integer 5, for example, leaves
        // entityId unchanged.
        if (pk == null) return;
        if (pk instanceof Long) {
            this.entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass() { return this.entityClass; }
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Keys assigned by the database are positive, so 0 or a negative value means no stored row.
     */
    public boolean isEntityIdValid() { return (this.entityId > 0); }

    @PostLoad
        public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("ApplicationInformationDAO");
        }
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
            populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
            isTransient = false;
            populateAttributes();
    }

    protected void populateAttributes() {
        // Fills the end date first, then the audit fields.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Starts true for objects built in memory; lifecycle callbacks clear it, and postDelete sets
     * it again.
     */
    @Transient
    protected boolean isTransient = true;

    public boolean isTransient() {
        // The flag decides first; a detached object that was never versioned also counts as
        // transient.
        if (isTransient) return true;
        if (isDetached() && this.entityVersion == 0) return true;
        return false;
    }

    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if (isTransient() || isDetached()) return false;
        return true;
    }

    public boolean isDetached() {
        // A transient object is never reported as detached, and returning early skips the
        // entity-manager lookup.
        if (this.isTransient) return false;
            EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Cleared by the prePersist, aboutToUpdate and preDelete events and set again by the
     * post-insert, post-update and post-delete events, so it is false only while a write is in
     * progress.
     */
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * This EclipseLink event overload is separate from the no-argument JPA prePersist, which fills
     * the default values.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        // Ensures the discriminator column gets a value on insert even if postLoad never ran.
        if (getEntityClass() == null) {
            setEntityClass("ApplicationInformationDAO");
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Intentionally empty; aboutToUpdate is where the flag is cleared for an update.
     */
    public void preUpdate(DescriptorEvent event) {
    }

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
        useWrapper = true;
        // After a delete the object is treated as transient again.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // Merged, built and refreshed objects all end up managed, so each of these handlers
        // restores useWrapper and clears isTransient.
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

    /**
     * Guards against recursion: if building the string re-enters toString on this object, the
     * inner call takes the short form.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five letters follow the !PTDND! label: persistent, transactional, detached, new
            // and deleted, each T or F; for example a freshly loaded, clean row could print "[
            // ApplicationInformationDAO oid=...-7 !PTDND!=TFFFF entityVersion=1 name=... ]".
            char p = (isPersistent())? 'T' : 'F';
            char t = (isTransactional())? 'T' : 'F';
            char d = (isDetached())? 'T' : 'F';
            char n = (isNew())? 'T' : 'F';
            char dd = (isDeleted())? 'T' : 'F';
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
            // A deleted object prints only its oid and flags, and the guard is reset before the
            // early return.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            // The nested call clears the guard and returns only the class name and oid.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    protected String getToString(StringBuilder builder) {
        // Appends the main fields in a fixed order; the last-modified fields are not included.
        builder.append(" name="); builder.append(getName());
        builder.append(" type="); builder.append(getType());
        builder.append(" version="); builder.append(getVersion());
        builder.append(" filename="); builder.append(getFilename());
        builder.append(" status="); builder.append(getStatus());
        builder.append(" buildDate="); builder.append(getBuildDate());
        builder.append(" startDate="); builder.append(getStartDate());
        builder.append(" endDate="); builder.append(getEndDate());
        builder.append(" createdDate="); builder.append(getCreatedDate());
        builder.append(" createdUser="); builder.append(getCreatedUser());
        return builder.toString();
    }

    /**
     * Not stored; only startDate and endDate are persisted, and this period mirrors them.
     */
    @Transient
    private TimePeriod validFor;

    public TimePeriod getValidFor() {
        if (validFor == null) {
            // Built lazily from the current dates; on later calls this object is registered as the
            // listener again, so any period kept here reports back to this entity.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        // The new period, or null, replaces the old one, and the dates are synced at once.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // With no period, startDate becomes null and endDate the maximum date; with a period
        // starting at S and no end, startDate becomes S and endDate the maximum date. Setters are
        // called only when the value actually differs.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) setStartDate(null);
            if (getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) setStartDate(null);
            } else {
                if (!validForStartDate.equals(getStartDate())) setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);
            } else {
                if (!validForEndDate.equals(getEndDate())) setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // A null end date means open-ended and is stored as the maximum date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable(){
        // Assigns the fields directly, bypassing the setters' range logging; the next
        // populateTrackable fills createdDate and lastModifiedDate again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable(){
        // The first creation time is kept; it is set only while the field is still empty.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        // An empty lastModifiedDate is always filled; an existing one is replaced only for an
        // object that is not new and has dirty fields, so a changed row loaded from the database
        // gets the current time on update.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) newLastModifiedDate = null;
            else if (!this.isDirty()) newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
