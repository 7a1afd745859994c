package runtime;

/**
 * Compose's Composer under its readable name: the same wrapper as y0.o_2 and runtime.SlotComposer,
 * whose members it has. Every wrapper is made under this name, so it passes as any of them.
 */
public final class Composer extends SlotComposer {
    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
