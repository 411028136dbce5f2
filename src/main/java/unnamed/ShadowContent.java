/*
 * Drives a text paint's shadow layer from five keyframe animations: color, opacity, direction,
 * distance and blur. The constructor subscribes itself to each animation and adds it to the owning
 * layer, so any value change calls invalidate, which forwards to the delegate. applyShadow turns
 * direction and distance into offsets, rescales them by the ratio of the parent matrix to the
 * layer's own transform, and calls setShadowLayer only when the result differs from the cached
 * values.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

final public class ShadowContent implements ValueChangedListener{
    public final ValueChangedListener delegate;
    public final BaseLayer owner;
    /**
     * NaN never compares equal, so the first applyShadow call always sets the shadow layer.
     */
    public float shadowBlur = Float.NaN;
    public float shadowOffsetX = Float.NaN;
    public float shadowOffsetY = Float.NaN;
    public int shadowColor = 0;
    public final FloatKeyframeAnimation opacityAnimation;
    public final FloatKeyframeAnimation directionAnimation;
    public final FloatKeyframeAnimation distanceAnimation;
    public final FloatKeyframeAnimation blurAnimation;
    public final KeyframeValueInterpolator colorAnimation;
    /**
     * Scratch buffer for Matrix.getValues, reused for both the layer and the parent matrix on
     * every applyShadow call.
     */
    public final float[] matrixValues;

    public ShadowContent(ValueChangedListener delegate,BaseLayer layer,DropShadowSettings shadow) {
        this.matrixValues = new float[9];
        this.delegate = delegate;
        this.owner = layer;

        // The color animation is taken ready-made from the primary slot; the four float animations
        // below are created fresh from the other slots, and each is subscribed and added to the
        // layer in the same way.
        KeyframeValueInterpolator colorAnimation = (KeyframeValueInterpolator)((StringEncoder)shadow.primary).getSource();
        this.colorAnimation = colorAnimation;
        colorAnimation.addUpdateListener(this);
        layer.addAnimation((BaseKeyframeAnimation)colorAnimation);

        FloatKeyframeAnimation opacitiyAnimation = ((AnimatableFloatValue)shadow.tertiary).createAnimation();
        this.opacityAnimation = opacitiyAnimation;
        opacitiyAnimation.addUpdateListener(this);
        layer.addAnimation(opacitiyAnimation);

        FloatKeyframeAnimation directionAnimation = ((AnimatableFloatValue)shadow.quaternary).createAnimation();
        this.directionAnimation = directionAnimation;
        directionAnimation.addUpdateListener(this);
        layer.addAnimation(directionAnimation);

        FloatKeyframeAnimation distanceAnimation = ((AnimatableFloatValue)shadow.quinary).createAnimation();
        this.distanceAnimation = distanceAnimation;
        distanceAnimation.addUpdateListener(this);
        layer.addAnimation(distanceAnimation);

        FloatKeyframeAnimation blurAnimation = ((AnimatableFloatValue)shadow.secondary).createAnimation();
        this.blurAnimation = blurAnimation;
        blurAnimation.addUpdateListener(this);
        layer.addAnimation(blurAnimation);

    }

    @Override
    final public void invalidate(){
        this.delegate.invalidate();
    }

    public final void applyShadow(Paint textPaint,Matrix parentMatrix,int parentAlpha){
        // degrees to radians
        float direction = this.directionAnimation.getFloatValue() * 0.017453292F;
        float distance = ((Float)this.distanceAnimation.getValue()).floatValue();
        float x = (float)Math.sin(direction) * distance;
        // cos(d + π) equals -cos(d), so direction 0 gives x 0 and y = -distance, while 90 degrees
        // gives x = distance and y ≈ 0.
        float y = (float)Math.cos(direction + Math.PI) * distance;
        this.owner.transform.getMatrix().getValues(this.matrixValues);
        // Indices 0 and 4 of a 3x3 matrix hold its x and y scale factors.
        float scaleX = this.matrixValues[0];
        float scaleY = this.matrixValues[4];

        parentMatrix.getValues(this.matrixValues);
        float parentScaleX = this.matrixValues[0];
        float parentScaleY = this.matrixValues[4];

        // Offsets are scaled by parent scale over layer scale, e.g. a parent x scale of 2 with a
        // layer x scale of 1 doubles the x offset.
        float scale = parentScaleX / scaleX;
        float x2 = x * scale;
        float y2 = y * (parentScaleY / scaleY);
        // Blur is 0.33 of the animated value times the x ratio, floored at Float.MIN_VALUE so the
        // radius stays positive; Paint.setShadowLayer removes the shadow when the radius is 0.
        float radius = Math.max(scale * ((Float)this.blurAnimation.getValue()).floatValue() * 0.33f,Float.MIN_VALUE);

        int shadowColor = (Integer)this.colorAnimation.getValue();
        // Opacity is scaled by parentAlpha over 255, e.g. opacity 200 and parentAlpha 128 round to
        // 100; the animated color's own alpha is replaced by this value.
        int finalAlpha = Math.round(((Float)this.opacityAnimation.getValue()).floatValue() * (float)parentAlpha / 255.0f);
        int finalShadowColor = Color.argb(finalAlpha,Color.red((int)shadowColor),Color.green((int)shadowColor),Color.blue((int)shadowColor));
        // Exact float comparison against the cached values skips setShadowLayer when nothing has
        // changed since the last call.
        if (this.shadowBlur == radius && this.shadowOffsetX == x2 && this.shadowOffsetY == y2 && this.shadowColor == finalShadowColor) {
            return;
        } else {
            this.shadowBlur = radius;
            this.shadowOffsetX = x2;
            this.shadowOffsetY = y2;
            this.shadowColor = finalShadowColor;
            textPaint.setShadowLayer(radius,x2,y2,finalShadowColor);
        }
    }

    /**
     * The callback is installed on the opacity animation; passing null removes any callback set
     * before.
     */
    public final void setShadowColorListener(ProxyHolder proxyHolder){
        BaseKeyframeAnimation animatableValue = this.opacityAnimation;
        if (proxyHolder == null) {animatableValue.setValueCallback(null);return;}
        animatableValue.setValueCallback(new ShadowCallbackAdapter(proxyHolder));
    }
}
