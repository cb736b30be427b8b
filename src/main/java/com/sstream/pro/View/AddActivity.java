/*
 * Edits one playlist entry in a form. In edit mode the fields start with the passed title and URL.
 * Saving puts the entry into the shared JSON array, either at the passed position or appended,
 * then writes the whole array to preferences and closes the screen.
 */
package com.sstream.pro.View;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.listeners.ActionClickListener;

import base.ActivityHolder;

import com.sstream.pro.R;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an entry, or with the extra "edit" replaces the one at position "id".
 */
public class AddActivity extends ActivityHolder {

    private EditText title;
    private EditText url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        title = findViewById(R.id.title);
        url = findViewById(R.id.url);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("edit", false)) {
            title.setText(intent.getStringExtra("title"));
            url.setText(intent.getStringExtra("url"));
        }
        findViewById(R.id.save).setOnClickListener(v -> save());
        findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 0));
    }

    private void save() {
        String entryTitle = title.getText().toString();
        String entryUrl = url.getText().toString();
        if (entryTitle.isEmpty() || entryUrl.isEmpty()) {
            Toast.makeText(this, "Enter a title and a URL", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject entry = new JSONObject().put("title", entryTitle).put("url", entryUrl);
            if (getIntent().getBooleanExtra("edit", false)) {
                // JSONArray.put with an index replaces that slot. A missing id extra falls back to
                // 0, which overwrites the first entry.
                AppConfig.savedEntries.put(getIntent().getIntExtra("id", 0), entry);
            } else {
                AppConfig.savedEntries.put(entry);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // AppConfig.editor is assigned only in MainActivity.onCreate, so MainActivity must have
        // been created before a save. The whole array is rewritten as one string, and commit
        // stores it synchronously before finish returns to the list.
        AppConfig.editor.putString("data", AppConfig.savedEntries.toString());
        AppConfig.editor.commit();
        finish();
    }
}
