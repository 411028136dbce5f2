/*
 * A shared base for several unrelated roles, selected by the constructor and the subclass, in
 * which the two Object fields host and receiver hold different types per role. The roles are a
 * list of ScaledSize values, a context, a camera device with its handler, an AppCompatDelegate, a
 * Gson plus target class, a menu-item cache, or a title. Most methods are empty hooks that a
 * subclass overrides. register and unregister form a pair around a DispatchingReceiver kept in
 * receiver and registered on the delegate's context. addExtras, parseBody, register and
 * wrapMenuItem cast the fields to their own role's types, so each must only be called on an
 * instance whose fields hold those types.
 */
package unnamed;

import androidx.appcompat.app.AppCompatBridge;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.view.MenuItem;

import com.privilia.newarch.JsonDataWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class CompatBase {
   public Object host;
   public Object receiver;

   /**
    * host becomes an ArrayList holding count new ScaledSize entries. A count of zero or less
    * leaves the list empty.
    */
   public CompatBase(int count) {
      this.host = new ArrayList();

      for(int i = 0; i < count; ++i) {
         ((ArrayList)this.host).add(new ScaledSize());
      }

   }

   public CompatBase(Context context) {
      this.receiver = context;
   }

   public CompatBase(CameraDevice device, CameraHandlerHolder handler) {
      // Calling getClass fails fast with a NullPointerException on a null device, before any field
      // is set.
      device.getClass();
      this.receiver = device;
      this.host = handler;
   }

   public CompatBase(AppCompatDelegate host) {
      this.host = host;
   }

   public CompatBase() {
   }

   /**
    * Returns where value lies between start and start + range, as a fraction. For example, value
    * 30, start 10 and range 40 give 20 / 40 = 0.5. Because the division is float division, a range
    * of 0 yields Infinity or NaN rather than throwing.
    */
   public static float fraction(int value, int start, int range) {
      return (float)(value - start) / (float)range;
   }

   public void addExtras(Bundle extras) {
      // In this role host holds the title. A null title skips the big-title extra, but the
      // template extra is always written, even when getTemplate returns null.
      CharSequence title = (CharSequence)this.host;
      if (title != null) {
         extras.putCharSequence("android.title.big", title);
      }

      extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", this.getTemplate());
   }

   // Several roles share this base; a subclass overrides the members of its own role, the others do nothing
   // (an empty filter registers nothing).
   public void attach(SessionController controller) {
   }

   public IntentFilter createIntentFilter() {
      return new IntentFilter();
   }

   public void detach() {
   }

   public int getPriority() {
      return 0;
   }

   public String getTemplate() {
      return null;
   }

   public void pause() {
   }

   public List parseList(String body) {
      return null;
   }

   public List parseBody(String body) {
      Intrinsics.checkNotNullParameter(body, "body");
      // In this role receiver holds a Class and host a Gson. The body is read as a JsonDataWrapper
      // parameterised with that class, so its content is deserialised into that type before it is
      // passed to singletonList2.
      Type type = TypeToken.getParameterized(JsonDataWrapper.class, (Class)this.receiver).getType();
      return ObservableBase.singletonList2(((JsonDataWrapper)((Gson)this.host).fromJson(body, type)).getContent());
   }

   public void register() {
      // Unregistering first removes any receiver left from an earlier register, so repeated
      // register calls do not leave two receivers registered.
      this.unregister();
      IntentFilter filter = this.createIntentFilter();
      // A filter with no actions, such as the default createIntentFilter, registers nothing and
      // creates no receiver.
      if (filter.countActions() != 0) {
         if ((DispatchingReceiver)this.receiver == null) {
            this.receiver = new DispatchingReceiver(1, this);
         }

         AppCompatBridge.context((AppCompatDelegate)this.host).registerReceiver((DispatchingReceiver)this.receiver, filter);
      }
   }

   public void reset() {
   }

   public void resume() {
   }

   public void setListener(CompletionCallback3 listener) {
   }

   public void start() {
   }

   public void stop() {
   }

   public void unregister() {
      DispatchingReceiver registered = (DispatchingReceiver)this.receiver;
      if (registered != null) {
         try {
            // Android throws IllegalArgumentException for a receiver that is not registered. It is
            // swallowed here, and receiver is cleared either way, so the next register builds a
            // fresh one.
            AppCompatBridge.context((AppCompatDelegate)this.host).unregisterReceiver(registered);
         } catch (IllegalArgumentException ignored) {
         }

         this.receiver = null;
      }
   }

   /**
    * Support menu items are wrapped once and cached per item in a SimpleArrayMap created lazily in
    * host, so the same item always yields the same wrapper. Plain MenuItems are returned
    * unchanged.
    */
   public MenuItem wrapMenuItem(MenuItem item) {
      if (item instanceof SupportMenuItem) {
         SupportMenuItem supportItem = (SupportMenuItem)item;
         if (this.host == null) {
            this.host = new SimpleArrayMap();
         }

         MenuItem cached = (MenuItem)((SimpleArrayMap)this.host).get(supportItem);
         MenuItem wrapped = cached;
         if (cached == null) {
            wrapped = new MenuItemWrapper((Context)this.receiver, supportItem);
            ((SimpleArrayMap)this.host).put(supportItem, wrapped);
         }

         return wrapped;
      } else {
         return item;
      }
   }
}
