package rows

/** A status row's status: the colour it is shown in (ARGB). */
class StatusInfo(@JvmField val color: Int)

/** A detail row's detail: the note under it. */
class DetailInfo(@JvmField val note: String)
