/*
 * RandomBase backed by one java.util.Random per thread. The Random comes from a kind-0
 * TypedThreadLocal, which creates it the first time a thread calls get.
 */
package app.random2;

import T7.f_2;

import java.util.Random;

public final class JvmRandom extends RandomBase {
    public final TypedThreadLocal randomHolder = new TypedThreadLocal(0);

    @Override // app.random2.RandomBase
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        f_2.d("get(...)", obj);
        return (Random) obj;
    }
}
