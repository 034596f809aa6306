package oracle.communications.platform.persistence.impl;

import javax.persistence.EntityManager;

/**
 * Base of every entity: gives it the EntityManager that the calling thread works with.
 */
public abstract class PersistentBaseImpl {

    private static final ThreadLocal<EntityManager> persistenceManager = new ThreadLocal<EntityManager>();

    /**
     * Binds the EntityManager that the calling thread works with; null unbinds it.
     */
    public static void setPersistenceManager(EntityManager em) {
        if (em == null) {
            persistenceManager.remove();
        } else {
            persistenceManager.set(em);
        }
    }

    /**
     * Returns the EntityManager bound to the calling thread, or null.
     */
    public EntityManager getPersistenceManager() {
        return persistenceManager.get();
    }

    /**
     * Returns whether the bound EntityManager's transaction is active.
     */
    public boolean isTransactionActive() {
        EntityManager em = getPersistenceManager();
        return em != null && em.isOpen() && em.getTransaction().isActive();
    }
}
