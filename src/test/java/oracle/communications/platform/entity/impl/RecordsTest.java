/*
 * Round-trips each kind of record through the shipped persistence unit. It builds entities, stores
 * them in one committed transaction, then reads them back through fresh EntityManagers over an
 * emptied cache, so the asserts see what the database holds. Most tests then change a found entity
 * inside a transaction, reload it to see the change, and remove it, expecting reload to give null.
 * The saved-search and favourite tests also check that lists keep their order, that a child's
 * parent is the folder that lists it, and that removing a saved search removes every part of it.
 */
package oracle.communications.platform.entity.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.platform.PersistenceTestBase;
import oracle.communications.platform.entity.AttributeOperator;
import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.entity.FavoriteItemType;
import oracle.communications.platform.entity.QueryConjunction;
import oracle.communications.platform.persistence.cartridgemanagement.entity.CartridgeState;
import oracle.communications.platform.persistence.cartridgemanagement.entity.DeployMode;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;
import oracle.communications.platform.persistence.entity.AttributeCriterionValue;
import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.entity.TaskFlowObject;
import oracle.communications.platform.persistence.entity.UserPreference;
import oracle.communications.platform.util.Utils;

import org.junit.Test;

/**
 * Each kind of record is stored, found again from the database, changed and removed.
 */
public class RecordsTest extends PersistenceTestBase {

    private static final String LONG_TEXT = new String(new char[5000]).replace('\0', 'x');

    @Test
    public void cartridgeRecords() {
        CartridgeInformationDAO info = new CartridgeInformationDAO();
        info.setName("cartridge");
        info.setState(CartridgeState.ACTIVE);
        info.setDeploymode(DeployMode.CUSTOM);
        info.setCopyright("copyright " + LONG_TEXT);
        info.setLicense("license");
        info.setManifest("manifest");
        CartridgeStatusDAO status = new CartridgeStatusDAO();
        status.setOperationtype(OperationType.DEPLOY);
        status.setStatus(OperationStatus.FAILED);
        status.setFailurereason("no space");
        CartridgeLockDAO lock = new CartridgeLockDAO();
        lock.setLocked(1);
        lock.setAppname("app");
        CartridgeCancelCounterDAO counter = new CartridgeCancelCounterDAO();
        counter.setAppname("app");
        store(info, status, lock, counter);

        // Each reload looks up the identifier assigned when the entity was persisted and opens a
        // new EntityManager, so every found object comes from a separate read.
        CartridgeInformationDAO foundInfo = reload(info);
        assertEquals(CartridgeState.ACTIVE, foundInfo.getState());
        assertEquals(DeployMode.CUSTOM, foundInfo.getDeploymode());
        assertEquals("copyright " + LONG_TEXT, foundInfo.getCopyright());
        assertEquals("license", foundInfo.getLicense());
        assertEquals("manifest", foundInfo.getManifest());
        CartridgeStatusDAO foundStatus = reload(status);
        assertEquals(OperationType.DEPLOY, foundStatus.getOperationtype());
        assertEquals(OperationStatus.FAILED, foundStatus.getStatus());
        assertEquals("no space", foundStatus.getFailurereason());
        CartridgeLockDAO foundLock = reload(lock);
        assertEquals(1, foundLock.getLocked());
        assertEquals("app", foundLock.getAppname());
        assertEquals("app", reload(counter).getAppname());

        // The change is made on an entity that the current EntityManager holds, so the commit
        // writes it. The next reload then reads the new state from the database.
        CartridgeInformationDAO changed = reload(info);
        commit(() -> changed.setState(CartridgeState.INACTIVE));
        assertEquals(CartridgeState.INACTIVE, reload(info).getState());

        // The entity is found again before it is removed, because JPA's remove rejects a detached
        // entity with IllegalArgumentException. A null from the next reload shows that the row is
        // gone.
        remove(reload(info));
        assertNull(reload(info));
    }

