/*
 * Bundles a ManageActivity with a kind so that each deferred action runs as a no-argument
 * function, returning the action's result or Unit.
 */
package app.paymentui.compose

import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import compat.UiHelpers

// kind selects which of the activity's deferred actions this instance runs.
class ManageActivityThunk(
    val activity: ManageActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = with(activity) {
        when (kind) {
            0 -> intent.extras?.let {
                UiHelpers.getParcelableCompat(it, "extra_activity_args", ManageActivityArgs::class.java) as ManageActivityArgs?
            }
            // The factory receives a kind-2 thunk, so the args check runs only when the factory
            // calls it.
            1 -> ManageViewModelFactory(ManageActivityThunk(activity, 2), 0)
            // Throws IllegalArgumentException when N.value is null.
            2 -> requireNotNull(N.value as ManageActivityArgs?)
            3 -> {
                G().handleEvent(ManageEvent.Close)
                Unit
            }
            else -> {
                ManageActivity.F(activity)
                finish()
                Unit
            }
        }
    }
}
