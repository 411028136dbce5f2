package com.privilia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Robolectric's BitmapFactory as a device's: it decodes into the options' inBitmap when one is given (Robolectric's
 * own decodes into a new bitmap and ignores inBitmap, so Fresco's decoder, which hands in a bitmap from its pool and
 * checks it gets that one back, fails).
 */
@Implements(BitmapFactory.class)
public class ReusingBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeStream(InputStream stream, Rect padding, BitmapFactory.Options options) {
        Bitmap decoded = ShadowBitmapFactory.decodeStream(stream, padding, options);
        Bitmap reuse = options != null ? options.inBitmap : null;
        if (decoded == null || reuse == null) return decoded;
        int width = decoded.getWidth(), height = decoded.getHeight();
        int[] pixels = new int[width * height];
        decoded.getPixels(pixels, 0, width, 0, 0, width, height);
        reuse.reconfigure(width, height, decoded.getConfig());
        reuse.setPixels(pixels, 0, width, 0, 0, width, height);
        return reuse;
    }
}
