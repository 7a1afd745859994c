package app.flow;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import merging.Merger;

/**
 * Reads six sources in a fixed order on every call and merges them into one value.
 */
public final class CombinedInvoker implements Function0 {
    public final Merger merger;
    public final DeferredValue third;
    public final MutableStateFlow fifth;
    public final StateFlow fourth;
    public final DeferredValue second;
    public final DeferredValue sixth;
    public final StateFlow seventh;

    public CombinedInvoker(
            Merger merger,
            DeferredValue second,
            StateFlow fourth,
            MutableStateFlow fifth,
            DeferredValue third,
            DeferredValue sixth,
            StateFlow seventh
    ) {
        this.merger = merger;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke() {
        // Constructor order is different from field order: third is read fourth and second is read
        // first.
        // Argument order must match the merge signature; swapping two values silently changes the
        // result.
        return this.merger.merge(
                this.second.supplier.invoke(),
                this.fourth.getValue(),
                this.fifth.getValue(),
                this.third.supplier.invoke(),
                this.sixth.supplier.invoke(),
                this.seventh.getValue()
        );
    }
}
