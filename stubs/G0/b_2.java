package G0;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import y0.o_2;

/**
 * Compose's ComposableLambdaImpl under its generated name, constructed (key, block, tracked). It
 * hands on to a real composable lambda, so it runs in the composition's restart groups; the block
 * (compiled glue) gets the composer wrapper, and this takes either the wrapper or a real composer,
 * so it can be passed straight to real composables as a composable slot. b is the one-parameter
 * invoke. Its readable name is composable.ComposableLambda.
 */
public class b_2 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    public final ComposableLambda lambda;

    public b_2(int key, Object block, boolean tracked) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, glue(block)));
    }

    protected b_2(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke(o_2.unwrap(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, o_2.unwrap(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, o_2.unwrap(composer), (Integer) changed);
    }

    public Object b(Object p1, o_2 composer, int changed) {
        return invoke(p1, composer, changed);
    }

    /**
     * The block the real lambda runs: it hands the glue the wrapper over the composer it gets. The
     * runtime tells a block's arity by the first FunctionN it implements, so each arity has its own.
     */
    public static Object glue(Object block) {
        // Compose's lambda also takes more than two parameters. Here any block that is neither a
        // Function4 nor a Function3 is run as taking only composer and changed.
        return block instanceof Function4 ? new Glue4(block) : block instanceof Function3 ? new Glue3(block) : new Glue2(block);
    }

    @SuppressWarnings("unchecked")
    private static final class Glue2 implements Function2<Object, Object, Object> {
        private final Object block;

        Glue2(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2<Object, Object, Object>) block).invoke(o_2.of(composer), changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Glue2 && ((Glue2) other).block == block;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(block);
        }
    }

    @SuppressWarnings("unchecked")
    private static final class Glue3 implements Function3<Object, Object, Object, Object> {
        private final Object block;

        Glue3(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3<Object, Object, Object, Object>) block).invoke(p1, o_2.of(composer), changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Glue3 && ((Glue3) other).block == block;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(block);
        }
    }

    @SuppressWarnings("unchecked")
    private static final class Glue4 implements Function4<Object, Object, Object, Object, Object> {
        private final Object block;

        Glue4(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, o_2.of(composer), changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Glue4 && ((Glue4) other).block == block;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(block);
        }
    }
}
