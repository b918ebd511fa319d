package utils;

import android.util.Log;

/**
 * Writes the game's debug lines to the Android log under one tag.
 */
public class AppLog {
    private static final String TAG = "GinRummy";

    public static void log(String i_message) {
        Log.d(TAG, i_message);
    }
}
