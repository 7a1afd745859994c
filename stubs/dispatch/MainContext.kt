package dispatch

/** The main dispatcher (Dispatchers.Main) as the context object the code passes to withContext. */
object MainContext : dispatchers.MainDispatcher()
