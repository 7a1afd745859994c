package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import core.ObjectFactory
import model.ServiceRequest

/**
 * The SDK's connection to the payment app's service; a result (a JSON string) goes to the
 * caller's callback. The service's own interface is not in this tree, so nothing is sent over a
 * connected binder.
 */
class MerchantServiceConnection(objectFactory: ObjectFactory, request: ServiceRequest, private val callback: (Any?) -> Unit) :
    ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

    override fun onServiceDisconnected(name: ComponentName?) {}

    /**
     * The string is passed on unchanged, on whatever thread calls this method.
     */
    fun onResult(result: String) = callback(result)
}
