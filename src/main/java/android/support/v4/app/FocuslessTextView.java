package android.support.v4.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Because isFocused() is always true, TextView behaviour that depends on focus, such as marquee
 * scrolling, runs without the view holding real focus.
 */
public class FocuslessTextView extends TextView {
    public FocuslessTextView(Context context) {
        super(context);
    }

    public FocuslessTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocuslessTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always reports itself as focused.
    @Override
    public boolean isFocused() {
        return true;
    }
}
