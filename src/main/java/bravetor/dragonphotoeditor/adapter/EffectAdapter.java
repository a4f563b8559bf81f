/*
 * Feeds effect thumbnails to an AdapterView, with one row per entry in the supplied list. Every
 * row starts from the same base thumbnail. getView then passes it to a static Effects method
 * chosen by the row's position. The row also gets one of two border drawables, depending on
 * whether it matches the position last given to selectedPosition. The border is applied only while
 * a row is bound, so after calling selectedPosition the caller must have the view redraw.
 */
package bravetor.dragonphotoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bravetor.dragonphotoeditor.R;
import bravetor.dragonphotoeditor.activities.Effects;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {

    /**
     * Only its size is read here, and that size sets how many rows exist.
     */
    ArrayList<Integer> items = new ArrayList<>();
    int screenWidth;
    /**
     * Starts at 0, so row 0 carries the selected border until selectedPosition is called.
     */
    int selected;
    private Activity activity;
    private LayoutInflater inflater = null;

    public EffectAdapter(Activity a, ArrayList<Integer> effects) {
        activity = a;
        items = effects;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself rather than the list element, so callers get the index back.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row's child views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView thumb;
        LinearLayout container;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_effect, parent, false);
            holder = new ViewHolder();

            holder.thumb = (ImageView) convertView.findViewById(R.id.effect_thumb);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_effect);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resets the base thumbnail on every bind, so a recycled row never keeps the previous
        // row's image.
        holder.thumb.setImageResource(R.mipmap.swifty_effect_thumb);
        // Example: after selectedPosition(3), row 3 gets border_1 and every other bound row gets
        // border_2.
        if (selected == position) {
            holder.container.setBackgroundResource(R.drawable.border_1);
        } else {
            holder.container.setBackgroundResource(R.drawable.border_2);
        }
        // Positions pick Effects methods by this fixed order, not by the digits in their names:
        // position 3 calls applyEffect22 and position 8 calls applyEffect21. Positions above 18
        // get no Effects call and keep only the base thumbnail.
        if (position == 0) {
            Effects.applyEffectNone(holder.thumb);
        } else if (position == 1) {
            Effects.applyEffect1(holder.thumb);
        } else if (position == 2) {
            Effects.applyEffect2(holder.thumb);
        } else if (position == 3) {
            Effects.applyEffect22(holder.thumb);
        } else if (position == 4) {
            Effects.applyEffect4(holder.thumb);
        } else if (position == 5) {
            Effects.applyEffect5(holder.thumb);
        } else if (position == 6) {
            Effects.applyEffect6(holder.thumb);
        } else if (position == 7) {
            Effects.applyEffect7(holder.thumb);
        } else if (position == 8) {
            Effects.applyEffect21(holder.thumb);
        } else if (position == 9) {
            Effects.applyEffect9(holder.thumb);
        } else if (position == 10) {
            Effects.applyEffect10(holder.thumb);
        } else if (position == 11) {
            Effects.applyEffect20(holder.thumb);
        } else if (position == 12) {
            Effects.applyEffect12(holder.thumb);
        } else if (position == 13) {
            Effects.applyEffect19(holder.thumb);
        } else if (position == 14) {
            Effects.applyEffect14(holder.thumb);
        } else if (position == 15) {
            Effects.applyEffect15(holder.thumb);
        } else if (position == 16) {
            Effects.applyEffect16(holder.thumb);
        } else if (position == 17) {
            Effects.applyEffect17(holder.thumb);
        } else if (position == 18) {
            Effects.applyEffect18(holder.thumb);
        }
        System.gc();
        return convertView;
    }

    /**
     * Records the new selection and returns it unchanged. Rows already on screen change border
     * only after they are bound again.
     */
    public int selectedPosition(int pos) {
        selected = pos;
        return pos;
    }
}
