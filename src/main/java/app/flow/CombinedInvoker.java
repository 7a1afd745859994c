package app.flow;

import Bf.V_2;
import Bf.n0_2;

import kotlin.jvm.functions.Function0;

import merging.Merger;

/**
 * Reads six sources in a fixed order on every call and merges them into one value.
 */
public final class CombinedInvoker implements Function0 {
    public final Merger merger;
    public final DeferredValue third;
    public final n0_2 fifth;
    public final V_2 fourth;
    public final DeferredValue second;
    public final DeferredValue sixth;
    public final V_2 seventh;

    public CombinedInvoker(
            Merger merger,
            DeferredValue second,
            V_2 fourth,
            n0_2 fifth,
            DeferredValue third,
            DeferredValue sixth,
            V_2 seventh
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
        Object first = (this.second).supplier.invoke();
        Object fifthValue = (this.fourth).getValue();
        Object sixthValue = (this.fifth).getValue();
        Object eighthValue = (this.third).supplier.invoke();
        Object tenthValue = (this.sixth).supplier.invoke();
        Object thirteenthValue = (this.seventh).getValue();
        // Argument order must match the merge signature; swapping two values silently changes the
        // result.
        return (this.merger).merge(first, fifthValue, sixthValue, eighthValue, tenthValue, thirteenthValue);
    }
}
