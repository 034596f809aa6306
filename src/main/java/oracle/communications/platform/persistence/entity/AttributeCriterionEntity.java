/*
 * Declares one attribute condition in a stored search: the attribute descriptor name, an
 * AttributeOperator, an ordered list of AttributeCriterionValue entities and four boolean flags.
 * It extends CriterionEntity, so it can sit in a ConjunctionCriterionEntity's criterionList beside
 * other criteria.
 */
package oracle.communications.platform.persistence.entity;

import java.util.List;

import oracle.communications.platform.entity.AttributeOperator;
import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.persistence.impl.EntityField;

public interface AttributeCriterionEntity extends CriterionEntity
{

    public static final EntityField _attributeDescriptorName = new EntityField(AttributeCriterionEntity.class, "attributeDescriptorName");
    public static final EntityField _hasDependentCriterion = new EntityField(AttributeCriterionEntity.class, "hasDependentCriterion");
    public static final EntityField _readOnly = new EntityField(AttributeCriterionEntity.class, "readOnly");
    public static final EntityField _removable = new EntityField(AttributeCriterionEntity.class, "removable");
    public static final EntityField _operator = new EntityField(AttributeCriterionEntity.class, "operator");
    public static final EntityField _currentCriterion = new EntityField(AttributeCriterionEntity.class, "currentCriterion");
    public static final EntityField _values = new EntityField(AttributeCriterionEntity.class, "values");

    public String getAttributeDescriptorName();
    public void setAttributeDescriptorName( String value);

    /**
     * The four booleans are independent properties, and nothing in this interface derives one from
     * another or from the operator.
     */
    public boolean getHasDependentCriterion();
    public void setHasDependentCriterion( boolean value);

    public boolean getReadOnly();
    public void setReadOnly( boolean value);

    public boolean getRemovable();
    public void setRemovable( boolean value);

    public AttributeOperator getOperator();
    public void setOperator( AttributeOperator value);

    public boolean getCurrentCriterion();
    public void setCurrentCriterion( boolean value);

    /**
     * The values are separate persisted entities, each holding one string, and they are kept in a
     * List, so their order and any duplicates are preserved.
     */
    public List<AttributeCriterionValue> getValues();
    public void setValues( List<AttributeCriterionValue> value);
}
