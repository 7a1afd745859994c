package linkui

import flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import relocation.ViewRequester

// Link's form controllers (the SDK's) under the readable names the code uses.

/** The email field's controller: its focus flow. */
class EmailController(val focusFlow: MutableStateFlow<Boolean> = MutableStateFlow(false))

/** The suspend block that brings the focused field into view. */
class LaunchedTask(private val requester: ViewRequester, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requester.bringIntoView()
}

/** A lazy list's items: itemAt(index). */
class LazyItemsHolder(val items: Items) {
    class Items(private val list: List<Any?>) {
        fun itemAt(index: Int): Any? = list[index]
    }
}

/** A dropdown field's controller: the types it offers, the current one and its focus. */
class ResultHandler(private val types: List<Type>) {
    class Type(val name: String)

    private var current: Type? = null

    var focused = false
        private set

    fun currentType(): Type? = current

    fun onValueChange(name: String) {
        current = types.first { it.name == name }
    }

    fun setFocused(focused: Boolean) {
        this.focused = focused
    }
}
