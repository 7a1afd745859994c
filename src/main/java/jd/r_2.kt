package jd

/**
 * The form screen's interactor, as the sheet content's header slot reads it (h, handed to the
 * header). app.model.SheetModel names it too.
 */
open class r_2(@JvmField val h: Any?)
