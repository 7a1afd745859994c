package resources;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Compose's painterResource under the readable name the compiled glue uses. */
public final class Painters {
    private Painters() {
    }

    public static Painter load(int id, runtime.Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer.real, 0);
    }
}
