package ga

/** A merged provider under its generated name: a is its kind, b the function it hands on to. */
class l_2(@JvmField val a: Int, @JvmField val b: () -> Any?)
