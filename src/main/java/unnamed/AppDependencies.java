/*
 * Collects the application-wide collaborators into one immutable holder. The constructor takes the
 * content resolver, resources and assets from the application context and stores each injected
 * service as a public final field. createTask then combines the executor held in executors with
 * dispatcherFactory to build a TaskRunner for a caller-supplied interceptor, flag and retry
 * options.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class AppDependencies
{

    public final ContentResolver contentResolver;

    public final Configurator preferences;
    public final AnalyticsSink analytics;
    public final DeviceStore logger;
    public final boolean enabled;
    public final boolean closed;
    public final boolean paused;
    public final ConfigSource config;
    /**
     * Its values field must hold an ExecutorService, since createTask casts it to one.
     */
    public final Result executors;
    public final Resources resources;
    public final ScriptEngine dispatcherFactory;
    public final ValueCache ioDispatcher;
    public final ValueCache mainDispatcher;
    public final StorageSource storage;
    public final CacheStore cacheA;
    public final CacheStore cacheB;
    public final AssetManager assets;
    public final Authenticator clock;
    public final Map cacheMap;
    public final int bufferSize;

    /**
     * Each platform handle comes from context.getApplicationContext() rather than from the context
     * passed in, and the context itself is not stored. After construction, paused and closed are
     * false and bufferSize is 2048.
     */
    public AppDependencies(Context context, ConfigSource configSource, StorageSource storageSource, Configurator
            preferencesImpl,
            AnalyticsSink analyticsSinkImpl, boolean enabled, Result executorsImpl, ScriptEngine dispatcherFactory,
            ValueCache ioDispatcher,
            ValueCache mainDispatcher, CacheStore cacheStore, CacheStore cacheStoreImpl, Map map, Authenticator
            clockImpl,
            MultiModeHelper multiModeHelper, DeviceStore loggerImpl)
    {
        Context applicationContext = context.getApplicationContext();
        this.contentResolver = applicationContext.getContentResolver();
        Context applicationContext2 = context.getApplicationContext();
        Resources resources = applicationContext2.getResources();
        this.resources = resources;
        Context applicationContext3 = context.getApplicationContext();
        AssetManager assets = applicationContext3.getAssets();
        this.assets = assets;
        this.config = configSource;
        this.storage = storageSource;
        this.preferences = preferencesImpl;
        this.analytics = analyticsSinkImpl;
        this.enabled = enabled;
        this.paused = false;
        this.dispatcherFactory = dispatcherFactory;
        this.executors = executorsImpl;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
        this.cacheA = cacheStore;
        this.cacheB = cacheStoreImpl;
        this.cacheMap = map;
        this.clock = clockImpl;
        new BufferFeature();
        new BufferFeature();
        this.bufferSize = 2048;
        this.logger = loggerImpl;
        this.closed = false;
    }

    /**
     * Builds a new TaskRunner on every call, with nothing cached. The cast throws
     * ClassCastException if executors.values is not an ExecutorService.
     */
    public final TaskRunner createTask(FilterBase httpLoggingInterceptor, boolean z, TaskOptions retryOptions) {
        Result result = this.executors;
        ScriptEngine scriptEngine = this.dispatcherFactory;
        Object values = result.values;
        TaskRunner taskRunner = new TaskRunner((ExecutorService) values, scriptEngine, httpLoggingInterceptor, z, retryOptions);
        return taskRunner;
    }

}
