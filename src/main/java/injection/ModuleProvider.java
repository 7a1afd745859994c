/*
 * Produces one fixed value per get() call, chosen by the kind set at construction. Kinds 0, 5 and
 * the default branch build a new object on each call. Kind 1 returns Boolean.FALSE, and kinds 3
 * and 4 both return the one shared dispatcher.
 */
package injection;

import androidx.core.os.LocaleListCompat;

import dagger.internal.Preconditions;

import deferral.DeferredValues;

import di.Source;

import factories.FallbackValue;

import app.payments.SelectorFunction;

import kotlin.collections.SetsKt;

import threads.SharedDispatcher;

import versioning.BetaFlags;

public final class ModuleProvider implements Source {

    public final int kind;

    public ModuleProvider(int p_kind) {
        kind = p_kind;
    }

    @Override
    public final Object get() {

        switch (kind) {
            case 0:
                return new BetaFlags(
                        SetsKt.setOf("financial_connections_client_api_beta=v1"),
                        0
                );

            case 1:
                return Boolean.FALSE;

            case 2:
                // First locale of the current list, or null when the list is empty
                final LocaleListCompat locales = LocaleListCompat.getAdjustedDefault();
                final LocaleListCompat nonEmpty = locales.isEmpty() ? null : locales;
                return (nonEmpty != null ? nonEmpty.get(0) : null);

            case 3: {
                SharedDispatcher shared = SharedDispatcher.SHARED;
                // Throws NullPointerException if SHARED is null, instead of passing null into the
                // graph.
                Preconditions.checkNotNullFromProvides(shared);
                return shared;
            }

            case 4: {
                SharedDispatcher shared = SharedDispatcher.SHARED;
                Preconditions.checkNotNullFromProvides(shared);
                return shared;
            }

            case 5:
                return DeferredValues.create(
                    new SelectorFunction(2)
                );

            default:
                return new FallbackValue();

        }
    }

    /**
     * The locator is not stored; kind 6 has no case, so get() falls to the default branch and
     * returns a new FallbackValue each time.
     */
    public ModuleProvider(ServiceLocator locator) {
        kind = 6;
    }
}
