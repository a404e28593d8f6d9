package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the local (virtual dealer) player. setViewport gives the video a size of its
 * own (it may overflow and be cropped by its parent) and shifts it; seekWhenStartPlaying starts the
 * next playback part-way in.
 */
public class VideoViewLocal extends VideoView {
    private int mWidth;
    private int mHeight;

    public VideoViewLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must follow setVideoPath: the position is kept until the video is prepared.
     */
    public void seekWhenStartPlaying(int ms) {
        seekTo(ms);
    }

    /**
     * offsetY and offsetX move the video; width and height (0 = as laid out) size it.
     */
    public void setViewport(int offsetY, int offsetX, int width, int height) {
        mWidth = width;
        mHeight = height;
        setTranslationX(offsetX);
        setTranslationY(offsetY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidth > 0 && mHeight > 0) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
