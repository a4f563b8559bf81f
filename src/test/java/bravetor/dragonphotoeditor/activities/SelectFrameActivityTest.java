/*
 * Robolectric tests of the frame grid. Each row is bound fresh and turned into a string of
 * thumbnail colour and lock state. The rows are then compared with the expected list, first for
 * the defaults and then after a lock list is saved to the default preferences.
 */
package bravetor.dragonphotoeditor.activities;

import static bravetor.dragonphotoeditor.activities.EffectsTest.colour;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;

import bravetor.dragonphotoeditor.R;
import bravetor.dragonphotoeditor.model.FrameSelectionModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectFrameActivityTest {

    private Activity screen;

    @Before
    public void open() {
        // The frame list is static and filled only while empty, so clearing it before each launch
        // restores the four defaults.
        SelectFrameActivity.frame.clear();
        screen = Robolectric.setupActivity(SelectFrameActivity.class);
    }

    /** Each row as bound now: its thumbnail's colour and whether the lock shows. */
    private List<String> rows() {
        GridView grid = (GridView) screen.findViewById(R.id.grid);
        Adapter adapter = grid.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getCount(); position++) {
            View row = adapter.getView(position, null, grid);
            // The lock counts as shown only when ll_lock is VISIBLE; GONE and INVISIBLE both read
            // as open.
            rows.add(colour(((ImageView) row.findViewById(R.id.iv_frame)).getDrawable())
                    + (row.findViewById(R.id.ll_lock).getVisibility() == View.VISIBLE ? " locked" : " open"));
        }
        return rows;
    }

    private String frame(int thumb, String lock) {
        return colour(screen.getDrawable(thumb)) + " " + lock;
    }

    @Test
    public void withNoSavedListTheDefaultFramesStay() {
        List<String> defaults = Arrays.asList(frame(R.drawable.frame_1, "open"),
                frame(R.drawable.frame_2, "open"), frame(R.drawable.frame_3, "locked"),
                frame(R.drawable.frame_4, "locked"));
        assertEquals(defaults, rows());
        // Binding a second time gives the same rows, so binding with no saved list changes
        // nothing.
        assertEquals(defaults, rows());
    }

    @Test
    public void theSavedLockListShowsOnTheNextBind() {
        FrameSelectionModel[] saved = {new FrameSelectionModel(R.drawable.frame_1, 0),
                new FrameSelectionModel(R.drawable.frame_2, 1), new FrameSelectionModel(R.drawable.frame_3, 1),
                new FrameSelectionModel(R.drawable.frame_4, 0)};
        // The list is saved after the screen is already open, as a Gson array under lockList;
        // commit writes it before rows binds again.
        PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putString("lockList", new Gson().toJson(saved)).commit();

        // The saved pattern 0, 1, 1, 0 replaces the default 1, 1, 0, 0, so frame_1 now shows the
        // lock and frame_3 loses it.
        assertEquals(Arrays.asList(frame(R.drawable.frame_1, "locked"), frame(R.drawable.frame_2, "open"),
                frame(R.drawable.frame_3, "open"), frame(R.drawable.frame_4, "locked")), rows());
    }
}
