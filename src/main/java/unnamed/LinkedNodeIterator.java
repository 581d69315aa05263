/*
 * Walks a LinkedNodeMap forward from head.start through next links. The first flag marks that no
 * node has been returned yet. Removal notices keep the cursor valid while nodes are unlinked
 * during iteration.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends RemovalSupport implements Iterator {
    public final LinkedNodeMap head;
    public LinkedNode current;
    public boolean first;

    public LinkedNodeIterator(LinkedNodeMap head) {
        this.head = head;
        this.first = true;
    }

    @Override
    public final void remove(LinkedNode node) {
        // Stepping back to the previous node lets the following next() continue at that node's
        // successor; with no previous node the iterator resets to start again from head.start.
        if (node == this.current) {
            this.current = this.current.previous;
            this.first = (this.current == null);
        }
    }

    @Override
    public final boolean hasNext() {
        // Before the first call it asks whether the map has any node; afterwards it asks whether
        // the current node has a successor.
        return this.first ? (this.head.start != null) : ((this.current != null) && (this.current.next != null));
    }

    @Override
    public final Object next() {
        if (this.first) {
            this.first = false;
            return this.current = this.head.start;
        } else {
            // At the end this returns null instead of throwing, and hasNext then stays false.
            return this.current = (this.current != null) ? this.current.next : null;
        }
    }
}
