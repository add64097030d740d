/*
 * Builds an Activity under Robolectric, registers the binder of a RobotHostService as the answer
 * to the robot service intent, and binds through RobotServiceManager. It then opens the menu
 * dialog and prints whether the service is loaded and the text of each row. The binder must be
 * registered before bindService runs, and the main looper idled before the menu is read.
 */
package android.support.v4.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, run under Robolectric: an Activity, the stand-in service bound, the console
 * menu opened and each entry's label printed.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotMenuExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the same action and package that RobotServiceManager.bindService builds, so the
        // shadow application resolves that bind to the registered binder.
        Intent intent = new Intent(RobotServiceManager.ACTION_REMOTE_SERVICE).setPackage(activity.getPackageName());
        RobotHostService host = new RobotHostService("1.0", 95, "extra info", "extra detail");
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(activity, RobotHostService.class), host.onBind(intent));
        RobotServiceManager.bindService(activity);
        // Robolectric delivers onServiceConnected through the main looper; until it runs,
        // mIRemoteService stays null and serviceIsLoad prints false.
        shadowOf(Looper.getMainLooper()).idle();

        RobotMenuDialogs.showRobotManagerPge(activity);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The casts expect the dialog's custom area to hold a ScrollView whose first child is the
        // list of rows; any other layout throws ClassCastException.
        ScrollView scroll = (ScrollView) ((ViewGroup) menu.findViewById(android.R.id.custom)).getChildAt(0);
        ViewGroup list = (ViewGroup) scroll.getChildAt(0);
        System.out.println("service loaded: " + RobotServiceManager.serviceIsLoad());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("menu entry " + i + ": " + ((TextView) list.getChildAt(i)).getText());
        }
    }
}
