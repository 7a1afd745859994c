package Xb

/** Link's primary button states under a generated name. */
enum class K_2 { Enabled, Disabled, Processing, Completed }
