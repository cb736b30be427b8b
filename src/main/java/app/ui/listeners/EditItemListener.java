/*
 * Dialog button handler that starts AddActivity for an existing playlist entry, passing the
 * entry's details as intent extras.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.sstream.pro.View.AddActivity;
import com.sstream.pro.View.MainActivity;

public final class EditItemListener implements DialogInterface.OnClickListener {

    public final MainActivity context;
    public final String title;
    public final String url;
    public final int position;

    /**
     * Opens AddActivity in edit mode for the selected entry.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Extras carry an edit flag of true, the title and URL, and the list position under the
        // key "id"; all were captured when the listener was built, not reread at click time.
        Intent intent = new Intent(context, AddActivity.class);
        intent.putExtra("edit", true);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("id", position);
        context.startActivity(intent);
    }

    public EditItemListener(MainActivity context, String title, String url, int position) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.position = position;
    }
}
