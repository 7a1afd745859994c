/*
 * A class with no members, made with no arguments.
 */
package client

class ApiClient
