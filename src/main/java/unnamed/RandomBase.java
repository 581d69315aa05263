/*
 * Supplies randomness from the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator with no shared state.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Provides a {@link Random} backed by {@link ThreadLocalRandom}.
 */
public abstract class RandomBase extends RandomSourceBase {
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }

    public RandomBase() {
        super(0);
    }
}
