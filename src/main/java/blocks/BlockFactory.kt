/*
 * Declares a factory for a Block of a given size and a ProfileBlock.
 */
package blocks

import profiles.ProfileBlock

interface BlockFactory {
    fun createBlock(size: Int): Block

    fun create(): ProfileBlock
}
