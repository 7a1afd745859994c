package com.reactnativestripesdk;

import android.content.Context;
import android.widget.FrameLayout;
import com.stripe.android.model.Address;
import com.stripe.android.model.PaymentMethodCreateParams;

/**
 * The payment SDK's React Native card form (not served), by the generated names the code uses:
 * c whether full card details may be sent, b the card widget, g_2 its binding (b the same widget),
 * a_3 the react context, e and f the card and address for a payment method.
 */
public class CardFormView extends FrameLayout {
    public boolean c;
    public final CardFieldView.CardWidget b = new CardFieldView.CardWidget();
    public final Binding g_2 = new Binding(b);
    public final ReactContext a_3 = new ReactContext();
    public PaymentMethodCreateParams.Card e;
    public Address f;

    public CardFormView(Context context) {
        super(context);
    }

    /** The form's view binding: b, its card widget. */
    public static final class Binding {
        public final CardFieldView.CardWidget b;

        Binding(CardFieldView.CardWidget widget) {
            b = widget;
        }
    }

    /** The react context: b, its host's UI manager holder, or null. */
    public static final class ReactContext {
        public Object b;
    }
}
