package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.targatelematics.targadrive.R;

/**
 * The car that CarAnimationView drives across the view: its frames and paints, its position and
 * pivot, and the scale and rotations it is drawn with. Frames 0 and 2 are the bodies drawn in the
 * car paint; frames 1 and 3 are the second layer drawn under them in the second paint.
 */
public final class CarState {
    /** The drawables of the four frames, in frame order. */
    public static final int[] FRAME_RES_IDS = {
            R.drawable.car_anim_frame_0, R.drawable.car_anim_frame_1,
            R.drawable.car_anim_frame_2, R.drawable.car_anim_frame_3};

    public Bitmap[] frames;
    public Paint carPaint;
    public Paint secondaryPaint;
    public DisplayMetrics displayMetrics;
    public float scale;
    public int animationType;
    public float rotationY;
    public float rotationZ;
    public float pivotX;
    public float pivotY;
    public boolean hasSecondLayer;
    public float x;
    public float y;

    /** The x at which the car, drawn about its pivot, is just out of sight on the left. */
    public float getStartOffset() {
        return -(frames[0].getWidth() - pivotX) * scale;
    }

    /**
     * How far past the view's width the car travels beyond its start offset, so that at the end
     * it is just out of sight on the right: the car's drawn width.
     */
    public float getTravelPadding() {
        return frames[0].getWidth() * scale;
    }
}
