/*
 * Checks the launcher's update dialog in Robolectric. The store button opens the market link for
 * the package, or the web store page when only a browser can handle links. Later opens the
 * playlist.
 */
package com.sstream.pro.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private FirstActivity activity;

    /**
     * Each call starts a fresh FirstActivity, presses one dialog button and runs the main looper,
     * so the dismiss listener has run before the asserts. Either way, the dialog must be closed
     * and the activity finishing.
     */
    private Intent click(int button) {
        activity = Robolectric.setupActivity(FirstActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void updateOpensTheMarketLink() {
        assertEquals("market://details?id=com.sstream.pro", click(DialogInterface.BUTTON_POSITIVE).getDataString());
        // Only one activity starts: the dismiss listener sees the activity finishing and does not
        // open the playlist.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateOpensTheWebLinkWhenNoAppTakesMarketLinks() {
        Application app = RuntimeEnvironment.getApplication();
        // checkActivities makes startActivity require a matching activity. With only the
        // registered browser present, the market intent cannot resolve and the web link is
        // expected instead.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        assertEquals("http://play.google.com/store/apps/details?id=com.sstream.pro",
                click(DialogInterface.BUTTON_POSITIVE).getDataString());
    }

    @Test
    public void laterOpensThePlaylist() {
        assertEquals(".View.MainActivity", click(DialogInterface.BUTTON_NEGATIVE).getComponent().getShortClassName());
    }
}
