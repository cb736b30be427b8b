package app.ui.listeners;

import android.os.Handler;

import com.sstream.pro.View.MainActivity;

import config.AppConfig;

/**
 * Opens the clicked entry; every time the click count reaches the threshold
 * the count restarts and the entry is opened after a delay.
 */
public final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public final MainActivity activity;

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent,
                            android.view.View view, int position, long id) {
        MainActivity a = activity;
        // Example with a threshold of 3 and a count of 1: two clicks open at once, bringing the
        // count to 3; the third resets it to 1 and opens after clickDelayMillis.
        if (a.clickCount == AppConfig.clickThreshold) {
            a.clickCount = 1;
            new Handler().postDelayed(new DelayedItemSelector(a, position), AppConfig.clickDelayMillis);
            return;
        }
        a.clickCount = a.clickCount + 1;
        a.openEntry(position);
    }

    public ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
