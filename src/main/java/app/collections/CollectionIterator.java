/*
 * Walks an IndexedMap's keys or values, or an ArrayBackedSet's backing array, by index from 0 up
 * to a size taken at construction, and removes through that same index. The map views build it
 * with kind 0 or 1, and next() switches on kind to call keyAt, call valueAt or read the array
 * slot. remove() must follow a next(); it deletes the entry just returned, then moves position and
 * size back by one so the walk stays in step with the smaller source.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator, l5.a_2 {

    /**
     * Set by next() and cleared by remove(), so calling remove() twice without a next() in between
     * throws.
     */
    public boolean canRemove;

    public int position;

    /**
     * Copy of the source's size. hasNext() compares against this copy, not the live source, so
     * only removals made through this iterator change it.
     */
    public int size;

    // 0 = map keys, 1 = map values, 2 = set elements
    public int kind;

    public Object source;

    /**
     * Sets only the size; the other constructors chain here and then fill in kind and source.
     */
    public CollectionIterator(int size) {
        this.size = size;
    }

    public CollectionIterator(ArrayBackedSet set) {
        this(set.size);
        this.kind = 2;
        this.source = set;
    }

    public CollectionIterator(IndexedMap map, int kind) {
        this(map.size);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.source = map;
                break;
            default:
                this.source = map;
                break;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.position;
        Object element = null;
        switch (this.kind) {
            case 0:
                IndexedMap keys = (IndexedMap)this.source;
                element = keys.keyAt(index);
                break;
            case 1:
                IndexedMap values = (IndexedMap)this.source;
                element = values.valueAt(index);
                break;
            default:
                ArrayBackedSet set = (ArrayBackedSet)this.source;
                element = set.array[index];
                break;
        }
        this.position++;
        this.canRemove = true;
        return element;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Example: with size 3, two next() calls leave position at 2; remove() deletes index 1 and
        // leaves position 1 and size 2, so the following next() reads index 1 again.
        int index = this.position - 1;
        this.position = index;
        switch (this.kind) {
            case 0:
                IndexedMap keys = (IndexedMap)this.source;
                keys.removeAt(index);
                break;
            case 1:
                IndexedMap values = (IndexedMap)this.source;
                values.removeAt(index);
                break;
            default:
                ArrayBackedSet set = (ArrayBackedSet)this.source;
                set.removeAt(index);
                break;
        }
        this.size--;
        this.canRemove = false;
    }
}
