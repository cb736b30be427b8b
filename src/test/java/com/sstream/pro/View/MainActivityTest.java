/*
 * Drives MainActivity and AddActivity in Robolectric against two stored entries, covering rows,
 * taps, adding, editing, deleting and persistence across a restart. The helpers hand each started
 * intent to a real AddActivity, and pause and resume the list so that onResume reloads what was
 * saved.
 */
package com.sstream.pro.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sstream.pro.R;

import config.AppConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private ListView list;

    @Before
    public void start() {
        // The preferences are seeded before setup, so the first onResume loads exactly these two
        // entries.
        RuntimeEnvironment.getApplication().getSharedPreferences("playlist", 0).edit().putString("data",
                "[{\"title\":\"One\",\"url\":\"http://a/1\"},{\"title\":\"Two\",\"url\":\"http://a/2\"}]").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Title and URL as the row shows them. */
    private String row(int position) {
        View row = list.getAdapter().getView(position, null, list);
        return text(row, R.id.text1) + " " + text(row, R.id.text2);
    }

    private String started() {
        return shadowOf(controller.get()).getNextStartedActivity().getComponent().getShortClassName();
    }

    private AddActivity openAdd() {
        // Building AddActivity from the intent MainActivity started carries that intent's extras,
        // such as the edit fields.
        return Robolectric.buildActivity(AddActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
    }

    private AddActivity save(AddActivity add, String title, String url) {
        ((EditText) add.findViewById(R.id.title)).setText(title);
        ((EditText) add.findViewById(R.id.url)).setText(url);
        add.findViewById(R.id.save).performClick();
        // Pausing and resuming runs onResume, which rereads the saved data into the list.
        controller.pause().resume();
        return add;
    }

    private AlertDialog longPress(int position) {
        // Calls the listener directly, passing the position as the id and null as the view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void choose(int position, int button) {
        longPress(position).getButton(button).performClick();
        // Idling lets work posted by the button finish before the test checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsShowTitleAndUrl() {
        assertEquals(2, list.getCount());
        assertEquals("One http://a/1", row(0));
        assertEquals("Two http://a/2", row(1));
    }

    @Test
    public void tapOpensThePlayerAndTheThresholdTapWaits() {
        // The first two taps start the player at once. The third tap reaches clickThreshold and
        // starts the player only after clickDelayMillis. With the default of 2000, nothing has
        // started at 1999 ms, and one more millisecond starts it with the tapped entry's URL.
        list.performItemClick(null, 1, 1);
        assertEquals("http://a/2", AppConfig.streamUrl);
        assertEquals(".View.PlayerActivity", started());
        list.performItemClick(null, 0, 0);
        assertEquals(".View.PlayerActivity", started());
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.clickDelayMillis - 1));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(".View.PlayerActivity", started());
        assertEquals("http://a/2", AppConfig.streamUrl);
    }

    @Test
    public void addSavesANewEntryAndRefusesAnEmptyField() {
        controller.get().findViewById(R.id.add).performClick();
        AddActivity add = openAdd();
        // An empty URL shows the toast, keeps AddActivity open and leaves the list at two rows.
        assertFalse(save(add, "Three", "").isFinishing());
        assertEquals("Enter a title and a URL", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
        assertTrue(save(add, "Three", "http://a/3").isFinishing());
        // The new entry is appended after the two seeded ones.
        assertEquals("Three http://a/3", row(2));
    }

    @Test
    public void closeFinishesAddActivity() {
        // Built without extras, so the form is in add mode.
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        add.findViewById(R.id.close).performClick();
        assertTrue(add.isFinishing());
    }

    @Test
    public void longPressShowsTheEntryWithEditAndDelete() {
        AlertDialog dialog = longPress(1);
        assertEquals("Two", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        assertEquals("http://a/2", text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertEquals("Edit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Delete", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void editReplacesTheEntryAtItsPosition() {
        choose(1, AlertDialog.BUTTON_POSITIVE);
        AddActivity add = openAdd();
        // The form starts with the entry's current values, which shows that the edit extras
        // arrived.
        assertEquals("Two", text(add.getWindow().getDecorView(), R.id.title));
        assertEquals("http://a/2", text(add.getWindow().getDecorView(), R.id.url));
        assertTrue(save(add, "Two more", "http://a/2b").isFinishing());
        // The count stays at two and row 0 is unchanged, so only position 1 was replaced.
        assertEquals(2, list.getCount());
        assertEquals("One http://a/1", row(0));
        assertEquals("Two more http://a/2b", row(1));
    }

    @Test
    public void deleteRemovesTheEntry() {
        choose(0, AlertDialog.BUTTON_NEGATIVE);
        // Deleting row 0 moves the second entry up to position 0.
        assertEquals(1, list.getCount());
        assertEquals("Two http://a/2", row(0));
    }

    @Test
    public void entriesLastAcrossRestarts() {
        choose(0, AlertDialog.BUTTON_NEGATIVE);
        // Destroying and rebuilding the activity leaves only the stored preferences. The single
        // row therefore proves the delete was written to storage, not just removed from the
        // in-memory list.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.list);
        assertEquals(1, list.getCount());
        assertEquals("Two http://a/2", row(0));
    }
}
