package h3;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomDelegateBase;

/**
 * Random numbers from the current thread's ThreadLocalRandom.
 */
public final class a_2 extends RandomDelegateBase {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
