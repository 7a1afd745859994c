package app.model

/** A field's result that one of a form's flows holds; the reductions only pick it out. */
interface Result
