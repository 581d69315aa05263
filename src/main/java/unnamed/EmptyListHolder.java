/*
 * The one empty, unmodifiable list that callers share instead of making their own.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class EmptyListHolder {
    public static final List INSTANCE = Collections.emptyList();
}
