package oracle.communications.platform;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.communications.platform.persistence.impl.PersistentBaseImpl;

import org.junit.After;
import org.junit.Before;

/**
 * Opens the shipped persistence unit once and binds a fresh EntityManager to each test, as a
 * caller does.
 */
public abstract class PersistenceTestBase {

    /**
     * Static, so the unit is opened once and shared by every test class in the JVM.
     */
    private static EntityManagerFactory factory;

    protected EntityManager em;

    @Before
    public void bind() {
        if (factory == null) {
            factory = Persistence.createEntityManagerFactory("poms");
        }
        reopen();
    }

    @After
    public void unbind() {
        // The binding is cleared before the close, so that nothing reached after a test is handed
        // a closed manager.
        PersistentBaseImpl.setPersistenceManager(null);
        em.close();
    }

    /**
     * Binds a fresh EntityManager over an emptied shared cache, so that what it finds is read
     * from the database.
     */
    protected void reopen() {
        // The previous manager is closed so that its entities are detached from this point on.
        if (em != null && em.isOpen()) {
            em.close();
        }
        // Without the eviction, a find could answer from objects cached by an earlier manager
        // rather than from the rows.
        factory.getCache().evictAll();
        em = factory.createEntityManager();
        PersistentBaseImpl.setPersistenceManager(em);
    }

    /** Persists the entities and commits. */
    protected void store(Object... entities) {
        em.getTransaction().begin();
        for (Object entity : entities) {
            em.persist(entity);
        }
        em.getTransaction().commit();
    }

    /** Removes the entities and commits. */
    protected void remove(Object... entities) {
        em.getTransaction().begin();
        for (Object entity : entities) {
            em.remove(entity);
        }
        em.getTransaction().commit();
    }

    /** Runs the change in a transaction and commits it. */
    protected void commit(Runnable change) {
        em.getTransaction().begin();
        change.run();
        em.getTransaction().commit();
    }

    /** Finds the stored row of the entity through a fresh EntityManager. */
    @SuppressWarnings("unchecked")
    protected <T> T reload(T entity) {
        // The id is read before reopen closes the manager that holds the entity.
        Object id = factory.getPersistenceUnitUtil().getIdentifier(entity);
        reopen();
        // A removed row gives null, which the tests assert on.
        return (T) em.find(entity.getClass(), id);
    }
}
