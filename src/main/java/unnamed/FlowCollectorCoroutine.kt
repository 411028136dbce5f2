package unnamed

/**
 * Adds a listener to the controller's tracker and keeps it registered until the channel closes.
 */
 suspend fun flowCollectorCoroutine(owner: es, item: Om0) {
    // start tracking a flow
    val nw = cs(owner, item)
    val tracker = owner.a


    // Listener registration happens under the lock on tracker.c. Only the first listener to arrive
    // stores the initial state in e and calls c().
    synchronized(tracker.c) {
        // A listener already present in d is not added again and receives no value.
        if (tracker.d.add(nw)) {
            if (tracker.d.size == 1) {
                tracker.e = tracker.a()
                A50.g().a(
                    vs.a,
                    tracker.javaClass.getSimpleName() + ": initial state = " + tracker.e,
                )
                tracker.c()
            }
            nw.a(tracker.e);
        }
    }


    val task =  bs(owner,0, nw);
    of.c(item
    ,task);
}
