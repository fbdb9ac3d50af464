// Working replacement for com.zfdang.multiple_images_selector.ImagesSelectorActivity, which no
// registry here serves: lists the .jpg/.jpeg/.png files of at least "selector_min_image_size"
// bytes found in external storage's DCIM and Pictures folders, lets the user tick up to
// "selector_max_image_number" of them (those in "selector_initial_selected_list" start ticked),
// and returns their paths as the string list "selector_results" with RESULT_OK; back cancels.
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagesSelectorActivity extends Activity {
    private final ArrayList<String> selected = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private int max;
    private Button done;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        max = intent.getIntExtra("selector_max_image_number", 9);
        long minSize = intent.getIntExtra("selector_min_image_size", 0);
        // Pictures are found by walking the DCIM and Pictures folders on external storage, whereas
        // the library queries Android's media store, so images kept in other folders are not
        // offered here.
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            collect(new File(Environment.getExternalStorageDirectory(), folder), minSize);
        }
        Collections.sort(images);

        // Choices appear as a plain text list of file paths with check marks under a Done button,
        // whereas the library shows a grid of image thumbnails.
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        ArrayList<String> initial = intent.getStringArrayListExtra("selector_initial_selected_list");
        if (initial != null) {
            for (String path : initial) {
                int i = images.indexOf(path);
                if (i >= 0 && selected.size() < max) {
                    selected.add(path);
                    list.setItemChecked(i, true);
                }
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(position);
            }
        });

        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_results", selected));
                finish();
            }
        });
        showCount();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void toggle(int position) {
        String path = images.get(position);
        if (selected.remove(path)) {
            list.setItemChecked(position, false);
        } else if (selected.size() < max) {
            selected.add(path);
            list.setItemChecked(position, true);
        } else {
            list.setItemChecked(position, false); // limit reached: the tap is refused
        }
        showCount();
    }

    private void showCount() {
        done.setText("Done (" + selected.size() + "/" + max + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void collect(File dir, long minSize) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, minSize);
            } else if ((name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) && f.length() >= minSize) {
                images.add(f.getPath());
            }
        }
    }
}
