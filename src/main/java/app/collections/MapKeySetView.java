/*
 * Exposes an IndexedMap's keys as a java.util.Set whose reads and removals go straight to the map,
 * so each side sees the other's changes. Adding is refused, while clear, remove, removeAll and
 * retainAll delete whole entries, values included. Iteration uses CollectionIterator with kind 0,
 * and equals and hashCode follow the Set contract, so the view compares equal to any other Set
 * holding the same keys.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {

    public final IndexedMap map;

    public MapKeySetView(IndexedMap map) {
        this.map = map;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection elements) {
        return this.map.containsAllKeys(elements);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set)obj;
            IndexedMap other = this.map;
            try {
                // Equal sizes plus containing every member of the other set means the same
                // members. A NullPointerException or ClassCastException from containsAllKeys
                // counts as not equal rather than escaping.
                return other.size == set.size() && other.containsAllKeys(set);
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        // Sums the key hashes with null counted as 0, as Set.hashCode requires, so the result does
        // not depend on entry order. Example: keys "a" and "b" give 97 + 98 = 195.
        SimpleIndexedMap base = this.map;
        int index = base.size;
        int hash = 0;
        while (true) {
            index--;
            if (index < 0) {
                return hash;
            }
            Object key = base.keyAt(index);
            hash += key == null ? 0 : key.hashCode();
        }
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new CollectionIterator(this.map, 0);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object element) {
        SimpleIndexedMap base = this.map;
        int index = base.indexOfKey(element);
        if (index < 0) {
            return false;
        }
        base.removeAt(index);
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection elements) {
        return this.map.removeAllKeys(elements);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection elements) {
        SimpleIndexedMap base = this.map;
        int initialSize = base.size;
        // Walks from the last index down to 0. initialSize is kept so the return value can report
        // whether anything was removed.
        for (int index = initialSize - 1; -1 < index; index--) {
            if (!elements.contains(base.keyAt(index))) {
                base.removeAt(index);
            }
        }
        return initialSize != base.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        SimpleIndexedMap base = this.map;
        Object[] objArr = new Object[base.size];
        for (int index = 0; index < objArr.length; index++) {
            objArr[index] = base.keyAt(index);
        }
        return objArr;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] array) {
        SimpleIndexedMap base = this.map;
        int count = base.size;
        if (array.length < count) {
            // A too-short array is replaced by a new one of the same component type and exact
            // size, as the Collection.toArray contract requires. A longer array gets null in the
            // slot right after the last key.
            array = (Object[])Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int index = 0; index < count; index++) {
            array[index] = base.keyAt(index);
        }
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }
}
