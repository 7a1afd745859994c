package autofill

import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.ui.geometry.Rect

// Compose's autofill (AndroidAutofill is internal) under the readable names the code uses.

/** An AutofillNode: its id and bounds once positioned. */
class AutofillEntry(val id: Int, var boundingBox: Rect? = null)

/** Compose's Autofill. */
interface AutofillHandler

/** AndroidAutofill: the platform manager and the view the nodes sit in. */
class PlatformAutofill(val view: View, val autofillManager: AutofillManager) : AutofillHandler
