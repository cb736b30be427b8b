/*
 * Click listener shared by two screens, with the behaviour picked by the constructor's mode: 0
 * finishes the owner as an AddActivity, and any other value steps the owner PlayerActivity's
 * player back. The owner must be the activity type that its mode casts to.
 */
package app.ui.listeners;

import android.view.View;

import player.MediaPlayerController;

import com.sstream.pro.View.AddActivity;
import com.sstream.pro.View.PlayerActivity;

import base.ActivityHolder;

/**
 * Mode 0 closes AddActivity; any other mode seeks the player back 10 seconds.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final ActivityHolder owner;
    public final int mode;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((AddActivity) owner).finish();
                break;
            default:
                MediaPlayerController player = ((PlayerActivity) owner).player;
                // The target is the current position minus 10000 ms, e.g. 65000 becomes 55000.
                player.seekTo(player.getCurrentPosition() - 10000L);
                break;
        }
    }

    public ActionClickListener(ActivityHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
