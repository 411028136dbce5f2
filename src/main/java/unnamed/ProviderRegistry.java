package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public abstract class ProviderRegistry {
    public static final Scheduler defaultProvider;

    static {
        // The library's Schedulers builds its single, computation, io and new-thread schedulers once, on first use.
        // Only the io one is kept.
        defaultProvider = Schedulers.io();
    }
}
