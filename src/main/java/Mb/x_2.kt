package Mb

import androidx.lifecycle.ViewModel

/** The Link screen's view model: the account (its email, c) that the Link content shows. */
class x_2(@JvmField val c: String) : ViewModel()
