/*
 * A closed range of indexes into a text, first through last; last is first - 1 when it is empty.
 */
package unnamed;

public final class IndexRange {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
