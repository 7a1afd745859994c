package v6

import android.view.View
import android.view.Window
import com.google.accompanist.systemuicontroller.SystemUiController

/** Accompanist's AndroidSystemUiController (internal in Kotlin) under the name the code uses, handing on to one. */
class SystemBarsController(view: View, window: Window?) : SystemUiController by Controllers.create(view, window)
