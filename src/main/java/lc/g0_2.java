package lc;

import java.util.Random;

/**
 * A retry backoff: a is the jitter source, e the first delay and b the longest one in nanoseconds,
 * c the growth factor and d the jitter fraction.
 */
public final class g0_2 {
    public Random a;
    public long b;
    public double c;
    public double d;
    public long e;
}
