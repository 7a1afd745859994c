package launcher

import androidx.activity.result.ActivityResultLauncher

// The payment browser auth starters (the SDK's): through a registered launcher, or through the host.

class SavedStateSource(val launcher: ActivityResultLauncher<*>)

class ClientSecretSource(val host: hosts.Host, val args: starter.StarterArgs)
