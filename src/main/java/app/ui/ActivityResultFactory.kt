/*
 * Adapts an ActivityResultRegistryOwner to ActivityResultCaller by registering launchers straight
 * on a registry.
 */
package app.ui

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract

class RegistryOwnerActivityResultCaller(
    private val registryOwner: ActivityResultRegistryOwner,
) : ActivityResultCaller {

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        // The key depends only on the contract's class, so two contracts of one class share a
        // registry entry. This overload takes no LifecycleOwner, so the launcher stays registered
        // until unregister is called on it.
        return registryOwner.activityResultRegistry.register(
            "FlowController_" + contract.javaClass.name,
            contract,
            callback,
        )
    }

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        // Same key scheme, applied to the registry passed in.
        return registry.register("FlowController_" + contract.javaClass.name, contract, callback)
    }
}
