package dialogs

import android.app.Activity
import android.content.DialogInterface

/** The cancel confirmation's buttons: [which] 0 (yes) leaves the payment, 1 (no) stays. */
class BackPressListener(private val activity: Activity, private val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, button: Int) {
        // The pressed button is ignored; the outcome rests on which, fixed at construction.
        if (which == 0) activity.finish() else dialog.dismiss()
    }
}

/** The cancel confirmation dismissed without an answer: the payment stays. */
class BackPressCancelListener(activity: Activity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
