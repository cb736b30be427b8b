/*
 * Long-press handler for playlist rows: it reads the entry's title and URL by position and shows a
 * cancelable dialog whose Edit button opens the editor and whose Delete button removes the entry.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.sstream.pro.View.MainActivity;

/**
 * Shows an Edit/Delete dialog for the long-pressed entry.
 */
public final class ItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

    public final MainActivity activity;

    @Override
    public boolean onItemLongClick(android.widget.AdapterView<?> parent,
                                   android.view.View view, int position, long id) {
        MainActivity a = activity;
        String entryTitle = a.entries.get(position).title;
        String entryUrl = a.entries.get(position).url;
        AlertDialog dialog = new AlertDialog.Builder(a).create();
        dialog.setTitle(entryTitle);
        // setMessage works before the dialog is shown, when its message view does not exist yet.
        dialog.setMessage(entryUrl);
        dialog.setCancelable(true);
        // Both button handlers capture the position now, so each acts on the row that was pressed.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Edit", new EditItemListener(a, entryTitle, entryUrl, position));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Delete", new RemoveItemListener(a, position));
        dialog.show();
        // Returning true marks the long press as consumed by this handler.
        return true;
    }

    public ItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
