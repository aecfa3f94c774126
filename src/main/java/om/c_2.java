package om;

import kotlin.random.Random;

/** kotlin.random.Random under its obfuscated name: {@code s} is Random.Default, {@code c} its nextInt(from, until). */
public final class c_2 {
    public static final c_2 s = new c_2();

    private c_2() {
    }

    public int c(int from, int until) {
        return Random.Default.nextInt(from, until);
    }
}
