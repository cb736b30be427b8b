/*
 * Deferred task that opens the MainActivity entry at a fixed position when run; ItemClickListener
 * posts it with a delay.
 */
package app.ui.listeners;

import com.sstream.pro.View.MainActivity;

public final class DelayedItemSelector implements Runnable {
    public final MainActivity activity;
    public final int position;

    public DelayedItemSelector(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.openEntry(position);
    }
}
