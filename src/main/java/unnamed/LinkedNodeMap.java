/*
 * A chain of LinkedNodes, held by its first node.
 */
package unnamed;

public final class LinkedNodeMap {
    public LinkedNode start;
}
