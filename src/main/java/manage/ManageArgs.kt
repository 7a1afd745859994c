/*
 * Declares ManageArgs, an empty class with no fields or methods.
 */
package manage

class ManageArgs
