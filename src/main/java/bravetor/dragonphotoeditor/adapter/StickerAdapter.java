/*
 * Supplies sticker images to an AdapterView, one row per drawable resource ID in the list passed
 * to the constructor. Row views are reused through a ViewHolder kept in each row's tag. The
 * adapter also stores a selected position on request and returns it unchanged.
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

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {

    /**
     * Each element is a drawable resource ID, shown directly by setImageResource.
     */
    ArrayList<Integer> stickers = new ArrayList<>();
    int screenWidth;
    int selected;
    private Activity activity;
    private LayoutInflater inflater = null;

    public StickerAdapter(Activity a, ArrayList<Integer> stickers) {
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView thumb;
        LinearLayout container;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_sticker, parent, false);
            holder = new ViewHolder();

            holder.thumb = (ImageView) convertView.findViewById(R.id.item_sticker);
            // The container is looked up under the id ll_effect inside the sticker row layout.
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_effect);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is set from the list on every bind, so recycled rows show the sticker for
        // their new position.
        holder.thumb.setImageResource(stickers.get(position));
        System.gc();
        return convertView;
    }

    public int selectedPosition(int pos) {
        selected = pos;
        return pos;
    }
}
