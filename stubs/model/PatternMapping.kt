package model

/** A text pattern and the result it stands for (a bank's number prefix and its name). */
class PatternMapping(val pattern: String, val result: String)

/** The host a payment launcher starts its activities from: the same as hosts.Host. */
typealias Host = hosts.Host
