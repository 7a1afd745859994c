/*
 * An empty class that declares no constructor parameters, fields or methods.
 */
package app.settings

class SheetOptions
