/*
 * Dialog button handler that sends the user to the store page for AppConfig.packageName and then
 * finishes FirstActivity.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sstream.pro.View.FirstActivity;

import config.AppConfig;

public final class MarketRedirectListener implements DialogInterface.OnClickListener {

    public final FirstActivity activity;

    @Override
    public void onClick(DialogInterface _dialog, int _which) {
        FirstActivity a = activity;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.packageName));
        try {
            a.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + AppConfig.packageName)));
        }
        // Runs after either launch succeeds, so the activity closes on both paths.
        a.finish();
    }

    public MarketRedirectListener(FirstActivity activity) {
        this.activity = activity;
    }
}
