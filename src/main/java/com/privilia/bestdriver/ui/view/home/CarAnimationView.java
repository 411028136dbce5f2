/*
 * Animates a car crossing a 52dp-tall strip, with the motion and the extras chosen by an integer
 * type passed to startAnimation. startAnimation sets up the shared CarState (pivot, second layer,
 * rotations) and the animator's duration, then starts a ValueAnimator that runs from 0 to 1.667.
 * Each update stores that value in progress and invalidates. onDraw subtracts a 0.667 delay, and a
 * switch on animationType positions the car and draws extras such as a gradient trail, sun and
 * moon, an odometer or phone frames. After the switch the car frames are drawn through
 * Camera-built matrices unless the type's fade phase cleared canDraw. viewWidth and viewHeight
 * come from onMeasure and feed every position.
 */
package com.privilia.bestdriver.ui.view.home;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

import unnamed.BaseDpView;
import unnamed.CarState;
import unnamed.ResourceColors;
import unnamed.Sprite;
import unnamed.Strings;

public class CarAnimationView extends BaseDpView {

    /**
     * Raw animated value, from 0 to 1.667. onDraw turns it into a 0 to 1 phase after the delay.
     */
    public float progress = 0;
    /**
     * Created once. startAnimation sets its duration and interpolator before each start, and
     * listeners from setListener accumulate on it.
     */
    public final ValueAnimator animator;
    /**
     * onDraw handles types 1 to 8. Any other value skips the switch and draws the car at whatever
     * x it last had.
     */
    public int animationType;

    /**
     * Set from the width spec in onMeasure; viewHeight is always 52dp there.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Shared by startAnimation and onDraw. It holds the four frames, their paints, the pivot, the
     * rotations and the current x and y.
     */
    public final CarState carState;

    /**
     * Used only by type 7 to draw an odometer with rolling digits.
     */
    public final Bitmap odometerFrame;
    public final Bitmap odometerDigitsWhite;
    public final Bitmap odometerDigitsBlack;

    /**
     * Both sprites are drawn only in type 6, where their alpha and heights cross-fade.
     */
    public final Sprite moonSprite;
    public final Sprite sunSprite;

    /**
     * SRC_IN keeps only each bitmap's alpha shape and fills it with tintColor. The sprites, the
     * odometer frame and five of the six digit columns are drawn with it.
     */
    public final Paint tintPaint;
    public final int tintColor;

    /**
     * Type 8 reloads this sprite with different drawables as progress advances.
     */
    public final Sprite phoneSprite;

    /**
     * Zero means not yet computed. After the first call to getXOfPhoneDevice this holds that
     * result.
     */
    public int cachedPhoneX = 0;

    public CarAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Car frames and the paints used to draw them
        Context viewContext = getContext();
        // Frames 0 and 2 are always drawn with carPaint; frames 1 and 3 are drawn with
        // secondaryPaint only when hasSecondLayer is set.
        CarState state = new CarState();
        state.scale = 1.0f;
        state.displayMetrics = viewContext.getResources().getDisplayMetrics();
        state.frames = new Bitmap[4];
        for (int i = 0; i < 4; i++) {
            state.frames[i] = BitmapFactory.decodeResource(viewContext.getResources(), CarState.FRAME_RES_IDS[i]);
        }
        int carColor = ResourceColors.getColor(viewContext, R.color.car_animations_color);
        state.carPaint = new Paint();
        state.carPaint.setAntiAlias(true);
        state.carPaint.setFilterBitmap(true);
        // SRC_IN recolours every opaque pixel of a car frame with the car colour while keeping its
        // alpha.
        state.carPaint.setColorFilter(new PorterDuffColorFilter(carColor, PorterDuff.Mode.SRC_IN));
        state.secondaryPaint = new Paint();
        state.secondaryPaint.setAntiAlias(true);
        carState = state;
        // Replaces the 1.0 set above. onDraw uses this 0.25 both in the car matrices and when
        // computing y.
        carState.scale = 0.25f;

