package Xa

import wb.J2_2

/** A handler under its generated name: a answers the J2_2 request it is handed with its value. */
class A_2 {
    fun a(request: J2_2) = request.value
}
