package listeners

import models.ResultModel

/** The payment SDK's ApiResultCallback under the names the code uses. */
interface ResultListener {
    fun onResult(result: ResultModel)
    fun onError(exception: Exception)
}
