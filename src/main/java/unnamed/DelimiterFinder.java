/*
 * Finds, for a split, where the next delimiter stands in a text. The code picks the search: 3 looks
 * for the earliest of the given delimiter strings at or after an index, case-sensitively.
 */
package unnamed;

import java.util.List;

public final class DelimiterFinder {
    public final List delimiters;
    public final byte code;

    public DelimiterFinder(List delimiters, byte code) {
        this.delimiters = delimiters;
        this.code = code;
    }

    /**
     * @return the indexes the match covers (an empty delimiter covers none: last is first - 1), or
     * null when no delimiter stands at or after from
     */
    public final IndexRange find(CharSequence text, int from) {
        IndexRange found = null;
        switch (code) {
            case 3:
                // On a tie at one index the delimiter listed first wins.
                for (Object item : delimiters) {
                    String delimiter = (String) item;
                    int index = StringHelpers.indexOf(text, delimiter, from, false);
                    if (index >= 0 && (found == null || index < found.first)) {
                        found = new IndexRange(index, index + delimiter.length() - 1);
                    }
                }
                break;
        }
        return found;
    }
}
