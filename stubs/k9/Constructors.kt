package k9

/** Gson's ObjectConstructor under its generated name: e constructs. */
interface i_2 {
    fun e(): Any?
}
