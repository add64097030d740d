/*
 * Shows an AlertDialog with the given message and one OK button that just closes it.
 */
package android.support.v4.app;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
