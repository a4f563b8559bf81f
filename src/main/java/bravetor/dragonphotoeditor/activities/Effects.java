/*
 * Builds a grid adapter over the effect indices 0 to 18. On a tap it tells the adapter which index
 * is selected and asks the grid to rebind. The static methods each pass a fixed saturation and
 * red, green and blue scale to one shared routine. That routine draws the view's current bitmap
 * through a colour matrix into a new bitmap and puts the result back on the view.
 */
package bravetor.dragonphotoeditor.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import bravetor.dragonphotoeditor.R;
import bravetor.dragonphotoeditor.adapter.EffectAdapter;

import java.util.ArrayList;

/**
 * Grid of the 19 effects; a tap highlights the tapped one. Each effect recolours the image the
 * view shows and sets the result back on it.
 */
public class Effects extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        // The list holds plain indices 0 to 18; the count here sets how many cells the grid shows,
        // and the adapter decides what each index draws.
        ArrayList<Integer> items = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            items.add(i);
        }
        final EffectAdapter adapter = new EffectAdapter(this, items);
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.selectedPosition(position);
                // Without this rebind the visible rows keep the backgrounds they were drawn with,
                // so the old and new highlight would not swap until the rows were recycled.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the saturation, then scales the red, green and blue channels.
     */
    private static void apply(ImageView view, float saturation, float red, float green, float blue) {
        // The view's drawable must be a BitmapDrawable, or the cast throws. Because the source is
        // whatever the view shows now, calling two effects in a row stacks them: applyEffect10
        // twice scales each channel by 0.7 × 0.7 = 0.49.
        Bitmap base = ((BitmapDrawable) view.getDrawable()).getBitmap();
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(red, green, blue, 1);
        // postConcat runs the scale after the saturation step. With saturation 0 and scales 1.2, 1
        // and 0.8, a pure red pixel first becomes a grey near 54 in every channel, then about 65,
        // 54 and 43.
        matrix.postConcat(scale);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Drawing into a fresh ARGB_8888 bitmap leaves the source untouched. The alpha scale of 1
        // keeps transparency, and channel results outside 0 to 255 are clamped.
        new Canvas(result).drawBitmap(base, 0, 0, paint);
        view.setImageBitmap(result);
    }

    public static void applyEffectNone(ImageView view) { apply(view, 1, 1, 1, 1); }

    public static void applyEffect1(ImageView view) { apply(view, 0, 1, 1, 1); }

    public static void applyEffect2(ImageView view) { apply(view, 0, 1.2f, 1, 0.8f); }

    public static void applyEffect4(ImageView view) { apply(view, 1, 1.3f, 1, 1); }

    public static void applyEffect5(ImageView view) { apply(view, 1, 1, 1.3f, 1); }

    public static void applyEffect6(ImageView view) { apply(view, 1, 1, 1, 1.3f); }

    public static void applyEffect7(ImageView view) { apply(view, 2, 1, 1, 1); }

    public static void applyEffect9(ImageView view) { apply(view, 0.5f, 1, 1, 1); }

    public static void applyEffect10(ImageView view) { apply(view, 1, 0.7f, 0.7f, 0.7f); }

    public static void applyEffect12(ImageView view) { apply(view, 1, 1.3f, 1.3f, 1.3f); }

    public static void applyEffect14(ImageView view) { apply(view, 1, 1.2f, 1.1f, 0.8f); }

    public static void applyEffect15(ImageView view) { apply(view, 1, 0.8f, 1, 1.2f); }

    public static void applyEffect16(ImageView view) { apply(view, 0, 0.8f, 1, 1.2f); }

    public static void applyEffect17(ImageView view) { apply(view, 0, 0.8f, 1.2f, 0.8f); }

    public static void applyEffect18(ImageView view) { apply(view, 1.5f, 1.1f, 1, 0.9f); }

    public static void applyEffect19(ImageView view) { apply(view, 0, 1.3f, 1.3f, 1.3f); }

    public static void applyEffect20(ImageView view) { apply(view, 0, 0.7f, 0.7f, 0.7f); }

    public static void applyEffect21(ImageView view) { apply(view, 3, 1, 1, 1); }

    public static void applyEffect22(ImageView view) { apply(view, 1, 0.5f, 1, 1); }
}
