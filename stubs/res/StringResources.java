package res;

import androidx.compose.ui.res.StringResources_androidKt;

/** Compose-ui's stringResource under the names the glue uses: a string, or one formatted with its arguments. */
public final class StringResources {
    private StringResources() {
    }

    public static String string(int id, y0.o_2 composer) {
        return StringResources_androidKt.stringResource(id, composer.real, 0);
    }

    public static String formattedString(int id, Object[] args, y0.o_2 composer) {
        return StringResources_androidKt.stringResource(id, args, composer.real, 0);
    }
}
