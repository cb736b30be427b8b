/*
 * Track dialog item handler: it shows the chosen label in a toast and re-enables audio with the
 * chosen language as the only preference, keeping the rest of the current settings.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.sstream.pro.View.PlayerActivity;

import java.util.ArrayList;

import tracks.PlayerSettingsManager;

/**
 * Selects the track whose language is at the chosen index and updates
 * the player settings.
 */
public final class TrackSelectListener implements DialogInterface.OnClickListener {

    public final PlayerActivity activity;
    public final ArrayList<String> labels;
    public final ArrayList<String> languages;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlayerActivity a = activity;
        Toast.makeText(a, labels.get(which) + " Selected", Toast.LENGTH_LONG).show();
        PlayerSettingsManager.SettingsState currentState = a.trackSelector.settings.get();
        PlayerSettingsManager.SettingsUpdate su = new PlayerSettingsManager.SettingsUpdate(currentState);
        // Clearing the disabled flag undoes an earlier Off Audio choice.
        su.setTrackDisabled(false);
        // which indexes labels and languages alike, since AudioTrackDialogListener filled both in
        // step; e.g. which 1 takes the second format's code.
        String selectedLanguage = languages.get(which);
        // A null code gives an empty preference list rather than an array holding null.
        if (selectedLanguage == null) {
            su.setPreferredLanguages(new String[0]);
        } else {
            su.setPreferredLanguages(new String[]{selectedLanguage});
        }
        a.trackSelector.applySettings(su);
        dialog.dismiss();
        dialog.cancel();
    }

    public TrackSelectListener(PlayerActivity activity, ArrayList<String> labels, ArrayList<String> languages) {
        this.activity = activity;
        this.labels = labels;
        this.languages = languages;
    }
}
