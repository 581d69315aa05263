/*
 * The one empty, unmodifiable map that callers share instead of making their own.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMapHolder {
    public static final Map INSTANCE = Collections.emptyMap();
}
