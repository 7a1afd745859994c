package df;

/**
 * Kotlin's CoroutineSingletons under its generated name. The library's enum is internal and
 * final, so no class can hand on to it: the blocks written out by hand only read this marker, which
 * is intrinsics.CoroutineState's too.
 */
public enum a_2 implements intrinsics.CoroutineState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
