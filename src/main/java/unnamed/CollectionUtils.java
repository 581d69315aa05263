/*
 * Sizes a list that is about to be filled from an Iterable: a Collection's own size, else 10.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionUtils {

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
