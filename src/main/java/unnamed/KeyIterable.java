/*
 * Something that hands out a fresh iterator over its elements on each call.
 */
package unnamed;

import java.util.Iterator;

public interface KeyIterable {
    Iterator iterator();
}
