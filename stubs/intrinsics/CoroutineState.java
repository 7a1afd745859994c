package intrinsics;

/**
 * Kotlin's CoroutineSingletons under the readable name the code uses: the marker of its generated
 * name, df.a_2. The runners of the readable names (concurrency.CoroutineUtils.runWith,
 * flows.FlowCollector) turn the real marker into this one and back.
 */
public interface CoroutineState {
    CoroutineState COROUTINE_SUSPENDED = df.a_2.COROUTINE_SUSPENDED;
}
