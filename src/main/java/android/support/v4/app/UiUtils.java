/*
 * Holds small UI helpers: a dp-to-pixel conversion, opening a URL through an ACTION_VIEW intent,
 * and ContentDialogHost, which builds an AlertDialog around a scrolling vertical LinearLayout.
 * create must be called before getContentView or getDialog, which return null until then.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class UiUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 11dp at density 1.5 gives 16.5 +
        // 0.5 = 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Opens the url outside the app.
     */
    public static void toExtraWebView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A dialog whose body is a scrolling vertical list; entries are added to getContentView().
     */
    public static class ContentDialogHost {
        private final Context context;
        private LinearLayout contentView;
        private Dialog dialog;

        public ContentDialogHost(Context context) {
            this.context = context;
        }

        /**
         * Every call builds a new list and dialog and replaces those made by an earlier call.
         */
        public ContentDialogHost create(String title) {
            contentView = new LinearLayout(context);
            contentView.setOrientation(LinearLayout.VERTICAL);
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(contentView);
            dialog = new AlertDialog.Builder(context).setTitle(title).setView(scrollView).create();
            return this;
        }

        public LinearLayout getContentView() {
            return contentView;
        }

        public Dialog getDialog() {
            return dialog;
        }
    }
}
