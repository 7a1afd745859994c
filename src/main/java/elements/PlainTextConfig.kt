package elements

/** The config of a plain text field. */
class PlainTextConfig
