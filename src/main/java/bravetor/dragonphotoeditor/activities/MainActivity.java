/*
 * Wires four launcher buttons, each to an explicit intent for its own screen; a screen starts only
 * when its button is tapped.
 */
package bravetor.dragonphotoeditor.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bravetor.dragonphotoeditor.R;

/**
 * Launcher with one button per screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.btn_frames, SelectFrameActivity.class);
        open(R.id.btn_effects, Effects.class);
        open(R.id.btn_stickers, StickerActivity.class);
        open(R.id.btn_my_photos, MyPhotosActivity.class);
    }

    /**
     * The listener captures the final parameter, so each button keeps its own target class. The id
     * must be in activity_main, or findViewById yields null and this line throws.
     */
    private void open(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
