package unnamed;

import java.security.SecureRandom;

/** Gives each thread its own SecureRandom, seeded on first use. */
public final class RandomPool extends ThreadLocal {
    public final int kind;

    public RandomPool(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        SecureRandom random = new SecureRandom();
        random.nextLong();
        return random;
    }
}
