// Stand-in for the MediaPicker screen com.dmcbig.mediapicker.PickerActivity: lists the device's
// images from the MediaStore (the app only asks for select_mode 100, images), lets the user tick
// up to max_select_count of them, and on confirm finishes with RESULT_OK and the picked files as an
// ArrayList<Media> in the "select_result" extra. Back finishes with RESULT_CANCELED and no data.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity {
    private static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_RESULT = "select_result";

    private final List<Media> mediaList = new ArrayList<>();
    private ListView listView;
    private int maxSelectCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only max_select_count is read from the intent, so images are listed whatever select_mode
        // asks for, while the MediaPicker library also offers video modes.
        maxSelectCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECT_COUNT, 1));
        loadImages();

        List<String> names = new ArrayList<>();
        for (Media media : mediaList) {
            names.add(media.name);
        }
        // Rows show only display names in a plain checkbox list; the library's picker shows
        // thumbnails in a grid.
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(this::onItemClick);

        Button confirmButton = new Button(this);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(v -> confirm());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(confirmButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Newest first; files the app may not read are simply not listed. */
    private void loadImages() {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    mediaList.add(new Media(path, cursor.getString(1), cursor.getLong(2)));
                }
            }
        } catch (SecurityException e) {
            // Without storage permission nothing can be listed.
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listView.isItemChecked(position) && listView.getCheckedItemCount() > maxSelectCount) {
            listView.setItemChecked(position, false);
        }
    }

    private void confirm() {
        ArrayList<Media> selected = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < mediaList.size(); i++) {
            if (checked.get(i)) {
                selected.add(mediaList.get(i));
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_SELECT_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
