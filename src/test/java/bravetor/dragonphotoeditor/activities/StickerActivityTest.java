/*
 * Opens the sticker screen and checks that each of its two grids holds exactly its three stickers
 * in order.
 */
package bravetor.dragonphotoeditor.activities;

import static bravetor.dragonphotoeditor.activities.EffectsTest.colour;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;

import bravetor.dragonphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    private void assertStickers(Activity screen, int gridId, int... stickers) {
        GridView grid = (GridView) screen.findViewById(gridId);
        Adapter adapter = grid.getAdapter();
        // The count check comes first, so an extra or missing sticker fails before any row is
        // bound.
        assertEquals(stickers.length, adapter.getCount());
        for (int position = 0; position < stickers.length; position++) {
            // Each row is inflated fresh and its image is compared with the resource by centre
            // colour alone.
            ImageView image = (ImageView) adapter.getView(position, null, grid).findViewById(R.id.item_sticker);
            assertEquals(colour(screen.getDrawable(stickers[position])), colour(image.getDrawable()));
        }
    }

    @Test
    public void eachGridShowsItsOwnStickers() {
        Activity screen = Robolectric.setupActivity(StickerActivity.class);
        assertStickers(screen, R.id.grid, R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3);
        assertStickers(screen, R.id.grid2, R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6);
    }
}
