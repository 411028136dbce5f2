package unnamed;

import androidx.camera.core.ImageProxy;

/** The image handed on with a capture request's holder (DispatchTask's action 26; ProcessedImage is one). */
public interface HolderOwner extends ImageProxy {
}
