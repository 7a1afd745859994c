package h2

import android.content.ClipDescription
import android.net.Uri

/**
 * androidx.core's InputContentInfoCompat impl under its generated name: i requests the permission,
 * n unwraps, f is the content URI and j the link URI.
 */
interface g {
    val description: ClipDescription

    fun i()

    fun n(): Any?

    fun f(): Uri

    fun j(): Uri?
}
