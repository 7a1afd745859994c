package elements

import android.content.Intent
import billing.AddressCollectionMode
import model.PatternMapping

/*
 * The payment SDK's form elements as the sheet's callbacks read them (readable names of the shrunk
 * SDK): each keeps what it is made with.
 */

/** The address element's collection mode. */
class AddressCollector(val mode: AddressCollectionMode)

class EntryElement(val identifier: FieldIdentifier)

class OptionElement(val identifier: FieldIdentifier)

class SwitchElement(val identifier: FieldIdentifier)

/** A text field's suggestions: the result of each pattern its text starts with (the bank-name lookup). */
class SuggestionSource(val mappings: List<PatternMapping>)

/** Takes the intents a launcher's result delivers. */
class IntentReceiver {
    val delivered = mutableListOf<Intent>()
}

object IntentDispatch {
    @JvmStatic
    fun deliver(receiver: IntentReceiver, intent: Intent) {
        receiver.delivered += intent
    }
}
