package core

import environment.MerchantSdkEnv
import kotlinx.coroutines.CompletableDeferred

/**
 * Holds the SDK's object factory once the SDK is initialized.
 */
object ServiceLocator {

    @Volatile
    internal var factory: ObjectFactory? = null
        private set

    /**
     * Completes only once; a later init swaps the factory, but waiters are already released.
     */
    private val initialized = CompletableDeferred<Unit>()

    @JvmStatic
    fun init(objectFactory: ObjectFactory) {
        // Set before completing, so code resumed from awaitInitialization sees this factory.
        factory = objectFactory
        app.sdk.setup.ServiceLocator.objectFactory = objectFactory
        initialized.complete(Unit)
    }

    suspend fun awaitInitialization() = initialized.await()

    /**
     * Throws until init has run.
     */
    @JvmStatic
    fun getObjectFactory(): ObjectFactory = factory ?: throw IllegalStateException("SDK is not initialized")

    /** The "O-Bearer" scheme is for tokens the merchant marked as such in the launch params. */
    @JvmStatic
    fun usesOBearerToken(objectFactory: ObjectFactory): Boolean = ObjectFactory.getParam("isOBearerToken") == true

    /** The merchant's environment, RELEASE when the launch params name none. */
    @JvmStatic
    fun getEnvironment(objectFactory: ObjectFactory): MerchantSdkEnv =
        app.sdk.setup.ServiceLocator.getMerchantSdkEnv(objectFactory)
}
