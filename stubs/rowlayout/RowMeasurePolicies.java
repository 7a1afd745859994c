package rowlayout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Foundation's rowMeasurePolicy (published for compiled code); the glue passes no changed mask. */
public final class RowMeasurePolicies {
    private RowMeasurePolicies() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, y0.o_2 composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, 0);
    }
}
