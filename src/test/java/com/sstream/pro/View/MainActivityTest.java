package com.sstream.pro.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
    private MainActivity main;
    private ListView list;

    @Before
    public void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("playlist", 0).edit().putString("data",
                "[{\"title\":\"One\",\"url\":\"http://a/1\"},{\"title\":\"Two\",\"url\":\"http://a/2\"}]").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        list = main.findViewById(R.id.list);
    }

    private String row(int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private String startedActivity() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    private AddActivity save(AddActivity add, String title, String url) {
        ((EditText) add.findViewById(R.id.title)).setText(title);
        ((EditText) add.findViewById(R.id.url)).setText(url);
        add.findViewById(R.id.save).performClick();
        controller.pause().resume();
        return add;
    }

    private AddActivity openAdd() {
        return Robolectric.buildActivity(AddActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private AlertDialog longPress(int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void choose(int position, int button) {
        longPress(position).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsShowTitleAndUrl() {
        assertEquals(2, list.getCount());
        assertEquals("One", row(0, R.id.text1));
        assertEquals("http://a/2", row(1, R.id.text2));
    }

    @Test
    public void tapOpensThePlayerAndTheThresholdTapWaits() {
        list.performItemClick(null, 1, 1);
        assertEquals("http://a/2", AppConfig.streamUrl);
        assertEquals(".View.PlayerActivity", startedActivity());
        list.performItemClick(null, 0, 0);
        assertEquals(".View.PlayerActivity", startedActivity());
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.clickDelayMillis - 1));
        assertNull(startedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(".View.PlayerActivity", startedActivity());
        assertEquals("http://a/2", AppConfig.streamUrl);
    }

    @Test
    public void addSavesANewEntry() {
        main.findViewById(R.id.add).performClick();
        assertTrue(save(openAdd(), "Three", "http://a/3").isFinishing());
        assertEquals(3, list.getCount());
        assertEquals("Three", row(2, R.id.text1));
        assertEquals("http://a/3", row(2, R.id.text2));
    }

    @Test
    public void anEmptyFieldIsRefused() {
        main.findViewById(R.id.add).performClick();
        AddActivity add = save(openAdd(), "Three", "");
        assertFalse(add.isFinishing());
        assertEquals("Enter a title and a URL", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
    }

    @Test
    public void closeFinishesAddActivity() {
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        add.findViewById(R.id.close).performClick();
        assertTrue(add.isFinishing());
    }

    @Test
    public void longPressShowsTheEntryWithEditAndDelete() {
        AlertDialog dialog = longPress(1);
        assertTrue(dialog.isShowing());
        assertEquals("Two", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("http://a/2", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Edit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Delete", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void editReplacesTheEntryAtItsPosition() {
        choose(1, AlertDialog.BUTTON_POSITIVE);
        AddActivity add = openAdd();
        assertEquals("Two", ((EditText) add.findViewById(R.id.title)).getText().toString());
        assertEquals("http://a/2", ((EditText) add.findViewById(R.id.url)).getText().toString());
        assertTrue(save(add, "Two more", "http://a/2b").isFinishing());
        assertEquals(2, list.getCount());
        assertEquals("One", row(0, R.id.text1));
        assertEquals("Two more", row(1, R.id.text1));
        assertEquals("http://a/2b", row(1, R.id.text2));
    }

    @Test
    public void deleteRemovesTheEntry() {
        choose(0, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, list.getCount());
        assertEquals("Two", row(0, R.id.text1));
    }

    @Test
    public void entriesLastAcrossRestarts() {
        choose(0, AlertDialog.BUTTON_NEGATIVE);
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.list);
        assertEquals(1, list.getCount());
        assertEquals("Two", row(0, R.id.text1));
        assertEquals("http://a/2", row(0, R.id.text2));
    }
}
