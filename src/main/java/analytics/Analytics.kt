/*
 * Declares Analytics, an empty class with no members and no state.
 */
package analytics

class Analytics
