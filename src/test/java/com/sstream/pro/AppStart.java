/*
 * Finds the launcher activity from the package manager's launch intent and starts it through
 * Robolectric's full setup. It then prints the visible text of the latest dialog as a flat list,
 * with buttons marked.
 */
package com.sstream.pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the manifest's launcher activity in Robolectric, as Android does, and prints the text
 * of its dialog. Not a test (surefire skips the name): the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup();
        System.out.println("== " + launcher.getSimpleName() + " shows:");
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only views that are shown and have non-empty text print, so hidden or blank parts of the
        // dialog are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println((view instanceof Button ? "button: " : "") + ((TextView) view).getText());
        }
        // Children are visited depth-first in layout order. For a view that is not a ViewGroup,
        // the loop runs zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
