/*
 * Form factories bind their inputs under kind -1; a module wraps one.
 */
package forms

import inject.BindingFactory

class FormFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)

class FormModule(val factory: FormFactory)
