/*
 * Creates subcomponents for a PaymentSheetComponent. Index 0 yields a new SubcomponentBuilder and
 * any other index a new SubcomponentFactory, with a fresh object on every get() call.
 */
package app.paymentsheet;

import app.sheet.SubcomponentBuilder;
import app.sheet.SubcomponentFactory;

public final class ProviderFactory implements ke.h {
    public final int index;
    public final PaymentSheetComponent module;

    public ProviderFactory(PaymentSheetComponent module, int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new SubcomponentBuilder(module.componentImpl, 3);
            default:
                return new SubcomponentFactory(module.componentImpl, 2);
        }
    }
}
