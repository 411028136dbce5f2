package unnamed;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumSerializer;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Supplier whose result depends on kind: 0 builds an enum descriptor, 1 a deserialization name
 * map, 2 a UserItemRepository, and any other value an object descriptor.
 */
public final class LazyValueSupplier implements Supplier {
   public final int kind;
   public final Object source;
   public final Object extra;

   public LazyValueSupplier(Object source, int kind, Object extra) {
      this.kind = kind;
      this.source = source;
      this.extra = extra;
   }

   /**
    * Kind 3 takes the default branch, with "kotlin.Unit" as the serial name.
    */
   public LazyValueSupplier(ObjectSerializer serializer) {
      this.kind = 3;
      this.extra = "kotlin.Unit";
      this.source = serializer;
   }

   @Override
   public final Object get() {
      Object source = this.source;
      Object extra = this.extra;
      switch (this.kind) {
         case 0: {
            // The library's enum serializer holds the descriptor (the given one, else one built from its values).
            EnumSerializer holder = (EnumSerializer) source;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            return holder.getDescriptor();
         }
         case 1: {
            SerialDescriptor descriptor = (SerialDescriptor) source;
            Intrinsics.checkNotNullParameter(descriptor, "$descriptor");
            JsonParser json = (JsonParser) extra;
            Intrinsics.checkNotNullParameter(json, "$this_deserializationNamesMap");
            LinkedHashMap map = new LinkedHashMap();
            // Case-insensitive names apply only to ENUM descriptors, and only when the JSON
            // options ask for it.
            boolean ignoreCase = json.options.ignoreCase && Intrinsics.areEqual(descriptor.getKind(), NullableKind.ENUM);
            DeviceUtils.INSTANCE.checkStructureKind(json, descriptor);
            int count = descriptor.getElementsCount();
            for (int element = 0; element < count; element++) {
               Iterable annotations = (Iterable) descriptor.getElementAnnotations(element);
               ArrayList nameLists = new ArrayList();
               for (Object annotation : annotations) {
                  if (annotation instanceof NameList) {
                     nameLists.add(annotation);
                  }
               }
               // Alternative names count only when exactly one NameList annotation is present.
               // With zero or several, the element gets no extra names.
               NameList nameList = (NameList) (nameLists.size() == 1 ? nameLists.get(0) : null);
               if (nameList != null) {
                  String[] names = nameList.names();
                  if (names != null) {
                     for (String name : names) {
                        // Locale.ROOT keeps the lowercasing independent of the device locale.
                        if (ignoreCase) {
                           name = name.toLowerCase(Locale.ROOT);
                           Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                        }
                        DeviceUtils.INSTANCE.registerElementName(map, descriptor, name, element);
                     }
                  }
               }
               // In case-insensitive mode the element's own name is also registered in lowercase.
               // Otherwise it is not added to the map here.
               String lowerName;
               if (ignoreCase) {
                  lowerName = descriptor.getElementName(element).toLowerCase(Locale.ROOT);
                  Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
               } else {
                  lowerName = null;
               }
               if (lowerName != null) {
                  DeviceUtils.INSTANCE.registerElementName(map, descriptor, lowerName, element);
               }
            }
            // An empty result is replaced by the shared empty instance.
            return map.isEmpty() ? MapsKt.emptyMap() : map;
         }
         case 2: {
            ServiceHolder2 holder = (ServiceHolder2) source;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            MultiRoleAdapter userData = (MultiRoleAdapter) extra;
            Intrinsics.checkNotNullParameter(userData, "$userData");
            ApiClient2 client = ((NetworkManager) holder.owner).getClient(RequestType2.JSON);
            // Retrofit's public builder checks that baseUrl ends in "/" (/api/ passes, /api is
            // rejected) and that the service is an interface; the JSON bodies go through the
            // app's Json, ahead of Retrofit's built-in converters.
            Retrofit retrofit = new Retrofit.Builder()
                  .client(client.httpClient)
                  .baseUrl(client.baseUrl)
                  .addConverterFactory(KotlinSerializationConverterFactory.create(JsonConfig.json, MediaType.get("application/json; charset=UTF8")))
                  .build();
            EnrollmentDriversService service = retrofit.create(EnrollmentDriversService.class);
            CoroutineScope cache = (CoroutineScope) holder.cache;
            StorageManager store = (StorageManager) holder.store;
            return new UserItemRepository(userData, cache, service, store);
         }
         // Handles kind 3 as well as any unrecognised kind.
         default: {
            String serialName = (String) extra;
            Intrinsics.checkNotNullParameter(serialName, "$serialName");
            ObjectSerializer serializer = (ObjectSerializer) source;
            Intrinsics.checkNotNullParameter(serializer, "this$0");
            return SerialDescriptorsKt.buildSerialDescriptor(serialName, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
         }
      }
   }
}
