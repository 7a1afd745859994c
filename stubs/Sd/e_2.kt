package Sd

import android.view.View

/** androidx.core's SoftwareKeyboardControllerCompat (not in the androidx.core built here): keeps its view. */
class e_2(val view: View)
