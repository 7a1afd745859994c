/*
 * A binding factory over two inputs, handing its kind to the base first.
 */
package app.host

import inject.BindingFactory

class ElementsHost(kind: Int, first: Any?, second: Any?) : BindingFactory(kind, first, second)
