/*
 * Plays the URL in AppConfig.streamUrl fullscreen, with three server buttons. initializePlayer
 * releases any previous player and builds a new track selector and player each time, so code that
 * needs them must read trackSelector and player afresh. A playback error calls onPlaybackError,
 * which clicks the next server's button. The first and third server listeners set errorRetryIndex
 * and AppConfig.streamUrl and highlight their button around the re-initialization.
 */
package com.sstream.pro.View;

import android.os.Bundle;
import android.view.View;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.AudioTrackDialogListener;
import app.ui.listeners.FirstServerListener;
import app.ui.listeners.ForwardSeekListener;
import app.ui.listeners.NavigationClickListener;
import app.ui.listeners.PictureInPictureButtonListener;
import app.ui.listeners.SystemUiVisibilityListener;
import app.ui.listeners.ThirdServerListener;

import base.ActivityHolder;

import com.sstream.pro.R;

import config.AppConfig;

import player.MediaPlayerController;

import tracks.TrackMapper;

/**
 * Plays AppConfig.streamUrl fullscreen; on an error it moves on to the next server.
 */
public class PlayerActivity extends ActivityHolder {

    private static final int SERVER_CHOSEN_COLOR = 0xFF2E7D32;
    private static final int SERVER_COLOR = 0xFF616161;

    public MediaPlayerController player;
    public TrackMapper trackSelector;
    /**
     * Zero-based: 0 is server 1.
     */
    public int errorRetryIndex;
    public String server1Url;
    public String server2Url;
    public String server3Url;
    public View decorView;
    private View[] serverButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Each server URL is copied from the URL MainActivity set, before any listener changes
        // AppConfig.streamUrl.
        server1Url = AppConfig.streamUrl;
        server2Url = AppConfig.streamUrl;
        server3Url = AppConfig.streamUrl;
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(5894);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.forward).setOnClickListener(new ForwardSeekListener(this));
        findViewById(R.id.audio).setOnClickListener(new AudioTrackDialogListener(this));
        findViewById(R.id.pip).setOnClickListener(new PictureInPictureButtonListener(this));
        // The array order is server 1, 2, 3, and both animateServer and onPlaybackError index into
        // it.
        serverButtons = new View[]{findViewById(R.id.server1), findViewById(R.id.server2), findViewById(R.id.server3)};
        serverButtons[0].setOnClickListener(new FirstServerListener(this));
        serverButtons[1].setOnClickListener(new NavigationClickListener(this, 1));
        serverButtons[2].setOnClickListener(new ThirdServerListener(this));
        // Playback starts on server 1, matching errorRetryIndex's default of 0.
        initializePlayer();
        animateServer(1);
    }

    public void initializePlayer() {
        if (player != null) {
            player.release();
        }
        // A new selector is made for each player, so audio settings applied earlier start again
        // from TrackMapper's defaults.
        trackSelector = new TrackMapper(this);
        player = new MediaPlayerController(this, trackSelector);
        player.play(AppConfig.streamUrl, findViewById(R.id.video));
    }

    /**
     * Marks server button n (1 to 3) and unmarks the others.
     */
    public void animateServer(int n) {
        for (int i = 0; i < serverButtons.length; i++) {
            // For n = 2 only index 1 gets the chosen colour. An n outside 1 to 3 leaves every
            // button unmarked.
            serverButtons[i].setBackgroundColor(i == n - 1 ? SERVER_CHOSEN_COLOR : SERVER_COLOR);
        }
    }

    public void enterPipMode() {
        enterPictureInPictureMode();
    }

    /**
     * Called by the player when playback fails: tries the next server, through its button's
     * listener, while there is one.
     */
    public void onPlaybackError() {
        // At index 0 this clicks server 2's button, and at index 1 it clicks server 3's button,
        // whose listener sets the index to 2. At index 2 nothing further happens.
        if (errorRetryIndex < 2) {
            serverButtons[errorRetryIndex + 1].performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
