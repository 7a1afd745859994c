package injection;

/**
 * Holds one shared ModuleProvider per kind. The kind picks the value that ModuleProvider.get
 * builds.
 */
public abstract class Providers {

    public static final ModuleProvider ZERO_PROVIDER = new ModuleProvider(0);

    public static final ModuleProvider FALSE_PROVIDER = new ModuleProvider(1);

    public static final ModuleProvider TWO_PROVIDER = new ModuleProvider(2);

    public static final ModuleProvider THREE_PROVIDER = new ModuleProvider(3);

    public static final ModuleProvider FOUR_PROVIDER = new ModuleProvider(4);

    public static final ModuleProvider FIVE_PROVIDER = new ModuleProvider(5);
}
