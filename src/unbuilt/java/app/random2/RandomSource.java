/*
 * Abstract source of bounded random ints with one shared instance, chosen once when the class is
 * initialized.
 */
package app.random2;

import app.build.BuildVersion;

import app.random.ThreadLocalRandomSource;

import kotlin.random.Random$Default;

public abstract class RandomSource {
    public static final Random$Default defaultRandom = new Random$Default(0);
    public static final RandomBase instance;

    static {
        // Versions below 34 use the per-thread java.util.Random holder.
        Integer num = BuildVersion.version;
        // A null version takes the same branch as version 34 and above.
        instance = (num == null || num.intValue() >= 34) ? new ThreadLocalRandomSource() : new JvmRandom();
    }

    public RandomSource() {
    }

    public abstract int nextInt(int i);

    /**
     * The int argument is ignored. RandomBase calls this constructor with 0.
     */
    public RandomSource(int i) {
    }
}
