package a9

/** A library lock object under its generated name: only its monitor is used. */
class a_2
