/*
 * Lazily creates one DataStore per delegate the first time the property is read from a Context.
 * getValue uses double-checked locking on a volatile field. The unlocked read serves later calls,
 * and only the first caller that takes the lock builds the store. It builds it from the
 * application context, the migrations produced for that context, the serializer and the scope, and
 * then wraps the store in a CacheHolder.
 */
package unnamed;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataStoreImpl;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class DataStoreDelegate {
    public final String name;

    public final CacheHolder serializer;
    public final Transformer migrationsProvider;

    public final CoroutineScope scope;
    public final Object lock;

    /**
     * Volatile, so a thread on the unlocked path sees a fully built holder once it reads a
     * non-null value.
     */
    public volatile CacheHolder instance;

    public DataStoreDelegate(String str,
                             CacheHolder corruptionHandler,
                             Transformer function0,
                             CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(str, "name");
        name = str;
        serializer = corruptionHandler;
        migrationsProvider = function0;
        scope = coroutineScope;
        lock = new Object();
    }

    public final CacheHolder getValue(Object thisRef, CallbackMarker property) {
        // thisRef is cast to Context before the null check, so a receiver that is not a Context
        // fails with ClassCastException.
        Intrinsics.checkNotNullParameter((Context) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        CacheHolder cacheHolder = instance;

        if (cacheHolder == null) {
            synchronized (lock) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first read and taking the lock.
                if (instance == null) {
                    // The application context is used instead of thisRef, so the store is not tied
                    // to the lifetime of the calling context.
                    final Context applicationContext = ((Context) thisRef).getApplicationContext();

                    CorruptionHandler corruptionHandler = serializer;

                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    Transformer function0 = migrationsProvider;

                    // migrationsProvider runs only once per delegate, inside this block, and must
                    // return a non-null List.
                    List migrations = (List) function0.transform(applicationContext);

                    CoroutineScope coroutineScope = scope;

                    ResultTask produceFile = new ResultTask(applicationContext, 3, this);

                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(coroutineScope, "scope");
                    LazyFactory lazyFactory = new LazyFactory(4, produceFile);

                    // A null serializer is replaced by a new WorkPolicyHelper(17).
                    if (corruptionHandler == null) corruptionHandler = new WorkPolicyHelper(17);
                    // The migrations are wrapped into a single collector entry before they are
                    // passed to DataStoreImpl.
                    List list = ObservableBase.singletonList2(ListCollectorCoroutineKt.ListCollectorCoroutine(migrations));

                    DataStoreImpl dataStore = new DataStoreImpl(lazyFactory, list, corruptionHandler, coroutineScope);

                    instance = new CacheHolder(27, dataStore);
                }

                cacheHolder = instance;
                // Cannot be null here, because this caller or an earlier one assigned it under the
                // same lock.
                Intrinsics.checkNotNull(cacheHolder);
            }
        }

        return cacheHolder;
    }
}
