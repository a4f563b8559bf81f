/*
 * Shows a grid of saved photo files, loading each cell's image from a file path and offering
 * full-screen view, share and delete. The path list is a static field, so every instance shares
 * one list, and each constructor call replaces it with the caller's list. getView binds the cell's
 * views and sets new click listeners that capture that row's position. The delete handler removes
 * the file and its path, notifies the media scanner and asks the grid to redraw.
 */
package bravetor.dragonphotoeditor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import bravetor.dragonphotoeditor.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class MyPhotoGridAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Holds file paths, and the same string is given to Glide, Uri.parse and new File in this
     * class.
     */
    public static ArrayList<String> filepath = new ArrayList<String>();

    public MyPhotoGridAdapter(Activity activity, ArrayList<String> filepath) {
        this.activity = activity;
        // Assigns the static field through the instance, so the newest adapter's list becomes the
        // list every instance reads.
        this.filepath = filepath;
    }

    @Override
    public int getCount() {
        return filepath.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class Holder {
        ImageView icon, deleteButton, shareButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.gridphoto, parent, false);

            holder = new Holder();
            // Cell size is set only at first inflation: full screen width by one third of screen
            // height, so a 1080x1920 screen gives 1080x640 px cells.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(screenWidth, screenHeight / 3);
            convertView.setLayoutParams(layoutParams);

            holder.icon = (ImageView) convertView.findViewById(R.id.imgIcon);

            // setClipToOutline exists from API 21 (Lollipop), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.icon.setClipToOutline(true);
            }

            holder.deleteButton = (ImageView) convertView.findViewById(R.id.imgDelete);

            holder.shareButton = (ImageView) convertView.findViewById(R.id.imgShare);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Shows the photo full screen in a translucent dialog
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMetrics displaymetrics = new DisplayMetrics();

                final Dialog imageDialog = new Dialog(activity, android.R.style.Theme_Translucent);

                // Fills the metrics with the display size, which is then used to stretch the
                // dialog window over the whole screen.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                imageDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                imageDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                imageDialog.setContentView(R.layout.fullscreenimage);
                imageDialog.getWindow().setLayout(displaymetrics.widthPixels, displaymetrics.heightPixels);
                imageDialog.setCanceledOnTouchOutside(true);
                final ImageView imageView = (ImageView) imageDialog.findViewById(R.id.imgDisplay);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.setClipToOutline(true);
                }
                imageView.setImageURI(Uri.parse(filepath.get(position)));

                imageDialog.show();
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the photo as a file URI, with the app name as extra text, through a
                // chooser titled "Share Image using".
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT,
                        activity.getResources().getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(filepath.get(position))));
                activity.startActivity(Intent.createChooser(share,
                        "Share Image using"));
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Do you want to delete this photo?");
                // The path leaves the list only after the file was deleted or was already missing,
                // so the grid never drops a path whose file is still on disk.
                builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File file = new File(filepath.get(position));
                        // A file that cannot be deleted stays in the grid, and the user is told.
                        if (file.exists() && !file.delete()) {
                            Toast.makeText(activity, "Could not delete this photo", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Removing shifts every later path down one index. notifyDataSetChanged
                        // then rebinds the rows, so their listeners capture the new positions.
                        filepath.remove(position);
                        // Asks the media scanner to rescan the deleted file's URI, so gallery
                        // indexes drop it.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        notifyDataSetChanged();
                        if (filepath.size() == 0) {
                            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        // Glide decodes the file into the icon as a bitmap on each bind, replacing whatever a
        // recycled cell showed.
        Glide.with(activity).load(filepath.get(position)).asBitmap().into(holder.icon);

        System.gc();
        return convertView;
    }

}
