/*
 * Builds the audio-track picker by walking every renderer whose type is audio, then each track
 * group and each format in it. It fills two parallel lists, the raw language codes and the
 * numbered display labels, and hands both to TrackSelectListener, which looks up the tapped index
 * in each. The Off Audio button is wired to AudioOffListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.sstream.pro.View.PlayerActivity;

import media.RendererTracks;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows a dialog listing the audio tracks of the current media.
 */
public final class AudioTrackDialogListener implements View.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public void onClick(View v) {
        PlayerActivity a = activity;
        ArrayList<String> languages = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (int rendererIndex = 0; rendererIndex < a.trackSelector.trackInfo.rendererCount; rendererIndex++) {
            if (a.trackSelector.trackInfo.rendererTypes[rendererIndex] == C.TRACK_TYPE_AUDIO) {
                RendererTracks rendererTracks = a.trackSelector.trackInfo.rendererTracks[rendererIndex];
                for (int groupIndex = 0; groupIndex < rendererTracks.length; groupIndex++) {
                    for (int formatIndex = 0; formatIndex < rendererTracks.groups[groupIndex].length; formatIndex++) {
                        String language = rendererTracks.groups[groupIndex].formats[formatIndex].language;
                        languages.add(language);
                        // A null code gives an empty name; otherwise the code becomes a language
                        // name in the default locale, e.g. "en" to "English".
                        String displayLanguage = language == null ? "" : new Locale(language).getDisplayLanguage();
                        // Numbering uses the list size before the add, so it runs 1., 2., 3.
                        // across all audio renderers; "en" labelled "Stereo" with id "3" gives "1.
                        // English Stereo - #3".
                        labels.add((labels.size() + 1) + ". " + displayLanguage + " " + rendererTracks.groups[groupIndex].formats[formatIndex].label + " - #" + rendererTracks.groups[groupIndex].formats[formatIndex].id);
                        Log.e("PlayerLog", language + " => lang \n");
                        Log.e("PlayerLog", rendererTracks.groups[groupIndex].formats[formatIndex].label + " => label \n");
                    }
                }
            }
        }
        // A null label is concatenated as the text null, so the first entry is renamed; its
        // language entry is untouched and indexes still match.
        if (labels.size() > 0 && labels.get(0).contains("null")) {
            labels.set(0, "1. Default Track");
        }
        // One dialog, after every renderer has been read.
        CharSequence[] items = labels.toArray(new CharSequence[labels.size()]);
        new AlertDialog.Builder(a).setTitle("Select Language").setPositiveButton("Off Audio", new AudioOffListener(a)).setItems(items, new TrackSelectListener(a, labels, languages)).create().show();
    }

    public AudioTrackDialogListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
