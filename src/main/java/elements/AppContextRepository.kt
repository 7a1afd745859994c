package elements

import android.content.Context
import errors.ErrorReporter
import logging.Logger

/** A repository over the app's context, with its error reporter and logger. */
class AppContextRepository(val context: Context, val errorReporter: ErrorReporter, val mode: Int, val logger: Logger)
