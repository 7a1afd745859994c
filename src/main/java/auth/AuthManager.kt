/*
 * A class with no members, made with no arguments.
 */
package auth

class AuthManager
