package k0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Foundation's rowMeasurePolicy under a generated name (the glue passes no changed mask). */
public final class b0_2 {
    private b0_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, y0.o_2 composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, 0);
    }
}
