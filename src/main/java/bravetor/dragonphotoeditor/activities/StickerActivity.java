/*
 * Binds two grids in one layout, R.id.grid with three sticker drawables and R.id.grid2 with three
 * more, each through its own adapter class.
 */
package bravetor.dragonphotoeditor.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import bravetor.dragonphotoeditor.R;
import bravetor.dragonphotoeditor.adapter.StickerAdapter;
import bravetor.dragonphotoeditor.adapter.StickerAdapter2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Two sticker grids, one for each sticker adapter.
 */
public class StickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_sticker must hold both grid ids. Each adapter gets its own resizable ArrayList
        // copy of the fixed-size Arrays.asList view.
        setContentView(R.layout.activity_sticker);
        ((GridView) findViewById(R.id.grid)).setAdapter(new StickerAdapter(this, new ArrayList<>(
                Arrays.asList(R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3))));
        ((GridView) findViewById(R.id.grid2)).setAdapter(new StickerAdapter2(this, new ArrayList<>(
                Arrays.asList(R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6))));
    }
}
