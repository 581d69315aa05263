/*
 * Converts a list of ValuePair objects into a Map, choosing the smallest form that fits the number
 * of pairs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapUtils extends Checks {

    /**
     * @return an empty map, a singleton map, or a LinkedHashMap of the given pairs
     */
    public static Map toMap(ArrayList list) {
        int size = list.size();
        Map map = null;
        switch (size) {
            case 0:
                // An empty list gets the shared EmptyMapHolder instance rather than a new map.
                map = EmptyMapHolder.INSTANCE;
                break;
            case 1:
                ValuePair single = (ValuePair) list.get(0);
                single.getClass();

                // One pair becomes an immutable singleton map.
                map = Collections.singletonMap(single.first, single.second);
                map.getClass();
                break;
            default:
                int capacity = list.size();
                // Sizes the LinkedHashMap so all pairs fit under the 0.75 load factor without
                // rehashing: 5 pairs give 5 / 0.75 + 1 = 7.67, truncated to 7; 2 pairs give 3;
                // 2^30 or more caps at Integer.MAX_VALUE.
                map = new LinkedHashMap<>(capacity < 0 ? capacity : (capacity < 3 ? capacity + 1 : (capacity < 1073741824 ? (int) ((float) capacity / 0.75F + 1.0F) : Integer.MAX_VALUE)));
                int count = list.size();
                int index = 0;
                while (index < count) {
                    ValuePair pair = (ValuePair) list.get(index);
                    index++;
                    // Insertion order is kept, and a repeated first value overwrites the earlier
                    // pair's second.
                    map.put(pair.first, pair.second);
                }
        }

        return map;
    }
}
