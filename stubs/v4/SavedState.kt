package v4

/** androidx.savedstate's SavedStateRegistryOwner under the name the code uses. */
typealias SavedStateOwner = androidx.savedstate.SavedStateRegistryOwner

/** androidx.savedstate's R.id under the name the code uses. */
object ViewTreeIds {
    @JvmField
    val view_tree_saved_state_registry_owner = androidx.savedstate.R.id.view_tree_saved_state_registry_owner
}
