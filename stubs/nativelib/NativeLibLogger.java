package nativelib;

import android.util.Log;

import java.util.Locale;

/** Stand-in for ReLinker's logger: writes a formatted message to the debug log. */
public class NativeLibLogger {
    public static void log(String format, Object... args) {
        Log.d("ReLinker", String.format(Locale.US, format, args));
    }
}
