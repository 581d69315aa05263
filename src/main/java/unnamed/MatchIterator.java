/*
 * Walks the pieces of NamedIterable's text between the delimiters that its DelimiterFinder finds,
 * as IndexRanges. An empty delimiter matches between every two characters and at both ends, so
 * "ab" gives "", "a", "b" and "".
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MatchIterator implements Iterator {
    public final NamedIterable source;
    /** Where the next piece begins; -1 once the last piece has been given. */
    public int start;
    public int searchFrom;

    public MatchIterator(NamedIterable source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return start >= 0;
    }

    @Override
    public final Object next() {
        if (start < 0) {
            throw new NoSuchElementException();
        }
        String text = source.text;
        IndexRange match = searchFrom <= text.length() ? source.delimiterFinder.find(text, searchFrom) : null;
        IndexRange piece;
        if (match == null) {
            piece = new IndexRange(start, text.length() - 1);
            start = -1;
        } else {
            piece = new IndexRange(start, match.first - 1);
            start = match.last + 1;
            // After an empty match the search moves on one character, or it would find it again.
            searchFrom = match.last < match.first ? start + 1 : start;
        }
        return piece;
    }
}
