/*
 * Pairs a name with a DelimiterFinder and gives a fresh MatchIterator over itself on each iteration.
 */
package unnamed;

import java.util.Iterator;

public final class NamedIterable implements KeyIterable {
    public final String name;
    public final DelimiterFinder listener;

    public NamedIterable(String name, DelimiterFinder listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
