package events

import android.view.Window

/** appcompat's ToolbarActionBar, as far as the code reads it: the window whose callback gets its menu clicks. */
class ManageEvent(val delegate: Window)
