package Ye;

/**
 * kotlin.Unit under its generated name. The compiled bodies declare locals of this type and
 * kotlin.Unit is final, so this is a type of its own: a is its one value, the unit they return.
 */
public final class z_2 {
    public static final z_2 a = new z_2();

    private z_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
