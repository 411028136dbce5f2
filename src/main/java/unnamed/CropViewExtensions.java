package unnamed;

import com.privilia.utils.crop_lib.CropView;

/**
 * What CropView.extensions() hands out: the crop view that load and crop requests are built on.
 */
public final class CropViewExtensions {
    public final CropView cropView;

    public CropViewExtensions(CropView cropView) {
        this.cropView = cropView;
    }
}
