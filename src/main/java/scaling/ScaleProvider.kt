/*
 * Supplies a scale and an offset, both floats, from its implementer.
 */
package scaling

interface ScaleProvider {
    fun getScale(): Float

    fun getOffset(): Float
}
