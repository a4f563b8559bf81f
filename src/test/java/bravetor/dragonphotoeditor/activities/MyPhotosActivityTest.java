/*
 * Robolectric tests of the saved-photos screen. Two solid-colour PNGs are written to the pictures
 * folder and the screen is opened. Each test then works through a row's icon, share or delete
 * button, checking dialogs, started intents, broadcasts, toasts and the adapter's static path
 * list.
 */
package bravetor.dragonphotoeditor.activities;

import static bravetor.dragonphotoeditor.activities.EffectsTest.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import bravetor.dragonphotoeditor.R;
import bravetor.dragonphotoeditor.adapter.MyPhotoGridAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosActivityTest {

    private File cyan;
    private File magenta;
    private Activity screen;
    private GridView grid;

    /**
     * Writes a 60 by 40 PNG filled with one colour into the same folder the screen lists, so a
     * centre pixel identifies the file.
     */
    private File photo(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Before
    public void open() throws Exception {
        // Magenta is written first as b.png, yet name order puts cyan's a.png in row 0 and magenta
        // in row 1.
        magenta = photo("b.png", Color.MAGENTA);
        cyan = photo("a.png", Color.CYAN);
        screen = Robolectric.setupActivity(MyPhotosActivity.class);
        grid = (GridView) screen.findViewById(R.id.grid);
        idle();
    }

    private void idle() {
        // Advances the paused main looper by 100 ms so layout and posted work run; until then the
        // grid has no children for getChildAt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View button(int row, int id) {
        return grid.getChildAt(row).findViewById(id);
    }

    private void delete(int row, int answer) {
        button(row, R.id.imgDelete).performClick();
        // Answers the confirmation dialog with the given button, then idles so the grid rebinds
        // after the list changes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
        idle();
    }

    @Test
    public void glideShowsEachPhotoInACellOfAThirdOfTheScreen() throws Exception {
        ImageView icon = (ImageView) button(1, R.id.imgIcon);
        // The image loads off the main thread, so this polls up to 100 times, 50 ms apart, idling
        // each time to let the result reach the view.
        for (int wait = 0; wait < 100 && icon.getDrawable() == null; wait++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(Color.MAGENTA, colour(icon.getDrawable()));
        View cell = grid.getChildAt(1);
        // Each cell is as wide as the screen and a third of its height.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, cell.getWidth());
        assertEquals(screen.getResources().getDisplayMetrics().heightPixels / 3, cell.getHeight());
    }

    @Test
    public void tapShowsThePhotoFullScreen() {
        button(0, R.id.imgIcon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Row 0 opens a dialog that uses the DialogAnimation window animation and shows the cyan
        // photo full size.
        assertEquals(R.style.DialogAnimation, dialog.getWindow().getAttributes().windowAnimations);
        assertEquals(Color.CYAN, colour(((ImageView) dialog.findViewById(R.id.imgDisplay)).getDrawable()));
    }

    @Test
    public void shareOffersThePhotoFile() {
        button(1, R.id.imgShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("Photo Editor", share.getStringExtra(Intent.EXTRA_TEXT));
        // The chooser wraps a send intent whose stream is the file Uri of row 1, the magenta
        // photo.
        assertEquals(Uri.fromFile(magenta), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesTheFileAndTheEntryAndTellsTheGallery() {
        delete(0, DialogInterface.BUTTON_POSITIVE);
        assertFalse(cyan.exists());
        // filepath is a static list on the adapter, so after the delete it must hold exactly the
        // surviving path.
        assertEquals(Arrays.asList(magenta.getPath()), MyPhotoGridAdapter.filepath);
        assertEquals(1, grid.getChildCount());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The first broadcast asks the media scanner to rescan the deleted file's Uri, and no
        // toast appears while a photo remains.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(cyan), broadcasts.get(0).getData());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelKeepsThePhoto() {
        delete(0, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cyan.exists());
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void aMissingFileIsStillTakenOffAndTheLastDeleteSaysSo() {
        // The file is gone before the delete, yet the row and its path are still removed; the
        // toast appears only once the last entry goes.
        magenta.delete();
        delete(1, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(cyan.getPath()), MyPhotoGridAdapter.filepath);
        assertNull(ShadowToast.getTextOfLatestToast());
        delete(0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, grid.getChildCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