        // Also the end colour of the trail gradients in types 2 and 4.
        tintColor = ResourceColors.getColor(context, R.color.car_animations_color);
        tintPaint = new Paint();
        tintPaint.setAntiAlias(true);
        tintPaint.setFilterBitmap(true);
        tintPaint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));

        sunSprite = new Sprite(getContext(), R.drawable.sun);
        sunSprite.decode();
        // 0.25 matches the quarter scale used by scaleDimension and drawScaledBitmap; the phone
        // sprite below uses 0.58.
        sunSprite.scale = 0.25f;

        moonSprite = new Sprite(getContext(), R.drawable.moon);
        moonSprite.decode();
        moonSprite.scale = 0.25f;

        phoneSprite = new Sprite(getContext(), R.drawable.phone_sms_0001);
        phoneSprite.decode();
        phoneSprite.scale = 0.58f;

        odometerFrame = BitmapFactory.decodeResource(context.getResources(), R.drawable.odometer_frame);
        odometerDigitsWhite = BitmapFactory.decodeResource(context.getResources(), R.drawable.odometer_digits_white);
        odometerDigitsBlack = BitmapFactory.decodeResource(context.getResources(), R.drawable.odometer_digits_black);

        // Because onDraw subtracts 0.667, the per-type phase runs from 0 to 1.0. At the 2667 ms
        // duration, the first 0.667/1.667 of the run, about 1067 ms, draws nothing.
        animator = ValueAnimator.ofFloat(0f, 1.2f + 0.467f);
        animator.addUpdateListener(this::onAnimationUpdate);
    }

    /**
     * Converts dp to pixels and then quarters the result, to fit bitmaps drawn at 0.25 scale. For
     * example, 48dp at density 2 gives 96px, which becomes 24px.
     */
    public final float scaleDimension(float size) {
        return dpToPx(size) * 0.25f;
    }

    /**
     * Inflates a layout, measures its header title and takes a tenth of the width left beside it
     * plus 1% of viewWidth. With viewWidth 1000 and a measured width of 200, integer division
     * gives 80, plus 10, for 90. The result depends on viewWidth at the first call.
     */
    private int getXOfPhoneDevice() {

        if (cachedPhoneX == 0) {
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragmet_trips_score, null);
            final TextView phoneDeviceTitle = inflate.findViewById(R.id.header_title_view);
            phoneDeviceTitle.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int measured = phoneDeviceTitle.getMeasuredWidth();
            cachedPhoneX = ((viewWidth - measured) / 10) + Math.round(viewWidth * 0.01f);
        }

        return cachedPhoneX;
    }

    /**
     * The pre-operations apply first, so a bitmap point p lands at (p - pivot) * 0.25 + translate.
     * The bitmap point (pivotX, pivotY) therefore sits exactly at (translateX, translateY).
     */
    public final void drawScaledBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float translateX, float translateY, float pivotX, float pivotY, float alpha) {

        Matrix matrix = new Matrix();
        matrix.setTranslate(translateX, translateY);
        matrix.preScale(0.25f, 0.25f);
        matrix.preTranslate(-pivotX, -pivotY);

        // The alpha goes to the paint passed in, and its previous alpha is restored after the
        // draw.
        int previousAlpha = paint.getAlpha();
        paint.setAlpha((int) (255 * alpha));
        canvas.drawBitmap(bitmap, matrix, paint);
        paint.setAlpha(previousAlpha);
    }

    /**
     * A fresh paint is used each call, with the gradient running from white at the top-left corner
     * to tintColor at the bottom-right. The alpha fraction from 0 to 1 is mapped to 0 to 255 and
     * scales the shader.
     */
    public final void drawGradientRect(Canvas canvas, RectF rectF, float alpha) {
        final LinearGradient gradient = new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom, Color.WHITE, tintColor, Shader.TileMode.CLAMP);
        final Paint paint = new Paint();
        paint.setShader(gradient);
        paint.setAlpha((int) (255 * alpha));
        canvas.drawRect(rectF, paint);
    }

    /**
     * Clears both rotations so that types without rotation never inherit a tilt or flip from an
     * earlier run.
     */
    public final void startAnimation(int animationType) {

        this.animationType = animationType;
        this.carState.animationType = animationType;
        this.carState.rotationY = 0f;
        this.carState.rotationZ = 0f;

        if (animationType == 3) {
            int dpi = carState.displayMetrics.densityDpi;
            // densityDpi / 160 converts dp to pixels, so at 480dpi the factor is 3 and the pivot
            // becomes (90, 138) px.
            this.carState.pivotX = carState.displayMetrics.densityDpi / 160f * 30;
            this.carState.pivotY = dpi / 160f * 46;
        } else {
            this.carState.pivotX = 0.5f * carState.frames[0].getWidth();
            // Pivot at the bottom centre of frame 0. With it, the y computed in onDraw puts the
            // frame's bottom edge exactly on viewHeight.
            this.carState.pivotY = (float) 1.0 * carState.frames[0].getHeight();
        }

        // Only types 2, 3 and 4 draw frames 1 and 3 beneath the main frames.
        if (carState.animationType == 2 ||
                carState.animationType == 3 ||
                carState.animationType == 4) {
            carState.hasSecondLayer = true;
        } else {
            carState.hasSecondLayer = false;
        }

        // Type 8 gets 1000 ms more than the others. The delay share stays 0.667/1.667 of the run
        // either way.
        if (animationType == 8) {
            animator.setDuration(3667);
        } else {
            animator.setDuration(2667);
        }

        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Stores the value in the field read by onDraw; invalidate schedules the redraw.
        progress = (float) valueAnimator.getAnimatedValue();
        invalidate();
    }

    public void setListener(Animator.AnimatorListener listener) {
        // A null listener is ignored. Nothing here removes listeners, so each call adds one more.
        if (listener != null) {
            animator.addListener(listener);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until the animation passes this point
        final float delay = 0.667f;

        // The local progress declared next shadows the field and runs from 0 to 1 for the rest of
        // the method.
        if (progress < delay) return;
        float progress = this.progress - delay;

        float firstStepPercent;
        float secondStepPercent;
        float moonAlpha;
        float sunAlpha;
        float progress2;
        float movementReducer;

        // Types 6 and 7 clear this while their extras fade in and out, which hides the car during
        // those phases.
        boolean canDraw = true;

        switch (animationType) {
            case 1:
                // Type 1 moves at constant speed from the start offset across viewWidth plus the
                // travel padding.
                carState.x = carState.getStartOffset() + (viewWidth + carState.getTravelPadding()) * progress;
                break;
            case 2:
                firstStepPercent = 0.25f;
                secondStepPercent = 0.75f;
                if (progress < firstStepPercent) {
                    progress2 = progress;
                } else {
                    // Type 2 moves linearly up to 0.25, then adds an accelerating curve divided by
                    // 0.75. AccelerateInterpolator(f) returns t^(2f), so at progress 1 the value
                    // is 0.25 + 0.75^0.666 / 0.75, about 1.35.
                    progress2 = firstStepPercent + new AccelerateInterpolator(0.333f).getInterpolation(progress - firstStepPercent) / secondStepPercent;
                }
                carState.x = carState.getStartOffset() + (viewWidth + carState.getTravelPadding()) * progress2;

                if (progress >= firstStepPercent) {
                    // Trail band between 48 and 18 scaled dp above the bottom, running from a
                    // quarter of the width up to the car's current x.
                    final RectF rectF = new RectF(
                            viewWidth * firstStepPercent,
                            viewHeight - scaleDimension(48),
                            carState.x,
                            viewHeight - scaleDimension(18)
                    );
                    float gradientProgress = (progress - firstStepPercent) / secondStepPercent;
                    // The alpha fades from 0.75 to 0 as the phase after 0.25 goes from 0 to 1.
                    float alpha = 0.75f * (1 - gradientProgress);
                    drawGradientRect(canvas, rectF, alpha);
                }
                break;
            case 3:
                firstStepPercent = 0.5f * 1;
                secondStepPercent = 0.5f * 1;
                if (progress < firstStepPercent) {
                    // Type 3 decelerates to the halfway point during the first half, then
                    // accelerates away. At progress 0.25, DecelerateInterpolator(1.5) gives 1 -
                    // 0.5^3 = 0.875, times 0.5 is 0.4375.
                    progress2 = firstStepPercent * new DecelerateInterpolator(1.5f).getInterpolation(progress * 2);
                } else {
                    progress2 = 0.5f + secondStepPercent * new AccelerateInterpolator(1.5f).getInterpolation((progress - 0.5f) * 2);
                }
                carState.x = carState.getStartOffset() + (viewWidth + carState.getTravelPadding()) * progress2;
                // The tilt happens only between 0.25 and 0.5. interpolation runs from 0 to 1
                // there: the first half eases rotationZ to -3 degrees and the second half returns
                // it to 0.
                if (progress < 0.5f * firstStepPercent || (progress > 0.5f * 1)) {
                    carState.rotationZ = 0f;
                } else {
                    movementReducer = 3f;
                    float interpolation = (progress - 0.5f * firstStepPercent) / (secondStepPercent * 0.5f);
                    if (interpolation < 0.5f) {
                        carState.rotationZ = -movementReducer * new DecelerateInterpolator(1.5f).getInterpolation(interpolation * 2);
                    } else {
                        carState.rotationZ = -movementReducer * (1f - new AccelerateInterpolator(1.5f).getInterpolation((interpolation - 0.5f) * 2));
                    }
                }
                break;
            case 4:
                // The factor 2 makes type 4 finish its crossing at progress 0.5.
                carState.x = carState.getStartOffset() + (viewWidth + carState.getTravelPadding()) * progress * 2;
                movementReducer = 0.467f;
                // The result of Strings.interpolate becomes the trail's alpha fraction through
                // maskPaint1 below.
                progress2 = Strings.interpolate(1, progress, movementReducer, 0.2f);

                LinearGradient gradient1;

                // The trail is one view-width long and ends at the car's x, so it slides along
                // with the car.
                gradient1 = new LinearGradient(carState.x - viewWidth, viewHeight - scaleDimension(48), carState.x, viewHeight - scaleDimension(18), Color.WHITE, tintColor, Shader.TileMode.CLAMP);

                Paint maskPaint1 = new Paint();
                maskPaint1.setShader(gradient1);
                maskPaint1.setAlpha((int) (progress2 * 255));

                canvas.drawRect(carState.x - viewWidth, viewHeight - scaleDimension(48), carState.x, viewHeight - scaleDimension(18), maskPaint1);
                break;
            case 5:
                firstStepPercent = 0.5f * 1;
                if (progress < firstStepPercent) {
                    // Type 5 drives forward to 0.75 of the span by mid-phase, then returns. The
                    // default DecelerateInterpolator gives 1 - (1 - t)^2.
                    progress2 = new DecelerateInterpolator().getInterpolation(progress * 2);
                } else {
                    progress2 = 1f - new AccelerateInterpolator(1.5f).getInterpolation((progress - 0.5f) * 2);
                }
                carState.x = carState.getStartOffset() + (viewWidth + carState.getTravelPadding()) * progress2 * 0.75f;
                movementReducer = 0.333f;
                if (progress < movementReducer) {
                    carState.rotationY = 0f;
                } else if (progress > 0.5f) {
                    carState.rotationY = 180f;
                } else {
                    // Flips the car between 0.333 and 0.5. At progress 0.4167 the ratio is about
                    // 0.5, giving about -90 degrees (edge-on). After 0.5 the value is 180, which
                    // faces the same way as -180.
                    carState.rotationY = -((progress - movementReducer) / 0.167f) * 180f;
                }
                break;
            case 6:
                progress2 = 1.0f;
                // Types 6 and 7 fade their extras in over the first 0.167 and out over the last
                // 0.167 with the car hidden. progress2 is the fade alpha.
                if (progress < 0.167f) {
                    progress2 = new AccelerateInterpolator().getInterpolation(progress / 0.167f);
                    canDraw = false;
                } else if (progress >= (1f - 0.167f)) {
                    progress2 = new AccelerateInterpolator().getInterpolation(1 - (progress - (1f - 0.167f)) / 0.167f);
                    canDraw = false;
                } else {
                    // Maps the middle span 0.167 to 0.833 onto 0 to 1; for example, progress 0.5
                    // gives 0.333 / 0.666 = 0.5.
                    carState.x = carState.getStartOffset() + (viewWidth + carState.getTravelPadding()) * ((progress - 0.167f) / (1 - 0.167f - 0.167f));
                }

                // moonAlpha stays 1 until 0.333, both cross-fade linearly until 0.666, and
                // sunAlpha is 1 after that.
                moonAlpha = 0;
                sunAlpha = 1;
                if (progress < 0.333f) {
                    moonAlpha = 1;
                    sunAlpha = 0;
                } else if (progress < 0.666f) {
                    sunAlpha = (progress - 0.333f) / 0.333f;
                    moonAlpha = 1 - sunAlpha;
                }

                final float sunHeight = sunSprite.bitmap.getHeight() * 0.5f;
                final float moonHeight = moonSprite.bitmap.getHeight() * 0.5f;

                sunSprite.alpha = progress2;
                // The sun's height follows moonAlpha. At 1 its y is viewHeight -
                // scaleDimension(100); at 0 its y is viewHeight + half its bitmap height. The moon
                // below mirrors this using sunAlpha.
                sunSprite.draw(canvas, tintPaint, viewWidth * 0.2f, viewHeight + sunHeight - (sunHeight + scaleDimension(100)) * moonAlpha);

                moonSprite.alpha = progress2;
                moonSprite.draw(canvas, tintPaint, viewWidth * 0.8f, viewHeight + moonHeight - (moonHeight + scaleDimension(100)) * sunAlpha);
                break;
            case 7:
                progress2 = 1.0f;
                if (progress < 0.167f) {
                    progress2 = new AccelerateInterpolator().getInterpolation(progress / 0.167f);
                    canDraw = false;
                } else if (progress >= (1f - 0.167f)) {
                    progress2 = new AccelerateInterpolator().getInterpolation(1 - (progress - (1f - 0.167f)) / 0.167f);
                    canDraw = false;
                } else {
                    carState.x = carState.getStartOffset() + (viewWidth + carState.getTravelPadding()) * ((progress - 0.167f) / (1 - 0.167f - 0.167f));
                }

                // Column i scrolls by offset * (i + 1), so columns further right roll faster.
                final float offset = progress * 2f;

                //draw odometer
                float baseX = viewWidth * 0.1f;
                float baseY = scaleDimension(56);

                float odometerX = baseX - odometerFrame.getWidth() * 0.5f * 0.25f;
                float left = odometerX + scaleDimension(4);
                float top = baseY + scaleDimension(4);
                float odometerWidth = scaleDimension(120);
                float odometerHeight = scaleDimension(34);

                // The pivot is the top centre of the frame bitmap, so the frame hangs centred on
                // baseX from baseY.
                drawScaledBitmap(canvas, tintPaint, odometerFrame, baseX, baseY, odometerFrame.getWidth() * 0.5f, 0, progress2);

                canvas.save();
                // Clips to a window one digit row tall, so only part of each digit strip shows.
                // The save and restore pair keeps this clip from hiding the car drawn later.
                canvas.clipRect(left, top, left + odometerWidth, top + odometerHeight);
                float[] digitsOffset = {
                        offset,
                        offset * 2,
                        offset * 3,
                        offset * 4,
                        offset * 5,
                        offset * 6,
                };

                Paint digitPaint = new Paint();
                digitPaint.setAntiAlias(true);
                boolean isBlackDigit;
                Paint paintDigit;
                Bitmap digitsBitmap;
                float currentOffset;
                float totalTranslateY;

                for (int i = 0; i < 6; i++) {

                    // The first five columns use the black strip recoloured by tintPaint; the
                    // sixth uses the white strip with a plain paint.
                    isBlackDigit = i < 5;
                    currentOffset = digitsOffset[i];

                    // Modulo 10 wraps the roll. The strip shifts up by dpToPx(34) bitmap pixels
                    // per unit, which at 0.25 scale equals the window height scaleDimension(34).
                    // At progress 0.75 the offset is 1.5, so column i = 2 shifts by 4.5 window
                    // heights.
                    currentOffset = currentOffset % 10f;
                    totalTranslateY = dpToPx(34) * currentOffset;

                    paintDigit = isBlackDigit ? tintPaint : digitPaint;
                    digitsBitmap = isBlackDigit ? odometerDigitsBlack : odometerDigitsWhite;
                    drawScaledBitmap(canvas, paintDigit, digitsBitmap,
                            left + i * odometerWidth / 6, top, 0, totalTranslateY, progress2);
                }

                canvas.restore();
                break;
            case 8:
                float device1Percent = 0.33f;
                float device2Percent = 0.33f;
                float device3Percent = 0.33f;
                float translationXProgress;
                // Each third of the phase covers 0.33 of the travel with its own curve. At
                // progress 0.5 the middle third gets t = 0.51, AccelerateDecelerate gives about
                // 0.516, and the total is about 0.50.
                if (progress < device1Percent) {
                    translationXProgress = device1Percent * new DecelerateInterpolator(1.5f).getInterpolation(progress * 3);
                } else if (progress >= device1Percent && progress < device1Percent + device2Percent) {
                    translationXProgress = device1Percent + device2Percent * new AccelerateDecelerateInterpolator().getInterpolation((progress - device1Percent) * 3);
                } else if (progress >= device1Percent + device2Percent) {
                    translationXProgress = (device1Percent + device2Percent) + device3Percent * new AccelerateInterpolator(1.5f).getInterpolation((progress - (device1Percent + device2Percent)) * 3);
                } else {
                    translationXProgress = 0;
                }

                // Hidden by default. Each window of 0.07 shows one frame: five message frames
                // between 0.1 and 0.45 and five ring frames between 0.6 and 0.95. An exact
                // boundary such as 0.17 matches no window, so the alpha stays 0.
                phoneSprite.alpha = 0;

                if (progress > 0.1f && progress < 0.17f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.phone_sms_0001);
                }

                if (progress > 0.17f && progress < 0.24000001f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.phone_sms_0002);
                }

                if (progress > 0.24000001f && progress < 0.31f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.phone_sms_0003);
                }

                if (progress > 0.31f && progress < 0.38f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.phone_sms_0004);
                }

                if (progress > 0.38f && progress < 0.45f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.phone_sms_0005);
                }

                if (progress > 0.6f && progress < 0.67f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.rings_0001);
                }

                if (progress > 0.67f && progress < 0.74f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.rings_0002);
                }

                if (progress > 0.74f && progress < 0.81f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.rings_0003);
                }

                if (progress > 0.81f && progress < 0.88f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.rings_0004);
                }

                if (progress > 0.88f && progress < 0.95f) {
                    phoneSprite.alpha = 1;
                    phoneSprite.load(getContext(), R.drawable.rings_0005);
                }

                // Both frame groups use the cached x. The ring frames are drawn 4px further left
                // and 5 scaled dp lower.
                if (progress > 0.1f && progress < 0.45f) {
                    phoneSprite.draw(canvas, tintPaint, getXOfPhoneDevice(), scaleDimension(62));
                }

                if (progress > 0.6f && progress < 0.95f) {
                    phoneSprite.draw(canvas, tintPaint, getXOfPhoneDevice() - 4, scaleDimension(67));
                }

                // The car position is set after the phone is drawn, so the car frames drawn below
                // paint over it.
                carState.x = carState.getStartOffset() + (viewWidth + carState.getTravelPadding()) * translationXProgress;
                break;
        }

        if (canDraw) {

            // Puts the pivot (h - pivotY) * scale above the bottom, so the unrotated frame's
            // bottom edge rests on viewHeight.
            carState.y = -(carState.frames[0].getHeight() - carState.pivotY) * carState.scale + viewHeight;

            Matrix mainMatrix = new Matrix();
            Matrix secondMatrix = new Matrix();

            // Each bitmap point p maps to rotate(scale * (p - pivot)) + (x, y), so rotations turn
            // about the pivot. Only mainMatrix gets rotationZ, so the type 3 tilt affects frames 0
            // and 1 alone.
            Camera camera1 = new Camera();
            Camera camera2 = new Camera();

            camera1.rotateY(carState.rotationY);
            camera1.rotateZ(carState.rotationZ);
            camera1.getMatrix(mainMatrix);

            camera2.rotateY(carState.rotationY);
            camera2.getMatrix(secondMatrix);

            mainMatrix.preScale(carState.scale, carState.scale);
            mainMatrix.preTranslate(-carState.pivotX, -carState.pivotY);

            mainMatrix.postTranslate(carState.x, carState.y);

            secondMatrix.preScale(carState.scale, carState.scale);
            secondMatrix.preTranslate(-carState.pivotX, -carState.pivotY);
            // Applied before the pivot shift. Frames 2 and 3 sit 100dp by 31dp in unscaled bitmap
            // pixels to the side of the main frames, and are scaled and Y-rotated about the same
            // pivot.
            secondMatrix.preTranslate(carState.displayMetrics.densityDpi / 160f * 100, carState.displayMetrics.densityDpi / 160f * 31);
            secondMatrix.postTranslate(carState.x, carState.y);

            // Drawn first so the tinted frames drawn after them paint on top.
            if (carState.hasSecondLayer) {
                canvas.drawBitmap(carState.frames[1], mainMatrix, carState.secondaryPaint);
                canvas.drawBitmap(carState.frames[3], secondMatrix, carState.secondaryPaint);
            }

            canvas.drawBitmap(carState.frames[0], mainMatrix, carState.carPaint);
            canvas.drawBitmap(carState.frames[2], secondMatrix, carState.carPaint);

        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores heightMeasureSpec and is always 52dp in pixels.
        this.viewHeight = (int) dpToPx(52);

        setMeasuredDimension(widthMeasureSpec, viewHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed, so they reach the views behind while super's
        // handling still runs.
        super.onTouchEvent(event);
        return false;
    }
}
