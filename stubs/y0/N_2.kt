package y0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Compose's structural equality policy under its generated name (f). R8 merged the composer's
 * empty marker into its class: l_2.a is that marker, what o_2.I() gives for an empty slot.
 */
open class N_2 : SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {
    companion object {
        @JvmField val f = N_2()
    }
}

/** The composer's empty slot marker (Composer.Empty) under its generated name. */
object l_2 {
    /**
     * A policy object made here, not the runtime's Composer.Empty.
     */
    @JvmField val a = N_2()
}

/** Compose's ProvidableCompositionLocal under its generated name. */
typealias M0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

/** Compose's SkippableUpdater over the composer wrapper, under its generated name. */
class t0_2(composer: o_2) : runtime.NodeUpdater(composer)