    @Test
    public void applicationRecords() {
        // This record is stored with no validity period, so its end date can be checked for the
        // stored default.
        ApplicationInformationDAO open = new ApplicationInformationDAO();
        open.setName("open");
        ApplicationInformationDAO bounded = new ApplicationInformationDAO();
        bounded.setName("bounded");
        // Fixed millisecond instants, so that the dates read back can be compared exactly with the
        // ones stored.
        Date start = new Date(1000000000000L);
        Date end = new Date(2000000000000L);
        bounded.setValidFor(new TimePeriod(start, end, null));
        AppKeyStoreDAO keys = new AppKeyStoreDAO();
        keys.setComponent("component");
        keys.setEncryptAlgorithm("AES/CBC/PKCS5Padding");
        keys.setKeyLength(128);
        // The negative byte checks that a signed byte keeps its value in the stored key.
        keys.setKey(new byte[] {1, 2, 3, -4});
        store(open, bounded, keys);

        // With no end date set, the stored end date reads back as Utils.getMaxDate(), the "no end"
        // date.
        assertEquals(Utils.getMaxDate(), reload(open).getEndDate());
        ApplicationInformationDAO found = reload(bounded);
        assertEquals(start, found.getValidFor().getStartDate());
        assertEquals(end, found.getValidFor().getEndDate());
        assertArrayEquals(new byte[] {1, 2, 3, -4}, reload(keys).getKey());

        ApplicationInformationDAO changed = reload(bounded);
        // Setting a period with a null end date stores the "no end" date, as the next assert
        // expects.
        commit(() -> changed.setValidFor(new TimePeriod(start, null, null)));
        assertEquals(Utils.getMaxDate(), reload(bounded).getEndDate());

        remove(reload(keys));
        assertNull(reload(keys));
    }

    @Test
    public void savedSearches() {
        // The created user and query id set here are what the named query later filters on.
        QueryDescriptorEntityDAO descriptor = new QueryDescriptorEntityDAO();
        descriptor.setCreatedUser("searcher");
        descriptor.setQueryId("query");
        descriptor.setName("search");
        descriptor.getAdditionalInfo().add(info("layout", "wide"));
        descriptor.setAdditionalInfo(descriptor.getAdditionalInfo());
        ConjunctionCriterionEntityDAO conjunction = new ConjunctionCriterionEntityDAO();
        conjunction.setConjunction(QueryConjunction.AND);
        // Two attribute criteria and a nested conjunction, in this order; after the reload the
        // list must hold them at the same positions.
        conjunction.getCriterionList().add(criterion("name", AttributeOperator.STARTS_WITH, "a", "b"));
        conjunction.getCriterionList().add(criterion("size", AttributeOperator.BETWEEN, "1", "9"));
        ConjunctionCriterionEntityDAO nested = new ConjunctionCriterionEntityDAO();
        nested.setConjunction(QueryConjunction.OR);
        conjunction.getCriterionList().add(nested);
        conjunction.setCriterionList(conjunction.getCriterionList());
        descriptor.setConjunctionCriterion(conjunction);
        // Only the descriptor is persisted. The info, the criteria and their values still come
        // back below, so they are stored along with it.
        store(descriptor);

        reopen();
        List<?> found = em.createNamedQuery("QueryDescriptorEntity.findQueryDescriptorEntity")
                          .setParameter("userid", "searcher").setParameter("queryId", "query").getResultList();
        assertEquals(1, found.size());
        QueryDescriptorEntityDAO loaded = (QueryDescriptorEntityDAO) found.get(0);
        assertEquals("wide", loaded.getAdditionalInfo().iterator().next().getInfoValue());
        List<CriterionEntity> criteria = loaded.getConjunctionCriterion().getCriterionList();
        assertEquals(3, criteria.size());
        AttributeCriterionEntityDAO first = (AttributeCriterionEntityDAO) criteria.get(0);
        assertEquals("name", first.getAttributeDescriptorName());
        assertEquals(AttributeOperator.STARTS_WITH, first.getOperator());
        assertEquals("a", first.getValues().get(0).getValue());
        assertEquals("b", first.getValues().get(1).getValue());
        assertEquals("size", ((AttributeCriterionEntityDAO) criteria.get(1)).getAttributeDescriptorName());
        assertEquals(QueryConjunction.OR, ((ConjunctionCriterionEntityDAO) criteria.get(2)).getConjunction());

        // The parts are gathered into a separate list while the loaded graph is still open,
        // because each reload in the loop closes the EntityManager that found them.
        List<Object> parts = new ArrayList<Object>(criteria);
        parts.add(loaded.getConjunctionCriterion());
        parts.addAll(first.getValues());
        parts.addAll(loaded.getAdditionalInfo());
        // Only the descriptor is removed. The loop then expects every gathered part to be gone as
        // well, and names in the failure message any part that is still found.
        remove(loaded);
        for (Object part : parts) {
            assertNull(part.toString(), reload(part));
        }
    }

