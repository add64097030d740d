/*
 * Shows the given message as a Toast with the long display duration.
 */
package android.support.v4.app;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
