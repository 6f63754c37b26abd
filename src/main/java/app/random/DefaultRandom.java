/*
 * Forwards every random call to the shared RandomBase.IMPL, which it reads on each call, so the
 * instance keeps no state of its own.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomBase implements Serializable {

    @Override
    public final int nextInt() {
        return RandomBase.IMPL.nextInt();
    }

    @Override
    public final int nextBits(int bitCount) {
        return RandomBase.IMPL.nextBits(bitCount);
    }

    @Override
    public final int nextIntInRange(int origin, int bound) {
        return RandomBase.IMPL.nextIntInRange(origin, bound);
    }

    public final int nextIntBelow(int until) {
        // Uses java.util.Random's bounded nextInt, which throws IllegalArgumentException when
        // until is zero or negative.
        return RandomBase.IMPL.getRandom().nextInt(until);
    }

    public DefaultRandom() {
    }
}
