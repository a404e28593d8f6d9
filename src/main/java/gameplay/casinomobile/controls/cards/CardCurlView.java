package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.otto.Bus;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.EventOpenCard;

import javax.inject.Inject;

/**
 * The squeeze card: a face-down card whose face is peeled up from the bottom edge, either by the
 * player's drag or automatically. When the card is fully turned it posts EventOpenCard with its
 * position, once per card shown (reset() arms it again).
 */
public class CardCurlView extends View {
    /** Past this share of the card a released drag turns the card over. */
    private static final float FLIP_AT = 0.6f;
    /** How far autoSqueeze peels before it waits for the flip. */
    private static final float PEEK = 0.35f;
    private static final long FRAME_MS = 16;

    @Inject Bus mBus;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFoldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mFace;
    private int mPos;
    private int mSpeed = 5;
    private int mEdgeOffset = 0;
    private boolean mCovered = true;
    private boolean mOpened = false;
    private float mProgress;
    private float mTarget;
    private float mDragStartY;
    private float mDragStartProgress;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            float step = mSpeed / 500f;
            mProgress = mProgress < mTarget ? Math.min(mTarget, mProgress + step) : mTarget;
            invalidate();
            if (mProgress >= 1f) {
                open();
            } else if (mProgress < mTarget) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public CardCurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            ((BaseActivity) context).inject(this);
        mBackPaint.setColor(0xFF8B0000);
        mFoldPaint.setColor(0x55000000);
        mFoldPaint.setStrokeWidth(4);
    }

    public void setCurlView(int drawableRes, int pos) {
        mPos = pos;
        mFace = drawableRes == 0 ? null : BitmapFactory.decodeResource(getResources(), drawableRes);
    }

    public void SetCurlSpeed(int speed) {
        mSpeed = speed;
    }

    public void SetInitialEdgeOffset(int offset) {
        mEdgeOffset = offset;
    }

    /**
     * true puts a cover over the card so it cannot be dragged; false lets the player squeeze it.
     */
    public void setCoverView(boolean covered) {
        mCovered = covered;
    }

    public void reset() {
        removeCallbacks(mStep);
        mOpened = false;
        mProgress = getHeight() > 0 ? Math.min(1f, (float) mEdgeOffset / getHeight()) : 0f;
        mTarget = mProgress;
        invalidate();
    }

    public void autoSqueeze() {
        animateTo(Math.max(mProgress, PEEK));
    }

    public void autoFlip() {
        animateTo(1f);
    }

    public void exit() {
        removeCallbacks(mStep);
        mFace = null;
    }

    private void animateTo(float target) {
        mTarget = target;
        removeCallbacks(mStep);
        post(mStep);
    }

    private void open() {
        mProgress = 1f;
        invalidate();
        if (!mOpened) {
            mOpened = true;
            mBus.post(new EventOpenCard(mPos));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCovered || mOpened)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mStep);
                mDragStartY = event.getY();
                mDragStartProgress = mProgress;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dragged = (mDragStartY - event.getY()) / Math.max(1, getHeight());
                mProgress = Math.max(0f, Math.min(1f, mDragStartProgress + dragged));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mProgress >= FLIP_AT)
                    autoFlip();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float fold = h * (1f - mProgress);
        // The back covers what is not peeled yet; the face shows from the fold down.
        canvas.drawRoundRect(new RectF(0, 0, w, fold), 12, 12, mBackPaint);
        if (mFace != null && mProgress > 0) {
            int srcTop = (int) (mFace.getHeight() * (1f - mProgress));
            canvas.drawBitmap(mFace, new Rect(0, srcTop, mFace.getWidth(), mFace.getHeight()),
                    new RectF(0, fold, w, h), mPaint);
        }
        if (mProgress > 0 && mProgress < 1f)
            canvas.drawLine(0, fold, w, fold, mFoldPaint);
    }
}
