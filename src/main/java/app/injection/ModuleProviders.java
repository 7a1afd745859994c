/*
 * Shared provider singletons, created once at class load. AppComponent and ComponentImpl read
 * them, so both components get the same instances.
 */
package app.injection;

import providers.IndexedProvider;

public abstract class ModuleProviders {
    public static final IndexedProvider firstProvider;
    public static final CompleteModeProvider completeModeProvider;
    public static final IndexedProvider fourthProvider;
    public static final IndexedProvider secondProvider;
    public static final IndexedProvider thirdProvider;
    public static final IndexedProvider fifthProvider;

    static {
        // The five IndexedProviders take the distinct indexes 21 to 25, assigned in field order
        // from first to fifth.
        firstProvider = new IndexedProvider(21);
        secondProvider = new IndexedProvider(22);
        thirdProvider = new IndexedProvider(23);
        fourthProvider = new IndexedProvider(24);
        completeModeProvider = new CompleteModeProvider();
        fifthProvider = new IndexedProvider(25);
    }
}
