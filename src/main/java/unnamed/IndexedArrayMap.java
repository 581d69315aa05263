/*
 * A map kept in two parallel arrays, keys and values, addressed by index: the first size slots
 * are in use, and removing one shifts those after it down.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class IndexedArrayMap {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public int size;

    public final Object keyAt(int index) {
        return keys[index];
    }

    public final Object valueAt(int index) {
        return values[index];
    }

    /** @return the value that was there before */
    public final Object setValueAt(int index, Object value) {
        Object old = values[index];
        values[index] = value;
        return old;
    }

    /** @return the value that was removed */
    public final Object removeAt(int index) {
        Object old = values[index];
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        keys[size] = null;
        values[size] = null;
        return old;
    }

    /** @return the key's index, or -1 when it is absent */
    public final int indexOfKey(Object key) {
        for (int index = 0; index < size; index++) {
            if (Checks.areEqual(keys[index], key)) {
                return index;
            }
        }
        return -1;
    }

    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public final boolean containsAllKeys(Collection collection) {
        for (Object key : collection) {
            if (!containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /** @return the value that was removed, or null when the key was absent */
    public final Object removeKey(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public final void clear() {
        Arrays.fill(keys, null);
        Arrays.fill(values, null);
        size = 0;
    }

    public final boolean isEmpty() {
        return size == 0;
    }
}
