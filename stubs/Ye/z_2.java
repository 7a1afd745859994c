package Ye;

import kotlin.Unit;

/** kotlin.Unit under its generated name: a is Unit.INSTANCE. */
public final class z_2 {
    public static final Unit a = Unit.INSTANCE;

    private z_2() {
    }
}
