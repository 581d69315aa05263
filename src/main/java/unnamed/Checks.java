/*
 * Small checks shared by the app: the error for a view field read before onCreate set it, a
 * null-safe equality and a one-element list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class Checks {

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
