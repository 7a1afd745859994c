package app.model

/** The sheet's model that the sheet content shows: the form interactor (jd.r_2) under the name the sheet uses. */
class SheetModel(h: String?) : jd.r_2(h)
