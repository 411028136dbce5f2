/*
 * Holds four untyped slots whose meaning depends on the constructor used, and serves several
 * unrelated roles over them: a view binding, an encrypted-file builder, a snackbar manager with
 * main-thread timeouts, a lazily opened log writer, a depth-first dependency sort, a
 * phone-metadata loader, a provider of work initializers, a chained variable scope for an
 * evaluator, and a glyph-metadata table. Each method casts the slots to the types its own role
 * expects. Calling a method on an object built for another role therefore fails with a
 * ClassCastException or a null dereference.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.streamingaead.StreamingAeadConfig;
import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.metadata.init.MetadataParser;
import java.security.GeneralSecurityException;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.EncryptedFile.FileEncryptionScheme;
import com.google.android.material.snackbar.SnackbarBridge;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilia.bestdriver.ui.view.HeaderView;
import com.privilia.bestdriver.ui.view.home.CarAnimationView;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class CarAnimationHeaderBinding implements Provider2 {
   /**
    * Shared snackbar manager, created by getInstance with kind 12.
    */
   public static CarAnimationHeaderBinding instance;
   /**
    * Static lock, so keyset managers are built one at a time across all instances.
    */
   public static final Object keysetLock = new Object();
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   public CarAnimationHeaderBinding(Object first, Object second, Object third, Object fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Looks up each required child in a fixed order, setting missingId before each lookup so the
    * exception names the first one absent. Eight children must exist, but only four are kept:
    * first is the car animation, second the got-it text, third the title and fourth the root cast
    * to HeaderView.
    */
   public static CarAnimationHeaderBinding bind(View view) {
      int missingId = R.id.car_animation_view;
      CarAnimationView carAnimationView = (CarAnimationView) ViewFinder.findChildViewById(view, R.id.car_animation_view);
      if (carAnimationView != null) {
         missingId = R.id.got_it_text;
         TextView gotItText = (TextView) ViewFinder.findChildViewById(view, R.id.got_it_text);
         if (gotItText != null) {
            missingId = R.id.header_body_view;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.header_body_view) != null) {
               missingId = R.id.header_bottom_view;
               if (ViewFinder.findChildViewById(view, R.id.header_bottom_view) != null) {
                  missingId = R.id.header_button_view;
                  if ((ImageView) ViewFinder.findChildViewById(view, R.id.header_button_view) != null) {
                     missingId = R.id.header_chevron_up;
                     if ((ImageView) ViewFinder.findChildViewById(view, R.id.header_chevron_up) != null) {
                        missingId = R.id.header_expandable_view;
                        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.header_expandable_view) != null) {
                           missingId = R.id.header_footer_view;
                           if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.header_footer_view) != null) {
                              missingId = R.id.header_title_view;
                              TextView headerTitleView = (TextView) ViewFinder.findChildViewById(view, R.id.header_title_view);
                              if (headerTitleView != null) {
                                 HeaderView headerView = (HeaderView) view;
                                 return new CarAnimationHeaderBinding(carAnimationView, gotItText, headerTitleView, headerView);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Turns the id of the missing view into its resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Lazily builds the kind-12 snackbar manager and returns the same object on later calls.
    */
   public static CarAnimationHeaderBinding getInstance() {
      if (instance == null) {
         instance = new CarAnimationHeaderBinding(12, false);
      }

      return instance;
   }

   /**
    * Expects the Context/File/MasterKey/FileEncryptionScheme constructor, so first is the file,
    * second the scheme, third the application context and fourth the key alias. The keyset is kept
    * in shared preferences under the two fixed names and is wrapped by the master key at the
    * android-keystore URI built from the alias.
    */
   public EncryptedFile buildEncryptedFile() throws IOException, GeneralSecurityException {
      StreamingAeadConfig.register();
      AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();
      builder.withKeyTemplate(((FileEncryptionScheme) second).getKeyTemplate());
      builder.withSharedPref((Context) third, "__androidx_security_crypto_encrypted_file_keyset__",
            "__androidx_security_crypto_encrypted_file_pref__");
      builder.withMasterKeyUri("android-keystore://" + (String) fourth);
      AndroidKeysetManager manager;
      // Manager construction takes the static lock, and the handle read takes the manager's own
      // monitor.
      synchronized (keysetLock) {
         manager = builder.build();
      }
      KeysetHandle handle;
      synchronized (manager) {
         handle = manager.getKeysetHandle();
      }
      StreamingAead streamingCipher = handle.getPrimitive(StreamingAead.class);
      return new EncryptedFile((File) first, streamingCipher);
   }

   /**
    * Acts only while the record's callback still resolves. Its pending timeout messages on the
    * manager handler are dropped, then message 1 carrying the event as arg1 and the callback's bar
    * is posted to the bridge handler. Returns false when the callback is gone and leaves the
    * handler untouched.
    */
   public boolean cancelSnackbar(SnackbarRecord record, int event) {
      SnackbarCallback callback = (SnackbarCallback) record.callback.get();
      if (callback != null) {
         ((Handler) second).removeCallbacksAndMessages(record);
         Handler handler = SnackbarBridge.handler();
         handler.sendMessage(handler.obtainMessage(1, event, 0, callback.bar));
         return true;
      }
      return false;
   }

   /** The log-writer role on a file: first is the file's name, second (also handler) the factory that opens it. */
   public CarAnimationHeaderBinding(String fileName, WriterFactory handler) {
      // The new Object in third is the lock shared by getWriter and closeWriter, and fourth stays
      // null until the first getWriter call.
      this(fileName, handler, new Object(), null);
      this.handler = handler;
   }

   /** The log writer's file factory (second). */
   public Object handler;

   /** Closes the log writer's file. */
   public void close() {
      closeWriter();
   }

   /**
    * Runs under the third lock, so it cannot interleave with getWriter. Any exception from
    * flushing or closing is swallowed.
    */
   public void closeWriter() {
      synchronized (third) {
         try {
            PrintWriter writer = (PrintWriter) fourth;
            if (writer != null) {
               writer.flush();
            }
            // The slot is cleared before close, so the next getWriter opens a fresh writer even if
            // close throws.
            fourth = null;
            if (writer != null) {
               writer.close();
            }
         } catch (Exception e) {}
      }
   }

   // Depth-first topological sort; nodes still being visited reveal a cycle.
   public void visit(Object node, ArrayList sorted, HashSet visiting) {
      // Nodes already placed are skipped, so a node shared by several dependents appears once.
      if (sorted.contains(node)) {
         return;
      }
      if (visiting.contains(node)) {
         throw new RuntimeException("This graph contains cyclic dependencies");
      }
      visiting.add(node);
      // second maps each node to its list of dependencies, which are placed before the node.
      // Example: with a→[b] and b→[c], visit(a) appends c, then b, then a.
      ArrayList edges = (ArrayList) ((SimpleArrayMap) second).get(node);
      if (edges != null) {
         int size = edges.size();
         for (int index = 0; index < size; index++) {
            visit(edges.get(index), sorted, visiting);
         }
      }
      // A node leaves visiting only after all its dependencies are placed, so reaching it again
      // before that means a cycle.
      visiting.remove(node);
      sorted.add(node);
   }

   /**
    * first is the loader, second the parser, third the container that receives every parsed entry,
    * and fourth the set of names already loaded. The unlocked check skips the lock once a name is
    * recorded, and the check repeated under the lock stops two threads loading the same file.
    */
   public MetadataContainer getOrBootstrap(String fileName) {
      if (!((ConcurrentHashMap) fourth).containsKey(fileName)) {
         synchronized (this) {
            if (!((ConcurrentHashMap) fourth).containsKey(fileName)) {
               Collection collection;
               try {
                  InputStream stream = ((MetadataLoader) first).loadMetadata(fileName);
                  MetadataParser parser = (MetadataParser) this.second;
                  collection = parser.parse(stream);
               } catch (IllegalArgumentException | IllegalStateException e) {
                  // Parse errors are rethrown with the file name attached.
                  throw new IllegalStateException("Failed to read file " + fileName, e);
               }
               // The name is recorded only after every entry is accepted, so a load that throws is
               // tried again on the next call.
               for (PhoneMetadata metadata : (Collection<PhoneMetadata>) collection) {
                  ((MetadataContainer) third).accept(metadata);
               }
               ((ConcurrentHashMap) fourth).put(fileName, fileName);
            }
         }
      }
      return (MetadataContainer) third;
   }

   @Override
   public Object get() {
      // All four slots are providers here, and each one is queried on every call.
      Executor executor = (Executor) ((Provider2) first).get();
      EventStore store = (EventStore) ((Provider2) second).get();
      WorkScheduler scheduler = (WorkScheduler) ((Provider2) third).get();
      SynchronizationGuard guard = (SynchronizationGuard) ((Provider2) fourth).get();
      return WorkInitializer_Factory.newInstance(executor, store, scheduler, guard);
   }

   /**
    * Opens the writer through the factory in second with the file name in first on the first call,
    * then returns that same writer until closeWriter clears it.
    */
   public PrintWriter getWriter() {
      PrintWriter writer;
      synchronized (third) {
         if ((PrintWriter) fourth == null) {
            fourth = ((WriterFactory) second).openWriter((String) first);
         }
         writer = (PrintWriter) fourth;
      }
      return writer;
   }

   /**
    * third is the record now shown. A match needs its callback to be the same object as the one
    * given, and is false when either is null.
    */
   public boolean isCurrent(SnackbarCallback callback) {
      SnackbarRecord record = (SnackbarRecord) third;
      return record != null && callback != null && record.callback.get() == callback;
   }

   /**
    * first is the lock from the kind-12 constructor. Pausing an already paused record does
    * nothing, and removing the record's messages cancels its pending timeout.
    */
   public void pauseTimeout(SnackbarCallback callback) {
      synchronized (first) {
         if (isCurrent(callback)) {
            SnackbarRecord record = (SnackbarRecord) third;
            if (!record.paused) {
               record.paused = true;
               ((Handler) second).removeCallbacksAndMessages(record);
            }
         }
      }
   }

   /**
    * Resuming schedules the record's whole duration again, not the time left when it was paused.
    */
   public void restoreTimeout(SnackbarCallback callback) {
      synchronized (first) {
         if (isCurrent(callback)) {
            SnackbarRecord record = (SnackbarRecord) third;
            if (record.paused) {
               record.paused = false;
               scheduleTimeout(record);
            }
         }
      }
   }

   /**
    * second is the main-looper handler from kind 12, and the queued message 0 carries the record
    * for its callback to handle.
    */
   public void scheduleTimeout(SnackbarRecord record) {
      int duration = record.duration;
      // -2 never times out; other non-positive durations fall back to fixed defaults.
      if (duration == -2) {
         return;
      }
      // Example: -1 waits 1500 ms and 0 waits 2750 ms, while a positive duration is used as
      // milliseconds.
      if (duration <= 0) {
         if (duration == -1) {
            duration = 1500;
         } else {
            duration = 2750;
         }
      }
      Handler handler = (Handler) this.second;
      // Earlier messages for the record are removed first, so at most one timeout is pending for
      // it.
      handler.removeCallbacksAndMessages(record);
      handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
   }

   /**
    * Promotes the queued record in fourth to current in third and clears the queue. If its
    * callback is gone, current is cleared instead and nothing is posted; otherwise message 0 with
    * the callback's bar goes to the bridge handler.
    */
   public void showNext() {
      SnackbarRecord next = (SnackbarRecord) fourth;
      if (next != null) {
         third = next;
         fourth = null;
         SnackbarCallback callback = (SnackbarCallback) next.callback.get();
         if (callback != null) {
            Handler handler = SnackbarBridge.handler();
            handler.sendMessage(handler.obtainMessage(0, callback.bar));
         } else {
            third = null;
         }
      }
   }

   /**
    * The child's parent is this scope, and the child shares its evaluator.
    */
   public CarAnimationHeaderBinding createChild() {
      return new CarAnimationHeaderBinding(this, (Evaluator) second);
   }

   /**
    * Walks up the parent chain through first, so the nearest scope that defines the name wins.
    */
   public zzap lookup(String name) {
      CarAnimationHeaderBinding scope = this;
      do {
         if (((HashMap) scope.third).containsKey(name)) {
            return (zzap) ((HashMap) scope.third).get(name);
         }
         scope = (CarAnimationHeaderBinding) scope.first;
      } while (scope != null);
      throw new IllegalArgumentException(TextUtil.concat(name, " is not defined"));
   }

   // Stops at the first zzag result.
   public zzap evaluateAll(zzae statements) {
      // An empty statement list returns this initial value. Otherwise the result of the last
      // statement evaluated is returned.
      zzap result = zzap.zzf;
      Iterator iterator = statements.zzk();
      while (iterator.hasNext()) {
         // The iterator yields Integer keys, which zze turns into statements.
         zzap statement = statements.zze((Integer) iterator.next());
         result = ((Evaluator) second).evaluate(this, statement);
         if (result instanceof zzag) {
            break;
         }
      }
      return result;
   }

   public zzap evaluate(zzap value) {
      return ((Evaluator) second).evaluate(this, value);
   }

   /**
    * Names present in fourth are left unchanged. A null value removes the name from this scope
    * only and never touches parents.
    */
   public void setLocal(String name, zzap value) {
      if (!((HashMap) fourth).containsKey(name)) {
         HashMap variables = (HashMap) third;
         if (value == null) {
            variables.remove(name);
            return;
         }
         variables.put(name, value);
      }
   }

   // Defines the name in this scope (a parameter of the new child scope), as setLocal does.
   public void define(String name, zzap value) {
      setLocal(name, value);
   }

   /**
    * Same parent walk as lookup, but it reports absence instead of throwing.
    */
   public boolean isDefined(String name) {
      CarAnimationHeaderBinding scope = this;
      do {
         if (((HashMap) scope.third).containsKey(name)) {
            return true;
         }
         scope = (CarAnimationHeaderBinding) scope.first;
      } while (scope != null);
      return false;
   }

   // Writes into the nearest scope that already defines the name, else into this one.
   public void assign(String name, zzap value) {
      CarAnimationHeaderBinding scope;
      CarAnimationHeaderBinding parent;
      // Climbs one level only while the current scope lacks the name and the parent chain defines
      // it. Example: if only the grandparent defines x, assigning x from a child writes into the
      // grandparent.
      for (scope = this; !((HashMap) scope.third).containsKey(name); scope = parent) {
         parent = (CarAnimationHeaderBinding) scope.first;
         if (parent == null || !parent.isDefined(name)) {
            break;
         }
      }
      // The same protection and null-removal rules as setLocal apply to the scope the loop
      // selected.
      if (!((HashMap) scope.fourth).containsKey(name)) {
         HashMap variables = (HashMap) scope.third;
         if (value == null) {
            variables.remove(name);
            return;
         }
         variables.put(name, value);
      }
   }

   /**
    * third holds this scope's variables, fourth the names that writes must skip, first the parent
    * (null at the root) and second the evaluator.
    */
   public CarAnimationHeaderBinding(CarAnimationHeaderBinding parent, Evaluator evaluator) {
      third = new HashMap<>();
      fourth = new HashMap<>();
      this.first = parent;
      this.second = evaluator;
   }

   /**
    * Kind 12 sets only first, as the lock, and second, as a main-looper handler whose callback
    * gets this object. It leaves third (current record) and fourth (queued record) null. The
    * default case builds the node-to-edges map that visit reads from second.
    */
   public CarAnimationHeaderBinding(int kind, boolean flag) {
      switch (kind) {
         case 11:
            this.first = new HashMap<>();
            second = new HashMap<>();
            third = new HashMap<>();
            fourth = new HashMap<>();
            return;
         case 12:
            this.first = new Object();
            second = new Handler(Looper.getMainLooper(), new MessageCallback(0, this));
            return;
         case 13:
            this.first = new ArrayMap();
            second = new SparseArray<>();
            third = new LongSparseArray();
            fourth = new ArrayMap();
            return;
         default:
            this.first = new Pools.SimplePool(10);
            second = new SimpleArrayMap(0);
            third = new ArrayList<>();
            fourth = new HashSet<>();
            return;
      }
   }

   /**
    * fourth keeps the typeface, first the metadata list, second a char table and third the node
    * that every entry is inserted into.
    */
   public CarAnimationHeaderBinding(Typeface typeface, GlyphMetadataList metadataList) {
      fourth = typeface;
      this.first = metadataList;
      third = new GlyphNode(1024);
      int offset = metadataList.fieldOffset(6);
      int count;
      if (offset != 0) {
         // The int stored at the field is added to its own position to reach the vector, whose
         // first int is the entry count. A zero field offset means the field is absent and gives
         // 0.
         int vectorPosition = offset + metadataList.position;
         int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition) + vectorPosition;
         count = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
      } else {
         count = 0;
      }
      // Two chars per entry leave room for a surrogate pair. Example: entry 3 writes at indices 6
      // and 7.
      second = new char[count * 2];
      int listOffset = metadataList.fieldOffset(6);
      int length;
      if (listOffset != 0) {
         int vectorPosition = listOffset + metadataList.position;
         int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorPosition) + vectorPosition;
         length = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
      } else {
         length = 0;
      }
      for (int index = 0; index < length; index++) {
         GlyphMetadata metadata = new GlyphMetadata(this, index);
         GlyphItem item = metadata.getItem();
         int idOffset = item.fieldOffset(4);
         // An absent id field gives codepoint 0.
         int codepoint = idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0;
         int charIndex = index * 2;
         // Character.toChars writes one or two chars; for one, the second slot keeps its default
         // zero.
         Character.toChars(codepoint, (char[]) second, charIndex);
         Checks.checkArgument("invalid metadata codepoint length", metadata.getCodepointsLength() > 0);
         // Each entry is inserted over its codepoint positions 0 through length−1, so the check
         // above rules out a negative end.
         int end = metadata.getCodepointsLength() - 1;
         ((GlyphNode) third).put(metadata, 0, end);
      }
   }

   /**
    * Slot order matches what buildEncryptedFile casts. The application context is stored in place
    * of the one passed in.
    */
   public CarAnimationHeaderBinding(Context context, File file, MasterKey masterKey, FileEncryptionScheme scheme) {
      this.first = file;
      this.second = scheme;
      third = context.getApplicationContext();
      fourth = masterKey.keyAlias;
   }

   /**
    * Leaves all four slots null.
    */
   public CarAnimationHeaderBinding() {}
}
