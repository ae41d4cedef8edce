/*
 * Implements nextInt by delegating to the Random that the subclass returns from getRandom, which
 * is called again on every draw.
 */
package app.random2;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random getRandom();

    @Override // app.random2.RandomSource
    public final int nextInt(int i) {
        return getRandom().nextInt(i);
    }

    public RandomBase() {
        super(0);
    }
}
