package keyframe

/** Lottie's Keyframe (the real one) under the name the code uses. */
typealias Keyframe = com.airbnb.lottie.value.Keyframe<*>
