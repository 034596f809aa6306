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
import oracle.communications.platform.persistence.entity.AppKeyStore;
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
 * JPA entity for a stored key, using joined inheritance with an ENTITYCLASS discriminator. The
 * isTransient and useWrapper flags are kept in step by the JPA callbacks and the DescriptorEvent
 * callbacks below.
 */
@InstantiationCopyPolicy
@Entity(name = "AppKeyStore")
@Table(name = "AppKeyStore")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value="AppKeyStoreDAO")
public class AppKeyStoreDAO  extends PersistentImpl implements
		AppKeyStore {

	private static final long serialVersionUID = 1L;


    /**
     * Don't persist this field.
     */
    @Transient
    protected String oid = null;
    /**
     * This field is not persisted as part of the DAO.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * The generated primary key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long            entityId;

    /**
     * This field keeps tracks of the entity class name which is used if there is one table for a class hierarchy.
     */
    protected String entityClass;
    /**
     * Optimistic locking version of the entity. For new entities this value is 0.
     */
    @Version
    protected int             entityVersion;

    /**
     * Defines the service component that the key is applied to or associated with by default.
     */
    @Column(columnDefinition = "varchar2(100) not null")
    private String            component;
    /**
     * Consist of <ALGORITHM>/<MODE>/<PADDING>.
     */
    @Column(columnDefinition = "varchar2(50) not null")
    private String            encryptAlgorithm;
    /**
     * The length of the key in unit of bit. Same algorithm may support different key length. Range 0 -99999
     */
    @Column(columnDefinition = "number(5) not null")
    private int               keyLength;
    /**
     * The actually encrypted key values.
     */
    @Lob
    @Column(columnDefinition = "blob not null")
    private byte[]            key;


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date              lastModifiedDate;
    /**
     * The last user who modified the configuration information.
     */
    private String            lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date              createdDate;
    /**
     * The user or process who created the configuration information.
     */
    private String            createdUser;

    /**
     * Transient flag
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Wrapper flag
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Returns true if <code>fieldName</code> of this object has been populated.
     * @deprecated use isDirty instead
     */
    @Deprecated
    public boolean isPopulated( String fieldName ){
        return isDirty(fieldName);
    }
    
    /**
     * Returns true if <code>fieldName</code> of this object is dirty.
     */
    public boolean isDirty(String fieldName) {
        // A detached object always reports its fields as not dirty, whatever has been changed on
        // it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Unpopulates this field
     * @deprecated This method is obsolete.  No action needed.
     */
    @SuppressWarnings("unused")
	@Deprecated
    public void unpopulate( String fieldName ){

    }

    /**
     * Constructor which populates the trackable attributes.
     */
    public AppKeyStoreDAO() {
    	// Because lastModifiedDate is still null here, populateTrackable sets both createdDate and
    	// lastModifiedDate to the construction time.
    	populateAttributes();
    }

    

    /**
     * Compares this data access object to another. Object may be a subclass of this data access object.
     */
    public boolean equals(Object obj) {
        // When both objects have an oid, equality is decided by the oid strings. Because the oid
        // embeds the runtime class name, a subclass instance with the same entityId is not equal.
        if (obj instanceof AppKeyStoreDAO) {
            Persistent persistent = (Persistent) obj;
            if ((getOid() != null) && (persistent.getOid() != null)) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }

        }
        return false;
    }

    public int hashCode() {
        // Every object without an oid hashes to 0. Once an entityId is assigned, the hash changes
        // to the oid's hash.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Creates a copy (or clone) of this object.
     */
    public Object clone() {

        // The copy gets the attributes and extended attributes, but not entityId, entityVersion or
        // the cached oid, so it has no persistent identity.
        AppKeyStoreDAO obj = new AppKeyStoreDAO();
        copyTo(obj);

        return obj;
    }

    /**
     * Copies the current object to the prescribed object.
     */
    public void copyTo(AppKeyStoreDAO obj) {

        copyTo(obj, false);

    }

    /**
     * Copies the current object to the prescribed object. These copies will only contain those primitive types which have changed (dirty). If there is no dirty changes found then nothing will be
     * copied.
     */
    public void copyTo(AppKeyStoreDAO obj, boolean dirtyFieldOnly) {

        if (obj == null) {
            return;
        }


        // With dirtyFieldOnly and nothing dirty, this returns before the extended attributes are
        // copied.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        
        Set<String> dirtySet = null;
        // dirtyMap mirrors the dirty names for lookup. It stays empty when all fields are copied.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if(dirtyFieldOnly){
        	dirtySet = getDirtyAttributeNames(this);
        	for(String dirtyAttribute:dirtySet){
        		dirtyMap.put(dirtyAttribute,dirtyAttribute);
        	}
        }
         
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("component") != null)) {
            obj.setComponent((this.getComponent() != null ? this.getComponent() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("encryptAlgorithm") != null)) {
            obj.setEncryptAlgorithm((this.getEncryptAlgorithm() != null ? this.getEncryptAlgorithm() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("keyLength") != null)) {
            obj.setKeyLength(this.getKeyLength());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("key") != null)) {
            // The key bytes and the dates are cloned so the target never shares a mutable array or
            // Date with this object. Strings are immutable and are copied by reference.
            obj.setKey((this.getKey() != null ? this.getKey().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate((this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
        }


        // The extended attributes are replaced wholesale even in dirty-only mode. The map is
        // copied shallowly, so the values themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
        
    }

    /**
     * Copies all primitive type attributes of the current object to the prescribed object.
     */
    public void copyPrimitiveTypesTo(AppKeyStore target) {

        if (target == null) {
            return;
        }

        // Any AppKeyStore that is not an AppKeyStoreDAO causes a ClassCastException here. Unlike
        // copyTo, there is no dirty filter and extended attributes are not copied.
        AppKeyStoreDAO obj = (AppKeyStoreDAO) target;


            obj.setComponent((this.getComponent() != null ? this.getComponent() : null));

            obj.setEncryptAlgorithm((this.getEncryptAlgorithm() != null ? this.getEncryptAlgorithm() : null));

            obj.setKeyLength(this.getKeyLength());

            obj.setKey((this.getKey() != null ? this.getKey().clone() : null));

            obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null));

            obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));

            obj.setCreatedDate((this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null));

            obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));


    }

    /**
     * Copies the current object's foreign key relations to the prescribed object. This entity has no foreign key relations.
     */
    public void copyFKRelationsTo(AppKeyStore target) {

    }

    /**
     * Returns the persistent class for this entity.
     */
    public Class getEntityType() {
        return AppKeyStore.class;
    }

    /**
     * Returns a field name for querying.
     *
     */
   protected String getFieldName(String fieldName) {
        // Example: "component" becomes "FIELD_NAME_component".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    
    /**
     * Gets the entityVersion attribute of this object.
     */
    public int getEntityVersion() {
        return entityVersion;
    }



    /**
     * Sets the entityVersion attribute of this object.
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient(){

    }

        /**
         * The map is created lazily, so this and the two accessors below never see a null map.
         */
        public Map getExtendedAttributes() {
            if (extendedAttributes == null) {
                extendedAttributes = new HashMap();
            }
            return extendedAttributes;
        }

            public <T> T getExtendedAttribute(String name) {
                if (extendedAttributes == null) {
                    extendedAttributes = new HashMap();
                }
                return (T) extendedAttributes.get(name);
            }

            public Object setExtendedAttribute(String name, Object extendedAttribute) {
                if (extendedAttributes == null) {
                    extendedAttributes = new HashMap();
                }
                return extendedAttributes.put(name, extendedAttribute);
            }

    /**
     * Gets the component attribute of this object.
     *
     * @return The value associated with component.
     */
    public String getComponent() {
        return component;
    }

    /**
     * Sets the component attribute of this object.
     *
     * @param component The new value for component.
     */
    public void setComponent(String component) {

        this.component = component;

    }

    /**
     * Gets the encryptAlgorithm attribute of this object.
     *
     * @return The value associated with encryptAlgorithm.
     */
    public String getEncryptAlgorithm() {
        return encryptAlgorithm;
    }

    /**
     * Sets the encryptAlgorithm attribute of this object.
     *
     * @param encryptAlgorithm The new value for encryptAlgorithm.
     */
    public void setEncryptAlgorithm(String encryptAlgorithm) {

        this.encryptAlgorithm = encryptAlgorithm;

    }

    /**
     * Gets the keyLength attribute of this object.
     *
     * @return The value associated with keyLength.
     */
    public int getKeyLength() {
        return keyLength;
    }

    /**
     * Sets the keyLength attribute of this object.
     *
     * @param keyLength The new value for keyLength.
     */
    public void setKeyLength(int keyLength) {

        this.keyLength = keyLength;

    }

    /**
     * Gets the key attribute of this object.
     *
     * @return The value associated with key.
     */
    public byte[] getKey() {
        return key;
    }

    /**
     * Sets the key attribute of this object.
     *
     * @param key The new value for key.
     */
    public void setKey(byte[] key) {

        this.key = key;

    }

    /**
     * Get the date when the record is modified. It can be empty.
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Set the date when the record is modified.
     *
     * @param lastModifiedDate Date which the record last modified date. A date past the maximum or before the minimum date is logged as fatal. It can be null.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Out-of-range dates are only logged as fatal; the value is still stored. A null date
        // skips both checks.
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
        	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate",maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
        	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate",minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets the lastModifiedUser attribute of this object.
     *
     * @return The value associated with lastModifiedUser.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the lastModifiedUser attribute of this object.
     *
     * @param lastModifiedUser The new value for lastModifiedUser.
     */
    public void setLastModifiedUser(String lastModifiedUser) {

        this.lastModifiedUser = lastModifiedUser;

    }

    /**
     * Get the date when the record is created.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Set the date when the record is created.
     *
     * @param createdDate Date which the record was created. A date past the maximum or before the minimum date is logged as fatal. It can be null.
     */
    public void setCreatedDate(Date createdDate) {
        // The same range rule as setLastModifiedDate: out-of-range dates are logged and kept, and
        // null is accepted.
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
        	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate",maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
        	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate",minDate});
        }

        this.createdDate = createdDate;
    }

    /**
     * Gets the createdUser attribute of this object.
     *
     * @return The value associated with createdUser.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the createdUser attribute of this object.
     *
     * @param createdUser The new value for createdUser.
     */
    public void setCreatedUser(String createdUser) {

        this.createdUser = createdUser;

    }

    /**
     * Gets the oid attribute of this object.
     */
    public String getOid() {
        // The oid is cached on the first call after entityId becomes non-zero, e.g.
        // "oracle.communications.platform.entity.impl.AppKeyStoreDAO-42" for id 42. A later
        // setEntityId does not change the cached value.
        if (oid != null) {
            return oid;
        }

        // An entityId of 0 means no key has been assigned yet. Null is returned and nothing is
        // cached, so a later call can still build the oid.
        if (entityId == 0) {
            return null;
        }

        oid = getClass().getName() + "-" + entityId;

        return oid;
    }


    
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the primary key for the item, which is the entityId.
     *
     * @return The primary key
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets a new primary key for this item. Only Long values are accepted.
     *
     * @param pk The new primary key
     */
    public void setPrimaryKey(Object pk) {
        // Null and non-Long keys are ignored silently: an Integer 5 leaves entityId unchanged.
        if (pk != null) {
            if (pk instanceof Long) {
                entityId = ((Long) pk).longValue();
            } 
        }

    }


    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Only positive ids count as valid; the default 0 means unassigned.
     */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    

    /**
     * PostLoad callback method. Sets the class discriminator if it is missing.
     *
     */
    @PostLoad
    public void postLoad() {

        // This fills the discriminator for rows loaded without one, and marks the loaded object as
        // no longer transient.
        if (getEntityClass() == null) {
            setEntityClass("AppKeyStoreDAO");
        }

        useWrapper = true;
        isTransient = false;
    }

    /**
     * PreRemove callback method
     *
     */
    @PreRemove
    public void preRemove() {

        isTransient = false;

    }

    /**
     * PrePersist callback method
     *
     */
    @PrePersist
    public void prePersist() {

        isTransient = false;

        // The creation date is kept if already set. The modification date is refreshed according
        // to the rules in populateTrackable.
        populateAttributes();

    }

    /**
     * PreUpdate callback method
     *
     */
    @PreUpdate
    public void preUpdate() {

        isTransient = false;

        populateAttributes();
    }

    protected void populateAttributes() {
    	populateTrackable();
    }

    public boolean isTransient() {

        // The flag wins outright. Otherwise a detached object with version 0 is treated as
        // transient as well.
        if (isTransient == true) {
            return true;
        }

        if ((isDetached()) && (entityVersion == 0)) {
            return true;
        }

        return false;

    }

    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {

        // Checking the flag first avoids the EntityManager lookup. isTransient calls isDetached
        // only after its own flag check, so the two never recurse.
        if (isTransient == true) {
            return false;
        }

        EntityManager em = getPersistenceManager();

        return JpaEntityHelper.isDetached(em, this);
    }


    public void setUseWrapper(boolean useWrapper) {

        this.useWrapper = useWrapper;

    }

    

    

    /*
     * prePersist callback method
     */
    public void prePersist(DescriptorEvent event) {

        // useWrapper is false from the pre-callback to the matching post-callback of every insert,
        // update and delete.
        useWrapper = false;

    }

    /*
     * aboutToInsert callback method
     */
    public void aboutToInsert(DescriptorEvent event) {

        if (getEntityClass() == null) {
            setEntityClass("AppKeyStoreDAO");
        }

    }

    /*
     * postInsert callback method
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /*
     * preUpdate callback method
     */
    public void preUpdate(DescriptorEvent event) {
    }

    /*
     * aboutToUpdate callback method
     */
    public void aboutToUpdate(DescriptorEvent event) {

        useWrapper = false;

    }

    /*
     * postUpdate callback method
     */
    public void postUpdate(DescriptorEvent event) {

        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {

        useWrapper = true;
        // After a delete the object counts as transient again, so isDetached short-circuits to
        // false.
        isTransient = true;

    }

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

    /**
     * Guards against re-entry: a nested toString call during formatting returns the short form
     * instead of recursing.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {

        if (!inToString) {

            inToString = true;

            char p = 'F';
            char t = 'F';
            char d = 'F';
            char n = 'F';
            char dd = 'F';

            if (isPersistent()) {
                p = 'T';
            }
            if (isTransactional()) {
                t = 'T';
            }
            if (isDetached()) {
                d = 'T';
            }

            if (isNew()) {
                n = 'T';
            }
            if (isDeleted()) {
                dd = 'T';
            }

            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // The letters stand for Persistent, Transactional, Detached, New and Deleted, in that
            // order; e.g. "TFFFF" is a persistent entity only.
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);

            // A deleted entity prints no version and no attributes.
            if (isDeleted()) {

                builder.append(" DELETED ");
                builder.append("]");

                inToString = false;
                return builder.toString();

            } else {
                builder.append(" entityVersion=").append(getEntityVersion());

                /*
                 * Allow subclasses to contribute to the string
                 */
                getToString(builder);

                builder.append(" ").append("]");

                inToString = false;
                return builder.toString();
            }
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";

        }

    }

    protected String getToString(StringBuilder builder) {

        /*
         * Appending all dao attributes
         */

        builder.append(" component=").append(getComponent());
        builder.append(" encryptAlgorithm=").append(getEncryptAlgorithm());
        builder.append(" keyLength=").append(getKeyLength());
        // The byte array is printed with Java's default array text (type and identity hash), not
        // its contents.
        builder.append(" key=").append(getKey());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());

        return builder.toString();
    }

    public void resetTrackable() {
    			// These fields are cleared directly, bypassing the date-range logging in the
    			// setters.
    			createdUser = null;

        		createdDate = null;

        		lastModifiedUser = null;

        		lastModifiedDate = null;


    }

     protected void populateTrackable() {

		    
		    // The creation date is set only once, while it is still null.
		    if (getCreatedDate() == null) {
		        setCreatedDate(new Date());
		    }
		    
		    
		    	  
		        Date newLastModifiedDate = new Date();
		        // If lastModifiedDate is null, it becomes the current time. If it is already set,
		        // it is left unchanged for a new entity or when nothing is dirty; otherwise it
		        // becomes the current time.
		        if (getLastModifiedDate() != null) {
		       
		        	if(isNew()) {
			            newLastModifiedDate = null;
			            
		            }
		        	else
		        		if(!isDirty()){
			            newLastModifiedDate = null;
			            
		            	}
		                 
		        }
		        if (newLastModifiedDate != null) {
		            setLastModifiedDate(newLastModifiedDate);
		        }
		    

         }
}
