package k1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Composables merged under a generated name: a is the sheet's scaffold (SheetScaffold), m is painterResource. */
public final class f_2 {
    private f_2() {
    }

    public static void a(G0.b_2 header, G0.b_2 body, androidx.compose.ui.Modifier modifier, h0.y0_2 scroll, y0.o_2 composer, int changed, int defaults) {
        // A null modifier falls back to Modifier.Companion. The call always passes 0, whatever
        // changed and defaults hold.
        SheetScaffoldKt.SheetScaffold(header, body, modifier != null ? modifier : Modifier.Companion, scroll, composer.real, 0);
    }

    /**
     * Loads the resource id as a painter in the current composition.
     */
    public static Painter m(int id, y0.o_2 composer) {
        return PainterResources_androidKt.painterResource(id, composer.real, 0);
    }
}
