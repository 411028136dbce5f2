/*
 * Animator evaluator that interpolates between two matrices entry by entry and stores the current
 * fraction on a shared holder. It reuses its two arrays and its output matrix on every call, so
 * the returned matrix is overwritten by the next evaluate and must not be kept.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {

    public final float[] startValues;

    public final float[] endValues;

    public final Matrix newMatrix;

    public final TransformHolder holder;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix start = (Matrix) startValue;
        Matrix nextMatrix = (Matrix) endValue;
        holder.progress = fraction;

        float[] startNums = this.startValues;
        start.getValues(startNums);
        float[] temp = this.endValues;
        nextMatrix.getValues(temp);

        // Each of the 9 matrix entries is blended by Strings.interpolate and written back into
        // temp, which is then the output values; startValues is left holding the start entries.
        for (int i = 0; i < 9; ++i) {
            float endNum = temp[i];
            float startNum = startNums[i];
            temp[i] = Strings.interpolate(endNum, startNum, fraction, startNum);
        }

        Matrix newMatrix = this.newMatrix;
        newMatrix.setValues(temp);
        return newMatrix;
    }

    public MatrixEvaluator(TransformHolder holder) {
        super();
        this.holder = holder;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.newMatrix = new Matrix();
    }

}
