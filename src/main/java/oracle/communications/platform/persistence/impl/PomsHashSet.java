package oracle.communications.platform.persistence.impl;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A set field of an entity: works on the set that EclipseLink loaded for the field, or on its own
 * set when made with none.
 */
public class PomsHashSet<E> extends AbstractSet<E> {

    private Set<E> proxy;

    public PomsHashSet(Set<E> proxy, Object owner, String fieldName, Class ownerType, Class elementType,
                       String inverseFieldName, boolean addCascade, boolean validateDuplicates) {
        this.proxy = proxy != null ? proxy : new HashSet<E>();
    }

    public Set<E> getProxy() {
        return proxy;
    }

    public void setProxy(Set<E> proxy) {
        this.proxy = proxy;
    }

    @Override
    public boolean add(E element) {
        return proxy.add(element);
    }

    @Override
    public Iterator<E> iterator() {
        return proxy.iterator();
    }

    @Override
    public int size() {
        return proxy.size();
    }
}
