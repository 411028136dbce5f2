/*
 * Iterator over linked AssociationFlags nodes from a start node to a stop node, stepping one way
 * or the other according to direction. next steps through getChildB and ends after returning the
 * stop node. removeNode moves either end off a node being removed.
 */
package unnamed;

import java.util.Iterator;

public final class TreeIterator extends RemovalSupport implements Iterator {
    public final int direction;
    public AssociationFlags last;
    public AssociationFlags next;

    public TreeIterator(AssociationFlags source, AssociationFlags last, int direction) {
        this.direction = direction;
        this.last = last;
        this.next = source;
    }

    @Override
    public final void removeNode(AssociationFlags node) {
        AssociationFlags associationFlags = this.last;
        // When the node being removed is both ends, both clear and iteration stops.
        if (associationFlags == node && node == this.next) {
            this.next = null;
            this.last = null;
        }
        AssociationFlags associationFlags2 = this.last;
        if (associationFlags2 == node) {
            this.last = getChildA(associationFlags2);
        }
        AssociationFlags associationFlags3 = this.next;
        if (associationFlags3 == node) {
            this.next = (associationFlags3 == this.last || this.last == null) ? null : getChildB(associationFlags3);
        }
    }

    public final AssociationFlags getChildA(AssociationFlags other) {
        // Direction 0 moves the stop end through next, any other value through previous; getChildB
        // is the reverse and is the iteration step.
        switch (this.direction) {
            case 0:
                return other.next;
            default:
                return other.previous;
        }
    }

    public final AssociationFlags getChildB(AssociationFlags other) {
        switch (this.direction) {
            case 0:
                return other.previous;
            default:
                return other.next;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        AssociationFlags associationFlags = this.next;
        AssociationFlags associationFlags2 = this.last;
        AssociationFlags associationFlags3 = null;
        // Returning the stop node, or having none, ends iteration; otherwise the following node
        // comes from getChildB.
        if (associationFlags != associationFlags2 && associationFlags2 != null) {
            associationFlags3 = getChildB(associationFlags);
        }
        this.next = associationFlags3;
        return associationFlags;
    }
}
