package unnamed;

import android.util.Log;

/**
 * Reports an error with its stack trace to the log.
 */
public final class ErrorReporter {
    public static void report(Throwable throwable) {
        Log.e("ErrorReporter", Log.getStackTraceString(throwable));
    }
}
