/*
 * Declares a criterion that joins a list of child criteria with one QueryConjunction. The children
 * are typed CriterionEntity, which this interface extends, so conjunctions can nest into a tree
 * whose leaves include AttributeCriterionEntity conditions.
 */
package oracle.communications.platform.persistence.entity;

import java.util.List;

import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.entity.QueryConjunction;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ConjunctionCriterionEntity extends CriterionEntity
{

    public static final EntityField _conjunction = new EntityField(ConjunctionCriterionEntity.class, "conjunction");
    public static final EntityField _criterionList = new EntityField(ConjunctionCriterionEntity.class, "criterionList");

    public QueryConjunction getConjunction();
    public void setConjunction( QueryConjunction value);

    public List<CriterionEntity> getCriterionList();
    public void setCriterionList( List<CriterionEntity> value);
}
