package checks;

import dagger.internal.Preconditions;

/** Dagger's {@code Preconditions.checkNotNullFromProvides} under the name the code uses. */
public final class Guards {
    private Guards() {
    }

    public static Object check(Object value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
