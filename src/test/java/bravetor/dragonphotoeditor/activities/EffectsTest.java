/*
 * Robolectric tests of the effects screen that compare centre-pixel colours. Thumbnails are
 * checked against each other and against the base image. Row backgrounds are checked against the
 * two border drawables before and after a tap.
 */
package bravetor.dragonphotoeditor.activities;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;

import bravetor.dragonphotoeditor.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    private Effects screen;
    private GridView grid;
    private Adapter adapter;

    @Before
    public void open() {
        screen = Robolectric.setupActivity(Effects.class);
        grid = (GridView) screen.findViewById(R.id.grid);
        adapter = grid.getAdapter();
    }

    /** The colour at the centre of a bitmap drawable. */
    static int colour(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Reads one pixel only, so the drawable must be a BitmapDrawable; two drawables count as
        // equal here when their centres match.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int thumb(View row) {
        return colour(((ImageView) row.findViewById(R.id.effect_thumb)).getDrawable());
    }

    private int border(int position) {
        // A null convertView makes the adapter inflate a fresh row, so the background reflects the
        // selection at this moment.
        return colour(adapter.getView(position, null, grid).findViewById(R.id.ll_effect).getBackground());
    }

    @Test
    public void eachThumbnailShowsItsOwnEffectOnTheBaseImage() {
        Set<Integer> thumbs = new HashSet<>();
        for (int position = 0; position < 19; position++) {
            thumbs.add(thumb(adapter.getView(position, null, grid)));
        }
        // Nineteen distinct centre colours show that no two positions render the same effect.
        assertEquals(19, thumbs.size());
        assertEquals(colour(screen.getDrawable(R.mipmap.swifty_effect_thumb)),
                thumb(adapter.getView(0, null, grid)));
        // Binds position 3 into the view made for position 7. It must match a fresh row, so a
        // recycled thumbnail keeps no trace of its old effect.
        View recycled = adapter.getView(3, adapter.getView(7, null, grid), grid);
        assertEquals(thumb(adapter.getView(3, null, grid)), thumb(recycled));
    }

    @Test
    public void tapMovesTheHighlightToTheTappedRow() {
        int selected = colour(screen.getDrawable(R.drawable.border_1));
        int other = colour(screen.getDrawable(R.drawable.border_2));
        // Row 0 starts highlighted with border_1; the other rows use border_2.
        assertEquals(selected, border(0));
        assertEquals(other, border(5));

        // A null view is enough here: performItemClick reaches the listener with position 5.
        grid.performItemClick(null, 5, 5);

        assertEquals(other, border(0));
        assertEquals(selected, border(5));
    }
}
