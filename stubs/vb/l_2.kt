package vb

/** A launcher's activity result under its generated name: the value the launched activity returned. */
class l_2(@JvmField val value: Any?)
