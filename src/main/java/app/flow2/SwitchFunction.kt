/*
 * Acts as one two-argument function whose behaviour is picked by id, so a single class can serve
 * many small value-combining callbacks. Each branch casts p1 and p2 to the types it needs, so
 * wrong argument types throw ClassCastException. Several ids share identical bodies.
 */
package app.flow2

import Md.F0_2
import androidx.compose.ui.layout.IntrinsicMeasurable
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.uicore.elements.TextFieldState
import com.stripe.android.uicore.forms.FormFieldEntry
import java.net.HttpURLConnection
import kotlinx.coroutines.ThreadContextElement

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
class SwitchFunction(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> (p1 as Int + 1)
            1 -> (p1 as TextFieldState).shouldShowError(p2 as Boolean)
            2 -> {
                val enabled = p1 as Boolean
                val error = (p2 as TextFieldState).getError()
                // Returns the error only when the field is enabled and has one; otherwise null.
                if (error == null || !enabled) null else error
            }
            // p2 supplies the String and p1 the Boolean, while id 19 takes them in the opposite
            // order.
            3 -> FormFieldEntry(p2 as String, p1 as Boolean)
            4 -> (p1 as TextFieldState).shouldShowError(p2 as Boolean)
            5 -> {
                val enabled = p1 as Boolean
                val error = (p2 as TextFieldState).getError()
                if (error == null || !enabled) null else error
            }
            6 -> FormFieldEntry(p2 as String, p1 as Boolean)
            // Falls back to p2 when the list is empty or its first element is null.
            7 -> ((p1 as List<*>).firstOrNull() as CardBrand?) ?: (p2 as CardBrand)
            8 -> FormFieldEntry(p2 as String, p1 as Boolean)
            9 -> {
                val first = p1 as Boolean
                val second = p2 as Boolean
                (first && second).toString()
            }
            10 -> FormFieldEntry(p2 as String, p1 as Boolean)
            11 -> {
                if (p2 is ThreadContextElement<*>) {
                    // A non-Int p1 counts as 1, so the result is 2. A count of 0 returns the
                    // element itself, and a count of 3 gives 4. Without such an element, p1 passes
                    // through unchanged.
                    val value = (p1 as? Int ?: 1)
                    if (value == 0) p2
                    else value + 1
                } else p1
            }
            // p1 wins when non-null; otherwise p2 only if it is a ThreadContextElement, else null.
            12 -> (p1 as ThreadContextElement<*>?) ?: if (p2 is ThreadContextElement<*>) p2 else null
            13 -> p1 as Df.ThreadState?
            14 -> {
                p1 as HttpURLConnection
                p2 as StripeRequest
                // These properties must be set before the connection opens, which the outputStream
                // call below triggers for POST.
                p1.connectTimeout = Ga.ConnectionTimeouts.CONNECT
                p1.readTimeout = Ga.ConnectionTimeouts.READ
                p1.useCaches = p2.shouldCache
                p1.requestMethod = p2.method.code
                p2.headers.forEach { (key, value) -> p1.setRequestProperty(key, value) }
                if (StripeRequest.Method.POST == p2.method) {
                    // HttpURLConnection refuses to hand out outputStream unless doOutput is true.
                    p1.doOutput = true
                    p2.postHeaders?.forEach { (key, value) -> p1.setRequestProperty(key, value) }
                    // use closes the stream after p2.writePostBody has written the body, even if
                    // writing throws.
                    p1.outputStream.use(p2::writePostBody)
                }
                Unit
            }
            15 -> (p1 as TextFieldState).shouldShowError(p2 as Boolean)
            16 -> FormFieldEntry(p2 as String, p1 as Boolean)
            17 -> FormFieldEntry(p2 as String, p1 as Boolean)
            18 -> (p2 as F0_2).e(p1 as String)
            19 -> FormFieldEntry(p1 as String, p2 as Boolean)
            20 -> (p1 as TextFieldState).shouldShowError(p2 as Boolean)
            21 -> FormFieldEntry(p2 as String, p1 as Boolean)
            22 -> {
                val item = p1 as gd.b_2?
                val s = p2 as hc.l_2?
                val l = s?.l
                // Yields item.f only when s, s.l and a true l.b are all present and item is
                // non-null.
                if (l?.b == true && item != null) item.f
                else null
            }
            23 -> {
                val flag = p1 as Boolean
                val items = p2 as List<*>
                // A true flag short-circuits. Otherwise, for example, [W_2(false), W_2(true)]
                // gives true. Non-W_2 elements are ignored.
                if (flag) true else items.filterIsInstance<Nc.W_2>().any { it.d.value as Boolean }
            }
            // Builds a new map without the keys in the set; an empty set keeps every entry.
            24 -> (p1 as Map<*, *>).filterKeys { it !in (p2 as Set<Any?>) }
            25 -> (p1 as Map<*, *>).filterKeys { it !in (p2 as Set<Any?>) }
            // Searches from the end and gives null when the list is empty or every element is in
            // the set.
            26 -> (p2 as List<Any?>).findLast { !((p1 as Set<Any?>).contains(it)) }
            27 -> (p1 as AddressDetails?) to (p2 as Boolean?)
            // Id 29, and any id not matched above, falls to the else branch.
            28 -> (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            else -> (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
        }
    }
}
