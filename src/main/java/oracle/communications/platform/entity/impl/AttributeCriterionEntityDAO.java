package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.platform.entity.AttributeOperator;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.entity.AttributeCriterionEntity;
import oracle.communications.platform.persistence.entity.AttributeCriterionValue;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsArrayList;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persisted in table AttributeCriterionEntity under discriminator "AttributeCriterionEntityDAO".
 * The operator is stored by enum name in a column of at most 50 characters. The values list is
 * ordered by criterionValueOrder and is private-owned, so values dropped from the list or
 * belonging to a removed criterion are deleted with it.
 */
@InstantiationCopyPolicy
@Entity(name = "AttributeCriterionEntity")
@Table(name = "AttributeCriterionEntity")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("AttributeCriterionEntityDAO")
public class AttributeCriterionEntityDAO extends CriterionEntityDAO implements
		AttributeCriterionEntity {
	private static final long serialVersionUID = 1L;

	/** persistent field */
	private String attributeDescriptorName;

	/** persistent field */
	private boolean hasDependentCriterion;

	/** persistent field */
	private boolean readOnly;

	/** persistent field */
	private boolean removable;

	/** persistent field */
	@Enumerated(EnumType.STRING)
  @Column(length=50)
	private AttributeOperator operator;
	
	/** persistent field */
	private boolean currentCriterion;

	/** persistent field */
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = AttributeCriterionValueDAO.class)
	@JoinColumn(name = "ATTRIBUTECRITERIONENTITY", referencedColumnName = "ENTITYID")
	@PrivateOwned
	@OrderColumn(name = "criterionValueOrder")
	private List<AttributeCriterionValue> values;
	
	/**
	 * Not persisted; it is built on the first wrapped access to values.
	 */
	@Transient
	private PomsArrayList<AttributeCriterionValue> valuesWrapper = null;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept as an alias of isDirty.
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// A detached instance always reports every field as clean.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * Intentionally left empty; it has no effect.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * The local implementation of makeIdentifier
	 * 
	 * @return Identifier
	 */
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Copies data to the specified object. If the input obj is null, just
	 * return.
	 * 
	 * @param obj
	 *            - the target object that you want to copy the data to
	 */
	public void copyTo(AttributeCriterionEntityDAO obj) {
		copyTo(obj, false);
		return;
	}

	/**
	 * Copies data to the specified object. If the input obj is null, just
	 * return.
	 * 
	 * @param obj
	 *            - the target object that you want to copy the data to
	 * @param dirtyFieldOnly
	 *            - a boolean value indicating to copy dirty fields only
	 */
	public void copyTo(AttributeCriterionEntityDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}

		// if dirtyFieldOnly was specified and this is not dirty, simply
		// return
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		// Keyed by attribute name. The map stays empty when all fields are copied, because the
		// dirty checks below are then skipped.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// The superclass fields are copied first, in the same all-or-dirty mode.
		super.copyTo(obj, dirtyFieldOnly);

		if ((!dirtyFieldOnly)
				|| ((dirtyFieldOnly)
						&& (dirtyMap.get("attributeDescriptorName") != null))) {
			obj.setAttributeDescriptorName((getAttributeDescriptorName() != null) ? getAttributeDescriptorName()
					: null);
		}

		if ((!dirtyFieldOnly)
				|| ((dirtyFieldOnly)
						&& (dirtyMap.get("hasDependentCriterion") != null))) {
			obj.setHasDependentCriterion(getHasDependentCriterion());
		}

		if ((!dirtyFieldOnly)
				|| ((dirtyFieldOnly) && (dirtyMap.get("readOnly") != null))) {
			obj.setReadOnly(getReadOnly());
		}

		if ((!dirtyFieldOnly)
				|| ((dirtyFieldOnly) && (dirtyMap.get("removable") != null))) {
			obj.setRemovable(getRemovable());
		}

		if ((!dirtyFieldOnly)
				|| ((dirtyFieldOnly) && (dirtyMap.get("operator") != null))) {
			obj.setOperator(getOperator());
		}
		
		if ((!dirtyFieldOnly)
				|| ((dirtyFieldOnly) && (dirtyMap.get("currentCriterion") != null))) {
			obj.setCurrentCriterion(getCurrentCriterion());
		}

		// extended attributes are copied into the new object
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());

		return;
	}

	/**
	 * Copies the primitive types to the specified object. If the input obj is
	 * null, just return.
	 * 
	 * @param obj
	 *            - the target object that you want to copy the data to
	 */
	public void copyPrimitiveTypesTo(AttributeCriterionEntity obj) {
		if (obj == null) {
			return;
		}

		// The target must be an AttributeCriterionEntityDAO, or the cast throws
		// ClassCastException. The values list and the extended attributes are not copied here.
		AttributeCriterionEntityDAO object = (AttributeCriterionEntityDAO) obj;
		super.copyPrimitiveTypesTo(object);
		object.setAttributeDescriptorName((getAttributeDescriptorName() != null) ? getAttributeDescriptorName()
				: null);

		object.setHasDependentCriterion(getHasDependentCriterion());

		object.setReadOnly(getReadOnly());

		object.setRemovable(getRemovable());

		object.setOperator(getOperator());
		
		object.setCurrentCriterion(getCurrentCriterion());

		return;
	}

	/**
	 * Does nothing; this entity has no foreign key relations to copy.
	 * 
	 * @param obj
	 *            - the target object
	 */
	public void copyFKRelationsTo(AttributeCriterionEntity obj) {

		return;
	}

	/** @return Class the entity interface type */
	@Override
	public Class getEntityType() {
		return AttributeCriterionEntity.class;
	}

	@Override
	public void makeTransient() {
	}

	/** Get attributeDescriptorName */
	public String getAttributeDescriptorName() {
		return this.attributeDescriptorName;
	}

	/**
	 * Set attributeDescriptorName
	 * 
	 * @param newValue
	 *            The new value to be set for persistent field
	 */
	public void setAttributeDescriptorName(String newValue) {
		this.attributeDescriptorName = newValue;
	}

	/** Get hasDependentCriterion */
	public boolean getHasDependentCriterion() {
		return this.hasDependentCriterion;
	}

	/** Set hasDependentCriterion */
	public void setHasDependentCriterion(boolean newValue) {
		this.hasDependentCriterion = newValue;
	}

	/** Get readOnly */
	public boolean getReadOnly() {
		return this.readOnly;
	}

	/** Set readOnly */
	public void setReadOnly(boolean newValue) {
		this.readOnly = newValue;
	}

	/** Get removable */
	public boolean getRemovable() {
		return this.removable;
	}

	/** Set removable */
	public void setRemovable(boolean newValue) {
		this.removable = newValue;
	}

	/** Get operator */
	public AttributeOperator getOperator() {
		return this.operator;
	}

	/** Set operator */
	public void setOperator(AttributeOperator newValue) {
		this.operator = newValue;
	}
	
	/** Get currentCriterion */
	public boolean getCurrentCriterion() {
		return this.currentCriterion;
	}

	/** Set currentCriterion */
	public void setCurrentCriterion(boolean newValue) {
		this.currentCriterion = newValue;
	}

	/**
	 * Returns the values list, creating it on first access and wrapping it
	 * when the wrapper is in use.
	 */
	public List<AttributeCriterionValue> getValues() {
		// The first access creates an empty PomsArrayList with no backing list, so the result is
		// never null.
		if (values == null) {
			values = new PomsArrayList<AttributeCriterionValue>(null, this,
					"criterionValueOrder", "values",
					AttributeCriterionEntity.class,
					AttributeCriterionValueDAO.class, null, false, true);
		}
		// When the wrapper is enabled and the stored list is not already a PomsArrayList, callers
		// get the wrapper in place of the raw list. The one wrapper is reused and re-pointed when
		// the underlying list object has been replaced.
		if (useWrapper && !(values instanceof PomsArrayList)) {
			if (valuesWrapper == null) {
				valuesWrapper = new PomsArrayList<AttributeCriterionValue>(
						values, this, "criterionValueOrder", "values",
						AttributeCriterionEntity.class,
						AttributeCriterionValueDAO.class, null, false, true);
			} else if (values != valuesWrapper.getProxy()) {
				valuesWrapper.setProxy(values);
			}
			return valuesWrapper;
		} else {
			return values;
		}
	}

	/** set new values */
	public void setValues(List<AttributeCriterionValue> newValues) {
		// a copy, as the new values may be this very list, which is cleared below
		List<AttributeCriterionValue> values = newValues == null ? null
				: new ArrayList<AttributeCriterionValue>(newValues);
		// This goes through getValues so that a null list is created first. The existing list
		// object is then cleared and refilled rather than replaced, so a wrapper proxying it stays
		// valid.
		if (this.values == null) {
			getValues();
		}
		this.values.clear();
		if (values != null) {
			this.values.addAll(values);
		}
	}

	/** Lifecycle method */
	@Override
	public void postLoad() {
		// An entity class name left unset defaults to this class's simple name, both on load and
		// before insert (see aboutToInsert).
		if (getEntityClass() == null) {
			setEntityClass(AttributeCriterionEntityDAO.class.getSimpleName());
		}
		super.postLoad();
	}

	/** Lifecycle method */
	@Override
	public void preRemove() {
		super.preRemove();
	}

	/** Lifecycle method */
	@Override
	public void prePersist() {
		super.prePersist();
	}

	/** Lifecycle method */
	@Override
	public void preUpdate() {
		super.preUpdate();
	}

	@Override
	protected void populateAttributes() {
		super.populateAttributes();
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		// Same default as postLoad, so a new row is never inserted with a null entity class.
		if (getEntityClass() == null) {
			setEntityClass(AttributeCriterionEntityDAO.class.getSimpleName());
		}
		super.aboutToInsert(event);
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}

	@Override
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}

	@Override
	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}

	@Override
	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}

	@Override
	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}

	// guards against recursive toString calls
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// A nested call made while building the full text gets only the class name and oid, which
		// stops the recursion.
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
			builder.append(" ").append(getClass().getSimpleName());
			builder.append(" oid=").append(getOid());
			// The five T/F flags follow the label order: persistent, transactional, detached, new,
			// deleted. For example, "TFFFF" means persistent only.
			builder.append(" !PTDND!=").append(p).append(t).append(d)
					.append(n).append(dd);
			// A deleted entity shows no fields. The guard is reset before this early return as
			// well.
			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=").append(getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ").append(getClass().getSimpleName());
		builder.append(" oid=").append(getOid());
		builder.append(" ]");
		return builder.toString();
	}

	/**
	 * toString should call this getToString to append specific fields.
	 */
	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		builder.append(" attributeDescriptorName=")
				.append(getAttributeDescriptorName());
		builder.append(" hasDependentCriterion=").append(
				getHasDependentCriterion());
		builder.append(" readOnly=").append(getReadOnly());
		builder.append(" removable=").append(getRemovable());
		builder.append(" operator=").append(getOperator());
		builder.append(" currentCriterion=").append(getCurrentCriterion());
		return builder.toString();
	}
}
