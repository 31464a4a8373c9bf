package com.renvarex.closeapps.closeallrunningapps.util;

import android.util.Log;

/**
 * Reports caught errors by logging them.
 */
public class ErrorReporter {

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }
}
