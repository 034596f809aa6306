/*
 * Declares a saved search made of a queryId and a name, five boolean flags, a QueryMode search
 * mode, a results component id, a set of QueryAdditionalInfo name/value pairs, and one
 * ConjunctionCriterionEntity at the root of the criterion tree. Criteria hang below that root as
 * nested conjunctions and AttributeCriterionEntity leaves, and each leaf carries its own values.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.entity.QueryMode;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface QueryDescriptorEntity extends Serializable, Persistent, Trackable
{

    /**
     * queryId and name are separate Strings, and nothing here requires either to be unique.
     */
    public static final EntityField _queryId = new EntityField(QueryDescriptorEntity.class, "queryId");
    public static final EntityField _defaultSearch = new EntityField(QueryDescriptorEntity.class, "defaultSearch");
    public static final EntityField _saveResultsLayout = new EntityField(QueryDescriptorEntity.class, "saveResultsLayout");
    public static final EntityField _showInList = new EntityField(QueryDescriptorEntity.class, "showInList");
    public static final EntityField _resultsComponentId = new EntityField(QueryDescriptorEntity.class, "resultsComponentId");
    public static final EntityField _name = new EntityField(QueryDescriptorEntity.class, "name");
    public static final EntityField _immutable = new EntityField(QueryDescriptorEntity.class, "immutable");
    public static final EntityField _autoExecute = new EntityField(QueryDescriptorEntity.class, "autoExecute");
    public static final EntityField _searchMode = new EntityField(QueryDescriptorEntity.class, "searchMode");
    public static final EntityField _additionalInfo = new EntityField(QueryDescriptorEntity.class, "additionalInfo");
    public static final EntityField _conjunctionCriterion = new EntityField(QueryDescriptorEntity.class, "conjunctionCriterion");

    public Class getEntityType();
    public Identifier makeIdentifier();

    public String getQueryId();
    public void setQueryId( String value);

    /**
     * The five boolean flags are independent properties, and this interface derives none of them
     * from another.
     */
    public boolean getDefaultSearch();
    public void setDefaultSearch( boolean value);

    public boolean getSaveResultsLayout();
    public void setSaveResultsLayout( boolean value);

    public boolean getShowInList();
    public void setShowInList( boolean value);

    public String getResultsComponentId();
    public void setResultsComponentId( String value);

    public String getName();
    public void setName( String value);

    public boolean getImmutable();
    public void setImmutable( boolean value);

    public boolean getAutoExecute();
    public void setAutoExecute( boolean value);

    public QueryMode getSearchMode();
    public void setSearchMode( QueryMode value);

    /**
     * This is a Set, unlike the criterion lists, so the additional info has no defined order and
     * duplicate handling follows the element type's equals.
     */
    public Set<QueryAdditionalInfo> getAdditionalInfo();
    public void setAdditionalInfo( Set<QueryAdditionalInfo> value);

    /**
     * There is a single root conjunction, and criteria are reached by walking its criterionList,
     * whose nested conjunctions can go to any depth.
     */
    public ConjunctionCriterionEntity getConjunctionCriterion();
    public void setConjunctionCriterion( ConjunctionCriterionEntity value);

    //get and set extended attribute
    public <T> T getExtendedAttribute( String name) ;
    public Object setExtendedAttribute( String name, Object value) ;
}
