/*
 * List adapter for playlist rows: the base ArrayAdapter inflates or reuses a list_item row, then
 * both of its text views are filled from the activity's entries.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sstream.pro.R;
import com.sstream.pro.View.MainActivity;

import java.util.List;

import model.PlaylistEntry;

public final class EntryAdapter extends ArrayAdapter<PlaylistEntry> {

    public final MainActivity activity;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call sets text1 from the item's string form; the lines below overwrite it. Rows
        // are read from activity.entries by position, so that list must match the adapter's data.
        View view = super.getView(position, convertView, parent);
        TextView text1 = view.findViewById(R.id.text1);
        TextView text2 = view.findViewById(R.id.text2);
        text1.setText(activity.entries.get(position).title);
        text2.setText(activity.entries.get(position).url);
        return view;
    }

    public EntryAdapter(MainActivity activity, Context context, List<PlaylistEntry> data) {
        super(context, R.layout.list_item, R.id.text1, data);
        this.activity = activity;
    }
}
