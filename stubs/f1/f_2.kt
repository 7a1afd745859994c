package f1

/** Library functions under a generated name, run after a state is cleared; the tree says no more of them. */
object f_2 {
    @JvmStatic fun v(state: Any?) {}

    @JvmStatic fun u(state: Any?) {}

    @JvmStatic fun t(state: Any?) {}
}
