/*
 * Fills a static frame list with four defaults when it is empty, then binds a grid adapter to that
 * same list.
 */
package bravetor.dragonphotoeditor.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import bravetor.dragonphotoeditor.R;
import bravetor.dragonphotoeditor.adapter.SelectFrameAdapter;
import bravetor.dragonphotoeditor.model.FrameSelectionModel;

import java.util.ArrayList;

/**
 * Grid of frames; the first two are unlocked, the others show the lock overlay.
 */
public class SelectFrameActivity extends Activity {

    /**
     * Static, so the list outlives each activity instance and is shared by reference with the
     * adapter; tests clear it to get the defaults again.
     */
    public static ArrayList<FrameSelectionModel> frame = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        // Without this guard, every reopening would append four more frames.
        if (frame.isEmpty()) {
            frame.add(new FrameSelectionModel(R.drawable.frame_1, 1));
            frame.add(new FrameSelectionModel(R.drawable.frame_2, 1));
            frame.add(new FrameSelectionModel(R.drawable.frame_3, 0));
            frame.add(new FrameSelectionModel(R.drawable.frame_4, 0));
        }
        ((GridView) findViewById(R.id.grid)).setAdapter(new SelectFrameAdapter(this, frame));
    }
}
