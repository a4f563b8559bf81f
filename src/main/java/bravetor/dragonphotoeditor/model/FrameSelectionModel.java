package bravetor.dragonphotoeditor.model;

/**
 * A frame thumbnail and its lock state; a position of 1 means the frame is unlocked.
 */
public class FrameSelectionModel {

    int frameThumb;
    /**
     * This is a lock flag, not a list index: 1 shows the frame unlocked, 0 shows the lock overlay.
     */
    int position;

    public FrameSelectionModel(int frameThumb, int position) {
        this.frameThumb = frameThumb;
        this.position = position;
    }

    public int getFrameThumb() {
        return frameThumb;
    }

    public int getPosition() {
        return position;
    }
}
