package oracle.communications.platform.persistence.impl;

import javax.persistence.EntityManager;

/**
 * Answers questions about entities that the EntityManager alone can answer.
 */
public class JpaEntityHelper {

    /**
     * Returns whether the entity is outside the EntityManager: true when it is null, closed, or
     * does not hold the entity.
     */
    public static boolean isDetached(EntityManager em, Object entity) {
        return em == null || !em.isOpen() || !em.contains(entity);
    }
}
