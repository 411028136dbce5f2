package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * One drawable of CarAnimationView (sun, moon, phone), drawn centred on a point at its scale and
 * with its alpha (0..1). load switches it to another drawable, decoding only on a change.
 */
public final class Sprite {
    public final Context context;
    public int resId;
    public Bitmap bitmap;
    public float scale = 1f;
    public float alpha = 1f;

    public Sprite(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public void decode() {
        bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public void load(Context context, int resId) {
        if (bitmap == null || this.resId != resId) {
            this.resId = resId;
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    public void draw(Canvas canvas, Paint paint, float centerX, float centerY) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(centerX - bitmap.getWidth() * scale / 2f, centerY - bitmap.getHeight() * scale / 2f);
        int oldAlpha = paint.getAlpha();
        paint.setAlpha((int) (255 * Math.min(alpha, 1f)));
        canvas.drawBitmap(bitmap, matrix, paint);
        paint.setAlpha(oldAlpha);
    }
}
