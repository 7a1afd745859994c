package Sa

/** A bank-connection launcher's activity result under its generated name: the value the launched activity returned. */
class t_2(@JvmField val value: Any?)
