/*
 * Compares the change in GNSS course between consecutive fixes with the rotation about the z axis
 * that a quaternion sensor measured over the same span. The first update only records heading,
 * speed, time and solution. Later updates derive a rotation rate from the first and last sensor
 * samples. They score the course change, less the sensor-predicted turn, against speed-dependent
 * tolerances, and report how far d[0] moved times the speed of light. Stored state is then
 * replaced by the current fix.
 */
package app.gnss3;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

/**
 * Tracks GNSS heading and speed between fixes and compares heading changes with the rotation sensor.
 */
public final class HeadingTracker {
    public RtkSolM lastSolution = null;
    public long lastTime = 0L;
    /**
     * The first fix stores the raw atan2 range (-π, π], while later fixes store [0, 2π); the
     * whole-turn rounding in update absorbs the 2π difference.
     */
    public double heading = 0.0;
    public double speed = 0.0;

    /**
     * Returns heading angle limit based on speed.
     */
    public static double angleLimit(double speed) {
        // Below speed 8 the limit falls linearly from 100 degrees at rest to 2.5 degrees at 8.
        // Above that it drops 0.1 degree per unit and is clamped at zero from 33 upward. Example:
        // speed 4 gives 100 - 48.75 = 51.25 degrees.
        if (speed < 8.0) {
            return (100.0 - speed / 8.0 * 97.5) / 180.0 * 3.141592653589793;
        } else {
            double limit = (2.5 - (speed - 8.0) * 0.1) / 180.0 * 3.141592653589793;
            return limit >= 0.0 ? limit : 0.0;
        }
    }

    /**
     * Updates the tracker and returns the heading deviation score and the change of d[0] scaled by the speed of light.
     */
    public final double[] update(RtkSolM solution, long time, List<TimestampedVector> samples) {
        double[] scores = new double[2];
        if (this.lastSolution == null) {
            this.heading = Math.atan2(solution.c[3], solution.c[4]);
            this.lastTime = time;
            this.lastSolution = solution;
            this.speed = Math.sqrt(Math.pow(solution.c[3], 2.0) + Math.pow(solution.c[4], 2.0));
            return scores;
        } else {
            // rotationRate stays 0 with no samples or when the first and last timestamps match, so
            // the score then uses the full course change.
            double rotationRate = 0.0;
            if (samples.size() > 0) {
                float[] first = samples.get(0).values;
                float[] last = samples.get(samples.size() - 1).values;
                double elapsed = samples.get(samples.size() - 1).timestamp - samples.get(0).timestamp;
                float[] relative = new float[4];
                float[] inverse = new float[4];
                double norm = 0.0;

                int i;
                for (i = 0; i < 3; ++i) {
                    // Builds the conjugate of the first quaternion divided by its norm, i.e. its
                    // inverse; index 3 is the scalar part and keeps its sign.
                    inverse[i] = -1.0F * first[i];
                    norm += Math.pow(first[i], 2.0);
                }

                inverse[3] = first[3];
                norm = Math.pow(norm + Math.pow((double) first[3], 2.0), 0.5);

                for (i = 0; i < 4; ++i) {
                    inverse[i] = (float) ((double) inverse[i] / norm);
                }

                // Rotation from the first to the last sample
                relative[0] = last[0] * inverse[3] + last[3] * inverse[0] + last[1] * inverse[2] - last[2] * inverse[1];
                relative[1] = last[3] * inverse[1] - last[0] * inverse[2] + last[1] * inverse[3] + last[2] * inverse[0];
                relative[2] = last[3] * inverse[2] + last[0] * inverse[1] - last[1] * inverse[0] + last[2] * inverse[3];
                relative[3] = last[3] * inverse[3] - last[0] * inverse[0] - last[1] * inverse[1] - last[2] * inverse[2];
                double w = (double) relative[3];
                float axisSquared = 0.0F;

                float component;
                for (i = 0; i < 3; ++i) {
                    component = relative[i];
                    axisSquared += component * component;
                }

                double axisNorm = Math.sqrt((double) axisSquared);
                // acos of the scalar part is half the rotation angle. Doubling it and scaling by
                // the z share of the axis gives the turn about z. Math.acos yields NaN if w
                // exceeds 1 in magnitude.
                double angle = Math.acos(w);
                if (axisNorm < 0.0) {
                    angle = -1.0 * angle;
                }

                angle *= 2.0;
                angle *= (double) relative[2] / axisNorm;
                if (elapsed != 0.0) {
                    rotationRate = angle / elapsed * 1000.0;
                }
            }

            double elapsedSeconds = (double) (time - this.lastTime) * 0.001;
            double currentSpeed = Math.sqrt(Math.pow(solution.c[3], 2.0) + Math.pow(solution.c[4], 2.0));
            double currentHeading = Math.atan2(solution.c[3], solution.c[4]);
            if (currentHeading < 0.0) {
                currentHeading += 6.283185307179586;
            }

            // Fixes 4 seconds or more apart leave both scores at 0 but still refresh the stored
            // state below.
            if (elapsedSeconds < 4.0) {
                double previousHeading = this.heading;
                double previousSpeed = this.speed;
                double headingChange = currentHeading - previousHeading;
                // turns removes whole revolutions. Example: 350 to 10 degrees is a -340 degree
                // change, which rounds to -1 turn and leaves |-340 + 360| = 20 degrees.
                long turns = Math.round(headingChange / 2.0 / 3.141592653589793);
                double currentLimit = angleLimit(currentSpeed);
                double previousLimit = angleLimit(previousSpeed);
                // 0.0349... is 2 degrees in radians
                double sigma = Math.sqrt(Math.pow(currentLimit, 2.0) + Math.pow(previousLimit, 2.0) + Math.pow(0.03490658503988659, 2.0));
                // The wrapped course change minus the sensor turn over the interval is divided by
                // sigma and floored at 0 below. For example, sigma 0.1 rad with a 0.3 rad excess
                // scores 3.
                headingChange = (Math.abs(headingChange - turns * 2L * 3.141592653589793) - Math.abs(rotationRate * elapsedSeconds)) / sigma;
                scores[0] = headingChange > 0.0 ? headingChange : 0.0;
                if (this.lastSolution != null) {
                    scores[1] = Math.abs(solution.d[0] - this.lastSolution.d[0]) * 299792458.0;
                } else {
                    scores[1] = 0.0;
                }
            }

            this.lastSolution = solution;
            this.lastTime = time;
            this.speed = currentSpeed;
            this.heading = currentHeading;
            return scores;
        }
    }


}
