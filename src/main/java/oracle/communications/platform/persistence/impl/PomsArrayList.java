package oracle.communications.platform.persistence.impl;

import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list field of an entity: works on the list that EclipseLink loaded for the field, or on its
 * own list when made with none. With an inverse field name, it sets each added element's inverse
 * field to the owner, and each removed element's to null. With validateDuplicates, it does not add
 * an element that it already holds.
 */
public class PomsArrayList<E> extends AbstractList<E> {

    private List<E> proxy;

    private final Object owner;

    private final Method inverseSetter;

    private final boolean validateDuplicates;

    public PomsArrayList(List<E> proxy, Object owner, String orderFieldName, String fieldName, Class ownerType,
                         Class elementType, String inverseFieldName, boolean addCascade, boolean validateDuplicates) {
        // With no loaded list, elements go to a fresh list the owner alone holds.
        this.proxy = proxy != null ? proxy : new ArrayList<E>();
        this.owner = owner;
        this.validateDuplicates = validateDuplicates;
        if (inverseFieldName == null) {
            inverseSetter = null;
            return;
        }
        // the element's set<Inverse>(owner, false) form, which leaves the owner's list alone
        String name = "set" + Character.toUpperCase(inverseFieldName.charAt(0)) + inverseFieldName.substring(1);
        try {
            // A missing setter fails when the list is made, not at the first add.
            inverseSetter = elementType.getMethod(name, ownerType, boolean.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No " + name + "(" + ownerType.getName() + ", boolean) in "
                                               + elementType.getName(), e);
        }
    }

    public List<E> getProxy() {
        return proxy;
    }

    public void setProxy(List<E> proxy) {
        // Unlike the constructor, this keeps a null, and every later call then throws.
        this.proxy = proxy;
    }

    @Override
    public E get(int index) {
        return proxy.get(index);
    }

    @Override
    public int size() {
        return proxy.size();
    }

    @Override
    public void add(int index, E element) {
        // A skipped duplicate leaves the list and the element's inverse field untouched.
        if (validateDuplicates && proxy.contains(element)) {
            return;
        }
        proxy.add(index, element);
        setInverse(element, owner);
    }

    @Override
    public boolean add(E element) {
        int size = proxy.size();
        add(size, element);
        // True only when the list grew, so a skipped duplicate reports false.
        return proxy.size() != size;
    }

    @Override
    public E set(int index, E element) {
        // The previous element is cleared before the new one is set. Setting an element over
        // itself therefore ends with its inverse on the owner, not null.
        E previous = proxy.set(index, element);
        setInverse(previous, null);
        setInverse(element, owner);
        return previous;
    }

    @Override
    public E remove(int index) {
        E element = proxy.remove(index);
        setInverse(element, null);
        return element;
    }

    private void setInverse(E element, Object value) {
        // Null elements are stored but have no inverse to set.
        if (inverseSetter == null || element == null) {
            return;
        }
        try {
            inverseSetter.invoke(element, value, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
