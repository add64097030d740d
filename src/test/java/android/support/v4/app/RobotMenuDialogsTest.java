/*
 * Checks the robot manager menu under Robolectric, first with no remote service and then with a
 * RobotHostService binder wired in through the shadow application. Each test resets the static
 * service handle in setUp, so tests only see a binding they make themselves. bind registers the
 * binder, calls RobotServiceManager.bindService and drains the main looper so the connection lands
 * before any menu is opened. openMenu shows the menu and returns its rows. clickForText clicks a
 * row and gathers every text shown by the newest dialog, so an assertion can search it with
 * contains.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.qssq666.EncryptUtilN;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RobotMenuDialogsTest {

    /**
     * Text the service-dependent entries are expected to show when nothing is bound; it is built
     * through EncryptUtilN exactly as the code under test builds it.
     */
    private static final String NOT_LOADED = EncryptUtilN.intArrayToString(new int[]{69,105773,88549,80685,105593,84681,96269,82357,110029,245,143393,147525,84013,120181,155085,149369,104197,85053,147561,86273,120037,105773,88549,80685,105593,84681});

    private Activity activity;

    @Before
    public void setUp() {
        // Clears the static binder, so a connection kept from an earlier test cannot make the menu
        // look bound.
        RobotServiceManager.mIRemoteService = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void bind(RobotHostService host) {
        Intent intent = new Intent(RobotServiceManager.ACTION_REMOTE_SERVICE).setPackage(activity.getPackageName());
        // The intent has to match the one bindService builds, with the same action and this app's
        // package, or Robolectric will not hand back the host's binder.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(activity, RobotHostService.class), host.onBind(intent));
        assertTrue(RobotServiceManager.bindService(activity));
        // The connection callback is posted to the main looper, so serviceIsLoad would still be
        // false until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The entries of a ContentDialogHost dialog: the list in the ScrollView set as its view. */
    static List<TextView> rows(Dialog dialog) {
        List<TextView> rows = new ArrayList<>();
        // Assumes the custom frame's first child is a ScrollView wrapping one list; any other
        // layout fails with a ClassCastException.
        ScrollView scroll = (ScrollView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ViewGroup list = (ViewGroup) scroll.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) rows.add((TextView) list.getChildAt(i));
        return rows;
    }

    private List<TextView> openMenu() {
        RobotMenuDialogs.showRobotManagerPge(activity);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return rows(menu);
    }

    private String clickForText(TextView row) {
        row.performClick();
        // Idling lets a dialog the click posts be shown before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<TextView> texts = new ArrayList<>();
        // The whole decor view is walked so title, message and custom rows are all searched, one
        // line per TextView.
        collectTexts(dialog.getWindow().getDecorView(), texts);
        StringBuilder all = new StringBuilder();
        for (TextView text : texts) all.append(text.getText()).append('\n');
        return all.toString();
    }

    private static void collectTexts(View view, List<TextView> texts) {
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void unboundMenuHidesVersionEntryAndReportsNotLoaded() {
        List<TextView> rows = openMenu();
        // With nothing bound the menu has 9 rows; the bound test expects 10, so one entry depends
        // on the service.
        assertEquals(9, rows.size());
        assertEquals(EncryptUtilN.intArrayToString(new int[]{69,90157,123205,143165,130557}), rows.get(0).getText().toString());
        // Rows 4, 5 and 7 each need the service, and with none bound each one must report it.
        assertTrue(clickForText(rows.get(4)).contains(NOT_LOADED));
        assertTrue(clickForText(rows.get(5)).contains(NOT_LOADED));
        assertTrue(clickForText(rows.get(7)).contains(NOT_LOADED));
    }

    @Test
    public void boundFromVersion90ShowsExtraInfo() {
        bind(new RobotHostService("2.1", 95, "extra-on", "detail-on"));
        assertTrue(RobotServiceManager.serviceIsLoad());
        List<TextView> rows = openMenu();
        // Row indexes shift once the version entry appears: rows 5, 6 and 8 are matched below
        // against the binder's getServiceInfo, getPid and getStatusInfo texts.
        assertEquals(10, rows.size());
        rows.get(4).performClick();
        String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message is passed as the failure text so a failed check shows what the dialog said.
        assertTrue(info, info.contains("2.1") && info.contains("95") && info.contains("extra-on") && info.contains("detail-on"));
        assertTrue(clickForText(rows.get(5)).contains("robot service 2.1 (95)"));
        assertTrue(clickForText(rows.get(6)).contains(String.valueOf(android.os.Process.myPid())));
        assertTrue(clickForText(rows.get(8)).contains("extra info on"));
        assertTrue(RobotServiceManager.getLog().contains("connected"));
    }

    @Test
    public void boundBeforeVersion90OmitsExtraInfo() {
        // The binder still reports extra info as enabled here, so leaving it out can only come
        // from the menu checking version code 80.
        bind(new RobotHostService("1.0", 80, "extra-on", "detail-on"));
        List<TextView> rows = openMenu();
        rows.get(4).performClick();
        String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(info.contains("1.0") && info.contains("80"));
        assertFalse(info.contains("extra-on"));
    }

    @Test
    public void refusedBindIsLogged() {
        // A declared unbindable action makes bindService return false with no connection callback
        // at all.
        shadowOf(activity.getApplication()).declareActionUnbindable(RobotServiceManager.ACTION_REMOTE_SERVICE);
        assertFalse(RobotServiceManager.bindService(activity));
        assertFalse(RobotServiceManager.serviceIsLoad());
        assertTrue(RobotServiceManager.getLog().contains("bind refused"));
    }

    @Test
    public void entriesShowToastSubMenuAndOpenPages() {
        List<TextView> rows = openMenu();
        rows.get(0).performClick();
        // Row 0 only shows a toast; it opens no dialog.
        assertEquals(EncryptUtilN.intArrayToString(new int[]{69,110033,89317,97325,143165,80121}), ShadowToast.getTextOfLatestToast());

        rows.get(1).performClick();
        // Row 1 opens a submenu built the same way as the main menu, so rows() can read it.
        List<TextView> sub = rows(ShadowDialog.getLatestDialog());
        assertEquals(4, sub.size());

        sub.get(2).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call at sub row 3
        // sees only that row's start.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        sub.get(3).performClick();
        assertEquals(EncryptUtilN.intArrayToString(new int[]{69,485,533,533,517,529,301,257,257,545,545,545,253,493,489,457,509,529,485,537,253,465,513,505,257,509,461,257,269,277,277,273,285,273,297,273}),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
