package model

/** A text pattern and the result it stands for (a bank's number prefix and its name). */
class PatternMapping(val pattern: String, val result: String)
