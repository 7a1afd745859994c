/*
 * Provider whose get result depends on kind and on the delegate's type: an AppComponent, a
 * ProviderWrapper or a ButtonSize.
 */
package app.injection;

import widgets.ButtonSize;

import wrappers.ProviderWrapper;

import integrity.IntegrityToken;

import ids.IdProvider;

import chain.ChainFactory;

public final class ProviderFactory implements ke.h {
    public final Object delegate;
    public final int kind;

    public ProviderFactory(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                AppComponent p = (AppComponent) this.delegate;
                // Reads the component's self-reference, which AppComponent sets before handing
                // itself to this factory.
                return new ChainFactory(p.appComponent, 1);
            }
            case 1: {
                ProviderWrapper p = (ProviderWrapper) this.delegate;
                IntegrityToken token = (IntegrityToken) ((ke.h) p.provider).get();
                // A null token is rejected at once with a NullPointerException instead of reaching
                // callers.
                if (token == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                } else {
                    return token;
                }
            }
            default: {
                ButtonSize p = (ButtonSize) this.delegate;
                // The delegate's options must be a ButtonSize, or this cast fails.
                return new IdProvider((ButtonSize) p.options);
            }
        }
    }
}
