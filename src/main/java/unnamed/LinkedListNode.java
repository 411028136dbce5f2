package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

/**
 * The updater of kotlinx-coroutines' concurrent list links (ConcurrentLinkedListNode's private _next$FU), which
 * CameraPhotoHelper.findSegment reads and sets the next segment through.
 */
public final class LinkedListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER =
            (AtomicReferenceFieldUpdater) LibraryFields.get(ConcurrentLinkedListNode.class, "_next$FU");

    private LinkedListNode() {
    }
}
