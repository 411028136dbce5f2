/*
 * Wraps the platform back-callback API behind Object-typed parameters. createCallback turns a
 * Supplier into an OnBackInvokedCallback. register and unregister cast their arguments to the
 * platform dispatcher and callback types before forwarding them, so callers must pass the same
 * callback object to both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedHelper
{
	public static final BackInvokedHelper INSTANCE = 
		new BackInvokedHelper();
	
	public final OnBackInvokedCallback createCallback(Supplier completion)
	{
		Intrinsics.checkNotNullParameter(completion, "onBackInvoked");
		// The adapter gets mode 1 and the given completion, and that completion is what runs when
		// back is invoked.
		OnBackInvokedCallback onbackinvokedcallback = 
			new BackInvokedCallbackAdapter(1, completion);
		return onbackinvokedcallback;
	}
	
	public final void register(Object dispatcher, int i, Object callback)
	{
		Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
		Intrinsics.checkNotNullParameter(callback, "callback");
		OnBackInvokedDispatcher onbackinvokeddispatcher 
			= (OnBackInvokedDispatcher) dispatcher;
		// i is passed through as the registration priority; a dispatcher or callback of another
		// type fails here with ClassCastException.
		onbackinvokeddispatcher.registerOnBackInvokedCallback(i, 
			(OnBackInvokedCallback) callback);
	}
	
	public final void unregister(Object dispatcher, Object callback)
	{
		Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
		Intrinsics.checkNotNullParameter(callback, "callback");
		OnBackInvokedDispatcher onbackinvokeddispatcher = 
			(OnBackInvokedDispatcher) dispatcher;
		onbackinvokeddispatcher.unregisterOnBackInvokedCallback(
			(OnBackInvokedCallback) callback);
	}
}
