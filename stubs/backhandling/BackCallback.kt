package backhandling

/** androidx.activity's OnBackPressedCallback under the name the sheet's callbacks use. */
typealias BackCallback = androidx.activity.OnBackPressedCallback
