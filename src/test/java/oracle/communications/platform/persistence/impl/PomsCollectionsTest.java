/*
 * Checks two rules of the entities' list fields, with no EntityManager involved. Adding to or
 * removing from a parent's child list sets or clears the child's parent field. A list that checks
 * for duplicates ignores a second add of the same element.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import oracle.communications.platform.entity.impl.ConjunctionCriterionEntityDAO;
import oracle.communications.platform.entity.impl.CriterionEntityDAO;
import oracle.communications.platform.entity.impl.FavoriteItemDAO;

import org.junit.Test;

/**
 * The rules of the entities' list fields: the inverse field and duplicates.
 */
public class PomsCollectionsTest {

    @Test
    public void removingAChildClearsItsParent() {
        FavoriteItemDAO folder = new FavoriteItemDAO();
        FavoriteItemDAO child = new FavoriteItemDAO();
        // Adding through the list alone sets the child's parent field, and removing through it
        // clears that field again.
        folder.getChildItems().add(child);
        assertSame(folder, child.getParentFavoriteItem());

        folder.getChildItems().remove(child);
        assertNull(child.getParentFavoriteItem());
    }

    @Test
    public void aListThatValidatesDuplicatesHoldsAnElementOnce() {
        ConjunctionCriterionEntityDAO conjunction = new ConjunctionCriterionEntityDAO();
        CriterionEntityDAO criterion = new CriterionEntityDAO();
        conjunction.getCriterionList().add(criterion);
        // The second add of the same criterion is dropped, so the size stays one.
        conjunction.getCriterionList().add(criterion);
        assertEquals(1, conjunction.getCriterionList().size());
    }
}
