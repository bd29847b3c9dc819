/*
 * Holds the Hermite tangents used by the marker animators: velocity is the start tangent as a
 * ratio of the start speed to a speed scale, easingFactor (1 or 0) is the end tangent, and
 * duration is the speed scale itself. When a target speed is given, the ratio is capped at 3 and
 * the scale is raised to keep it there. For example, configure(120, 30, 30) gives velocity 3 and
 * scale 40.
 */
package app.map.overlay;

public final class TangentState {
    public float duration;
    public float easingFactor;
    public float velocity;

    public final void configure(float f, float f2, float f3) {
        float f4;
        if (f2 > 0.0f) {
            float f5 = f / f2;
            this.velocity = f5;
            if (f5 > 3.0f) {
                f2 = f / 3.0f;
                this.velocity = 3.0f;
            }
            this.easingFactor = 1.0f;
            f4 = f2;
        } else {
            // With no target speed the end tangent is 0. A start speed of 0 gives a zero tangent
            // and so no division by f3.
            if (f == 0.0f) {
                this.velocity = 0.0f;
            } else {
                this.velocity = f / f3;
            }
            this.easingFactor = 0.0f;
            f4 = f3;
        }
        this.duration = f4;
    }
}
