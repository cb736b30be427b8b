/*
 * Robolectric tests that drive PlayerActivity through its buttons and dialogs and check player
 * position, selected audio track, server button colours and system UI flags. Each test calls
 * start, which stores the URL in the shared static AppConfig.streamUrl before building and setting
 * up the activity, and keeps the activity in a field that the helpers read. Playback is awaited
 * with waitFor, which advances the main looper clock and also sleeps in real time. The @After hook
 * clears ExoPlayer's decoder info cache, so decoders registered by one test are looked up again in
 * the next.
 */
package com.sstream.pro.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.ListView;


import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.sstream.pro.R;

import config.AppConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Set by start and read by every helper, so helpers only work after start has run.
     */
    private PlayerActivity activity;

    private PlayerActivity start(String url) {
        AppConfig.streamUrl = url;
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        return activity;
    }

    private PlayerActivity startMedia() {
        // The media file comes from the test classpath root; if it is missing, getResource returns
        // null and toString throws.
        return start(PlayerActivityTest.class.getResource("/media.mkv").toString());
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 2000 rounds, each advancing the main looper by 10 ms (about 20 s of looper time);
        // the 2 ms real sleep gives ExoPlayer's own playback thread time to post its results.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        // Re-checks after the loop so a timeout fails as an assertion rather than passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }

    private void waitForReady() throws InterruptedException {
        waitFor(() -> activity.player.exoPlayer.getPlaybackState() == Player.STATE_READY);
    }

    private int serverColor(int id) {
        // Assumes the button background is a plain ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private String selectedAudioLanguage() {
        // Returns the language of the first selected track in any audio-type group, or null when
        // no audio track is selected, which is how the audio-off case is detected.
        for (Tracks.Group group : activity.player.exoPlayer.getCurrentTracks().getGroups()) {
            for (int i = 0; group.getType() == C.TRACK_TYPE_AUDIO && i < group.length; i++) {
                if (group.isTrackSelected(i)) {
                    return group.getTrackFormat(i).language;
                }
            }
        }
        return null;
    }

    @After
    public void release() {
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void playsTheOpenedUrl() throws Exception {
        startMedia();
        waitForReady();
    }

    @Test
    public void seeksBackAndForwardTenSeconds() throws Exception {
        startMedia();
        waitForReady();
        // From 4000 ms, a 10 s back step would reach -6000; the assertion expects a position just
        // above zero, so the back button ends near the start.
        activity.player.seekTo(4000);
        activity.findViewById(R.id.back).performClick();
        waitForReady();
        long position = activity.player.getCurrentPosition();
        assertTrue(position >= 0 && position < 200);
        activity.findViewById(R.id.forward).performClick();
        // Forward is expected to add exactly 10000 ms to the clamped position, within 100 ms.
        assertEquals(position + 10000, activity.player.getCurrentPosition(), 100);
    }

    @Test
    public void serverButtonsReplayAndMarkTheChosenServer() throws Exception {
        startMedia();
        // The first server's colour at startup is taken as the "chosen" marker colour.
        int chosen = serverColor(R.id.server1);
        activity.findViewById(R.id.server2).performClick();
        // Index 1 corresponds to the second server.
        assertEquals(1, activity.errorRetryIndex);
        assertEquals(activity.server2Url, AppConfig.streamUrl);
        assertEquals(chosen, serverColor(R.id.server2));
        assertTrue(chosen != serverColor(R.id.server1) && chosen != serverColor(R.id.server3));
        waitForReady();
    }

    @Test
    public void audioDialogListsTheTracksAndSelectsOrTurnsThemOff() throws Exception {
        // Registers a decoder for audio/mp4a-latm at 8000 Hz mono so the player's decoder lookup
        // finds one for the file's audio; the test then waits for the English track to be
        // selected.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1)).build()).build());
        startMedia();
        waitFor(() -> "en".equals(selectedAudioLanguage()));
        activity.findViewById(R.id.audio).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ListView items = dialog.getListView();
        // Two entries are expected, the second labelled as a dub; clicking position 1 should
        // switch the selection to French.
        assertEquals(2, items.getCount());
        assertTrue(items.getItemAtPosition(1).toString().contains("Dub"));
        items.performItemClick(null, 1, 1);
        waitFor(() -> "fr".equals(selectedAudioLanguage()));
        activity.findViewById(R.id.audio).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> selectedAudioLanguage() == null);
    }

    @Test
    public void pictureInPictureButtonEntersThatMode() {
        startMedia().findViewById(R.id.pip).performClick();
        assertTrue(activity.isInPictureInPictureMode());
    }

    @Test
    public void barsShowingPutsTheFullscreenFlagsBack() {
        startMedia();
        // The activity sets this flag value at startup; clearing the flags and dispatching the
        // change simulates the bars showing, after which the same value must be back.
        assertEquals(5894, activity.decorView.getSystemUiVisibility());
        activity.decorView.setSystemUiVisibility(0);
        activity.decorView.dispatchSystemUiVisibilityChanged(0);
        assertEquals(5894, activity.decorView.getSystemUiVisibility());
    }

    @Test
    public void aFailingUrlMovesOnThroughTheServersAndStopsAfterTheThird() throws Exception {
        // A URL that cannot load makes each playback error move errorRetryIndex on: 0, then 1,
        // then 2. At 2, the error stays set and the third server button carries the chosen colour.
        start("file:///no/such/media.mkv");
        int chosen = serverColor(R.id.server1);
        waitFor(() -> activity.errorRetryIndex == 2 && activity.player.exoPlayer.getPlayerError() != null);
        assertEquals(chosen, serverColor(R.id.server3));
    }
}
