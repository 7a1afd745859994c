package activityresult

import androidx.activity.result.ActivityResultCallback

/** androidx.activity's ActivityResultCallback under the name the code uses (onResult is onActivityResult). */
interface Listener : ActivityResultCallback<Any?> {
    fun onResult(p: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)
}
