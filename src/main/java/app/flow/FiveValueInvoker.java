package app.flow;

import Bf.n0_2;

import kotlin.jvm.functions.Function0;

import screens.ScreenBuilder;

/**
 * Reads the five states fresh on every invoke and passes them to build in declaration order.
 */
public final class FiveValueInvoker implements Function0 {
    public final ScreenBuilder builder;
    public final n0_2 first;
    public final n0_2 second;
    public final n0_2 third;
    public final n0_2 fourth;
    public final n0_2 fifth;

    public FiveValueInvoker(
            ScreenBuilder builder,
            n0_2 first,
            n0_2 second,
            n0_2 third,
            n0_2 fourth,
            n0_2 fifth
    ) {
        this.builder = builder;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        Object first = (this.first).getValue();
        Object second = (this.second).getValue();
        Object third = (this.third).getValue();
        Object fourth = (this.fourth).getValue();
        Object fifth = (this.fifth).getValue();
        return (this.builder).build(first, second, third, fourth, fifth);
    }
}
