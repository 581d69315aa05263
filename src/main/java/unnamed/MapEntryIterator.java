/*
 * Iterates an IndexedArrayMap by index and serves as its own Map.Entry, so next() returns the same
 * object every time and the entry methods read whatever index it currently points at. valid is set
 * by next() and cleared by remove(); while it is false, getKey, getValue, setValue, equals and
 * hashCode go through ContainerBase.unsupported. An entry must therefore be used before the next
 * call to next() or remove().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterator over an {@code IndexedArrayMap} that is itself the current entry.
 */
public final class MapEntryIterator implements Iterator, Map.Entry {

   public final IndexedArrayMap map;

   public int index;

   public boolean valid;

   public int last;

   public MapEntryIterator(IndexedArrayMap map) {
      this.map = map;
      // last snapshots the final index; remove() lowers it so hasNext() follows the shrinking map.
      last = map.size - 1;
      index = -1;
   }

   @Override
   public final Object setValue(Object value) {
      Object result;
      if (valid) {
         result = map.setValueAt(index, value);
      } else {
         ContainerBase.unsupported("This container does not support retaining Map.Entry objects");
         result = null;
      }

      return result;
   }

   @Override
   public final boolean hasNext() {
      return index < last;
   }

   @Override
   public final Object next() {
      if (hasNext()) {
         ++index;
         valid = true;
         return this;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void remove() {
      if (valid) {
         map.removeAt(index);
         // Stepping back makes the next call to next() land on the element that shifted into the
         // removed slot. With 3 entries (last 2) and removal at index 1, index becomes 0 and last
         // 1, and next() yields the former third entry at index 1.
         --index;
         --last;
         valid = false;
      } else {
         throw new IllegalStateException();
      }
   }

   @Override
   public final Object getKey() {
      Object key;
      if (valid) {
         key = map.keyAt(index);
      } else {
         ContainerBase.unsupported("This container does not support retaining Map.Entry objects");
         key = null;
      }

      return key;
   }

   @Override
   public final Object getValue() {
      Object value;
      if (valid) {
         value = map.valueAt(index);
      } else {
         ContainerBase.unsupported("This container does not support retaining Map.Entry objects");
         value = null;
      }

      return value;
   }

   @Override
   public final boolean equals(Object other) {
      if (valid) {
         if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            return Checks.areEqual(entry.getKey(), map.keyAt(index))
                  && Checks.areEqual(entry.getValue(), map.valueAt(index));
         } else {
            return false;
         }
      } else {
         ContainerBase.unsupported("This container does not support retaining Map.Entry objects");
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if (valid) {
         Object key = map.keyAt(index);

         Object value = map.valueAt(index);
         // Key hash XOR value hash with nulls as 0, as the Map.Entry contract defines.
         hash = (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
      } else {
         ContainerBase.unsupported("This container does not support retaining Map.Entry objects");
         hash = 0;
      }

      return hash;
   }

   @Override
   public final String toString() {
      // Goes through getKey and getValue, so an entry read after remove() takes the unsupported
      // path.
      return getKey() + "=" + getValue();
   }
}
