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

import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.entity.QueryConjunction;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.entity.ConjunctionCriterionEntity;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsArrayList;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/** ConjunctionCriterionEntity. */
@InstantiationCopyPolicy()
@DiscriminatorValue("ConjunctionCriterionEntityDAO")
@Entity(name = "ConjunctionCriterionEntity")
@Table(name = "ConjunctionCriterionEntity")
@Customizer(PomsCustomizer.class)
public class ConjunctionCriterionEntityDAO extends CriterionEntityDAO implements ConjunctionCriterionEntity {

    private static final long serialVersionUID = 1L;

    // ======================================================================
    // Attributes
    // ======================================================================

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private QueryConjunction conjunction;

    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = CriterionEntityDAO.class)
    @JoinColumn(name = "CONJUNCTIONCRITERIONENTITY", referencedColumnName = "ENTITYID")
    @PrivateOwned()
    @OrderColumn(name = "criterionOrder")
    private List<CriterionEntity> criterionList;
    // wrapper around criterionList
    @Transient
    private PomsArrayList<CriterionEntity> criterionListWrapper = null;

    // ======================================================================
    // Business methods
    // ======================================================================

    @Override
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        // check if property is dirty
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(final String fieldName) {
        // A detached entity always reports not dirty, so isPopulated also returns false for it.
        if (isDetached()) {
            // detached entity, can not tell
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(final String fieldName) {
        // no-op
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(final ConjunctionCriterionEntityDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(final ConjunctionCriterionEntityDAO obj, final boolean dirtyFieldOnly) {
        // null check
        if (obj == null) {
            return;
        }
        // check for dirty flag (no need to copy any fields if isDirty = false)
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Superclass fields are copied before this class's own fields, honouring the same
        // dirty-only rule.
        super.copyTo(obj, dirtyFieldOnly);
        // In dirty-only mode the conjunction is copied only when "conjunction" appears in the
        // dirty attribute names; otherwise the target keeps its own value.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("conjunction") != null)) {
            obj.setConjunction(getConjunction());
        }

        // Copy the extended attributes
        obj.getExtendedAttributes().clear();
        // Extended attributes are always replaced wholesale, even in dirty-only mode and even when
        // nothing else changed. The criterion list is never copied here.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(final ConjunctionCriterionEntity target) {
        // null check
        if (target == null) {
            return;
        }
        // The target must be a ConjunctionCriterionEntityDAO; any other implementation fails here
        // with a ClassCastException.
        final ConjunctionCriterionEntityDAO obj = (ConjunctionCriterionEntityDAO) target;
        super.copyPrimitiveTypesTo(obj);
        obj.setConjunction(getConjunction());
    }

    public void copyFKRelationsTo(final ConjunctionCriterionEntity target) {
    }

    @Override
    public Class getEntityType() {
        // This returns the interface, not this implementation class.
        return ConjunctionCriterionEntity.class;
    }

    @Override
    public void makeTransient() {
    }

    @Override
    public QueryConjunction getConjunction() {
        return conjunction;
    }

    @Override
    public void setConjunction(final QueryConjunction conjunction) {
        this.conjunction = conjunction;
    }

    // ======================================
    // Fields.
    // ======================================

    // criterionList

    @Override
    public List<CriterionEntity> getCriterionList() {
        // check if the reference is null, and if it is then create a reference
        // to an empty pomsArrayList, which will keep track of changes to the
        // list. The parent and property name must be set so that the
        // pomsArrayList knows what property it represents.
        if (criterionList == null) {
            // A null source list gives an empty tracking list. "criterionOrder" must match the
            // @OrderColumn name and "criterionList" the field name, so changes are recorded
            // against the right property.
            criterionList = new PomsArrayList<>(null, this, "criterionOrder", "criterionList", ConjunctionCriterionEntity.class, CriterionEntityDAO.class, null, false, true);
        }

        // if the list is not a pomsArrayList, then create a wrapper and return
        // that, so that changes to the list can be tracked.
        if (useWrapper && !(criterionList instanceof PomsArrayList<?>)) {
            if (criterionListWrapper == null) {
                criterionListWrapper = new PomsArrayList<>(criterionList, this, "criterionOrder", "criterionList", ConjunctionCriterionEntity.class, CriterionEntityDAO.class, null, false, true);
            } else if (criterionList != criterionListWrapper.getProxy()) {
                // The backing list can be swapped under the same wrapper, so the wrapper is
                // repointed instead of rebuilt and keeps tracking changes on the current list.
                criterionListWrapper.setProxy(criterionList);
            }

            return criterionListWrapper;
        }

        return criterionList;
    }

    @Override
    public void setCriterionList(final List<CriterionEntity> newList) {
        // a copy, as the new list may be this very list, which is cleared below
        List<CriterionEntity> criterionList = newList == null ? null : new ArrayList<>(newList);
        // Need to ensure that the criterionList is not null;
        // this ensures that a change is tracked.
        if (this.criterionList == null) {
            getCriterionList();
        }
        // clear the existing list
        this.criterionList.clear();

        // copy the references to the existing list.
        if (criterionList != null) {
            this.criterionList.addAll(criterionList);
        }
    }

    // ======================================================================
    // Transaction handling API
    // ======================================================================

    // POST LOAD //

    @Override
    public void postLoad() {
        // default the entity class when it is not set
        if (getEntityClass() == null) {
            // This string must stay equal to the @DiscriminatorValue, so rows loaded without an
            // entity class resolve to this type.
            setEntityClass("ConjunctionCriterionEntityDAO");
        }

        // complete configured initialization
        super.postLoad();
    }

    // PRE REMOVE //

    @Override
    public void preRemove() {
        // complete configured deletion events
        super.preRemove();
    }

    // PRE PERSIST //

    @Override
    public void prePersist() {
        // complete configured persistent events
        super.prePersist();
    }

    // PRE UPDATE //

    @Override
    public void preUpdate() {
        // complete configured event preparation
        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    // ======================================================================
    // Entity class descriptor event listener methods
    // ======================================================================

    @Override
    public void prePersist(final DescriptorEvent event) {
        // complete configured persistent events
        super.prePersist(event);
    }

    // ABOUT TO INSERT //

    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        // default the entity class when it is not set
        if (getEntityClass() == null) {
            // This applies the same default as postLoad and must match the @DiscriminatorValue, so
            // a new row is never written without an entity class.
            setEntityClass("ConjunctionCriterionEntityDAO");
        }

        // complete configured event preparation
        super.aboutToInsert(event);
    }

    // POST INSERT //
    @Override
    public void postInsert(final DescriptorEvent event) {
        // complete configured insert events
        super.postInsert(event);
    }

    // PRE UPDATE //

    @Override
    public void preUpdate(final DescriptorEvent event) {
        // complete configured event preparation
        super.preUpdate(event);
    }

    // ABOUT TO UPDATE //

    @Override
    public void aboutToUpdate(final DescriptorEvent event) {
        // complete the configured update events
        super.aboutToUpdate(event);
    }

    // POST UPDATE //

    @Override
    public void postUpdate(final DescriptorEvent event) {
        // complete committed updates
        super.postUpdate(event);
    }

    // PRE DELETE //

    @Override
    public void preDelete(final DescriptorEvent event) {
        // complete configured deletion events
        super.preDelete(event);
    }

    // POST DELETE //

    @Override
    public void postDelete(final DescriptorEvent event) {
        // complete committed deletion
        super.postDelete(event);
    }

    @Override
    public void postMerge(final DescriptorEvent event) {
        // complete the configured merge events
        super.postMerge(event);
    }

    // POST BUILD //
    @Override
    public void postBuild(final DescriptorEvent event) {
        // complete the configured build events
        super.postBuild(event);
    }

    // POST REFRESH //

    @Override
    public void postRefresh(final DescriptorEvent event) {
        // complete the configured refresh events
        super.postRefresh(event);
    }

    // ======================================================================
    // Data presentation
    // ======================================================================

    /**
     * Set while toString is running, so that a recursive call returns a short form
     * instead of walking the object graph again.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // recursive call
        if (inToString) {
            // The nested call gets only the class name and oid, which stops endless recursion
            // through entities that refer back to this one.
            inToString = false;
            // return short toString
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        inToString = true;

        // define boolean flags in terms of character
        final char persistentFlag = isPersistent() ? 'T' : 'F';
        final char transactionalFlag = isTransactional() ? 'T' : 'F';
        final char detachedFlag = isDetached() ? 'T' : 'F';
        final char newFlag = isNew() ? 'T' : 'F';
        final char deletedFlag = isDeleted() ? 'T' : 'F';

        // collect attributes
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        // The five flags follow the label order: persistent, transactional, detached, new,
        // deleted. For example, "TTFFF" is a persistent, transactional entity that is not
        // detached, new or deleted.
        builder.append(" !PTDND!=");
        builder.append(persistentFlag);
        builder.append(transactionalFlag);
        builder.append(detachedFlag);
        builder.append(newFlag);
        builder.append(deletedFlag);
        // For a deleted entity the output stops here, without the version or attributes, and the
        // guard flag is reset before returning.
        if (isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");

        // Resetting the flag lets the next top-level call print the full form again.
        inToString = false;
        return builder.toString();
    }

    @Override
    protected String getToString(final StringBuilder builder) {
        // The superclass attributes are appended first, so this class's fields come last in the
        // output.
        super.getToString(builder);
        builder.append(" conjunction=");
        builder.append(getConjunction());
        return builder.toString();
    }
}
