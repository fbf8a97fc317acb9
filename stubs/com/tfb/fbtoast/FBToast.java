// Stand-in for the FBToast library (not served here): the two calls the app makes, each showing
// a plain android.widget.Toast with the text.
package com.tfb.fbtoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Success and error messages as plain toasts. The length is 0 for short and 1 for long, as the
 * callers pass it.
 */
public final class FBToast {

    private FBToast() {
    }

    public static void successToast(Context context, String message, int length) {
        show(context, message, length);
    }

    public static void errorToast(Context context, String message, int length) {
        show(context, message, length);
    }

    private static void show(Context context, String message, int length) {
        Toast.makeText(context, message, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