    @Test
    public void taskFlowsAndFavourites() {
        TaskFlowObjectDAO flow = new TaskFlowObjectDAO();
        flow.setCreatedUser("planner");
        flow.setTaskFlowId("flow");
        TaskFlowAdditionalInfoDAO flowInfo = new TaskFlowAdditionalInfoDAO();
        flowInfo.setInfoName("tab");
        flowInfo.setInfoValue("2");
        flow.getAdditionalInfo().add(flowInfo);
        flow.setAdditionalInfo(flow.getAdditionalInfo());
        FavoriteItemDAO folder = favourite("folder", FavoriteItemType.FOLDER);
        FavoriteItemDAO first = favourite("first", FavoriteItemType.ITEM);
        FavoriteItemDAO second = favourite("second", FavoriteItemType.ITEM);
        // The first child is linked by setting its parent and the second by adding it to the
        // folder's list. The asserts below expect either way to show up on both sides after the
        // reload.
        first.setParentFavoriteItem(folder);
        folder.getChildItems().add(second);
        store(flow, folder, first, second);

        reopen();
        List<?> flows = em.createNamedQuery("TaskFlowObject.findTaskFlowsByUserid")
                          .setParameter("userid", "planner").getResultList();
        assertEquals(1, flows.size());
        TaskFlowObject foundFlow = (TaskFlowObject) flows.get(0);
        assertEquals("flow", foundFlow.getTaskFlowId());
        assertEquals("2", foundFlow.getAdditionalInfo().iterator().next().getInfoValue());

        // Only the folder comes back for "collector", so items that have a parent are not counted
        // as root items.
        List<?> roots = em.createNamedQuery("FavoriteItem.findRootLevelFavoriteItemsByUserid")
                          .setParameter("userid", "collector").getResultList();
        assertEquals(1, roots.size());
        FavoriteItem foundFolder = (FavoriteItem) roots.get(0);
        List<FavoriteItem> children = foundFolder.getChildItems();
        // The children come back in the order "first", "second".
        assertEquals(2, children.size());
        assertEquals("first", children.get(0).getFavoriteName());
        assertEquals("second", children.get(1).getFavoriteName());
        // Within one EntityManager a row is one instance, so each child's parent must be the very
        // folder object that the query returned.
        assertSame(foundFolder, children.get(0).getParentFavoriteItem());
        assertSame(foundFolder, children.get(1).getParentFavoriteItem());
    }

    @Test
    public void userPreferences() {
        // Two preferences belong to "ann" and one to "bob"; the queries below must keep the users
        // apart and, for the second query, the names too.
        store(preference("ann", "theme", "dark"), preference("ann", "lang", "en"), preference("bob", "theme", "light"));

        reopen();
        List<?> all = em.createNamedQuery("UserPreference.findUserPreferencesByUserid")
                        .setParameter("userid", "ann").getResultList();
        assertEquals(2, all.size());
        List<?> one = em.createNamedQuery("UserPreference.findUserPreferenceByUseridAndPreferenceName")
                        .setParameter("userid", "ann").setParameter("preferenceName", "theme").getResultList();
        assertEquals(1, one.size());
        assertEquals("dark", ((UserPreference) one.get(0)).getPreferenceValue());
    }

    @Test
    public void guids() {
        GuidsDAO guid = new GuidsDAO();
        guid.setEClass("Service");
        guid.setEid("42");
        store(guid);

        GuidsDAO found = reload(guid);
        assertEquals("42", found.getEid());
        // The found entity is held by the current EntityManager, so the commit writes the new
        // reference key, and the reload reads it from the database.
        commit(() -> found.setReferenceKey("key"));
        assertEquals("key", reload(guid).getReferenceKey());

        remove(reload(guid));
        assertNull(reload(guid));
    }

    /**
     * Builds one additional-info entry of a saved search from a name and a value.
     */
    private static QueryAdditionalInfoDAO info(String name, String value) {
        QueryAdditionalInfoDAO info = new QueryAdditionalInfoDAO();
        info.setInfoName(name);
        info.setInfoValue(value);
        return info;
    }

    /**
     * The values are added in the order given, which the saved-search test reads back by index.
     */
    private static AttributeCriterionEntityDAO criterion(String attribute, AttributeOperator operator, String... values) {
        AttributeCriterionEntityDAO criterion = new AttributeCriterionEntityDAO();
        criterion.setAttributeDescriptorName(attribute);
        criterion.setOperator(operator);
        for (String value : values) {
            AttributeCriterionValue criterionValue = new AttributeCriterionValueDAO();
            criterionValue.setValue(value);
            criterion.getValues().add(criterionValue);
        }
        return criterion;
    }

    /**
     * Every favourite is created by "collector", the user that the root-item query is run for.
     */
    private static FavoriteItemDAO favourite(String name, FavoriteItemType type) {
        FavoriteItemDAO item = new FavoriteItemDAO();
        item.setCreatedUser("collector");
        item.setFavoriteName(name);
        item.setFavoriteType(type);
        return item;
    }

    /**
     * Builds one preference owned by the given user, which the userid parameter of the preference
     * queries matches.
     */
    private static UserPreferenceDAO preference(String user, String name, String value) {
        UserPreferenceDAO preference = new UserPreferenceDAO();
        preference.setCreatedUser(user);
        preference.setPreferenceName(name);
        preference.setPreferenceValue(value);
        return preference;
    }
}
