package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Base of two roles, each subclass overriding its own: the action bar that ToolbarActionBar drives
 * through a Toolbar (appcompat ActionBar's members), and the emoji helper (emoji2 EmojiTextViewHelper's
 * HelperInternal) that EmojiTextViewHelperWrapper and EmojiTextViewHelper are, the one naming the
 * filter step wrapFilters and the other processFilters. A member
 * not overridden does nothing and hands its input back. Its static getFuture (also named toFuture,
 * toDeferred by its callers) is androidx.concurrent's CallbackToFutureAdapter.getFuture.
 */
public abstract class ActionBar2 {

    public static DeferredValue getFuture(CallbackToFutureAdapter.Resolver resolver) {
        return new DeferredValue(CallbackToFutureAdapter.getFuture(resolver));
    }

    public static ListenableFuture toFuture(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }

    public static ListenableFuture toDeferred(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }

    /** Kotlin's first + second of two coroutine contexts; with(element) adds one more (ServiceHolder2 kind 8's scope). */
    public static ContextSum combine(kotlin.coroutines.CoroutineContext first, kotlin.coroutines.CoroutineContext second) {
        return new ContextSum(first.plus(second));
    }

    /** A coroutine context being summed up. */
    public static final class ContextSum {
        public final kotlin.coroutines.CoroutineContext context;

        public ContextSum(kotlin.coroutines.CoroutineContext context) {
            this.context = context;
        }

        public kotlin.coroutines.CoroutineContext with(kotlin.coroutines.CoroutineContext element) {
            return context.plus(element);
        }
    }

    public boolean showOverflowMenu() {
        return false;
    }

    public void setBackgroundVisible(boolean visible) {
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
    }

    public void setDisplayShowHomeEnabled() {
    }

    public void setHomeButtonEnabled(boolean enabled) {
    }

    public void setWindowTitle(CharSequence title) {
    }

    public boolean isOverflowMenuShowing() {
        return false;
    }

    public boolean hideOverflowMenu() {
        return false;
    }

    public void onMenuVisibilityChanged(boolean isVisible) {
    }

    public int getDisplayOptions() {
        return 0;
    }

    public Context getThemedContext() {
        return null;
    }

    public boolean menuVisible() {
        return false;
    }

    public void onDestroy() {
    }

    public void stopMenuUpdate() {
    }

    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onMenuKeyUp(KeyEvent event) {
        return false;
    }

    public void setAllCaps(boolean allCaps) {
    }

    public void setEnabled(boolean enabled) {
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    public boolean isEnabled() {
        return false;
    }

    public InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    public InputFilter[] processFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }
}
