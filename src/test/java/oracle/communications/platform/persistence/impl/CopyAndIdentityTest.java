/*
 * Checks how entities are copied and compared. clone and copyPrimitiveTypesTo carry field values
 * into another instance. copyTo with true carries only the fields changed after the entity was
 * stored. equals, hashCode and makeIdentifier agree for two loads of one row, and for unsaved
 * cartridges with the same name. The dirty-only case relies on store leaving the entity with no
 * dirty fields, since values set before storing must not reach the copies.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.PersistenceTestBase;
import oracle.communications.platform.entity.QueryConjunction;
import oracle.communications.platform.entity.impl.AttributeCriterionEntityDAO;
import oracle.communications.platform.entity.impl.CartridgeInformationDAO;
import oracle.communications.platform.entity.impl.ConjunctionCriterionEntityDAO;
import oracle.communications.platform.entity.impl.FavoriteItemDAO;
import oracle.communications.platform.entity.impl.GuidsDAO;

import org.junit.Test;

/**
 * Copies of an entity, and its identity.
 */
public class CopyAndIdentityTest extends PersistenceTestBase {

    @Test
    public void copiesCarryTheFields() {
        FavoriteItemDAO item = new FavoriteItemDAO();
        item.setTaskFlowId("flow");
        item.setFavoriteName("favourite");
        item.setCreatedUser("collector");
        item.setExtendedAttribute("colour", "red");

        // clone gives a separate object that still holds the task flow id, name, creator and the
        // extended attribute.
        FavoriteItemDAO cloned = (FavoriteItemDAO) item.clone();
        assertNotSame(item, cloned);
        assertEquals("flow", cloned.getTaskFlowId());
        assertEquals("favourite", cloned.getFavoriteName());
        assertEquals("collector", cloned.getCreatedUser());
        assertEquals("red", cloned.getExtendedAttribute("colour"));

        FavoriteItemDAO primitives = new FavoriteItemDAO();
        // copyPrimitiveTypesTo fills an instance the caller already made, and the created date
        // must match too, whatever its value on an unstored item.
        item.copyPrimitiveTypesTo(primitives);
        assertEquals("flow", primitives.getTaskFlowId());
        assertEquals("favourite", primitives.getFavoriteName());
        assertEquals(item.getCreatedDate(), primitives.getCreatedDate());
    }

    @Test
    public void dirtyOnlyCopiesCarryTheChangedFieldsOnly() {
        AttributeCriterionEntityDAO criterion = new AttributeCriterionEntityDAO();
        ConjunctionCriterionEntityDAO conjunction = new ConjunctionCriterionEntityDAO();
        FavoriteItemDAO item = new FavoriteItemDAO();
        item.setTaskFlowId("flow");
        // Every entity gets lastModifiedUser before storing, so a null on each copy shows that
        // copyTo skipped a field that was set but not changed afterwards.
        for (Trackable entity : new Trackable[] {criterion, conjunction, item}) {
            entity.setLastModifiedUser("keeper");
        }
        store(criterion, conjunction, item);

        criterion.setCreatedUser("changer");
        criterion.setReadOnly(true);
        AttributeCriterionEntityDAO criterionCopy = new AttributeCriterionEntityDAO();
        // With true as the second argument, only createdUser and readOnly, both set after the
        // store, reach the copy.
        criterion.copyTo(criterionCopy, true);
        assertEquals("changer", criterionCopy.getCreatedUser());
        assertTrue(criterionCopy.getReadOnly());
        assertNull(criterionCopy.getLastModifiedUser());

        conjunction.setCreatedUser("changer");
        conjunction.setConjunction(QueryConjunction.OR);
        ConjunctionCriterionEntityDAO conjunctionCopy = new ConjunctionCriterionEntityDAO();
        // The conjunction value changed after storing is copied like any other dirty field, while
        // lastModifiedUser is not.
        conjunction.copyTo(conjunctionCopy, true);
        assertEquals("changer", conjunctionCopy.getCreatedUser());
        assertEquals(QueryConjunction.OR, conjunctionCopy.getConjunction());
        assertNull(conjunctionCopy.getLastModifiedUser());

        item.setCreatedUser("changer");
        item.setFavoriteName("renamed");
        FavoriteItemDAO itemCopy = new FavoriteItemDAO();
        // taskFlowId was set before storing, so it stays null on the copy just like
        // lastModifiedUser.
        item.copyTo(itemCopy, true);
        assertEquals("changer", itemCopy.getCreatedUser());
        assertEquals("renamed", itemCopy.getFavoriteName());
        assertNull(itemCopy.getLastModifiedUser());
        assertNull(itemCopy.getTaskFlowId());
    }

    @Test
    public void identityFollowsTheRowAndTheKeyFields() {
        GuidsDAO guid = new GuidsDAO();
        GuidsDAO other = new GuidsDAO();
        store(guid, other);

        // Two reloads of one row give distinct objects that are equal, with equal hashes, oids and
        // identifiers; a different row differs in both equals and identifier.
        GuidsDAO first = reload(guid);
        GuidsDAO second = reload(guid);
        assertNotSame(first, second);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals(guid.getOid(), second.getOid());
        assertEquals(first.makeIdentifier(), second.makeIdentifier());
        assertNotEquals(first, reload(other));
        assertNotEquals(first.makeIdentifier(), reload(other).makeIdentifier());

        // Unstored cartridges get identifiers that follow their name: two separate instances named
        // billing give equal identifiers and hashes, while billing and orders differ.
        assertEquals(cartridge("billing").makeIdentifier(), cartridge("billing").makeIdentifier());
        assertEquals(cartridge("billing").makeIdentifier().hashCode(), cartridge("billing").makeIdentifier().hashCode());
        assertNotEquals(cartridge("billing").makeIdentifier(), cartridge("orders").makeIdentifier());
    }

    /**
     * Builds an unsaved cartridge with only its name set, so the name is the one field that
     * differs between the identifiers compared above.
     */
    private static CartridgeInformationDAO cartridge(String name) {
        CartridgeInformationDAO cartridge = new CartridgeInformationDAO();
        cartridge.setName(name);
        return cartridge;
    }
}
