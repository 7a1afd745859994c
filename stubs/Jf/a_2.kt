package Jf

import kotlinx.serialization.KSerializer

/** kotlinx.serialization's `KSerializer` under its generated name: hands on to the serializer it is given. */
open class a_2<T>(serializer: KSerializer<T>) : KSerializer<T> by serializer
