package runtime;

/**
 * Compose's Composer under another readable name: the same wrapper as y0.o_2, whose members it
 * has. Every wrapper is made as runtime.Composer, which extends this, so it passes as any of them.
 */
public class SlotComposer extends y0.o_2 {
    protected SlotComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
