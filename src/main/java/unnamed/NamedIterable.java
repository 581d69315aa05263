/*
 * Pairs a text with the DelimiterFinder that splits it and gives a fresh MatchIterator over itself
 * on each iteration.
 */
package unnamed;

import java.util.Iterator;

public final class NamedIterable implements KeyIterable {
    public final String text;
    public final DelimiterFinder delimiterFinder;

    public NamedIterable(String text, DelimiterFinder delimiterFinder) {
        this.text = text;
        this.delimiterFinder = delimiterFinder;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
