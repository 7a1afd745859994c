package androidx.lifecycle

/** `SavedStateHandle` (final in the library) under its generated name: hands on to the handle it holds. */
class d0_2(val handle: SavedStateHandle)
