package v6;

import android.view.View;
import android.view.Window;
import com.google.accompanist.systemuicontroller.AndroidSystemUiController;
import com.google.accompanist.systemuicontroller.SystemUiController;

/** Makes accompanist's AndroidSystemUiController, which Kotlin code outside the library can't name. */
final class Controllers {
    private Controllers() {
    }

    static SystemUiController create(View view, Window window) {
        return new AndroidSystemUiController(view, window);
    }
}
