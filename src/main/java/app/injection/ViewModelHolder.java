/*
 * Holder tied to a parent scope; its client secret, options, analytics and repository stay null
 * until assigned.
 */
package app.injection;

import payments.PaymentRepository;

import analytics.Analytics;

import java.util.Map;

public final class ViewModelHolder {
    public final ModuleScope parent;
    public String clientSecret;
    public Map options;
    public Analytics analytics;
    public PaymentRepository repository;

    public ViewModelHolder(ModuleScope parent) {
        this.parent = parent;
    }
}
