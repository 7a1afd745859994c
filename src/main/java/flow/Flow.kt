package flow

import auth.AuthManager
import confirmation.ConfirmationHandler
import core.FlowController
import intents.IntentFactory

/** A provider the payment flow reads. */
interface FlowProvider : ke.h

/**
 * Has no members, so only its type can tell it apart.
 */
class FlowRouter

class FlowState

/** The payment flow: confirms through the handler, builds intents, authenticates and controls. */
@Suppress("UNUSED_PARAMETER")
class PaymentFlow(val handler: ConfirmationHandler, val intentFactory: IntentFactory, authManager: AuthManager, val controller: FlowController)
