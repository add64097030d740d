package android.support.v4.app;

import android.view.View;

public class ViewClickHelper {


    /**
     * Replaces any listener already set on view. view must be non-null.
     */
    public static void setOnCLickListener(View    view, View.OnClickListener onClickListener){
        view.setOnClickListener(onClickListener);
    }
}
