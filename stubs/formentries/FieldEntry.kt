package formentries

/** The payment SDK's FormFieldEntry under another name the code uses (Rd.a_2 is the generated one). */
typealias FieldEntry = Rd.a_2
