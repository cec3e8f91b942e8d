/*
 * Shows the category names from a string array resource in a list built in code. A tap starts
 * TabLayoutActivity with that category, and only OTHERS also gets the messenger media folder as
 * "pathname".
 */
package com.valdavik.whatscontroler;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.valdavik.whatscontroler.tabs.TabLayoutActivity;

/**
 * The launcher: lists the media categories and opens the one tapped in TabLayoutActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final String[] categories = getResources().getStringArray(R.array.categories);
        // The list is the whole content view, so it is the first child of android.R.id.content,
        // which is where the tests look for it.
        final ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            final Intent intent = new Intent(this, TabLayoutActivity.class).putExtra("category", categories[position]);
            // This literal must match the OTHERS entry in the array exactly, or no pathname is
            // passed.
            if ("OTHERS".equals(categories[position])) {
                intent.putExtra("pathname", StoragePaths.mediaDir);
            }
            startActivity(intent);
        });
        setContentView(listView);
    }
}
