package Nc

import kotlinx.coroutines.flow.StateFlow

/** A payment-sheet form element under its generated name (the SDK's sheet module can't be had): [d] tells whether it is on. */
class W_2(val d: StateFlow<Boolean>)
