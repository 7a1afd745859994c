package t0

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.jvm.internal.Lambda

// Compose material and material3 (not served): the pieces DispatchThunk and the modal sheet reach,
// under their generated names, as plain stand-ins. Nothing in the tree tells more of what they do.

/** A state whose swipe state a() gives; Z(value) moves it to that value. */
class t0_2 {
    @JvmField val swipeState = SwipeState()

    companion object {
        @JvmStatic fun a(state: t0_2) = state.swipeState
    }
}

/** The modal bottom sheet's state (ModalBottomSheetState): a() gives its swipe state; show and hide move it. */
open class f1_2(initial: SheetValue = SheetValue.Hidden) {
    @JvmField val swipeState = SwipeState(initial)

    /**
     * Goes straight to Expanded with no animation; Material's show animates, and stops at
     * HalfExpanded when the sheet has that state.
     */
    suspend fun show() {
        swipeState.Z(SheetValue.Expanded)
    }

    suspend fun hide() {
        swipeState.Z(SheetValue.Hidden)
    }

    companion object {
        @JvmStatic fun a(state: f1_2) = state.swipeState
    }
}

/** ModalBottomSheetValue: the same as sheets.SheetValue. */
typealias SheetValue = sheets.SheetValue

/** A swipe state: its current value (a Compose state); Z(value) moves it there. */
class SwipeState(initial: Any? = null) {
    var currentValue by mutableStateOf(initial)

    fun Z(target: Any?): Boolean {
        currentValue = target
        return true
    }
}

enum class s0_2 { a, b }

enum class e1_2 { a, b }

/** material's fade-in-fade-out state: a its current item, b the items shown, c the scope to invalidate. */
class z0_2(@JvmField val a: Any?, @JvmField val b: MutableList<Any?>, @JvmField val c: Scope?)

/** A recompose scope: b is its owner, whose p(scope, instance) invalidates it. */
class Scope(@JvmField val b: Owner?)

class Owner {
    val invalidated = mutableListOf<Scope>()

    fun p(scope: Scope, instance: Any?) {
        invalidated += scope
    }
}

/** A one-argument lambda merged under a generated name; kind 7 is a filter that keeps every item. */
class N_2(arity: Int, private val kind: Int) : Lambda<Boolean>(arity), (Any?) -> Boolean {
    override fun invoke(item: Any?) = false
}
