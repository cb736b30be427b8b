/*
 * Holds the audio settings as an immutable SettingsState, plus a SettingsUpdate builder. The
 * builder copies a state, lets either field change and builds a new state from it.
 * TrackMapper.applySettings builds that state and applies both of its fields to the player.
 */
package tracks;

/**
 * The audio settings the player's track selector applies.
 */
public final class PlayerSettingsManager {

    public static final class SettingsState {

        public final boolean trackDisabled;
        public final String[] preferredLanguages;

        public SettingsState(boolean trackDisabled, String[] preferredLanguages) {
            this.trackDisabled = trackDisabled;
            // The array is stored as given, not copied. A later change to it shows through every
            // state and update that holds the same array.
            this.preferredLanguages = preferredLanguages;
        }
    }

    /**
     * Starts from a state; build() gives the state with the changes made.
     */
    public static final class SettingsUpdate {

        private boolean trackDisabled;
        private String[] preferredLanguages;

        public SettingsUpdate(SettingsState state) {
            trackDisabled = state.trackDisabled;
            preferredLanguages = state.preferredLanguages;
        }

        public void setTrackDisabled(boolean trackDisabled) {
            this.trackDisabled = trackDisabled;
        }

        public void setPreferredLanguages(String[] preferredLanguages) {
            this.preferredLanguages = preferredLanguages;
        }

        public SettingsState build() {
            return new SettingsState(trackDisabled, preferredLanguages);
        }
    }
}
