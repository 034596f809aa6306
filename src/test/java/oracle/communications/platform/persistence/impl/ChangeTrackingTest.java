/*
 * Drives entities through an EntityManager from new to committed, changed, removed and detached,
 * and checks that their state queries, dates, dirty flags and toString follow each step. The tests
 * share the em field and the store, commit and reload helpers of PersistenceTestBase. The expected
 * answers depend on the order of begin, persist or remove, and commit.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import oracle.communications.platform.PersistenceTestBase;
import oracle.communications.platform.entity.impl.AppKeyStoreDAO;
import oracle.communications.platform.entity.impl.CartridgeCancelCounterDAO;
import oracle.communications.platform.entity.impl.GuidsDAO;
import oracle.communications.platform.entity.impl.UserPreferenceDAO;

import org.junit.Test;

/**
 * The entities' dates and state answers follow the bound EntityManager.
 */
public class ChangeTrackingTest extends PersistenceTestBase {

    @Test
    public void stateFollowsTheEntityManager() {
        UserPreferenceDAO preference = new UserPreferenceDAO();
        preference.setPreferenceName("theme");
        // Before persist the entity belongs to no EntityManager, so it reports transient.
        assertTrue(preference.isTransient());

        em.getTransaction().begin();
        em.persist(preference);
        // Between persist and commit the entity is both new and transactional, and both dates are
        // already set at persist rather than at commit.
        assertTrue(preference.isNew());
        assertTrue(preference.isTransactional());
        assertNotNull(preference.getCreatedDate());
        assertNotNull(preference.getLastModifiedDate());
        em.getTransaction().commit();
        // After commit the new and transactional flags clear while persistent holds, and the
        // toString check pins an exact flag summary to this committed state.
        assertFalse(preference.isNew());
        assertFalse(preference.isTransactional());
        assertTrue(preference.isPersistent());
        assertTrue(preference.toString().contains("!PTDND!=TFFFF"));

        // A change made outside a transaction marks just that field dirty, so isDirty answers per
        // field name.
        preference.setPreferenceValue("dark");
        assertTrue(preference.isDirty("preferenceValue"));
        assertFalse(preference.isDirty("preferenceName"));

        em.getTransaction().begin();
        em.remove(preference);
        // Inside the removing transaction the entity is deleted and toString ends in DELETED;
        // after commit it is no longer deleted and reports transient again.
        assertTrue(preference.isDeleted());
        assertTrue(preference.toString().endsWith(" DELETED ]"));
        em.getTransaction().commit();
        assertFalse(preference.isDeleted());
        assertTrue(preference.isTransient());

        UserPreferenceDAO kept = new UserPreferenceDAO();
        store(kept);
        // Clearing the EntityManager detaches an entity that store made persistent, so it stops
        // reporting persistent.
        em.clear();
        assertTrue(kept.isDetached());
        assertFalse(kept.isPersistent());
    }

    @Test
    public void lastModifiedDateIsRenewedOnlyForChanges() throws InterruptedException {
        GuidsDAO guid = new GuidsDAO();
        store(guid);
        Date created = guid.getCreatedDate();
        Date modified = guid.getLastModifiedDate();

        // The short sleep makes any renewed date strictly later, so after() can tell it apart; a
        // commit with nothing dirty must leave the date unchanged.
        Thread.sleep(5);
        assertFalse(guid.isDirty());
        commit(() -> { });
        assertEquals(modified, guid.getLastModifiedDate());

        // Setting eid makes the entity dirty, so the next commit renews the last-modified date
        // while the created date stays, and the reloaded row carries the same renewed date.
        guid.setEid("42");
        assertTrue(guid.isDirty());
        commit(() -> { });
        assertTrue(guid.getLastModifiedDate().after(modified));
        assertEquals(created, guid.getCreatedDate());
        assertEquals(guid.getLastModifiedDate(), reload(guid).getLastModifiedDate());
    }

    @Test
    public void toStringPrintsInFullAgainAfterTheDeletedForm() {
        AppKeyStoreDAO keys = new AppKeyStoreDAO();
        keys.setComponent("component");
        keys.setEncryptAlgorithm("AES");
        keys.setKey(new byte[] {1});
        // Four entity types are removed in one transaction; each prints the DELETED form until
        // commit, then the full form listing entityVersion again.
        Object[] entities = {new GuidsDAO(), keys, new CartridgeCancelCounterDAO(), new UserPreferenceDAO()};
        store(entities);

        em.getTransaction().begin();
        for (Object entity : entities) {
            em.remove(entity);
            assertTrue(entity.toString().endsWith(" DELETED ]"));
        }
        em.getTransaction().commit();
        for (Object entity : entities) {
            String text = entity.toString();
            assertTrue(text, text.contains(" entityVersion="));
        }
    }
}
