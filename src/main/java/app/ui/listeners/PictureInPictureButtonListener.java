/*
 * Button handler that asks PlayerActivity to enter picture-in-picture mode.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import com.sstream.pro.View.PlayerActivity;

public final class PictureInPictureButtonListener implements View.OnClickListener {

    public final PlayerActivity activity;

    @Override
    public void onClick(View _v) {
        PlayerActivity a = activity;
        // Only on Android 8.0 (API 26) and later; on older versions the click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a.enterPipMode();
        }
    }

    public PictureInPictureButtonListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
