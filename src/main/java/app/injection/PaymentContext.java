/*
 * Holds a fixed parent scope, plus config and application fields that stay null until assigned.
 */
package app.injection;

import android.app.Application;

import manage.ManageArgs;

public final class PaymentContext {
    public final ModuleScope parent;
    public ManageArgs config;
    public Application application;

    public PaymentContext(ModuleScope parent) {
        this.parent = parent;
    }
}
