/*
 * Wraps a TextView set up as one menu row: 10dp padding on every side, a 48dp minimum height (both
 * converted by UiUtils.dip2px), text at the start and vertically centred, and clickable.
 */
package android.support.v4.app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AppHelper {

    /**
     * One clickable menu row with its text on the left.
     */
    public static class ItemView {
        private final TextView view;

        public ItemView(Context context) {
            view = new TextView(context);
            // At density 2.0, 10dp gives (int)(20 + 0.5) = 20 px.
            int padding = UiUtils.dip2px(context, 10.0F);
            view.setPadding(padding, padding, padding, padding);
            view.setMinHeight(UiUtils.dip2px(context, 48.0F));
            view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            view.setClickable(true);
        }

        public void setLeftTextStr(String text) {
            view.setText(text);
        }

        public View getView() {
            return view;
        }
    }
}
