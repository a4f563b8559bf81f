/*
 * Lists frame thumbnails, each with a lock overlay, backed by FrameSelectionModel entries. Before
 * binding each row, getView reloads the list from the "lockList" preference JSON through
 * getLockList. That call also replaces the static SelectFrameActivity.frame list, so a lock state
 * saved elsewhere shows on the next redraw without rebuilding the adapter.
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

import bravetor.dragonphotoeditor.Glob.Globals;
import bravetor.dragonphotoeditor.R;
import bravetor.dragonphotoeditor.activities.SelectFrameActivity;
import bravetor.dragonphotoeditor.model.FrameSelectionModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectFrameAdapter extends BaseAdapter {

    ArrayList<FrameSelectionModel> frames = new ArrayList<>();
    int screenWidth;
    private Activity activity;
    private LayoutInflater inflater = null;

    public SelectFrameAdapter(Activity a, ArrayList<FrameSelectionModel> frame) {
        activity = a;
        frames = frame;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Callback contract for handing a chosen frame's position to a listener.
     */
    public interface FrameSelection {
        void frameSelection(int position);
    }

    public int getCount() {
        return frames.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView thumb;
        LinearLayout lockLayout;
    }

    /**
     * Rebuilds SelectFrameActivity.frame from the JSON saved under "lockList" and binds the rows
     * to it. If nothing is stored, the existing list is left as it was.
     */
    public void getLockList() {
        Gson gson = new Gson();
        String json = Globals.getPrefString(activity, "lockList");
        if (json != null) {
            // A new list is built rather than the old one cleared, so any earlier reference to the
            // previous SelectFrameActivity.frame keeps its old contents.
            SelectFrameActivity.frame = new ArrayList<>();
            FrameSelectionModel[] frameSelection = gson.fromJson(json, FrameSelectionModel[].class);
            SelectFrameActivity.frame.addAll(Arrays.asList(frameSelection));
            frames = SelectFrameActivity.frame;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_frame_selection, parent, false);
            holder = new ViewHolder();

            holder.thumb = (ImageView) convertView.findViewById(R.id.iv_frame);
            holder.lockLayout = (LinearLayout) convertView.findViewById(R.id.ll_lock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs once for each bound row, so the stored JSON is parsed again for every row shown.
        getLockList();
        // A stored position value of 1 hides the lock overlay, and any other value, such as 0,
        // shows it.
        if (frames.get(position).getPosition() == 1) {
            holder.lockLayout.setVisibility(View.GONE);
        } else {
            holder.lockLayout.setVisibility(View.VISIBLE);
        }
        // getFrameThumb supplies the drawable resource ID for the row's thumbnail.
        holder.thumb.setImageResource(frames.get(position).getFrameThumb());
        System.gc();
        return convertView;
    }

}
