/*
 * Clicks each launcher button in turn and checks the class of the intent it started. It then
 * builds that screen from the intent and counts its grid's items.
 */
package bravetor.dragonphotoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import bravetor.dragonphotoeditor.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: each launcher button opens its screen, and each screen's grid holds its items.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private int gridCount(Intent intent, int gridId) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent).setup();
        return ((GridView) screen.get().findViewById(gridId)).getAdapter().getCount();
    }

    private Intent click(Activity main, int buttonId, Class<?> expected) {
        main.findViewById(buttonId).performClick();
        // getNextStartedActivity pops the queue, so each click reads the intent it just caused.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // One empty file in the pictures folder gives the photo screen exactly one entry, hence
        // the 1 expected at the end.
        new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "a.png").createNewFile();

        assertEquals(4, gridCount(click(main, R.id.btn_frames, SelectFrameActivity.class), R.id.grid));
        assertEquals(19, gridCount(click(main, R.id.btn_effects, Effects.class), R.id.grid));
        Intent stickers = click(main, R.id.btn_stickers, StickerActivity.class);
        // The same intent builds two separate activity instances, one per grid.
        assertEquals(3, gridCount(stickers, R.id.grid));
        assertEquals(3, gridCount(stickers, R.id.grid2));
        assertEquals(1, gridCount(click(main, R.id.btn_my_photos, MyPhotosActivity.class), R.id.grid));
    }
}
