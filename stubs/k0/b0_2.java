package k0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Foundation's rowMeasurePolicy under a generated name: the same as rowlayout.RowMeasurePolicies. */
public final class b0_2 {
    private b0_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, y0.o_2 composer) {
        return rowlayout.RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer);
    }
}
