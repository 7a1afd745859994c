package data

/** The signup form's data that its layouts are handed; nothing reads a member of it. */
class FormData
