package oracle.communications.platform.persistence;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface TypeRegistry extends TypeRegistryBase
{

    public Collection subtypesOf(Class p0);

    public Class baseClassFor(Class p0);

    public Collection<Class> concreteTypesOf(Class p0);

    public List<Class> getSearchableClasses();

    public Map<Class, HashMap<String, RelationshipData>> getRelationshipMap();

    public HashMap<String, RelationshipData> getRelationshipData (Class p0);

    public Map<Class, HashMap<String, RelationshipData>> getWeakReferenceMap();

    public HashMap<String, RelationshipData> getWeakReferenceData (Class p0);

    public Map<Class,Class> getEntitySpecRelationshipMap();
}
