/*
 * Iterates the ints of an IntElements by position: a() returns elementAt(index) and then advances
 * index, and hasNext() reads count() fresh on every call.
 */
package app.collections;

public final class IndexedIntIterator extends Y4.C_2 {

    public final IntElements elements;

    public int index;

    public IndexedIntIterator(IntElements elements) {
        this.elements = elements;
    }

    @Override
    public final int a() {
        int current = this.index;
        this.index = current + 1;
        return this.elements.elementAt(current);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.elements.count();
    }
}
