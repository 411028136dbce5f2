/*
 * Dispatches a view's click to a public method with the given name that takes one View, found on
 * the host view's context or one of its base contexts. The first click looks up the method and its
 * receiver context and caches both, so later clicks skip the search. A failed search, or a failed
 * invocation, ends in an IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An OnClickListener that attempts to lazily load a
 * named click handling method from a parent or ancestor
 * context.
 */
public final class OnClickAttributeListener implements View.OnClickListener {

    public final String methodName;

    public final View hostView;

    /**
     * Null until the first click; once set, it is reused together with targetContext, which is the
     * object the method is invoked on.
     */
    public Method targetMethod;

    public Context targetContext;

    public OnClickAttributeListener(View hostView, String methodName) {
        this.hostView = hostView;
        this.methodName = methodName;
    }

    @Override
    public final void onClick(View v) {
        // resolveTargetMethod either sets both cached fields or throws, so targetMethod is
        // non-null by the invoke below.
        if (targetMethod == null) {
            resolveTargetMethod();
        }
        try {
            targetMethod.invoke(targetContext, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the handler itself arrives here wrapped in
            // InvocationTargetException and is kept as the cause.
            throw new IllegalStateException("Could not execute method for android:onClick", e);
        }
    }

    private void resolveTargetMethod() {
        Context context = hostView.getContext();
        while (context != null) {
            try {
                // Restricted contexts are passed over without probing; getMethod only finds public
                // methods, inherited ones included.
                if (!context.isRestricted()) {
                    Method method = context.getClass().getMethod(methodName, View.class);
                    if (method != null) {
                        targetMethod = method;
                        targetContext = context;
                        return;
                    }
                }
            } catch (NoSuchMethodException e) {
                // Failed to find method, keep searching up the hierarchy.
            }

            // Only a ContextWrapper has a base context, so the walk stops at the first context
            // that is not one.
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                // Can't search up the hierarchy, null out and fail.
                context = null;
            }
        }

        int id = hostView.getId();
        // A view with no id gets an empty suffix; otherwise its id's resource entry name is named
        // in the message.
        String idText = id == View.NO_ID ? "" : " with id '"
                + hostView.getContext().getResources().getResourceEntryName(id) + "'";
        throw new IllegalStateException("Could not find method " + methodName
                + "(View) in a parent or ancestor Context for android:onClick "
                + "attribute defined on view " + hostView.getClass() + idText);
    }
}
