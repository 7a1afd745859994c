package http

import config.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import java.net.HttpURLConnection
import java.net.URL

/**
 * Plain HTTP calls on the IO dispatcher. An answer with any status code comes back as an
 * [ApiResponse]; a connection that can't be made throws.
 */
object HttpRequests {

    /** [mask] is the defaults mask of the call form the SDK uses; it changes nothing here. */
    @JvmStatic
    suspend fun get(mask: Int, client: ApiClient, url: String, headers: Map<String, String>?): ApiResponse =
        call(client, "GET", url, null, headers)

    @JvmStatic
    suspend fun post(client: ApiClient, url: String, body: String, headers: Map<String, String>?): ApiResponse =
        call(client, "POST", url, body, headers)

    private suspend fun call(
        client: ApiClient, method: String, url: String, body: String?, headers: Map<String, String>?
    ): ApiResponse = withContext(Dispatchers.IO) {
        // openConnection does not connect yet. The cast throws ClassCastException for URLs that
        // are not http or https.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = client.connectTimeoutMs
            connection.readTimeout = client.readTimeoutMs
            headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (body != null) {
                connection.doOutput = true
                // This is set after the caller's headers, so it replaces any Content-Type they
                // gave.
                connection.setRequestProperty("Content-Type", "application/json")
                // toByteArray encodes the body as UTF-8.
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Reading responseCode sends the request. It throws IOException when no connection can
            // be made.
            val code = connection.responseCode
            // Non-2xx bodies come from errorStream, which may be null; the body is then "".
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            ApiResponse(code in 200..299, code, stream?.bufferedReader()?.use { it.readText() } ?: "")
        } finally {
            // The connection is disconnected both after a response and after a throw.
            connection.disconnect()
        }
    }
}
