package hosts

import android.app.Activity

/** The SDK's AuthActivityStarterHost: the activity auth screens start from. */
class Host(val activity: Activity)
