/*
 * Describes a periodic wave whose period varies as x runs from 0 to 1. addPoint keeps times
 * sorted, with periods aligned by index. normalize rescales the periods and fills cumulative with
 * their running trapezoid integral, and valueAt and integralAt interpolate the period and its
 * integral between points. computeDerivative maps the integrated position plus a phase onto the
 * shape that waveType selects. normalize must follow the last addPoint, since each addPoint
 * replaces cumulative with zeros.
 */
package unnamed;

import java.util.Arrays;

public class WaveCurve {
    String name;
    CustomCurve easing;
    float[] periods = new float[0];
    double[] times = new double[0];
    double[] cumulative;
    int waveType;
    double twoPi = 2 * Math.PI;

    public void addPoint(double pos, float period) {
        int at = periods.length + 1;
        // The insertion point keeps times ascending. With times [0,1] and pos 0.5 the search gives
        // -2, so index is 1, and after growing and shifting times reads [0,0.5,1]. An equal
        // existing pos is found at its own index, and the new point goes just before it.
        int index = Arrays.binarySearch(this.times, pos);
        if (index < 0) {
            index = -index - 1;
        }
        this.times = Arrays.copyOf(times, at);
        periods = Arrays.copyOf(periods, at);
        cumulative = new double[times.length];
        System.arraycopy(times, index, times, index + 1, at - index - 1);
        System.arraycopy(periods, index, periods, index + 1, at - index - 1);
        times[index] = pos;
        periods[index] = period;
    }

    double valueAt(double x) {
        double ret = 0;
        if (x <= 0) {
            x = 0.00001;
        } else if (x >= 1) {
            x = 0.999999;
        }
        // With times [0,1] and periods [2,4], x 0.25 gives m 2 and c 2, so the result is 2.5. The
        // clamp keeps x strictly between 0 and 1.
        int index = Arrays.binarySearch(this.times, x);
        if (index > 0) {
            ret = periods[index];
        } else if (index != 0) {

            index = -index - 1;
            double m =
                    (periods[index] - periods[index - 1]) / (times[index] - times[index - 1]);
            double c = periods[index - 1] - m * times[index - 1];

            ret = m * x + c;
        }
        return ret;
    }

    double integralAt(double x) {
        double ret = 0;
        if (x < 0) {
            x = 0;
        } else if (x > 1) {
            x = 1;
        }
        // Adds the exact integral of the line c + m·t from the previous point to x. After
        // normalize with periods [4,8] on [0,1], x 0.5 gives 0 + 4·0.5 + 4·0.25/2 = 2.5.
        int index = Arrays.binarySearch(this.times, x);
        if (index > 0) {
            ret = cumulative[index];
        } else if (index != 0) {
            index = -index - 1;
            double m =
                    (periods[index] - periods[index - 1]) / (times[index] - times[index - 1]);
            double c = periods[index - 1] - m * times[index - 1];
            ret = cumulative[index - 1] + c * (x - times[index - 1])
                    + m * (x * x - times[index - 1]
                    * times[index - 1]) / 2;
        }

        return ret;
    }

    public double computeValue(double x, double pos, double framePeriod) {
        pos += integralAt(x);
        framePeriod += valueAt(x);
        // waveType selects the wave shape; 7 uses the custom curve
        switch (waveType) {
            // For types 1, 3 and 4 and the default, the result is framePeriod times the slope of
            // computeDerivative's shape. For example, the type 3 sawtooth rises 2 per unit of pos,
            // which gives 2·framePeriod.
            case 1:
                return 0;
            case 2:
                return framePeriod * 4 * Math.signum((((4 * pos) + 3) % 4) - 2);
            case 3:
                return framePeriod * 2;
            case 4:
                return -framePeriod * 2;
            case 5:
                return -twoPi * framePeriod * Math.sin(twoPi * pos);
            case 6:
                return framePeriod * 4 * ((((4 * pos) + 2) % 4) - 2);
            case 7:
                // Needs setWaveform to have been called with a non-null customWave, since easing
                // is set only then; framePeriod is ignored in this case.
                return easing.slopeAt((pos % 1), 0);
        }
        return twoPi * framePeriod * Math.cos(twoPi * pos);
    }

    public double computeDerivative(double x, double phase) {
        double pos = integralAt(x) + phase;
        switch (waveType) {
            case 1:
                return Math.signum(0.5 - pos % 1);
            case 2:
                return 1 - Math.abs((((4 * pos) + 1) % 4) - 2);
            case 3:
                return (((2 * pos) + 1) % 2) - 1;
            case 4:
                return -((((2 * pos) + 1) % 2)) + 1;
            case 5:
                return Math.cos(twoPi * (phase + pos));
            case 6:
                double bounce = 1 - Math.abs(((4 * pos) % 4) - 2);
                return 1 - bounce * bounce;

            case 7:
                return easing.valueAt(pos % 1, 0);
        }
        return Math.sin(twoPi * pos);

    }


    public void normalize() {
        double dur = 0;
        for (int i = 0; i < periods.length; i++) {
            dur += periods[i];
        }
        double cum = 0;
        for (int i = 1; i < periods.length; i++) {
            float h = (periods[i - 1] + periods[i]) / 2;
            double w = times[i] - times[i - 1];
            cum += w * h;
        }
        for (int i = 0; i < periods.length; i++) {
            // Scales the periods so that their trapezoid area over times equals their plain sum.
            // For example, [2,4] on [0,1] sums to 6 with area 3, so both double to [4,8], and
            // cumulative becomes [0,6].
            periods[i] *= dur / cum;
        }

        cumulative[0] = 0;
        for (int i = 1; i < periods.length; i++) {
            float h = (periods[i - 1] + periods[i]) / 2;
            double w = times[i] - times[i - 1];
            cumulative[i] = cumulative[i - 1] + w * h;
        }
    }

    public void setWaveform(int waveType, String customWave) {
        this.waveType = waveType;
        name = customWave;
        if (customWave != null) {

            easing = CustomCurve.parse(customWave);
        }
    }

    public String toString() {
        return "pos =" + Arrays.toString(times) + " period=" + Arrays.toString(periods);
    }
}
