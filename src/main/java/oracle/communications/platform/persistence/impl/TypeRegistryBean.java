/*
 * Keeps one eagerly built registry linking persistent entity interfaces to their DAO
 * implementation classes and back, and string discriminators to DAO classes and back. The private
 * constructor fills every map in a fixed order, and it runs from the static initializer;
 * getInstance hands out that single object. classFor and interfaceFor resolve in either direction
 * and accept a class from either side, so getRelationshipData and getWeakReferenceData can be
 * given an interface or a DAO. Several maps are created empty, so lookups in them return null and
 * the collections they back are empty.
 */
package oracle.communications.platform.persistence.impl;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.RelationshipData;
import oracle.communications.platform.persistence.TypeRegistry;

public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry
{
   /**
    * Interface to DAO class, 18 entries; the primary source for classFor, subtypesOf and
    * concreteTypesOf.
    */
   private Map<Class, Class> typeMap = null;

   /**
    * Consulted by classFor only after typeMap misses; created empty here.
    */
   private Map<Class, Class> externalTypeMap = null;

   /**
    * Inverse of typeMap, DAO class to interface, or to the override when overrideMap has one for
    * that interface.
    */
   private Map<Class, Class> interfaceMap = null;

   private List<Class> searchableClasses = null;

   /**
    * Any key here makes classFor return the key itself, while baseClassFor returns the mapped
    * value; created empty.
    */
   private Map<Class, Class> baseMap = null;

   /**
    * Keyed by interface class; the two lookup methods below normalize their argument through
    * interfaceFor first.
    */
   private Map<Class, HashMap<String, RelationshipData>> relationshipMap = null;
   
   private Map<Class, HashMap<String, RelationshipData>> weakReferenceMap = null;

   private Map<Class, Class> entitySpecRelationshipMap = null;

   /**
    * Replaces an interface with another class when initInterfaceMap builds the reverse mapping;
    * created empty, so interfaceMap is currently an exact inverse of typeMap.
    */
   private Map<Class, Class> overrideMap = null;
   
   /**
    * Each key is the simple name of its DAO class; WeakReferenceDAO, present in typeMap, has no
    * entry, so it has no discriminator.
    */
   private Map<String, Class> discriminatorTypeMap = null;
   /**
    * Inverse of discriminatorTypeMap; the 17 values there are all distinct classes, so the
    * inversion loses no entry.
    */
   private Map<Class, String> typeDiscriminatorMap = null;

   private static TypeRegistry _singleton = null;
   
   static
   {
      // Built at class load, so every map is filled before any caller can reach getInstance.
      _singleton = new TypeRegistryBean();
   }

   private TypeRegistryBean()
   {
      // Order matters: initOverrideMap must run before initInterfaceMap, which reads overrideMap
      // without a null guard, and the discriminator map is built before its inverse.
      initTypeMap();
      initExternalTypeMap();
      initOverrideMap();
      initInterfaceMap();
      initSearchableClassesList();
      initBaseMap();
      initRelationshipMap();
      initWeakReferenceMap();
      initEntitySpecRelationshipMap();
      initDiscriminatorTypeMap();
      initTypeDiscriminatorMap();
   }

   public static final TypeRegistry getInstance()
   {
      return _singleton;
   }

   protected void initOverrideMap()
   {
      overrideMap = new HashMap<Class, Class>();
   }

   protected void initTypeMap()
   {
      typeMap = new HashMap<Class, Class>();
      typeMap.put(oracle.communications.platform.persistence.WeakReference.class,WeakReferenceDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.ConjunctionCriterionEntity.class,oracle.communications.platform.entity.impl.ConjunctionCriterionEntityDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.CartridgeLock.class,oracle.communications.platform.entity.impl.CartridgeLockDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.Guids.class,oracle.communications.platform.entity.impl.GuidsDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.FavoriteItem.class,oracle.communications.platform.entity.impl.FavoriteItemDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.CartridgeCancelCounter.class,oracle.communications.platform.entity.impl.CartridgeCancelCounterDAO.class);
      typeMap.put(oracle.communications.platform.entity.CriterionEntity.class,oracle.communications.platform.entity.impl.CriterionEntityDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.QueryAdditionalInfo.class,oracle.communications.platform.entity.impl.QueryAdditionalInfoDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.TaskFlowObject.class,oracle.communications.platform.entity.impl.TaskFlowObjectDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.AppKeyStore.class,oracle.communications.platform.entity.impl.AppKeyStoreDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.ApplicationInformation.class,oracle.communications.platform.entity.impl.ApplicationInformationDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.AttributeCriterionValue.class,oracle.communications.platform.entity.impl.AttributeCriterionValueDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.TaskFlowAdditionalInfo.class,oracle.communications.platform.entity.impl.TaskFlowAdditionalInfoDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.AttributeCriterionEntity.class,oracle.communications.platform.entity.impl.AttributeCriterionEntityDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.CartridgeStatus.class,oracle.communications.platform.entity.impl.CartridgeStatusDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.UserPreference.class,oracle.communications.platform.entity.impl.UserPreferenceDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.CartridgeInformation.class,oracle.communications.platform.entity.impl.CartridgeInformationDAO.class);
      typeMap.put(oracle.communications.platform.persistence.entity.QueryDescriptorEntity.class,oracle.communications.platform.entity.impl.QueryDescriptorEntityDAO.class);
   }

   protected void initExternalTypeMap()
   {
      externalTypeMap = new HashMap<Class, Class>();
   }

   protected void initSearchableClassesList()
   {
      searchableClasses = new ArrayList<Class>();
   }

   protected void initBaseMap()
   {
      baseMap = new HashMap<Class, Class>();
   }

   protected void initInterfaceMap()
   {
      interfaceMap = new HashMap<Class, Class>();
      // Guards against an unbuilt typeMap, so the inverse is never built from a null map.
      if (typeMap == null) {
         initTypeMap();
      }
      Set<Entry<Class, Class>> entries = typeMap.entrySet();
      Iterator<Entry<Class, Class>> it = entries.iterator();
      while (it.hasNext()) {
         Entry<Class, Class> entry = it.next();
         Class key = entry.getKey();
         // Example with overrideMap empty: the TaskFlowObject entry yields interfaceMap
         // TaskFlowObjectDAO to TaskFlowObject.
         Class overrider = overrideMap.get(key);
         if (overrider != null) {
            key = overrider;
         }
         interfaceMap.put(entry.getValue(),key);
      }
   }

   protected void initRelationshipMap()
   {
      relationshipMap = new HashMap<Class, HashMap<String, RelationshipData>>();
   }

   protected void initWeakReferenceMap()
   {
      weakReferenceMap = new HashMap<Class, HashMap<String, RelationshipData>>();
   }

   protected void initEntitySpecRelationshipMap()
   {
      entitySpecRelationshipMap = new HashMap<Class, Class>();
   }

   protected void initDiscriminatorTypeMap()
   {
      discriminatorTypeMap = new HashMap<String, Class>();
      discriminatorTypeMap.put("ConjunctionCriterionEntityDAO",oracle.communications.platform.entity.impl.ConjunctionCriterionEntityDAO.class);
      discriminatorTypeMap.put("CartridgeLockDAO",oracle.communications.platform.entity.impl.CartridgeLockDAO.class);
      discriminatorTypeMap.put("GuidsDAO",oracle.communications.platform.entity.impl.GuidsDAO.class);
      discriminatorTypeMap.put("FavoriteItemDAO",oracle.communications.platform.entity.impl.FavoriteItemDAO.class);
      discriminatorTypeMap.put("CartridgeCancelCounterDAO",oracle.communications.platform.entity.impl.CartridgeCancelCounterDAO.class);
      discriminatorTypeMap.put("CriterionEntityDAO",oracle.communications.platform.entity.impl.CriterionEntityDAO.class);
      discriminatorTypeMap.put("QueryAdditionalInfoDAO",oracle.communications.platform.entity.impl.QueryAdditionalInfoDAO.class);
      discriminatorTypeMap.put("TaskFlowObjectDAO",oracle.communications.platform.entity.impl.TaskFlowObjectDAO.class);
      discriminatorTypeMap.put("AppKeyStoreDAO",oracle.communications.platform.entity.impl.AppKeyStoreDAO.class);
      discriminatorTypeMap.put("ApplicationInformationDAO",oracle.communications.platform.entity.impl.ApplicationInformationDAO.class);
      discriminatorTypeMap.put("AttributeCriterionValueDAO",oracle.communications.platform.entity.impl.AttributeCriterionValueDAO.class);
      discriminatorTypeMap.put("TaskFlowAdditionalInfoDAO",oracle.communications.platform.entity.impl.TaskFlowAdditionalInfoDAO.class);
      discriminatorTypeMap.put("AttributeCriterionEntityDAO",oracle.communications.platform.entity.impl.AttributeCriterionEntityDAO.class);
      discriminatorTypeMap.put("CartridgeStatusDAO",oracle.communications.platform.entity.impl.CartridgeStatusDAO.class);
      discriminatorTypeMap.put("UserPreferenceDAO",oracle.communications.platform.entity.impl.UserPreferenceDAO.class);
      discriminatorTypeMap.put("CartridgeInformationDAO",oracle.communications.platform.entity.impl.CartridgeInformationDAO.class);
      discriminatorTypeMap.put("QueryDescriptorEntityDAO",oracle.communications.platform.entity.impl.QueryDescriptorEntityDAO.class);
   }

   protected void initTypeDiscriminatorMap()
   {
      typeDiscriminatorMap = new HashMap<Class, String>();
      if (discriminatorTypeMap == null) {
         initDiscriminatorTypeMap();
      }
      Set<Entry<String, Class>> entries = discriminatorTypeMap.entrySet();
      Iterator<Entry<String, Class>> it = entries.iterator();
      while (it.hasNext()) {
         Entry<String, Class> entry = it.next();
         String key = entry.getKey();
         // Example: "TaskFlowObjectDAO" to TaskFlowObjectDAO.class becomes TaskFlowObjectDAO.class
         // to "TaskFlowObjectDAO".
         typeDiscriminatorMap.put(entry.getValue(),key);
      }
   }

   /**
    * Returns the DAO for an interface, or the class itself when it is already a known DAO or base
    * class; null for null or unknown input. Trace: TaskFlowObject.class hits typeMap and gives
    * TaskFlowObjectDAO.class; TaskFlowObjectDAO.class misses typeMap and externalTypeMap, but
    * interfaceMap knows it, so it comes back unchanged.
    */
   public Class classFor(Class type)
   {
      if (typeMap == null) {
         initTypeMap();
      }
      if (type == null) {
         return null;
      }
      Class c = typeMap.get(type);
      if (c != null) {
         return c;
      }
      c = externalTypeMap.get(type);
      if (c != null) {
         return c;
      }
      if (baseMap.get(type) != null) {
         c  = type;
      }
      // Passing false stops interfaceFor from calling back into classFor, which would otherwise
      // recurse without end.
      if (interfaceFor(type, false) != null) {
         c = type;
      }
      return c;
   }

   /**
    * Only baseMap is consulted; with it empty, every non-null type gives null.
    */
   public Class baseClassFor(Class type)
   {
      if (baseMap == null) {
         initBaseMap();
      }
      if (type == null) {
         return null;
      }
      return baseMap.get(type);
   }
   
   /**
    * Accepts either side: a DAO resolves through interfaceMap, and an interface such as
    * TaskFlowObject misses there, but classFor finds its DAO, so the interface itself is returned.
    */
   public Class interfaceFor(Class klass)
   {
      return interfaceFor(klass,true);
   }
         
   public Class interfaceFor(Class klass, boolean tryClassFor)
   {
      if (interfaceMap == null) {
         initInterfaceMap();
      }
      if (klass == null) {
         return null;
      }
      Class c = interfaceMap.get(klass);
      // The tryClassFor path is what lets an interface map to itself; with it off, only DAO
      // classes and overrides resolve.
      if (c == null && tryClassFor && classFor(klass) != null) {
         c = klass;
      }
      return c;
   }

   /**
    * Tests the interface keys, not the DAO classes; isAssignableFrom is reflexive, so a registered
    * interface is included in its own result, in HashMap iteration order.
    */
   public Collection<Class> subtypesOf(Class type)
   {
      Collection<Class> result = new ArrayList<Class>();
      Set<Class> keys = typeMap.keySet();
      Iterator<Class> it = keys.iterator();
      while (it.hasNext()) {
         Class key = it.next();
         if (type.isAssignableFrom(key)) {
            result.add(key);
         }
      }
      return result;
   }

   /**
    * Tests the DAO values instead and drops any class whose modifiers carry the ABSTRACT bit; for
    * example, Object.class yields every non-abstract DAO in the registry.
    */
   public Collection<Class> concreteTypesOf(Class type)
   {
      Collection<Class> result = new ArrayList<Class>();
      Collection<Class> classes = typeMap.values();
      for (Class klass : classes) {
        if (type.isAssignableFrom(klass) &&
            (klass.getModifiers() & Modifier.ABSTRACT) == 0) {
          result.add(klass);
        }        
      }
      return result;
   }
   
   /**
    * Returns the live list rather than a copy, so changes made by a caller are seen by the
    * registry; it is empty here.
    */
   public List<Class> getSearchableClasses()
   {
      if (searchableClasses == null) {
         initSearchableClassesList();
      }
      return searchableClasses;
   }

   /**
    * Returns the live internal map rather than a copy.
    */
   public Map<Class, HashMap<String, RelationshipData>> getRelationshipMap()
   {
      return relationshipMap;
   }

   public HashMap<String, RelationshipData> getRelationshipData(Class entityType)
   {
      // Normalizing through interfaceFor means a DAO class and its interface reach the same entry;
      // an unregistered class gives a null key and so a null result.
      return relationshipMap.get(interfaceFor(entityType));
   }
   
   public Map<Class, HashMap<String, RelationshipData>> getWeakReferenceMap()
   {
      return weakReferenceMap;
   }

   public HashMap<String, RelationshipData> getWeakReferenceData(Class entityType)
   {
      // Resolved the same way as getRelationshipData, but against the weak reference map.
      return weakReferenceMap.get(interfaceFor(entityType));
   }

   public Map<Class, Class> getEntitySpecRelationshipMap()
   {
      return entitySpecRelationshipMap;
   }

   /**
    * Null and unknown discriminators both return null.
    */
   public Class classForDiscriminator(String discriminator)
   {
      if (discriminator == null) {
         return null;
      }
      if (discriminatorTypeMap == null) {
         initDiscriminatorTypeMap();
      }
      return discriminatorTypeMap.get(discriminator);
   }

   /**
    * Only DAO classes are keys, so passing an interface such as TaskFlowObject returns null, as
    * does WeakReferenceDAO.
    */
   public String discriminatorForClass(Class type)
   {
      if (type == null) {
         return null;
      }
      if (typeDiscriminatorMap == null) {
        initTypeDiscriminatorMap();
      }
      return typeDiscriminatorMap.get(type);
   }


}
