package runtime;

/**
 * Compose's Composer under its readable name: the same wrapper as y0.o_2, whose members it has.
 * Every wrapper is made under this name, so it passes as either.
 */
public final class Composer extends y0.o_2 {
    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
