package Ga

/**
 * The payment SDK's connection timeouts (ConnectionFactory's, private in the library, with its
 * values), in milliseconds.
 */
object ConnectionTimeouts {
    const val CONNECT = 30_000
    const val READ = 80_000
}
