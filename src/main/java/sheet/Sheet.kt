package sheet

import android.app.Application
import authflow.AuthArgs
import authflow.AuthStore
import flow.FlowRouter
import flow.FlowState
import flow.PaymentFlow

/**
 * Holds no state; it is handed to SheetModelFactory as is.
 */
class SheetLauncher

/** Builds the sheet's models for the application. */
class SheetModelFactory(val application: Application, val launcher: SheetLauncher, val state: FlowState, val args: AuthArgs)

/** Coordinates the sheet: its flow state, payment flow, router and auth store. */
class SheetCoordinator(val state: FlowState, val paymentFlow: PaymentFlow, val router: FlowRouter, val store: AuthStore)
