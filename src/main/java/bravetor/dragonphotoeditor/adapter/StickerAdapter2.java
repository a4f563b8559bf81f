/*
 * Works like StickerAdapter, but its rows, inflated from item_sticker2, hold only an image and
 * keep no selection state. Each row caches its ImageView in a ViewHolder tag and takes its image
 * from the drawable resource ID at that position.
 */
package bravetor.dragonphotoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import bravetor.dragonphotoeditor.R;

import java.util.ArrayList;

public class StickerAdapter2 extends BaseAdapter {

    /**
     * Replaced by the caller's list in the constructor, and its size sets the row count.
     */
    ArrayList<Integer> stickers = new ArrayList<>();
    int screenWidth;
    private Activity activity;
    private LayoutInflater inflater = null;

    public StickerAdapter2(Activity a, ArrayList<Integer> stickers) {
        activity = a;
        this.stickers = stickers;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as the item, not the resource ID.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView image;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_sticker2, parent, false);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.item_sticker);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Setting the image on every bind keeps recycled rows from showing a previous sticker.
        holder.image.setImageResource(stickers.get(position));
        System.gc();
        return convertView;
    }
}
