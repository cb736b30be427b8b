/*
 * Shows an update prompt at launch, and either button closes the dialog. The dismiss handler then
 * opens the playlist and finishes, unless the activity is already finishing. FirstActivityTest
 * shows that the store button leaves the activity finishing, so only Later reaches the playlist.
 */
package com.sstream.pro.View;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.ui.listeners.DismissListener;
import app.ui.listeners.MarketRedirectListener;

import base.ActivityHolder;

/**
 * The launcher: offers the store page, then opens the playlist unless the user left for the store.
 */
public class FirstActivity extends ActivityHolder {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("Update")
                .setMessage("Open the store page to get the latest version?")
                .setPositiveButton("Update", new MarketRedirectListener(this))
                .setNegativeButton("Later", DismissListener.instance)
                .setOnDismissListener(dialog -> {
                    // This check is what keeps the playlist from opening after the store button
                    // was chosen.
                    if (!isFinishing()) {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                })
                .show();
    }
}
