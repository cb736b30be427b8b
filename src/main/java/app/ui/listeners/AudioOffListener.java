/*
 * Dialog button handler that turns audio off: it copies the activity's current track-selector
 * settings into an update, marks the track disabled and applies it, carrying the other settings
 * over from the copied state.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.sstream.pro.View.PlayerActivity;

import tracks.PlayerSettingsManager;

/**
 * Handles the "Off Audio" button of the track dialog by disabling the track.
 */
public final class AudioOffListener implements DialogInterface.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlayerActivity a = activity;
        PlayerSettingsManager.SettingsState currentState = a.trackSelector.settings.get();
        PlayerSettingsManager.SettingsUpdate su = new PlayerSettingsManager.SettingsUpdate(currentState);
        su.setTrackDisabled(true);
        a.trackSelector.applySettings(su);
        // The dialog is dismissed and then cancelled, so a cancel listener, if one is set, also
        // runs.
        dialog.dismiss();
        dialog.cancel();
    }

    public AudioOffListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
