/*
 * An immutable pair of title and URL for one playlist row.
 */
package model;

public final class PlaylistEntry {

    public final String title;
    public final String url;

    public PlaylistEntry(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
