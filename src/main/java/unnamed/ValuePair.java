/*
 * Two values kept together, such as a key and its value on the way into MapUtils.toMap.
 */
package unnamed;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
