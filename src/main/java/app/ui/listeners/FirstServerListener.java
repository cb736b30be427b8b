/*
 * Server 1 button: sets retry index 0, points the shared stream URL at server1Url, rebuilds the
 * player, then animates the server highlight with 1.
 */
package app.ui.listeners;

import android.view.View;

import com.sstream.pro.View.PlayerActivity;

import config.AppConfig;

/**
 * Switches playback to the first server.
 */
public final class FirstServerListener implements View.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public void onClick(View _v) {
        PlayerActivity a = activity;
        a.errorRetryIndex = 0;
        // The global URL is updated before initializePlayer runs.
        AppConfig.streamUrl = a.server1Url;
        a.initializePlayer();
        a.animateServer(1);
    }

    public FirstServerListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
