/*
 * Lists the playlist entries stored in the "playlist" preferences. onCreate wires the list, its
 * click listeners and the add button, and hands the preferences editor to AppConfig. onResume
 * rebuilds the entries from the stored JSON each time the activity returns. openEntry hands the
 * chosen URL to PlayerActivity through AppConfig.streamUrl.
 */
package com.sstream.pro.View;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import app.ui.listeners.EntryAdapter;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.ItemLongClickListener;
import app.ui.listeners.NavigationClickListener;

import base.ActivityHolder;

import com.sstream.pro.R;

import config.AppConfig;

import java.util.ArrayList;

import model.PlaylistEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The playlist: the saved entries, kept in the preferences string "data".
 */
public class MainActivity extends ActivityHolder {

    public final ArrayList<PlaylistEntry> entries = new ArrayList<>();
    public EntryAdapter adapter;
    public int clickCount = 1;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences("playlist", MODE_PRIVATE);
        // Other screens save through this editor, so it must be set before AddActivity or the list
        // listeners write.
        AppConfig.editor = preferences.edit();
        adapter = new EntryAdapter(this, this, entries);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ItemClickListener(this));
        list.setOnItemLongClickListener(new ItemLongClickListener(this));
        findViewById(R.id.add).setOnClickListener(new NavigationClickListener(this, 0));
    }

    /**
     * Reads the entries again, so that what AddActivity saved shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps a reload from duplicating rows.
        entries.clear();
        try {
            AppConfig.savedEntries = new JSONArray(preferences.getString("data", "[]"));
        } catch (JSONException e) {
            AppConfig.savedEntries = new JSONArray();
        }
        for (int i = 0; i < AppConfig.savedEntries.length(); i++) {
            JSONObject entry = AppConfig.savedEntries.optJSONObject(i);
            // A missing title or url becomes an empty string.
            entries.add(new PlaylistEntry(entry.optString("title"), entry.optString("url")));
        }
        adapter.notifyDataSetChanged();
    }

    public void openEntry(int position) {
        // The URL must be set before the player starts, because PlayerActivity.onCreate reads it.
        AppConfig.streamUrl = entries.get(position).url;
        startActivity(new Intent(this, PlayerActivity.class));
    }
}
