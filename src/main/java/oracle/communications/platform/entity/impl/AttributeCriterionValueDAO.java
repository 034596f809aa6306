/*
 * Defines a JPA/EclipseLink entity that holds one string value plus created and last-modified
 * audit stamps, mapped with joined inheritance and an ENTITYCLASS discriminator. Identity comes
 * from a generated numeric entityId, and the oid built from it drives equals and hashCode. JPA
 * callbacks and descriptor-event methods flip the shared isTransient and useWrapper flags, which
 * isTransient, isDetached and isPersistent then read together with the entity manager. The
 * constructor, prePersist and preUpdate all run populateTrackable to stamp audit dates. copyTo
 * copies every field or only the dirty ones, cloning dates and replacing the target's extended
 * attributes.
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
import oracle.communications.platform.persistence.entity.AttributeCriterionValue;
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
 * With JOINED inheritance, subclass columns live in their own tables joined on the key.
 * ENTITYCLASS stores a class simple name, which postLoad and aboutToInsert fill in when it is
 * null.
 */
@InstantiationCopyPolicy
@Entity(name="AttributeCriterionValue")
@Table(name="AttributeCriterionValue")
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value=JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("AttributeCriterionValueDAO")
public class AttributeCriterionValueDAO extends PersistentImpl implements AttributeCriterionValue {

  private static final long serialVersionUID = 1L;

  // non-Fk non-Relation attributes
  @Transient
  protected String oid = null;
  
  /**
   * These attributes are not persisted. They are created lazily by each accessor, and copyTo
   * replaces the target's whole map with this one's entries.
   */
  @Transient
  protected Map<String,Object> extendedAttributes;
  
