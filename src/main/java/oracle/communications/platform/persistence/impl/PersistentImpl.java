package oracle.communications.platform.persistence.impl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.EntityManager;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.descriptors.changetracking.ObjectChangePolicy;
import org.eclipse.persistence.internal.sessions.ObjectChangeSet;
import org.eclipse.persistence.internal.sessions.UnitOfWorkChangeSet;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * Base of every entity: answers the entity's state from the unit of work of the bound
 * EntityManager. Each answer is false, or empty, when no EntityManager is bound, it is closed,
 * or the entity is not in it.
 */
public abstract class PersistentImpl extends PersistentBaseImpl {

    /**
     * Returns whether this entity was persisted and is not yet committed.
     */
    public boolean isNew() {
        UnitOfWorkImpl uow = getUnitOfWork(this);
        return uow != null && uow.isCloneNewObject(this);
    }

    /**
     * Returns whether this entity has changes that are not yet written.
     */
    public boolean isDirty() {
        return getChanges(this) != null;
    }

    /**
     * Returns whether the field of the entity has changes that are not yet written.
     */
    public boolean isDirty(Object entity, String fieldName) {
        ObjectChangeSet changes = getChanges(entity);
        return changes != null && changes.hasChangeFor(fieldName);
    }

    /**
     * Returns the names of the entity's fields that have changes not yet written.
     */
    public Set<String> getDirtyAttributeNames(Object entity) {
        ObjectChangeSet changes = getChanges(entity);
        if (changes == null) {
            return Collections.emptySet();
        }
        return new HashSet<String>(changes.getChangedAttributeNames());
    }

    /**
     * Returns whether this entity was removed and the removal is not yet committed.
     */
    public boolean isDeleted() {
        UnitOfWorkImpl uow = getUnitOfWork(this);
        return uow != null && uow.isObjectDeleted(this);
    }

    /**
     * Returns whether this entity takes part in the active transaction.
     */
    public boolean isTransactional() {
        return isTransactionActive() && getUnitOfWork(this) != null;
    }

    /**
     * Returns the bound EntityManager's unit of work when it holds the entity, or null.
     */
    private UnitOfWorkImpl getUnitOfWork(Object entity) {
        EntityManager em = getPersistenceManager();
        if (em == null || !em.isOpen()) {
            return null;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl) em.unwrap(UnitOfWork.class);
        return uow.isObjectRegistered(entity) ? uow : null;
    }

    /**
     * Compares the entity with its state when it was read or last committed; returns its
     * changes, or null when it has none.
     */
    private ObjectChangeSet getChanges(Object entity) {
        UnitOfWorkImpl uow = getUnitOfWork(entity);
        if (uow == null) {
            return null;
        }
        ClassDescriptor descriptor = uow.getDescriptor(entity);
        ObjectChangePolicy policy = descriptor.getObjectChangePolicy();
        UnitOfWorkChangeSet changeSet = new UnitOfWorkChangeSet(uow);
        if (uow.isCloneNewObject(entity)) {
            return policy.calculateChangesForNewObject(entity, changeSet, uow, descriptor, false);
        }
        return policy.calculateChangesForExistingObject(entity, changeSet, uow, descriptor, false);
    }
}
