/*
 * Walks an IndexedArrayMap by index, by code: 0 gives its keys. remove() takes out the last one
 * given and steps back, so that the next one is not skipped.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayMapIterator implements Iterator {
    public final IndexedArrayMap map;
    public final byte code;
    public int index = -1;
    public boolean canRemove;

    public ArrayMapIterator(IndexedArrayMap map, byte code) {
        this.map = map;
        this.code = code;
    }

    @Override
    public final boolean hasNext() {
        return index + 1 < map.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        canRemove = true;
        switch (code) {
            case 0:
                return map.keyAt(index);
            default:
                return null;
        }
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        map.removeAt(index);
        index--;
        canRemove = false;
    }
}
