/*
 * Exposes the keys of an IndexedArrayMap as a live Set: reads and removals go straight to the map,
 * so changes show through in both directions, while add and addAll are refused. Keys are addressed
 * by index through keyAt, indexOfKey and removeAt, and the count is read from the map's size
 * field.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Key set view backed by an {@code IndexedArrayMap}.
 */
public final class MapKeySet implements Set {

   public final IndexedArrayMap map;

   public MapKeySet(IndexedArrayMap map) {
      this.map = map;
   }

   @Override
   public final void clear() {
      map.clear();
   }

   @Override
   public final int size() {
      return map.size;
   }

   @Override
   public final boolean isEmpty() {
      return map.isEmpty();
   }

   @Override
   public final boolean contains(Object o) {
      return map.containsKey(o);
   }

   @Override
   public final boolean containsAll(Collection collection) {
      return map.containsAllKeys(collection);
   }

   @Override
   public final Iterator iterator() {
      return new ArrayMapIterator(map, (byte) 0);
   }

   @Override
   public final Object[] toArray() {
      int count = map.size;
      Object[] result = new Object[count];
      for (int index = 0; index < count; index++) {
         result[index] = map.keyAt(index);
      }
      return result;
   }

   @Override
   public final Object[] toArray(Object[] arr) {
      int count = map.size;
      // Follows the Set.toArray contract: a too-small array is replaced by a new one of the same
      // component type, and a larger array gets null in the slot after the last key. For 2 keys
      // and a length-4 array, slots 0 and 1 hold keys and slot 2 becomes null.
      if (arr.length < count) {
         arr = (Object[]) Array.newInstance(arr.getClass().getComponentType(), count);
      }
      for (int index = 0; index < count; index++) {
         arr[index] = map.keyAt(index);
      }
      if (arr.length > count) {
         arr[count] = null;
      }
      return arr;
   }

   @Override
   public final boolean add(Object o) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean remove(Object o) {
      int index = this.map.indexOfKey(o);

      boolean removed;
      // indexOfKey returns a negative value when the key is absent, which makes this a no-op
      // returning false.
      if (index >= 0) {
         removed = true;
         this.map.removeAt(index);
      } else {
         removed = false;
      }

      return removed;
   }

   @Override
   public final boolean removeAll(Collection collection) {
      int startSize = map.size;
      Iterator items = collection.iterator();
      while (items.hasNext()) {
         map.removeKey(items.next());
      }
      // Reports a change by comparing sizes, so duplicates or absent keys in the argument do not
      // count.
      return startSize != this.map.size;
   }

   @Override
   public final boolean retainAll(Collection collection) {
      int startSize = map.size;
      // Walks from the last index down so removeAt shifting later entries left never skips a key
      // still to be checked.
      for (int index = startSize - 1; index >= 0; --index) {
         if (!collection.contains(this.map.keyAt(index))) {
            this.map.removeAt(index);
         }
      }
      return startSize != this.map.size;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof Set) {
         Set inputSet = (Set) other;
         try {
            // Equal sizes plus every element of the other set being a key means the same members;
            // elements that make the lookup throw NullPointerException or ClassCastException count
            // as unequal.
            if (map.size == inputSet.size()) {
               if (map.containsAllKeys(inputSet)) {
                  result = true;
                  return result;
               }
            }

            result = false;
         } catch (NullPointerException e) {
            result = false;
         } catch (ClassCastException e) {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int result = 0;
      for (int index = map.size - 1; index >= 0; --index) {
         Object key = map.keyAt(index);
         // Sum of key hashes with null as 0, which keeps the result independent of order as
         // Set.hashCode requires.
         result += key == null ? 0 : key.hashCode();
      }
      return result;
   }
}
