/*
 * A screen factory passes its inputs to BindingFactory under kind -1, and a module holds the
 * factory.
 */
package screens

import inject.BindingFactory

class ScreenFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)

class ScreenModule(val factory: ScreenFactory)
