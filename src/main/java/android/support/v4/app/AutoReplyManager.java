package android.support.v4.app;

import android.content.Context;
import android.widget.Toast;

public class AutoReplyManager {

    public static void showToastX(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
