package theme

/** The signup form's colours, handed to its third layout; nothing reads a member of it. */
class ColorScheme
