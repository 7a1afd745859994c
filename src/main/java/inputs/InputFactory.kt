/*
 * Input factories bind any number of inputs under kind -1.
 */
package inputs

import inject.BindingFactory

class InputFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)
