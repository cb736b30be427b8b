/*
 * Server 3 button: sets retry index 2, points the global stream URL at server3Url before
 * rebuilding the player, then animateServer(3) marks the choice.
 */
package app.ui.listeners;

import android.view.View;

import com.sstream.pro.View.PlayerActivity;

import config.AppConfig;

/**
 * Switches playback to the third server.
 */
public final class ThirdServerListener implements View.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public void onClick(View _v) {
        PlayerActivity a = activity;
        // The retry index is zero-based while the animateServer argument is the 1-based server
        // number.
        a.errorRetryIndex = 2;
        AppConfig.streamUrl = a.server3Url;
        a.initializePlayer();
        a.animateServer(3);
    }

    public ThirdServerListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
