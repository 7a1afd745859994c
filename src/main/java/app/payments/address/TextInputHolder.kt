package app.payments.address

import app.payments.elements.FieldController

/** An address form's text input and its controller. */
class TextInputHolder(val controller: FieldController)
