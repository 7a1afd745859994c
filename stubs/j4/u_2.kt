package j4

import kotlin.jvm.internal.Lambda

/**
 * Library lambdas of one argument merged under a generated name; kind 16 is Compose's EditProcessor
 * line for a command in a failed batch, marked " > " for the command that failed.
 */
class u_2(private val kind: Int, private val failed: Any?, private val owner: Any?) : Lambda<CharSequence>(1), (Any?) -> CharSequence {
    override fun invoke(command: Any?): CharSequence = (if (command === failed) " > " else "   ") + command
}
