/*
 * Declares MandateType, whose accept and consume each answer a float with a boolean.
 */
package mandate

interface MandateType {
    fun accept(value: Float): Boolean

    fun consume(value: Float): Boolean
}
