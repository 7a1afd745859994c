package q3

import com.google.android.datatransport.TransportScheduleCallback

/** A merged library class under its generated name; kind 15 is the transport's no-op schedule callback. */
class c_2(private val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {}
}
