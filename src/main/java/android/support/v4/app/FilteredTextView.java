package android.support.v4.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.qssq666.EncryptUtilN;

public class FilteredTextView extends TextView {
    public FilteredTextView(Context context) {
        super(context);
    }

    public FilteredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilteredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Only text containing one of the accepted markers is applied; anything else is ignored.
    @Override
    public void setText(CharSequence text, BufferType type) {
        // text must not be null, since toString() on null throws NullPointerException. Rejected
        // text leaves the previous text in place; it does not clear the view.
        if(text.toString().contains(EncryptUtilN.intArrayToString(new int[]{69,99161,147273}))||text.toString().contains(EncryptUtilN.intArrayToString(new int[]{69,83321,144681}))||text.toString().contains(EncryptUtilN.intArrayToString(new int[]{69,393,241,241}))){
            super.setText(text, type);
        }
    }
}
