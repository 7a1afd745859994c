package ordering

import app.dispatch.FieldSpec
import app.dispatch.SepaMandateSpec

/** The order of a form's specs (kind 5 of a merged selector): the mandate text after the fields. */
class SpecOrder(val kind: Int) : (FieldSpec) -> Comparable<*>? {
    /**
     * False sorts before true, so the mandate spec comes after every field.
     */
    override fun invoke(spec: FieldSpec) = spec is SepaMandateSpec
}
