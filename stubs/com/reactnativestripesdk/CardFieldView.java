package com.reactnativestripesdk;

import com.stripe.android.model.Address;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardValidCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The payment SDK's React Native card field (not served), by the generated names the code uses:
 * i whether the card is valid, c the card input's number, CVC and expiry fields, d the card details
 * sent to JS, b the card widget, e and f the card and address for a payment method. b() sends the
 * change event with the details; the events sent are kept. setCardParams keeps the card params set
 * from JS (cardParams).
 */
public class CardFieldView {
    public boolean i;
    public final Fields c = new Fields();
    public final Map<String, Object> d = new HashMap<>();
    public final CardWidget b = new CardWidget();
    public PaymentMethodCreateParams.Card e;
    public Address f;
    public final List<Map<String, Object>> changeEvents = new ArrayList<>();
    public kc.CardParams cardParams;

    public CardFieldView() {
    }

    public CardFieldView(android.content.Context context) {
    }

    public void setCardParams(kc.CardParams params) {
        cardParams = params;
    }

    public void b() {
        // Keeps a copy of d instead of dispatching the event to JS.
        changeEvents.add(new HashMap<>(d));
    }

    /** A field's state: "Valid" unless listed invalid, then "Invalid" if it shows its error, else "Incomplete". */
    public static String c(Set<CardValidCallback.Fields> invalidFields, CardValidCallback.Fields field, CardText text) {
        if (!invalidFields.contains(field)) return "Valid";
        return text.shouldShowError ? "Invalid" : "Incomplete";
    }

    /** The card input's number (c), CVC (d) and expiry (e) fields. */
    public static final class Fields {
        public final CardText c = new CardText();
        public final CardText d = new CardText();
        public final CardText e = new CardText();
    }

    /** A card text field: whether it shows its error, and the brand its number shows. */
    public static final class CardText {
        public boolean shouldShowError;
        public CardBrand cardBrand = CardBrand.Unknown;

        public CardBrand getCardBrand() {
            return cardBrand;
        }
    }

    /** The card widget: the card params and payment-method card of what was typed, null while incomplete. */
    public static final class CardWidget {
        public CardParams cardParams;
        public PaymentMethodCreateParams.Card paymentMethodCard;

        public CardParams getCardParams() {
            return cardParams;
        }

        public PaymentMethodCreateParams.Card getPaymentMethodCard() {
            return paymentMethodCard;
        }
    }
}
