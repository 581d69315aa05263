/*
 * Something that must hear of a LinkedNode before it is unlinked, such as an iterator standing on
 * it.
 */
package unnamed;

public abstract class RemovalSupport {
    public abstract void remove(LinkedNode node);
}
