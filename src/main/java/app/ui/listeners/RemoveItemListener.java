/*
 * Delete button handler that removes one playlist entry both from the screen and from storage.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.sstream.pro.View.MainActivity;

import config.AppConfig;

public final class RemoveItemListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int position;

    @Override
    public void onClick(DialogInterface _dialog, int _which) {
        MainActivity a = activity;
        // The same position is removed from activity.entries and AppConfig.savedEntries, keeping
        // them aligned; then the adapter refreshes and savedEntries is saved as its string under
        // "data".
        a.entries.remove(position);
        a.adapter.notifyDataSetChanged();
        AppConfig.savedEntries.remove(position);
        AppConfig.editor.putString("data", AppConfig.savedEntries.toString());
        AppConfig.editor.commit();
    }

    public RemoveItemListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
