/*
 * Reads the files in the app-specific external pictures folder, collects their paths and hands
 * them to a grid adapter shown in a single column.
 */
package bravetor.dragonphotoeditor.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import bravetor.dragonphotoeditor.R;
import bravetor.dragonphotoeditor.adapter.MyPhotoGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One-column grid of the photos saved in the app's pictures folder, in name order.
 */
public class MyPhotosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        ArrayList<String> photos = new ArrayList<>();
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles returns null when the folder can't be listed; in that case the grid starts
        // empty.
        if (files != null) {
            // File ordering compares path names, so a.png lands before b.png whatever order the
            // files were written in.
            Arrays.sort(files);
            for (File file : files) {
                photos.add(file.getPath());
            }
        }
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setNumColumns(1);
        grid.setAdapter(new MyPhotoGridAdapter(this, photos));
    }
}
