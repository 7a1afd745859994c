/*
 * Declares SheetDependencies, a class with no members and no state.
 */
package app.dependencies

class SheetDependencies
