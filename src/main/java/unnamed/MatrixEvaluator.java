/*
 * Interpolates two matrices element by element into a Matrix and two arrays that are reused on
 * every call. Each call overwrites the matrix the previous call returned, so a caller that keeps a
 * result must copy it.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public
class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix result = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            endValues[i] = startValues[i] + (fraction * diff);
        }
        result.setValues(endValues);
        return result;
    }
}
