/*
 * Base of the sources of random numbers: each gives the Random it draws from.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceBase {
    public final int kind;

    public RandomSourceBase(int kind) {
        this.kind = kind;
    }

    public abstract Random getRandom();
}
