/*
 * Click listener shared by two screens, with the behaviour picked by mode: 0 opens AddActivity
 * from a MainActivity owner, and any other value switches a PlayerActivity owner to server 2. The
 * owner must match the type its mode casts to.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sstream.pro.View.AddActivity;
import com.sstream.pro.View.MainActivity;
import com.sstream.pro.View.PlayerActivity;

import base.ActivityHolder;

import config.AppConfig;

/**
 * Mode 0 opens AddActivity from MainActivity; any other mode switches
 * PlayerActivity to the second server.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final ActivityHolder owner;
    public final int mode;

    @Override
    public void onClick(View _v) {
        switch (mode) {
            case 0: {
                MainActivity a = (MainActivity) owner;
                a.startActivity(new Intent(a, AddActivity.class));
                break;
            }
            default: {
                PlayerActivity a = (PlayerActivity) owner;
                // Retry index 1 pairs with server 2, as 0 and 2 pair with servers 1 and 3 in their
                // listeners; the URL is set before the rebuild, and animateServer takes the
                // 1-based number.
                a.errorRetryIndex = 1;
                AppConfig.streamUrl = a.server2Url;
                a.initializePlayer();
                a.animateServer(2);
                break;
            }
        }
    }

    public NavigationClickListener(ActivityHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
