/*
 * Shows a KeyIterable as a java.lang.Iterable, so it can be used where an Iterable is asked for.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable {
    public final KeyIterable source;

    public SequenceIterable(KeyIterable source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return source.iterator();
    }
}
