package core

import appcomm.AppCommRequest

/** PROVISIONAL until i4 is merged. */
object AppCommHandler {
    suspend fun execute(objectFactory: ObjectFactory, request: AppCommRequest, callback: (Any?) -> Unit) {
        callback(null)
    }
}
