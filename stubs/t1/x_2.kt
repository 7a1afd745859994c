package t1

import android.view.View

/** compose-ui's TextInputServiceAndroid under its generated name: a is its view. */
class x_2(@JvmField val a: View)
