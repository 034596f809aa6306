/*
 * Checks the shared TypeRegistryBean instance. It maps an entity interface to its DAO class and
 * back, a DAO class to its discriminator string and back, and a type to its subtypes or concrete
 * classes. The discriminator lookups exist only on PomsTypeRegistry, so the registry is cast to
 * reach them. Types the registry does not hold give null rather than an exception.
 */
package oracle.communications.platform.persistence.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashSet;

import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.entity.impl.AttributeCriterionEntityDAO;
import oracle.communications.platform.entity.impl.CartridgeLockDAO;
import oracle.communications.platform.entity.impl.ConjunctionCriterionEntityDAO;
import oracle.communications.platform.entity.impl.CriterionEntityDAO;
import oracle.communications.platform.entity.impl.FavoriteItemDAO;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.TypeRegistry;
import oracle.communications.platform.persistence.entity.CartridgeLock;
import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.entity.TaskFlowObject;

import org.junit.Test;

/**
 * The type registry's lookups, through the interfaces that a caller holds.
 */
public class TypeRegistryTest {

    /**
     * The singleton is fetched once per test instance and only read here.
     */
    private final TypeRegistry registry = TypeRegistryBean.getInstance();

    @Test
    public void lookups() {
        assertEquals(CartridgeLockDAO.class, registry.classFor(CartridgeLock.class));
        assertEquals(CartridgeLock.class, registry.interfaceFor(CartridgeLockDAO.class));
        PomsTypeRegistry discriminators = (PomsTypeRegistry) registry;
        // For FavoriteItemDAO the discriminator is the text FavoriteItemDAO, and the lookup works
        // in both directions.
        assertEquals(FavoriteItemDAO.class, discriminators.classForDiscriminator("FavoriteItemDAO"));
        assertEquals("FavoriteItemDAO", discriminators.discriminatorForClass(FavoriteItemDAO.class));
        // subtypesOf gives interfaces and includes the type asked about, while concreteTypesOf
        // gives DAO classes; sets make both comparisons ignore order.
        assertEquals(new HashSet<Class>(Arrays.asList(TaskFlowObject.class, FavoriteItem.class)),
                     new HashSet<Class>(registry.subtypesOf(TaskFlowObject.class)));
        assertEquals(new HashSet<Class>(Arrays.asList(CriterionEntityDAO.class, AttributeCriterionEntityDAO.class,
                                                      ConjunctionCriterionEntityDAO.class)),
                     new HashSet<Class>(registry.concreteTypesOf(CriterionEntity.class)));
    }

    @Test
    public void unknownTypesGiveNull() {
        assertNull(registry.classFor(String.class));
        assertNull(registry.interfaceFor(String.class));
        // CartridgeLock resolves through classFor above, yet baseClassFor still gives null for it.
        assertNull(registry.baseClassFor(CartridgeLock.class));
        assertNull(((PomsTypeRegistry) registry).classForDiscriminator("StringDAO"));
        assertNull(((PomsTypeRegistry) registry).discriminatorForClass(String.class));
    }
}
