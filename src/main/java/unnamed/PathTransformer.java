/*
 * Moves a point by an offset, a range scaled by position, and a rotation term sized by width and
 * height. The setters sample curves at a ratio to fill those fields before transformPoint runs,
 * and a null curve leaves its field as it was.
 */
package unnamed;

public class PathTransformer {

	float offsetX;
	float offsetY;
	float rangeX;
	float rangeY;
	float scale;
	float rotation;

	public void transformPoint(float x, float y, int width, int height, float[] point) {
		// Maps x and y from [0, 1] to [-1, 1]: x = 0.75 gives 0.5, so rangeX 10 adds 5.
		float normX = (x - 0.5f) * 2;
		float normY = (y - 0.5f) * 2;
		float newX = point[0] + offsetX;
		float newY = point[1] + offsetY;
		newX += normX * rangeX;
		newY += normY * rangeY;
		float r = (float) Math.toRadians(rotation);
		// scale goes through toRadians and acts as a multiplier; rotation is in degrees. At
		// rotation 0 this adds -normY * height * ratio to x and normX * width * ratio to y.
		float ratio = (float)Math.toRadians(scale);
		newX += (float) (-normX * width * Math.sin(r) - normY * height * Math.cos(r)) * ratio;
		newY += ratio * (float) (normX * width * Math.cos(r) - normY * height * Math.sin(r));
		point[0] = newX;
		point[1] = newY;
	}

	public void reset() {
		// rotation is not cleared here and keeps its last value.
		rangeX = rangeY = offsetX = offsetY = scale = 0;
	}

	public void setOffset(FloatCurve offsetX, FloatCurve offsetY, float ratio) {
		if (offsetX != null) {
			this.offsetX = offsetX.valueAt(ratio);
		}
		if (offsetY != null) {
			this.offsetY = offsetY.valueAt(ratio);
		}
	}

	public void setOffset(AngledCurve offsetX, AngledCurve offsetY, float ratio) {
		if (offsetX != null) {
			this.offsetX = offsetX.valueAt(ratio);
		}
		if (offsetY != null) {
			this.offsetY = offsetY.valueAt(ratio);
		}
	}

	public void setRange(FloatCurve rangeX, FloatCurve rangeY, float ratio) {
		if (rangeX != null) {
			this.rangeX = rangeX.valueAt(ratio);
		}
		if (rangeY != null) {
			this.rangeY = rangeY.valueAt(ratio);
		}
	}

	public void setRange(AngledCurve rangeX, AngledCurve rangeY, float ratio) {
		if (rangeX != null) {
			this.rangeX = rangeX.valueAt(ratio);
		}
		if (rangeY != null) {
			this.rangeY = rangeY.valueAt(ratio);
		}
	}

	public void setScale(FloatCurve scale, float ratio) {
		if (scale != null) {
			this.scale = scale.valueAt(ratio);
		}
	}

	public void setScaleAndRotation(AngledCurve curve, float ratio) {
		if (curve != null) {
			this.scale = curve.valueAt(ratio);
			this.rotation = curve.angleAt(ratio);
		}
	}
}
