package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/** A map marker image made from a bitmap. */
public final class BitmapDescriptors {
    private BitmapDescriptors() {
    }

    public static BitmapDescriptor toBitmapDescriptor(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
