/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator without sharing one.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random2.RandomBase;

import runtime.Checks;

public final class ThreadLocalRandomSource extends RandomBase {
    @Override
    public final Random getRandom() {
        Random random = ThreadLocalRandom.current();
        Checks.checkNotNullExpressionValue("current(...)", random);
        return random;
    }
}
