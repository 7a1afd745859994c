package core;

/**
 * Kotlin's Unit under a readable name. Java declares values of it and kotlin.Unit is final, so a
 * type of its own (a Java class, so Kotlin callers reach INSTANCE too); what returns it is discarded.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
