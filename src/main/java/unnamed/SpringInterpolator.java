/*
 * Drives a damped mass-spring simulation from interpolator input. Each getInterpolation call
 * advances the spring by the difference between its input and the previous input, then returns the
 * current position. reset supplies every physical parameter and restarts the input tracking at
 * zero. isStopped compares an energy-based amplitude against threshold, and flags make positions
 * below 0 or above 1 bounce back.
 */
package unnamed;

public class SpringInterpolator implements StoppableInterpolator {

    private double stiffness;
    double damping = .5;
    private float mass;
    private double target;
    private float position;
    private float velocity;
    private float threshold;
    private int flags = 0;

    private float lastInput = 0f;

    private void simulate(double elapsedSeconds) {
        double ks = stiffness;
        double kd = damping;
        if (elapsedSeconds == 0) {
            return;
        }
        // Sub-steps follow floor(9 / (4 * elapsed * sqrt(k / m)) + 1); for example, stiffness 100,
        // mass 1 and elapsed 0.016 give 9 / 0.64 + 1 = 15.06, so 15 sub-steps.
        int iterations = (int) (9.0 / (4.0 * elapsedSeconds * Math.sqrt(ks / mass)) + 1);
        double dt = elapsedSeconds / iterations;
        for (int i = 0; i < iterations; i++) {
            double spring = -ks * (position - target);
            double springDamper = -kd * velocity;
            double a = (spring + springDamper) / mass;
            // Midpoint step: a half-step velocity and position estimate the acceleration at
            // mid-interval, and that acceleration then advances velocity and position over the
            // full dt.
            double newV = velocity + a * dt / 2;
            double newX = position + newV * dt / 2;
            spring = -ks * (newX - target);

            springDamper = -kd * newV;
            a = spring + springDamper;
            a /= mass;
            float oldVelocity = velocity;
            velocity += a * dt;
            position += (oldVelocity + a * dt / 2) * dt;
            // Bit 0x01 reflects off 0 and bit 0x02 reflects off 1; for example, position 1.1 with
            // bit 0x02 set becomes 0.9 with its velocity reversed.
            if (flags > 0) {
                if (position < 0 && ((flags & 0x01) == 1)) {
                    position = -position;
                    velocity = -velocity;
                }
                if (position > 1 && ((flags & 0x02) == 2)) {
                    position = 2 - position;
                    velocity = -velocity;
                }
            }

        }

    }

    @Override
    public boolean isStopped() {
        // Computes sqrt((k * x^2 + m * v^2) / k), the displacement that would hold the same spring
        // plus kinetic energy, so a fast pass through the target does not count as stopped.
        return Math.sqrt((stiffness * (position - target) * (position - target)
                + (double) velocity * velocity * mass) / stiffness) <= threshold;
    }

    public void reset(float initialposition, float initialtarget, float initialvelocity, float vmass,
                      float vstiffness, float vdamping, float vthreshold, int vflags) {
        this.target = initialtarget;
        this.damping = vdamping;
        this.position = initialposition;
        this.velocity = initialvelocity;
        this.stiffness = vstiffness;
        this.mass = vmass;
        this.threshold = vthreshold;
        this.flags = vflags;
        this.lastInput = 0;
    }

    @Override
    public float getVelocity() {
        return 0.0f;
    }

    @Override
    public float getInterpolation(float f) {
        // An input equal to the previous one simulates nothing, because simulate returns when
        // elapsed is zero.
        simulate(f - lastInput);
        lastInput = f;
        return this.position;
    }
}