  // IdAttribute (IdAttrib)
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator="PKGen")
  protected long entityId;

  /**
   * Holds the discriminator value; it falls back to "AttributeCriterionValueDAO" when unset at
   * load or insert.
   */
  protected String entityClass;  
  
  // VersionAttribute (VerAttrib) 
  @Version
  protected int entityVersion;
  
  // Primitive types (PrimAttrib)
  
  @Column(length=1000)
  private String value;
  
  /**
   * The setters check dates against the Utils bounds, but an out-of-range date is only logged and
   * is stored anyway.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date lastModifiedDate;
  private java.lang.String lastModifiedUser;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date createdDate;
  private java.lang.String createdUser;
  
  // miscellaneous attributes
  @Transient protected boolean isTransient = true;
  /**
   * Set to false by the aboutToUpdate, prePersist(event) and preDelete descriptor events and back
   * to true by the matching post events, load, merge, build and refresh.
   */
  @Transient protected boolean useWrapper = true;
  
  /**
   * @deprecated isPopulated has been deprecated.
   */
  @Deprecated
  public boolean isPopulated(final String fieldName) {
    return isDirty(fieldName);
  }
  
  public boolean isDirty(final String fieldName) {
  	// A detached instance reports no dirty fields, so the dirty check is not consulted for it.
  	if (isDetached()) { 
  		return false; 
  	}
  	return (isDirty(this, fieldName));
  }
  
  /**
   * Do nothing.
   * @deprecated unpopulate has been deprecated. isDirty() replaces
   * this capability.
   */
  @Deprecated
  public void unpopulate(final String fieldName) {
    // do nothing. isDirty handles this.
  }

  // Constructors
  public AttributeCriterionValueDAO() {
    // A new instance has null dates, so populateTrackable sets both createdDate and
    // lastModifiedDate to the current time.
    populateAttributes();
  }

  /**
   * Two instances are equal when both have an oid and the oids match;
   * otherwise the comparison falls back to the parent's equality.
   */
  public boolean equals(Object obj) {
    // Anything not an instance of this class or a subclass is never equal, even another Persistent
    // implementation.
    if (obj instanceof AttributeCriterionValueDAO) {
      Persistent persistent = (Persistent) obj;
      if (getOid() != null && persistent.getOid() != null) {
        // The oid includes the runtime class name, so a subclass and this class with the same
        // entityId compare unequal.
        return getOid().toString().equals(persistent.getOid().toString());
      }
      // Reached when either side has no oid, i.e. an entityId of 0.
      return super.equals(obj);
    }
    return false;
  }

  /**
   * Like equals, hashCode is based on the oid.
   */
  public int hashCode() {
    // The hash moves from 0 to the oid's hash once an id is assigned, so an instance must not be
    // kept in a hash-based collection across persist.
    if (getOid() == null) {
      return 0;
    }
    else {
      return getOid().hashCode();
    }
  }

  public Identifier makeIdentifier() {
    return  new BusinessIdentifierImpl(this, null);
  }
  
  public void copyTo(AttributeCriterionValueDAO obj) {
    copyTo(obj, false);
  }

  public void copyTo(AttributeCriterionValueDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    if (dirtyFieldOnly) {
      // In dirty-only mode with nothing dirty, the target is left entirely untouched, extended
      // attributes included.
      if (isDirty() == false) {
        return;
      }
    }
    Set<String> dirtySet = null;
    // Each dirty name maps to itself, so a non-null get below means that attribute is dirty.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    // The condition reduces to: copy when not in dirty-only mode, or when "value" is dirty.
    if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("value") != null) {
      obj.setValue(this.getValue()!= null?this.getValue():null);
    }
    if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
      // Date is mutable and is cloned so the two entities do not share one object; strings are
      // immutable and are assigned directly.
      obj.setLastModifiedDate(this.getLastModifiedDate()!= null?(java.util.Date)this.getLastModifiedDate().clone():null);
    }
    if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
      obj.setLastModifiedUser(this.getLastModifiedUser()!= null?this.getLastModifiedUser():null);
    }
    if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
      obj.setCreatedDate(this.getCreatedDate()!= null?(java.util.Date)this.getCreatedDate().clone():null);
    }
    if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
      obj.setCreatedUser(this.getCreatedUser()!= null?this.getCreatedUser():null);
    }
    // This runs in both modes; putAll copies the entries shallowly, so the value objects are
    // shared.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }
  
  public void copyPrimitiveTypesTo(AttributeCriterionValue target) {
    if (target == null) {
      return;
    }
    // Throws ClassCastException for any other AttributeCriterionValue implementation. Unlike
    // copyTo, there is no dirty filter and extended attributes are not copied.
    AttributeCriterionValueDAO obj = (AttributeCriterionValueDAO) target;
    obj.setValue(this.getValue()!= null?this.getValue():null);
    obj.setLastModifiedDate(this.getLastModifiedDate()!= null?(java.util.Date)this.getLastModifiedDate().clone():null);
    obj.setLastModifiedUser(this.getLastModifiedUser()!= null?this.getLastModifiedUser():null);
    obj.setCreatedDate(this.getCreatedDate()!= null?(java.util.Date)this.getCreatedDate().clone():null);
    obj.setCreatedUser(this.getCreatedUser()!= null?this.getCreatedUser():null);
  }

  public void copyFKRelationsTo(AttributeCriterionValue target) {
    // this entity has no foreign key relations
  }
  
  // Helper Methods
  public Class getEntityType() {
    // Returns the interface type, not this implementation class.
    return AttributeCriterionValue.class;
  }
  
  protected String getFieldName(final String fieldName) {
    // Example: "value" becomes "FIELD_NAME_value".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }  
  
  /**
   * @return version number for this instance.
   */
  public int getEntityVersion() {
    return entityVersion;
  }

  /**
   * @param entityVersion
   *          the current entity version
   */
  public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }
  
  public void makeTransient() {
    // nothing to clean up
  }

  // Manage unmapped/additional attributes for extensibility needs
  public Map getExtendedAttributes() {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String,Object>();
    }
    return extendedAttributes;
  }

  @SuppressWarnings("unchecked")
  public <T> T getExtendedAttribute(String name) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String,Object>();
    }
    // The cast is unchecked, so a type mismatch surfaces as ClassCastException at the caller's
    // assignment; an unknown name gives null.
    return (T) extendedAttributes.get(name);
  }

  public Object setExtendedAttribute(String name, Object value) {
    if (extendedAttributes == null) {
      extendedAttributes = new HashMap<String,Object>();
    }
    // Returns the previous value for the name, or null if there was none.
    return extendedAttributes.put(name, value);
  }

  // Getters and Setter methods

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public java.util.Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(java.util.Date lastModifiedDate) {
    // Bounds come from Utils; the check applies only to a non-null argument.
    Date maxDate = Utils.getMaxDate();
    if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate",
          maxDate });
    }
    Date minDate = Utils.getMinDate();
    if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate",
          minDate });
    }
    this.lastModifiedDate = lastModifiedDate;
  }

  public java.lang.String getLastModifiedUser() {
    return lastModifiedUser;
  }

  public void setLastModifiedUser(java.lang.String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
  }

  public java.util.Date getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(java.util.Date createdDate) {
    // Same bound checks as setLastModifiedDate; a null date passes straight through.
    Date maxDate = Utils.getMaxDate();
    if (createdDate != null && createdDate.after(maxDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate });
    }
    Date minDate = Utils.getMinDate();
    if (createdDate != null && createdDate.before(minDate)) {
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate });
    }
    this.createdDate = createdDate;
  }

  public java.lang.String getCreatedUser() {
    return createdUser;
  }

  public void setCreatedUser(java.lang.String createdUser) {
    this.createdUser = createdUser;
  }

  public String getOid() {
    // Once computed, the oid is cached and does not follow later setEntityId calls.
    if (oid != null) {
      return oid;
    }
    // An entityId of 0 means no key has been generated yet, so there is no oid.
    if (entityId == 0) {
      return null;
    }
    // Example: entityId 42 gives
    // "oracle.communications.platform.entity.impl.AttributeCriterionValueDAO-42".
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

  public void setPrimaryKey(Object pk) {
    // Keys that are not a Long are silently ignored; an Integer 5, for instance, leaves entityId
    // unchanged.
    if (pk != null && pk instanceof Long) {
      this.entityId = (Long) pk;
    }
  }
  
  public String getEntityClass() {
    return entityClass;
  }

  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  public boolean isEntityIdValid() {
    // Both 0 (unsaved) and any negative id count as invalid.
    return (this.entityId > 0);
  }
  
  // JPA Entity Listener Methods
  
  @PostLoad
  public void postLoad() {
    // make sure the entity class is set prior to flush or commit
    if (this.getEntityClass() == null) {
      this.setEntityClass(AttributeCriterionValueDAO.class.getSimpleName());
    }
    // A loaded entity is marked non-transient.
    useWrapper = true;
    isTransient = false; // accessed from persistence store, can't be transient
  }

  @PreRemove
  public void preRemove() {
    isTransient = false; // accessed from persistence store, can't be transient
  }

  @PrePersist
  public void prePersist() {
    isTransient = false; // no longer transient after persist
    // Stamps createdDate if it is missing, and lastModifiedDate per the rules in
    // populateTrackable.
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate() {
    isTransient = false; // accessed from persistence store, can't be transient
    // On update an existing lastModifiedDate is refreshed only when the entity is not new and is
    // dirty.
    populateAttributes();
  }
  
  /**
   * Overridable hook, run from the constructor, prePersist and preUpdate.
   */
  protected void populateAttributes() {
    populateTrackable();
  }

  public boolean isTransient() {
    if (isTransient) {
      return true;
    }
    // A detached instance with version 0 was never stored, so it still counts as transient.
    if (isDetached() && this.entityVersion == 0) {
      return true;
    }
    return false;
  }

  public boolean isPersistent() {
    // Persistent means neither transient nor detached.
    if (!isTransient() && !isDetached()) {
      return true;
    }
    return false;
  }

  public boolean isDetached() {
    // Skipping the entity-manager lookup here keeps isDetached false for never-stored instances.
    if (isTransient) {
      return false;
    }
    EntityManager em = getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  public void setUseWrapper(boolean useWrapper) {
    this.useWrapper = useWrapper;
  }

  // Entity Listener Methods
  public void prePersist(DescriptorEvent event) {
    // useWrapper stays false between each pre/about-to event and its post event.
    this.useWrapper = false;
  }

  public void aboutToInsert(DescriptorEvent event) {
    // make sure the entity class is set prior to flush or commit
    if (this.getEntityClass() == null) {
      this.setEntityClass(AttributeCriterionValueDAO.class.getSimpleName());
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
  
  public void postDelete(DescriptorEvent event) {
    this.useWrapper = true;
    // After deletion the instance is transient again, so isDetached returns false without asking
    // the entity manager.
    this.isTransient = true;
  }

  public void postMerge(DescriptorEvent event) {
    this.useWrapper = true;
    // Merge, build and refresh each mark the instance as backed by the store.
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
  
  /*
   * toString support
   */
  @Transient
  private boolean inToString = false;
  
  public String toString() {
    // inToString guards against recursion: a reentrant call takes the else branch and returns the
    // short form.
    if (!inToString) {
      inToString = true;
      char p='F',t='F',d='F',n='F',dd='F';
      p = this.isPersistent()?'T':'F';
      t = this.isTransactional()?'T':'F';
      d = this.isDetached()?'T':'F';
      n = this.isNew()?'T':'F';
      dd = this.isDeleted()?'T':'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" ");
      builder.append("oid").append("=").append(getOid());
      builder.append(" ");
      // Letters in order persistent, transactional, detached, new, deleted; for example "TFFFF" is
      // persistent only.
      builder.append("!PTDND!").append("=").append(p).append(t).append(d).append(n).append(dd);
      // Deleted entities print only identity and state flags, skipping version and field values.
      if (this.isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" ");
      builder.append("entityVersion").append("=").append(this.getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    else {
      // Clears the flag so the next top-level call prints the full form again.
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " "
          + "oid" + "=" + this.getOid() + " ]";
    }
  }

  /**
   * lastModifiedDate and lastModifiedUser are left out of the text.
   */
  protected String getToString(StringBuilder builder) {
    builder.append(" ");
    builder.append("value").append("=").append(this.getValue());
    builder.append(" ");
    builder.append("createdDate").append("=").append(this.getCreatedDate());
    builder.append(" ");
    builder.append("createdUser").append("=").append(this.getCreatedUser());
    return builder.toString();
  }
  
  /**
   * After clearing, the next populateTrackable call stamps fresh dates; the users stay null.
   */
  public void resetTrackable() {
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  /**
   * createdDate is set only when null. A null lastModifiedDate becomes now. An existing one stays
   * for a new entity or an unchanged one and becomes now only for a non-new dirty entity.
   */
  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      if (this.isNew()) {
        newLastModifiedDate = null;
      } else {
        // An update with no changes keeps the previous modification time.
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
