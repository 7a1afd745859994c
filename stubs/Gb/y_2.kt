package Gb

/** androidx.navigation's NavController.OnDestinationChangedListener under its generated name. */
interface y_2 {
    fun onDestinationChanged(controller: i4.A_2, destination: Any?)
}
