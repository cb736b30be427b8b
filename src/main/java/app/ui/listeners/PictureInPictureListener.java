/*
 * Click handler that puts PlayerActivity into picture-in-picture mode.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import com.sstream.pro.View.PlayerActivity;

public final class PictureInPictureListener implements View.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public void onClick(View view) {
        PlayerActivity a = activity;
        // The call is skipped below API 26 (Android 8.0), so there the click has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a.enterPipMode();
        }
    }

    public PictureInPictureListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
