/*
 * Produces a keyframe animation's value at a given progress, with the type chosen at construction.
 * Types 0 and 1 produce ints through interpolate: type 0 blends two colors and type 1 interpolates
 * two integers linearly, each first letting the value callback supply the result. Other types hold
 * AnimatedValue keyframes and never blend. They return the callback's result, or else the start
 * value until progress is exactly 1. A missing start value throws IllegalStateException.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueInterpolator extends KeyframeAnimationBase {
   public final int type;

   public KeyframeValueInterpolator(List keyframes, int type) {
       super(keyframes);
       this.type = type;
   }

   @Override
   public final Object getValue(AnimationKeyframe keyframe, float keyframeProgress) {
       ProxyHolder callback;
       AnimatedValue endValue;
       float endFrame;
       Object startValue;
       float linearProgress;
       switch (type) {
           case 0:
               return this.interpolate(keyframe, keyframeProgress);

           case 1:
               return this.interpolate(keyframe, keyframeProgress);

           default:
               // With a value callback set, its result is returned directly, even when it is null.
               callback = this.valueCallback;
               startValue = keyframe.startValue;
               if (callback != null) {
                   Float frame = keyframe.endFrame;
                   if (frame == null) {
                       // A keyframe with no end frame is treated as open-ended, using
                       // Float.MAX_VALUE.
                       endFrame = Float.MAX_VALUE;
                   } else {
                       endFrame = frame;
                   }

                   AnimatedValue start = (AnimatedValue) startValue;
                   Object end = keyframe.endValue;
                   if (end == null) {
                       // A missing end value falls back to the start value.
                       endValue = start;
                   } else {
                       endValue = (AnimatedValue) end;
                   }

                   linearProgress = this.getLinearProgress();
                   float progress = this.progress;
                   return (AnimatedValue) callback.updateParams(keyframe.startFrame, endFrame, start, endValue, keyframeProgress, linearProgress, progress);
               } else {
                   // Without a callback the value jumps instead of easing. The end value is
                   // returned only at progress exactly 1.0 and only when it exists, so progress
                   // 0.99 still gives the start.
                   if (keyframeProgress == 1.0F) {
                       Object end = keyframe.endValue;
                       if (end != null) {
                           return (AnimatedValue) end;
                       }
                   }

                   return (AnimatedValue) startValue;
               }
       }
   }

   public int interpolate(AnimationKeyframe keyframe, float keyframeProgress) {
       ProxyHolder callback;
       Object startValue;
       switch (type) {
           case 0:
               // Color blending needs both ends; if either is missing, this throws.
               if (keyframe.startValue != null && keyframe.endValue != null) {
                   callback = this.valueCallback;
                   startValue = keyframe.startValue;
                   // The callback is consulted only when the keyframe has an end frame. A null
                   // result falls through to the blend.
                   if (callback != null) {
                       Float endFrame = keyframe.endFrame;
                       if (endFrame != null) {
                           Integer value = (Integer) callback.updateParams(keyframe.startFrame, (float) endFrame, (Integer) startValue, (Integer) keyframe.endValue, keyframeProgress, this.getKeyframeProgress(), this.progress);
                           if (value != null) {
                               return value;
                           }
                       }
                   }

                   // Progress outside [0, 1] is clamped, so it blends as if at the nearest
                   // endpoint.
                   float clamped = MathUtils.clamp(keyframeProgress, 0.0F, 1.0F);
                   return CommonUtils2.blendColors((Integer) startValue, clamped, (Integer) keyframe.endValue);
               }

               throw new IllegalStateException("Missing values for keyframe.");
           default:
               if (keyframe.startValue != null) {
                   // 784923401 marks a cached int value that has not been filled yet
                   int endInt;
                   // With no end value, the end integer is the start value, so the result stays
                   // constant.
                   if (keyframe.endValue == null) {
                       if (keyframe.startValueInt == 784923401) {
                           keyframe.startValueInt = (Integer) keyframe.startValue;
                       }

                       endInt = keyframe.startValueInt;
                   } else {
                       if (keyframe.endValueInt == 784923401) {
                           keyframe.endValueInt = (Integer) keyframe.endValue;
                       }

                       endInt = keyframe.endValueInt;
                   }

                   callback = this.valueCallback;
                   startValue = keyframe.startValue;
                   if (callback != null) {
                       // Unlike the color case, a missing end frame here becomes Float.MAX_VALUE
                       // and the callback is still consulted.
                       float endFrame = keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame;
                       Integer value = (Integer) callback.updateParams(keyframe.startFrame, endFrame, (Integer) startValue, endInt, keyframeProgress, this.getKeyframeProgress(), this.progress);
                       if (value != null) {
                           return value;
                       }
                   }

                   if (keyframe.startValueInt == 784923401) {
                       keyframe.startValueInt = (Integer) startValue;
                   }

                   int startInt = keyframe.startValueInt;
                   PointF point = MathUtils.tempPoint;
                   // Linear interpolation without clamping, truncated toward zero. For example,
                   // start 10, end 20 and progress 0.25 give 12.5, returned as 12; progress above
                   // 1 goes past the end.
                   return (int) (keyframeProgress * (endInt - startInt) + startInt);
               }

               throw new IllegalStateException("Missing values for keyframe.");
       }
   }

}
