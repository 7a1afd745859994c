package jd

import form.FormState

/**
 * The form screen's interactor: the form's title (h, which the header shows beside close) and the
 * values of its fields. app.model.SheetModel names it too.
 */
open class r_2(@JvmField val h: String?, @JvmField val state: FormState = FormState(emptyMap()))
