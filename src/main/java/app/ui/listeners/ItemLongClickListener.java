package app.ui.listeners;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sstream.pro.View.MainActivity;

import model.PlaylistEntry;

/**
 * Shows an Edit/Delete dialog for the long-pressed entry.
 */
public final class ItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

    public final MainActivity activity;

    @Override
    public boolean onItemLongClick(android.widget.AdapterView<?> parent,
                                   android.view.View view, int position, long id) {
        MainActivity a = activity;
        // position is also the index into entries for the Edit and Delete listeners.
        String entryTitle = ((PlaylistEntry) a.entries.get(position)).title;
        String entryUrl = ((PlaylistEntry) a.entries.get(position)).url;
        AlertDialog dialog = new AlertDialog.Builder(a).create();
        dialog.setTitle(entryTitle);
        // Set on the controller too, because the message view is still null before the dialog is
        // shown.
        dialog.mAlert.mMessage = entryUrl;
        TextView msg = dialog.mAlert.mMessageView;
        if (msg != null) msg.setText(entryUrl);
        dialog.setCancelable(true);
        // -1 and -2 are the positive and negative button slots of DialogInterface.
        dialog.mAlert.e(-1, "Edit", new EditItemListener(a, entryTitle, entryUrl, position));
        dialog.mAlert.e(-2, "Delete", new RemoveItemListener(a, position));
        dialog.show();
        // True consumes the long press, so no item click follows it.
        return true;
    }

    public ItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
