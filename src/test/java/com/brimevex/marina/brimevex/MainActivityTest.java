/*
 * Drives MainActivity under Robolectric: each test gets a freshly set-up activity from the field
 * initializer. Tests type into the message field, click buttons and idle the main looper, then
 * check the list adapter, the started intents, the policy dialog and the shutdown on destroy.
 */
package com.brimevex.marina.brimevex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test, so every test starts with a new activity that has gone
     * through create, start and resume.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launchFindsViewsAndShowsPolicy() {
        assertNotNull(activity.findViewById(R.id.list_of_message));
        assertNotNull(activity.findViewById(R.id.user_message));
        assertNotNull(activity.findViewById(R.id.fab));
        assertNotNull(activity.findViewById(R.id.fabd));
        // No acceptance is stored yet, so the policy dialog is up at launch.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chatRepliesFollowTheScript() {
        // Runs AsyncTask work inline, so replies are in the list once the looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        send("Salam");
        send("kanbghi");
        send("xyz");
        send("");
        send("abc");
        ListAdapter rows = ((ListView) activity.findViewById(R.id.list_of_message)).getAdapter();
        // Sent lines and scripted replies alternate: "Salam" gets two replies and every other
        // message gets one. The empty message still adds an empty row, giving 11 rows.
        String[] expected = {"Salam", "salam labass ?", "Rsslo had l'application", "kanbghi", "ngol likom wa7ed l7aja",
                "xyz", "انتظر 10 ثواني ...", "", "عندي سؤال شنو اللون المفضل عندكم ؟", "abc", "اوكي  راسني على الواتساب"};
        assertEquals(expected.length, rows.getCount());
        for (int i = 0; i < expected.length; i++) {
            // Prefix match, so a row may carry more text after the expected start.
            assertTrue(row(rows, i).getText().toString().startsWith(expected[i]));
        }
        // Row 0 is the user's and row 1 a reply, so they must differ in alignment.
        assertNotEquals(row(rows, 0).getGravity(), row(rows, 1).getGravity());
        // The input field is cleared after each send.
        assertEquals("", ((EditText) activity.findViewById(R.id.user_message)).getText().toString());
        // By the end of the script the activity has opened a WhatsApp view link.
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("api.whatsapp.com", whatsapp.getData().getHost());
    }

    @Test
    public void shareStartsChooserWithStoreLink() {
        activity.findViewById(R.id.fabd).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent as an extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brimevex.marina.brimevex"));
    }

    @Test
    public void acceptedPolicyIsNotShownAgain() {
        Dialog policy = ShadowDialog.getLatestDialog();
        ((AlertDialog) policy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click and its dismissal run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(policy.isShowing());
        // Clearing the latest dialog means a null afterwards proves the second launch showed none,
        // since the stored flag persists within the test.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void destroyStopsAdTimer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.destroy();
        // Reads the activity's scheduler field directly to confirm destroy shut it down.
        assertTrue(controller.get().scheduler.isShutdown());
    }

    private void send(String message) {
        ((EditText) activity.findViewById(R.id.user_message)).setText(message);
        activity.findViewById(R.id.fab).performClick();
        // Processes the click and any posted replies before the next send.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView row(ListAdapter rows, int position) {
        // Passing null for convertView makes the adapter inflate a fresh row.
        return (TextView) rows.getView(position, null, null);
    }
}
