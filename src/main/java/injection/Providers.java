/*
 * Names each ModuleProvider kind as a shared constant, so callers use a name instead of a raw
 * number; kinds 3 and 4 yield the same shared dispatcher.
 */
package injection;

public abstract class Providers {

    public static final ModuleProvider BETA_FLAGS_PROVIDER = new ModuleProvider(0);

    public static final ModuleProvider FALSE_PROVIDER = new ModuleProvider(1);

    public static final ModuleProvider LOCALE_PROVIDER = new ModuleProvider(2);

    public static final ModuleProvider IO_DISPATCHER_PROVIDER = new ModuleProvider(3);

    public static final ModuleProvider SECOND_IO_DISPATCHER_PROVIDER = new ModuleProvider(4);

    public static final ModuleProvider JSON_PROVIDER = new ModuleProvider(5);
}
