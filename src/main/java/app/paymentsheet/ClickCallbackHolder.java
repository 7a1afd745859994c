/*
 * A mutable holder for one no-argument callback, null until assigned.
 */
package app.paymentsheet;

import kotlin.jvm.functions.Function0;

public final class ClickCallbackHolder {
    public Function0<Object> onClick;
}
