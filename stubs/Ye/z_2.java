package Ye;

/**
 * kotlin.Unit under its generated name. Java declares values of it (a local of type z_2), so a is
 * the one Unit value of the readable name, core.UnitValue; what returns it is discarded.
 */
public interface z_2 {
    z_2 a = core.UnitValue.INSTANCE;
}
