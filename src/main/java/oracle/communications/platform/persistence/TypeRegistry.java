/*
 * Declares lookups over the registered persistent entity classes: hierarchy queries that return
 * subtypes, a base class or concrete types, the list of searchable classes, and per-class maps of
 * relationship and weak-reference metadata keyed by a String name.
 */
package oracle.communications.platform.persistence;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface TypeRegistry extends TypeRegistryBase
{

    public Collection subtypesOf(Class type);

    public Class baseClassFor(Class type);

    public Collection<Class> concreteTypesOf(Class type);

    public List<Class> getSearchableClasses();

    public Map<Class, HashMap<String, RelationshipData>> getRelationshipMap();

    public HashMap<String, RelationshipData> getRelationshipData (Class entityType);

    public Map<Class, HashMap<String, RelationshipData>> getWeakReferenceMap();

    public HashMap<String, RelationshipData> getWeakReferenceData (Class entityType);

    public Map<Class,Class> getEntitySpecRelationshipMap();
}
