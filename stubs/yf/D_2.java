package yf;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** kotlinx.coroutines' top-level builders under their generated name: c() is SupervisorJob(). */
public final class D_2 {

    private D_2() {
    }

    public static CompletableJob c() {
        return SupervisorKt.SupervisorJob(null);
    }
}
