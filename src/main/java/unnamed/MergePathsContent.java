/*
 * Describes a merge-paths element with a mode and a hidden flag. createContent turns it into
 * drawing content only when the drawable has the MergePathsApi19 feature flag enabled, and
 * otherwise logs a warning and returns null.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashSet;

public final class MergePathsContent implements ContentSource{
    public final MergePathsMode mode;
    public final boolean hidden;

    // the name argument is not kept
    public MergePathsContent(String string,MergePathsMode mode,boolean hidden){
        this.mode = mode;
        this.hidden = hidden;
    }


    @Override
    public final LayerContent createContent(LottieDrawable taskTarget,LottieComposition lottieComposition,BaseLayer layer){
        // With the flag off, the caller gets null and no content for this element.
        if (((HashSet)taskTarget.featureFlags.enabledFlags).contains(LottieFeatureFlag.MergePathsApi19)){
            return new MergePathsDrawingContent(this);
        }
        LottieLog.warning("Animation contains merge paths but they are disabled.");
        return null;
    }

    public final String toString() {
        return "MergePaths{mode=" + mode + '}';
    }
}
