package unnamed;

/**
 * The trips list's callback for a trip update, by kind. Kind 1 (TripLookupTask's business-trip update): the
 * list is reloaded from the trip store, so it shows the trip as stored.
 */
public final class TripListCallback implements Callback {
    public final ItemRepository repository;
    public final int kind;

    public TripListCallback(ItemRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void onResult(CallbackPayload value) {
        switch (kind) {
            case 1:
                repository.refresh();
                return;
        }
    }
}
