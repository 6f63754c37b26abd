package app.random;

import java.util.Random;

public abstract class RandomDelegateBase extends RandomBase {
    public abstract Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    // Keeps the upper bitCount bits; the mask yields 0 when bitCount is 0
    @Override
    public final int nextBits(int bitCount) {
        // For example, bitCount 3 shifts right by 29 and leaves a value in 0..7.
        return getRandom().nextInt() >>> 32 - bitCount & -bitCount >> 31;
    }
}
