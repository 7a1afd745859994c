package Af

/** kotlinx.coroutines.channels.BufferOverflow under its generated name. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
