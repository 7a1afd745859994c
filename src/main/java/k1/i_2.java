package k1;

import G0.b_2;
import app.compose.PaymentMethodType;
import y0.o_2;

/** Composables merged under a generated name: g is the modal sheet layout (k1.ModalSheetLayoutKt), s is stringResource, t the same formatted with its arguments. */
public final class i_2 {
    private i_2() {
    }

    public static void g(PaymentMethodType state, androidx.compose.ui.Modifier modifier, p0.e_2 shape, float elevation, long background, long contentColor, long scrim, b_2 content, o_2 composer, int changed) {
        // Passes every argument on unchanged, changed included. content is cast to Function2, so
        // it must be a composable taking the composer and changed.
        ModalSheetLayoutKt.ModalSheetLayout(state, modifier, shape, elevation, background, contentColor, scrim, (kotlin.jvm.functions.Function2) content, composer.real, changed);
    }

    public static String s(int id, o_2 composer) {
        return res.StringResources.string(id, composer);
    }

    /**
     * Like s, but fills the format arguments into the string in order.
     */
    public static String t(int id, Object[] args, o_2 composer) {
        return res.StringResources.formattedString(id, args, composer);
    }
}
