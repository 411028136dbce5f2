/*
 * Lottie content that provides an animated Path. It caches one reusable Path, rebuilds it from a
 * ShapePathAnimation when needed, and applies the shape modifiers and simultaneous trim paths
 * gathered by updateContents. When the animation or a trim path changes, onValueChanged marks the
 * cache stale and invalidates the drawable so that getPath rebuilds the path on the next draw.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements ContentElement, ContentContainer, KeyPathElement {
    public final String name;
    public final ShapePathAnimation animation;
    public final LottieDrawable drawable;
    public final boolean hidden;
    /**
     * A single Path is reused and reset on each rebuild instead of being reallocated.
     */
    public final Path path = new Path();
    /**
     * The holder's value is an ArrayList of the SIMULTANEOUSLY trim paths, which getPath applies
     * to the built path.
     */
    public final TypedHolder trimPaths = new TypedHolder(13);
    /**
     * True while the cached path is current. onValueChanged clears it, and getPath sets it again
     * after a build.
     */
    public boolean pathDirty;

    public PathContent(LottieDrawable taskTarget, AnimationLayer layer, ShapePathEntry shapePathEntry) {
        this.name = shapePathEntry.name;
        this.hidden = shapePathEntry.closed;
        this.drawable = taskTarget;
        ShapePathAnimation createAnimation = new ShapePathAnimation((List) shapePathEntry.type.keyframes);
        this.animation = createAnimation;
        // The layer drives the animation's progress, and this object listens so that it hears
        // about each change.
        layer.addAnimation(createAnimation);
        createAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathDirty = false;
        // Invalidating the drawable triggers a redraw, and the redraw calls getPath with the cache
        // marked stale.
        this.drawable.invalidateSelf();
    }

    /**
     * Scans the contents in list. Trim paths in SIMULTANEOUSLY mode are kept and listened to,
     * other trim modes are ignored, and ShapeModifier items are handed to the animation. When
     * there are no modifiers, the animation receives null rather than an empty list.
     */
    @Override
    public final void updateContents(List list, List list2) {
        TrimMode trimMode;
        List list3 = null;
        int i = 0;
        while (true) {
            ArrayList arrayList = (ArrayList) list;
            if (i < arrayList.size()) {
                ItemsCallback itemsCallback = (ItemsCallback) arrayList.get(i);
                if ((itemsCallback instanceof TrimPathElement) && (trimMode = ((TrimPathElement) itemsCallback).mode) == TrimMode.SIMULTANEOUSLY) {
                    TrimPathElement trimPath = (TrimPathElement) itemsCallback;
                    ((ArrayList) this.trimPaths.value).add(trimPath);
                    trimPath.addListener(this);
                } else if (itemsCallback instanceof ShapeModifier) {
                    if (list3 == null) {
                        list3 = new ArrayList();
                    }
                    list3.add((ShapeModifier) itemsCallback);
                }
                i++;
            } else {
                this.animation.shapeModifiers = list3;
                return;
            }
        }
    }

    @Override
    public final void setValueCallback(ProxyHolder proxyHolder, Object obj) {
        // Only a callback for the PATH property is forwarded, and it goes to the animation.
        if (obj == AnimatableProperties.PATH) {
            this.animation.setValueCallback(proxyHolder);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        boolean z = this.pathDirty;
        ShapePathAnimation shapeAnimation = this.animation;
        Path path = this.path;
        // The cached path is returned only while it is current and no value callback is set. With
        // a callback set, the path is rebuilt on every call.
        if (z && shapeAnimation.valueCallback == null) {
            return path;
        }
        path.reset();
        // When hidden is set, an empty path is returned and marked current.
        if (this.hidden) {
            this.pathDirty = true;
            return path;
        }
        Path path2 = (Path) shapeAnimation.getValue();
        // A null animation value returns the empty path without marking it current, so the next
        // call tries again.
        if (path2 == null) {
            return path;
        }
        path.set(path2);
        path.setFillType(Path.FillType.EVEN_ODD);
        // Trimming works on this copy, leaving the animation's own path untouched.
        this.trimPaths.applyAnimatedPath(path);
        this.pathDirty = true;
        return path;
    }

    @Override
    public final void resolveKeyPath(KeyPathRef keyPath, int i, ArrayList arrayList, KeyPathRef currentPartialKeyPath) {
        // Matching against the key path is done by KeyPathResolver with this object as the
        // element.
        KeyPathResolver.resolve(keyPath, i, arrayList, currentPartialKeyPath, this);
    }
}
