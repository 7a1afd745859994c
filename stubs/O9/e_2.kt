package O9

import java.util.Locale

/** Play Core's log line: the tag, then the message with its arguments. */
object e_2 {
    @JvmStatic
    fun c(tag: String, format: String, args: Array<Any?>) = "$tag : " + if (args.isEmpty()) format else String.format(Locale.US, format, *args)
}
