/*
 * Checks that FilteredTextView keeps marked text and drops plain text, that FocuslessTextView
 * reports focus, and that ChatMessage equality and hashCode ignore the time while still telling
 * apart a differing fourth argument.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.qssq666.EncryptUtilN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewsAndMessageTest {

    @Test
    public void filteredTextViewAppliesOnlyMarkedText() {
        Context context = RuntimeEnvironment.getApplication();
        FilteredTextView view = new FilteredTextView(context);
        String marked = "x " + EncryptUtilN.intArrayToString(new int[]{69,393,241,241}) + " y";
        view.setText(marked);
        // Plain text is ignored, so the text shown stays the marked text set before.
        view.setText("plain text");
        assertEquals(marked, view.getText().toString());
        // A new view with no focus given must still report focused.
        assertTrue(new FocuslessTextView(context).isFocused());
    }

    @Test
    public void messageEqualityIgnoresTime() {
        ChatMessage first = new ChatMessage("10001", "20002", 1, 0, "hi");
        ChatMessage second = new ChatMessage("10001", "20002", 1, 0, "hi");
        // Only the time differs, so equals and hashCode must still match.
        second.setTime(123L);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertNotEquals(first, new ChatMessage("10001", "20002", 1, 1, "hi"));
        assertTrue(first.toString().contains("20002") && first.toString().contains("hi"));
    }
}
