package Ga

/**
 * The payment SDK's connection timeouts under their generated names (ConnectionFactory's, private
 * in the library, with its values), in milliseconds: a to connect, b to read.
 */
object n_2 {
    const val a = 30_000
    const val b = 80_000
}
