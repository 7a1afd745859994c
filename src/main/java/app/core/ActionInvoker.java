package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and returns Unit, or Boolean.TRUE for variant 15.
 */
public final class ActionInvoker implements Function0 {
    public final int variant;
    public final Function0 action;

    /**
     * Every variant except 17 calls action without a null check, so action must not be null for
     * those variants.
     */
    public ActionInvoker(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                this.action.invoke();
                break;
            case 8:
                this.action.invoke();
                break;
            case 9:
                this.action.invoke();
                break;
            case 10:
                this.action.invoke();
                break;
            case 11:
                this.action.invoke();
                break;
            case 12:
                this.action.invoke();
                break;
            case 13:
                this.action.invoke();
                break;
            case 14:
                this.action.invoke();
                break;
            case 15:
                this.action.invoke();
                // Only variant 15 reports TRUE to its caller. The other variants return Unit.
                return Boolean.TRUE;
            case 16:
                this.action.invoke();
                break;
            case 17:
                Function0 action = this.action;
                // Only variant 17 accepts a null action, and in that case it does nothing.
                if (action != null) {
                    action.invoke();
                    break;
                }
                break;
            case 18:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
