/*
 * One node of a LinkedNodeMap, linked to the nodes before and after it.
 */
package unnamed;

public final class LinkedNode {
    public LinkedNode previous;
    public LinkedNode next;
}
