/*
 * A binding factory built from one holder and a kind code, adding nothing to its base.
 */
package values

import inject.BindingFactory

class ValueFactory(holder: Any?, kind: Int) : BindingFactory(kind, holder)
