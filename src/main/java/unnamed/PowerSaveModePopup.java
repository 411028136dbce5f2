/*
 * A power-save-mode hint card that builds its view, title, greyed HTML subtitle and two button
 * labels from resources. Its show, hide and reset calls are reported to AppUtil as OK, exit and
 * cancel for the "generic" dialog. It also lazily supplies one process-wide flag store, kept in
 * DebugFlagHolder.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.targatelematics.targadrive.R;

public final class PowerSaveModePopup implements CardItem, FlagStoreProvider {

  /**
   * Must be set before use, because every method except show, hide and reset reads it.
   */
  public Context context;

  @Override
  public View getView() {
    return LayoutInflater.from(context).inflate(R.layout.psm_hint_1_layout, null);
  }

  @Override
  public String getKey() {
    return context.getString(R.string.common_button_fix_now);
  }

  @Override
  public String getSummary() {
    return context.getString(R.string.common_not_now_button);
  }

  @Override
  public void hide() {
    AppUtil.onPsmDialogExit("generic");
  }

  @Override
  public CharSequence getTitle() {
    return context.getText(R.string.power_save_mode_popup_generic_title);
  }

  @Override
  public void show() {
    AppUtil.onPsmDialogOk("generic");
  }

  @Override
  public CharSequence getSubtitle() {
    // The short app name resource is the format argument of the explanation text.
    return AppUtil.greyForeground(
        AppUtils2.formatHtmlResource(context, R.string.power_save_mode_popup_generic_explanation_text,
            R.string.common_app_name_short));
  }

  @Override
  public void reset() {
    AppUtil.onPsmDialogCancel("generic");
  }

  // Lazily creates the shared flag store; only debug builds signed with dev or test keys read real overrides.
  @Override
  public Object get() {
    Context context = this.context;
    FlagStore store = DebugFlagHolder.store;
    // The first read skips the lock once the store exists, and the second read under the lock
    // keeps two threads from both creating a store.
    if (store == null) {
      synchronized (DebugFlagHolder.class) {
        store = DebugFlagHolder.store;
        if (store == null) {
          String type = Build.TYPE;
          String tags = Build.TAGS;
          FlagConfig defaults = DebugFlagDefaults.config;
          // Both tests must pass: for example, a userdebug build with release-keys still gets
          // EmptyFlagStore.
          if (!type.equals("eng") && !type.equals("userdebug")
              || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
            store = EmptyFlagStore.INSTANCE;
          } else {
            // The store is always backed by device-protected storage, and that context is created
            // when the given one isn't already it.
            store = FlagStores.create(!context.isDeviceProtectedStorage() ? context.createDeviceProtectedStorageContext() : context);
          }
          DebugFlagHolder.store = store;
        }
      }
    }
    return store;
  }
}
