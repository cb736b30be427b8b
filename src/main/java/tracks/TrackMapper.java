/*
 * Extends ExoPlayer's DefaultTrackSelector in two ways. Each time tracks are selected, it records
 * every renderer's type and track groups in trackInfo before deferring to the default selection.
 * applySettings stores an audio settings state and turns it into selector parameters. settings
 * holds the last state applied, starting with audio enabled and no preferred languages, so callers
 * such as AudioOffListener can build an update from it.
 */
package tracks;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.concurrent.atomic.AtomicReference;

import media.RendererTracks;

/**
 * The player's track selector: publishes the mapped tracks and applies the audio settings.
 */
public final class TrackMapper extends DefaultTrackSelector {

    public final AtomicReference<PlayerSettingsManager.SettingsState> settings =
            new AtomicReference<>(new PlayerSettingsManager.SettingsState(false, new String[0]));
    /**
     * The tracks of the last selection; none before the media is prepared.
     */
    public volatile TrackInfo trackInfo = new TrackInfo(0, new int[0], new RendererTracks[0]);

    public TrackMapper(Context context) {
        super(context);
    }

    @Override
    protected ExoTrackSelection.Definition[] selectAllTracks(MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeAdaptationSupports,
            Parameters params) throws ExoPlaybackException {
        int count = mappedTrackInfo.getRendererCount();
        int[] types = new int[count];
        RendererTracks[] tracks = new RendererTracks[count];
        for (int i = 0; i < count; i++) {
            types[i] = mappedTrackInfo.getRendererType(i);
            tracks[i] = new RendererTracks(mappedTrackInfo.getTrackGroups(i));
        }
        // The whole TrackInfo is replaced in one volatile write, so a reader sees either the old
        // selection or the new one, never a mix of the two.
        trackInfo = new TrackInfo(count, types, tracks);
        return super.selectAllTracks(mappedTrackInfo, rendererFormatSupports,
                rendererMixedMimeTypeAdaptationSupports, params);
    }

    public void applySettings(PlayerSettingsManager.SettingsUpdate update) {
        PlayerSettingsManager.SettingsState state = update.build();
        // The state is stored before the parameters are set, so settings.get() already returns it
        // when the new parameters take effect.
        settings.set(state);
        // buildUponParameters keeps every other parameter; only the audio disable flag and the
        // preferred languages change.
        setParameters(buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, state.trackDisabled)
                .setPreferredAudioLanguages(state.preferredLanguages));
    }

    public static final class TrackInfo {

        public final int rendererCount;
        public final int[] rendererTypes;
        public final RendererTracks[] rendererTracks;

        TrackInfo(int rendererCount, int[] rendererTypes, RendererTracks[] rendererTracks) {
            this.rendererCount = rendererCount;
            this.rendererTypes = rendererTypes;
            this.rendererTracks = rendererTracks;
        }
    }
}
