/*
 * Wraps one ExoPlayer built with the activity's TrackMapper and registers itself as that player's
 * listener, so a playback error goes back to PlayerActivity.onPlaybackError. play sets the surface
 * and the media item, asks to start when ready, and prepares. After release the player cannot be
 * used again.
 */
package player;

import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.sstream.pro.View.PlayerActivity;

import tracks.TrackMapper;

/**
 * The app's player: an ExoPlayer with the activity's track selector, showing video on a surface.
 */
public final class MediaPlayerController implements Player.Listener {

    public final ExoPlayer exoPlayer;
    private final PlayerActivity activity;

    public MediaPlayerController(PlayerActivity activity, TrackMapper trackSelector) {
        this.activity = activity;
        // The track selector is fixed when the player is built. PlayerActivity makes a new
        // TrackMapper for each controller.
        exoPlayer = new ExoPlayer.Builder(activity).setTrackSelector(trackSelector).build();
        exoPlayer.addListener(this);
    }

    public void play(String url, SurfaceView surface) {
        exoPlayer.setVideoSurfaceView(surface);
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
    }

    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public void release() {
        exoPlayer.release();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        activity.onPlaybackError();
    }
}
