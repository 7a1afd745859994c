package f1

/** ComposeUiNode's constructor (a function of no arguments) under its generated name. */
typealias i_2 = Function0<*>

/** A ComposeUiNode setter (its composite key hash's) under its generated name. */
typealias h = Function2<*, *, *>
