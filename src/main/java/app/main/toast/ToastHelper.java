/*
 * Offers a showToast entry point that ignores both its context and its message.
 */
package app.main.toast;

import android.content.Context;

public class ToastHelper {
    public static void showToast(Context context, String s) {
        // Does nothing.
    }
}
