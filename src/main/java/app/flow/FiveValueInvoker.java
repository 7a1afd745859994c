/*
 * Produces a screen model on demand by reading five mutable state flows at call time and handing
 * their current values to a ScreenBuilder.
 */
package app.flow;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import screens.ScreenBuilder;

public final class FiveValueInvoker implements Function0 {
    public final ScreenBuilder builder;
    public final MutableStateFlow first;
    public final MutableStateFlow second;
    public final MutableStateFlow third;
    public final MutableStateFlow fourth;
    public final MutableStateFlow fifth;

    public FiveValueInvoker(
            ScreenBuilder builder,
            MutableStateFlow first,
            MutableStateFlow second,
            MutableStateFlow third,
            MutableStateFlow fourth,
            MutableStateFlow fifth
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
        // Values are read afresh on each call and never cached. They are passed in field order,
        // first to fifth, which must match the parameter order of build.
        return this.builder.build(
                this.first.getValue(),
                this.second.getValue(),
                this.third.getValue(),
                this.fourth.getValue(),
                this.fifth.getValue()
        );
    }
}
