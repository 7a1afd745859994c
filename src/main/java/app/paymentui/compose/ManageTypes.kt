package app.paymentui.compose

import config.SheetSettings
import tracking.EventTracker

class ManageState

class ManageNavigator

/** A provider of the manage screen's navigator. */
interface ManageNavigatorProvider : ke.h

/** A provider of the sheet's launcher. */
interface SheetLauncherProvider : ke.h

/** The manage screen's interactor. */
class ManageInteractor(val tracker: EventTracker, val settings: SheetSettings, val state: ManageState, val navigator: ManageNavigator)
