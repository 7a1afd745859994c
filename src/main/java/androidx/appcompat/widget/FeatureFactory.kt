package androidx.appcompat.widget

import inject.BindingFactory

/** A factory of the feature graph. */
class FeatureFactory(vararg inputs: Any?) : BindingFactory(-1, *inputs)
