/*
 * A binding factory over exactly three inputs, with a caller-chosen kind.
 */
package injection

import inject.BindingFactory

class ObjectFactory(first: Any?, second: Any?, third: Any?, kind: Int) : BindingFactory(kind, first, second, third)
