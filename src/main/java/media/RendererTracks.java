/*
 * Copies a renderer's track groups into plain arrays: each group, with each of its formats in
 * order. TrackMapper publishes them through trackInfo so the tracks can be read after a selection.
 */
package media;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * The track groups of one renderer, with their formats.
 */
public final class RendererTracks {

    public final int length;
    public final Group[] groups;

    public RendererTracks(TrackGroupArray trackGroups) {
        length = trackGroups.length;
        // groups[i] matches trackGroups.get(i), and each Group's formats[j] matches its
        // getFormat(j).
        groups = new Group[length];
        for (int i = 0; i < length; i++) {
            groups[i] = new Group(trackGroups.get(i));
        }
    }

    public static final class Group {

        public final int length;
        public final Format[] formats;

        Group(TrackGroup group) {
            length = group.length;
            formats = new Format[length];
            for (int i = 0; i < length; i++) {
                formats[i] = group.getFormat(i);
            }
        }
    }
}
