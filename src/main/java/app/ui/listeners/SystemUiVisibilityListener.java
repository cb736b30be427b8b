/*
 * Keeps PlayerActivity in its fullscreen layout by resetting the decor view's flags.
 */
package app.ui.listeners;

import android.view.View;

import com.sstream.pro.View.PlayerActivity;

/**
 * Re-applies the fullscreen flags whenever the system bars become visible.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final PlayerActivity activity;

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Only a visibility of 0, meaning no flags are set, triggers the reset to 5894; any other
        // value is ignored.
        if (visibility == 0) {
            activity.decorView.setSystemUiVisibility(5894);
        }
    }

    public SystemUiVisibilityListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
