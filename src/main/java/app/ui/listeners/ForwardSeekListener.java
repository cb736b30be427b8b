/*
 * Forward-skip button handler for PlayerActivity's player.
 */
package app.ui.listeners;

import android.view.View;

import player.MediaPlayerController;

import com.sstream.pro.View.PlayerActivity;

/**
 * Seeks the player forward 10 seconds.
 */
public final class ForwardSeekListener implements View.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public void onClick(View _v) {
        MediaPlayerController player = activity.player;
        // The target is the current position plus 10000 ms, e.g. 30000 becomes 40000;
        // ActionClickListener performs the matching step back.
        player.seekTo(player.getCurrentPosition() + 10000L);
    }

    public ForwardSeekListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
