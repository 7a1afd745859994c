package app.flow2

import Ga.U_2
import Ga.W_2
import Md.F0_2
import Md.u1_2
import yf.B0_2
import java.net.HttpURLConnection

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
class SwitchFunction(val id: Int) : (Any?, Any?) -> Any? {

    /**
     * Each id casts p1 and p2 to its own types, so passing other types throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> (p1 as Int + 1)
            1 -> (p1 as u1_2).c(p2 as Boolean)
            2 -> {
                val enabled = p1 as Boolean
                val error = (p2 as u1_2).d()
                if (error == null || !enabled) null else error
            }
            3 -> Rd.a_2(p2 as String, p1 as Boolean)
            4 -> (p1 as u1_2).c(p2 as Boolean)
            5 -> {
                val enabled = p1 as Boolean
                val error = (p2 as u1_2).d()
                if (error == null || !enabled) null else error
            }
            6 -> Rd.a_2(p2 as String, p1 as Boolean)
            7 -> (Ze.m_2.E0(p1 as List<*>) as kc.k_2?) ?: (p2 as kc.k_2)
            8 -> Rd.a_2(p2 as String, p1 as Boolean)
            // Returns the String "true" or "false", not a Boolean.
            9 -> {
                val first = p1 as Boolean
                val second = p2 as Boolean
                (first && second).toString()
            }
            10 -> Rd.a_2(p2 as String, p1 as Boolean)
            11 -> {
                if (p2 is B0_2) {
                    // A non-Int p1 counts as 1 and yields 2, while a p1 of 0 yields p2 itself.
                    val value = (p1 as? Int ?: 1)
                    if (value == 0) p2
                    else value + 1
                } else p1
            }
            12 -> (p1 as B0_2?) ?: if (p2 is B0_2) p2 else null
            13 -> p1 as Df.w_2?
            14 -> {
                p1 as HttpURLConnection
                p2 as W_2
                p1.connectTimeout = Ga.n_2.a
                p1.readTimeout = Ga.n_2.b
                p1.useCaches = p2.e()
                p1.requestMethod = p2.b().a
                p2.a().forEach { (key, value) -> p1.setRequestProperty(key, value) }
                if (U_2.POST == p2.b()) {
                    // Order matters: doOutput and the extra headers must be set before
                    // outputStream is opened, because opening it connects and later header changes
                    // are rejected.
                    p1.doOutput = true
                    p2.c()?.forEach { (key, value) -> p1.setRequestProperty(key, value) }
                    // use closes the stream after p2.g has written the body, even if writing
                    // throws.
                    p1.outputStream.use(p2::g)
                }
                Unit
            }
            15 -> (p1 as u1_2).c(p2 as Boolean)
            16 -> Rd.a_2(p2 as String, p1 as Boolean)
            17 -> Rd.a_2(p2 as String, p1 as Boolean)
            18 -> (p2 as F0_2).e(p1 as String)
            19 -> Rd.a_2(p1 as String, p2 as Boolean)
            20 -> (p1 as u1_2).c(p2 as Boolean)
            21 -> Rd.a_2(p2 as String, p1 as Boolean)
            22 -> {
                val item = p1 as gd.b_2?
                val s = p2 as hc.l_2?
                var l: hc.j? = null
                if (s != null) {
                    l = s.l
                }
                val l2 = l
                if (l2?.b == true && item != null) item.f
                else null
            }
            23 -> {
                val flag = p1 as Boolean
                val items = p2 as List<*>
                if (flag) true else items.filterIsInstance<Nc.W_2>().any { it.d.value as Boolean }
            }
            // Keeps only entries whose key is absent from the p2 set.
            24 -> (p1 as Map<*, *>).filterKeys { it !in (p2 as Set<Any?>) }
            25 -> (p1 as Map<*, *>).filterKeys { it !in (p2 as Set<Any?>) }
            // Null when p2 is empty or every element is in p1.
            26 -> (p2 as List<Any?>).findLast { !((p1 as Set<Any?>).contains(it)) }
            27 -> (p1 as Oc.a_2?) to (p2 as Boolean?)
            28 -> (p1 as d1.H_2).b(p2 as Int)
            else -> (p1 as d1.H_2).n(p2 as Int)
        }
    }
}
