package confirmation

import core.IntentLauncher
import logging.Logger
import serial.Codec
import transactions.PaymentRepository

/** Confirms payments: launches intents and reads the repository, coding with the codec. */
class ConfirmationHandler(val launcher: IntentLauncher, val repository: PaymentRepository, val codec: Codec, val logger: Logger)
