/*
 * Creates a transport backend the first time a name is requested and keeps it, so later requests
 * for that name get the same object. The constructor builds a FactoryRegistry from the Android
 * context and stores the config whose endpoint and client credentials go into every backend it
 * creates.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendFactoryCache {
   public final BackendConfig clientInfo;
   public final HashMap factoryCache;
   public final FactoryRegistry factoryRegistry;

   /**
    * Synchronized so two threads asking for the same new name cannot both create and cache a
    * backend.
    */
   public final synchronized TransportBackend getBackend(String backendName) {
      if (this.factoryCache.containsKey(backendName)) {
         return (TransportBackend) this.factoryCache.get(backendName);
      } else {
         CctBackendFactory factory = this.factoryRegistry.getFactory(backendName);
         if (factory == null) {
            // An unknown name gives null and nothing is cached, so the registry is asked again on
            // every later call.
            return null;
         } else {
            BackendConfig config = this.clientInfo;
            TransportBackend backend = factory.create(new BackendContext(config.endpoint, config.clientId, config.clientSecret, backendName));
            this.factoryCache.put(backendName, backend);
            return backend;
         }
      }
   }

   public BackendFactoryCache(Context context, BackendConfig config) {
      FactoryRegistry registry = new FactoryRegistry(13, context);
      this.factoryCache = new HashMap();
      this.factoryRegistry = registry;
      this.clientInfo = config;
   }
}
