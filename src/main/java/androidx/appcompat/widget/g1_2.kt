package androidx.appcompat.widget

import inject.BindingFactory

/** A factory of the feature graph, under the generated name R8 gave it. */
class g1_2(vararg inputs: Any?) : BindingFactory(-1, *inputs)
