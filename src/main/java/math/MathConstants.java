package math;

import java.math.BigInteger;

/**
 * math constants Class
 */
public final class MathConstants {

    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int zero;

    static {
        zero = 0;
        // These values are computed and discarded.
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10.0);
        Math.log(2.0);
    }
}
