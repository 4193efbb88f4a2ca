/*
 * Exposes an IndexedMap's values as a java.util.Collection backed by the map. Lookups search
 * values with indexOfValue, each removal deletes the whole entry at the matching index, and adding
 * is refused. remove() deletes at most one entry per call, the one at the index indexOfValue
 * reports. Iteration uses CollectionIterator with kind 1.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView implements Collection {

    public final IndexedMap map;

    public MapValuesView(IndexedMap map) {
        this.map = map;
    }

    @Override // java.util.Collection
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        return this.map.indexOfValue(element) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection values) {
        // An empty argument returns true, and the first element that is not found ends the loop
        // with false.
        for (Object obj : values) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new CollectionIterator(this.map, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object element) {
        SimpleIndexedMap base = this.map;
        int index = base.indexOfValue(element);
        if (index < 0) {
            return false;
        }
        base.removeAt(index);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection elements) {
        SimpleIndexedMap base = this.map;
        int count = base.size;
        boolean changed = false;
        int index = 0;
        while (index < count) {
            if (elements.contains(base.valueAt(index))) {
                base.removeAt(index);
                // After a removal, index steps back so the same slot is read again, and count
                // drops to match the map's new size. Example: size 3 with a match at index 0
                // leaves index 0 and count 2 for the next pass.
                index--;
                count--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection elements) {
        SimpleIndexedMap base = this.map;
        int count = base.size;
        boolean changed = false;
        int index = 0;
        while (index < count) {
            // Same walk as removeAll with the test inverted: entries whose value the argument
            // lacks are removed.
            if (!elements.contains(base.valueAt(index))) {
                base.removeAt(index);
                index--;
                count--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        SimpleIndexedMap base = this.map;
        Object[] objArr = new Object[base.size];
        for (int index = 0; index < objArr.length; index++) {
            objArr[index] = base.valueAt(index);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        SimpleIndexedMap base = this.map;
        int count = base.size;
        if (array.length < count) {
            // Allocates an array of the same type and exact size when the given one is too short,
            // and nulls the slot after the last value when it is longer.
            array = (Object[])Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int index = 0; index < count; index++) {
            array[index] = base.valueAt(index);
        }
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }
}
