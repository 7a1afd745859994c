package layout

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// ui-unit's packed TextUnit under the readable name the glue uses.

/**
 * TextUnit's packed form (an inline class, a Long to the glue): the unit type in bits 32 and up
 * (0x1_0000_0000 sp, 0x2_0000_0000 em, 0 unspecified), the value's float bits below.
 */
object TextUnits {
    private const val SP = 0x100000000L
    private const val EM = 0x200000000L

    /** Throws for an unspecified size, which has no value to compute with. */
    @JvmStatic
    fun checkArithmetic(packed: Long) = require(packed and 0xff00000000L != 0L) { "Cannot perform operation for Unspecified type." }

    @JvmStatic
    fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun sp(value: Double): Long = pack(value.toFloat(), SP)

    @JvmStatic
    fun valueOf(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun unpack(packed: Long): TextUnit = when (packed and 0xff00000000L) {
        SP -> valueOf(packed).sp
        EM -> valueOf(packed).em
        else -> TextUnit.Unspecified
    }
}
