/*
 * Declares a class with no members or constructor parameters.
 */
package requests

class ResultRequest
