/*
 * Holds the per-child layout settings a CoordinatorLayout reads: gravity, an anchor id and its
 * gravity, a keyline, inset and dodge edges, and an attached behavior. Every constructor sets the
 * same defaults, with keyline and anchorId at -1 and the other ints at 0. The XML constructor then
 * overrides them from styled attributes and may build the behavior by reflection from a class
 * name. setBehavior swaps behaviors, resetting the old one and handing this params object to the
 * new one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Each thread gets its own map from a full class name to that behavior's (Context,
     * AttributeSet) constructor, created on first use, so lookups need no locking and a repeated
     * class skips reflection.
     */
    public static final ThreadLocal constructors = new ThreadLocal();
    public int gravity;
    public CoordinatorBehavior behavior;
    public int insetEdge;
    public int dodgeInsetEdges;
    /**
     * Allocated once per instance in every constructor and never replaced, since the field is
     * final.
     */
    public final Rect behaviorRect;
    public boolean didBlockInteraction;
    public boolean didAcceptNestedScrollTypes;
    public boolean didAcceptNestedScrollFlag;
    public boolean didAfterChangedFlag;
    public int anchorGravity;
    public int keyline;
    public int anchorId;
    public View anchorView;
    public View dodgeView;
    public boolean behaviorResolved;
    public int offsetX;
    public int offsetY;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorRect = new Rect();
    }

    /**
     * Type 0 reads the first accepted-scroll flag and type 1 the second; every other type returns
     * false.
     */
    public final boolean isNestedScrollFlag(int type) {
        switch(type) {
            case 0: {
                return this.didAcceptNestedScrollTypes;
            }
            case 1: {
                return this.didAcceptNestedScrollFlag;
            }
            default: {
                return false;
            }
        }
    }

    public final void setBehavior(CoordinatorBehavior newBehavior) {
        CoordinatorBehavior current = this.behavior;
        // Setting the same behavior again does nothing; otherwise the old one is reset first, and
        // behaviorResolved becomes true even when newBehavior is null.
        if(current != newBehavior) {
            if(current != null) {
                current.reset();
            }

            this.behavior = newBehavior;
            this.behaviorResolved = true;
            if(newBehavior != null) {
                newBehavior.setBehaviorConfig(this);
            }
        }
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
            this.dodgeInsetEdges = 0;
            this.behaviorRect = new Rect();
        // The getter indices below are positions in StyleableAttributes.themeAttrs, with index 3
        // holding the behavior class name.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttributes.themeAttrs);
        this.gravity = array.getInteger(0, 0);
            this.anchorId = array.getResourceId(1, -1);
        this.anchorGravity = array.getInteger(2, 0);
            this.keyline = array.getInteger(6, -1);
        this.insetEdge = array.getInt(5, 0);
            this.dodgeInsetEdges = array.getInt(4, 0);
            // This records only whether attribute 3 is present; an empty value still leaves
            // behavior null.
            this.behaviorResolved = array.hasValue(3);
        if(this.behaviorResolved) {
            String className = array.getString(3);
            CoordinatorBehavior inflated;
            if(TextUtils.isEmpty(className)) {
                inflated = null;
            } else {
                // Relative names are resolved against the app package or the widget package
                if(className.startsWith(".")) {
                    // A name starting with a dot takes the app package as prefix, so
                    // ".ui.MyBehavior" becomes the package name plus ".ui.MyBehavior". A name with
                    // no dot at all (46 is the code for '.') takes CoordinatorLayout's package
                    // plus a dot. A name already holding a dot elsewhere is used as given.
                    className = context.getPackageName() + className;
                } else if(className.indexOf(46) < 0) {
                    String packageName = CoordinatorLayout.class.getPackage().getName();
                    if(!TextUtils.isEmpty(packageName)) {
                        className = packageName + "." + className;
                    }
                }

                try {
                    ThreadLocal constructors = CoordinatorLayoutParams.constructors;
                    Map map = (Map) constructors.get();
                    if(map == null) {
                        map = new HashMap();
                        constructors.set(map);
                    }

                    Constructor constructor = (Constructor) map.get(className);
                    if(constructor == null) {
                        // The class is loaded without being initialized. It must expose a
                        // constructor taking (Context, AttributeSet), which is called with context
                        // and attrs.
                        constructor = Class.forName(className, false, context.getClassLoader()).getConstructor(Context.class, AttributeSet.class);
                        constructor.setAccessible(true);
                        map.put(className, constructor);
                    }

                    inflated = (CoordinatorBehavior) constructor.newInstance(context, attrs);
                }
                catch(Exception e) {
                    // A missing class, a missing constructor or a constructor that throws all end
                    // here, rethrown unchecked with the resolved class name.
                    throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
                }
            }

            this.behavior = inflated;
        }

        array.recycle();
        // The behavior receives this params object only after all attributes are read and the
        // array is recycled.
        CoordinatorBehavior current = this.behavior;
        if(current != null) {
            current.setBehaviorConfig(this);
        }
    }

    /**
     * The copy constructors take only what the superclass copies (size, and margins for margin
     * sources); gravity, anchor, keyline and behavior start at defaults rather than coming from
     * source.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super(source);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorRect = new Rect();
    }
}
