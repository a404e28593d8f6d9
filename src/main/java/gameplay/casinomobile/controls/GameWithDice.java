/*
 * Lays out a dice game screen around a video player and a desk view (virtual_panel). During
 * betting both shrink into the video placeholder; when betting stops they grow over the container.
 * startBet and commitSucceed call resizeVideo(false) and stopBet calls resizeVideo(true).
 * resizeVideo sizes the player, calls ba.resizeBetArea, then resizeVirtualDesk so the desk moves
 * with the player. enter() sets the first geometry through setupLayout, and each layout pass
 * re-pins the bet area. Touch and scale listeners let the user drag a view on screen and pinch the
 * player between 0.7 and 1.4 times its base size.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;

import org.codehaus.jackson.node.ObjectNode;

public class GameWithDice extends Game {

    /**
     * Base size that ScaleListener multiplies by mScaleFactor to size videoPlayer; a factor of 1.4
     * on a width of 640 gives 896.
     */
    protected int video_width;
    protected int video_height;

    /**
     * Bounds for dragging in MyTouchListener: a dragged view is kept so its right and bottom edges
     * stay within these values.
     */
    protected int screen_width;
    protected int screen_height;

    /**
     * Accumulated pinch factor shared by every ScaleListener callback; each step multiplies into
     * it and it is then clamped, so the zoom carries over between gestures.
     */
    protected float mScaleFactor = 1.f;
    /**
     * Receives every event MyTouchListener sees, before the drag handling, so a pinch and a drag
     * can come from the same touch stream.
     */
    protected ScaleGestureDetector mScaleGestureDetector;


    /**
     * Space views draw nothing; only their bounds are read, to size and place videoPlayer, desk
     * and betArea.
     */
    @BindView(R.id.video_placeholder)
    public Space videoPlaceholder;

    @BindView(R.id.betarea_placeholder)
    public Space betareaPlaceholder;

    /**
     * Hidden together with the video and scaled by resizeVirtualDesk to follow the player's size
     * and position.
     */
    @BindView(R.id.virtual_panel)
    public RelativeLayout desk;

    @BindView(R.id.container)
    public LinearLayout container;

    /**
     * May be absent from a layout, hence the null checks in hideStaticVideo and showStaticVideo.
     */
    @BindView(R.id.btn_static_video)
    ImageView staticVideo;

    public GameWithDice(Context context, int tableId) {
        super(context,  tableId);
    }

    @Override
    protected int getLayout(){ return 0;}

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return null;
    }

    @Override
    public void resetCounter() {}


    @Override
    public void init(){
        super.init();
    }

    /**
     * After a commit the video returns to the small placeholder layout, the same state startBet
     * sets.
     */
    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        resizeVideo(false);
    }

    @Override
    protected void setupSummary() {
        summary = (SummaryNoHeader) findViewById(R.id.summary);
    }

    @OnClick(R.id.btn_static_video)
    @Optional
    public void toggleVideo(){
        showLayoutVideoFloatingAction();
        mPlayer.showVideo = !mPlayer.showVideo;
        toggleVideo(mPlayer.showVideo);
    }

    @Override
    protected void toggleVideo(boolean hideVideo) {
        super.toggleVideo(hideVideo);
        if(desk!=null) {
            desk.setVisibility(hideVideo?INVISIBLE:VISIBLE);
        }
    }


    /**
     * Empty hooks called after a pinch or drag has been applied, with the new params and factor or
     * the clamped position; overriding classes can move other views along.
     */
    protected void onVideoScale(RelativeLayout.LayoutParams params, float mScaleFactor){

    }
    protected void onVideoMove(float x, float y){

    }

    /**
     * Drags the touched view with one finger while feeding every event to the pinch detector.
     * Returns true for down, move, up and cancel so the view keeps getting the rest of the
     * gesture, and false for any other action.
     */
    protected final class MyTouchListener implements OnTouchListener {
        /**
         * -1 means no drag in progress; set on down, cleared on up and cancel.
         */
        private int mActivePointerId = -1;
        float dX;
        float dY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            mScaleGestureDetector.onTouchEvent(event);

            final int action = event.getActionMasked();

            switch (action) {

                case MotionEvent.ACTION_DOWN: {
                    // Offset between the view's position and the raw touch point, so on move the
                    // view keeps the same spot under the finger instead of jumping its corner to
                    // it.
                    dX = view.getX() - event.getRawX();
                    dY = view.getY() - event.getRawY();
                    mActivePointerId = event.getPointerId(0);
                    break;
                }

                case MotionEvent.ACTION_MOVE:{
                    int pointerIndex = event.findPointerIndex(mActivePointerId);

                    // Moves only when the pointer seen at down is found at index 0;
                    // findPointerIndex gives -1 once that pointer has been released, so nothing
                    // moves then.
                    if(pointerIndex == 0) {
                        float x = event.getRawX() + dX;
                        float y = event.getRawY() + dY;
                        // Keeps the view on screen: with screen_width 1080 and a view 400 wide, x
                        // 900 becomes 680 and x -20 becomes 0; y is clamped the same way against
                        // screen_height.
                        if (x < 0) {
                            x = 0;
                        } else if (x > screen_width - view.getWidth()) {
                            x = screen_width - view.getWidth();
                        }
                        if (y < 0) {
                            y = 0;
                        } else if (y > screen_height - view.getHeight()) {
                            y = screen_height - view.getHeight();
                        }
                        view.setY(y);
                        view.setX(x);
                        onVideoMove(x, y);

                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mActivePointerId = -1;
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    mActivePointerId = -1;
                    break;
                }
                default: return false;
            }

            return true;
        }
    }

    /**
     * Sizes videoPlayer from the fixed base video_width × video_height rather than its current
     * size, so only the accumulated factor decides the result.
     */
    protected class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies this step into the running total; for example 1.3 × 1.2 = 1.56 is then
            // cut to 1.4, and 0.8 × 0.8 = 0.64 is raised to 0.7.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.7f, Math.min(mScaleFactor, 1.4f));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
            // The cast truncates: a base width of 641 at 1.4 gives 897.4, set as 897.
            params.width  = (int)(video_width *  mScaleFactor);
            params.height = (int)(video_height * mScaleFactor);

            videoPlayer.setLayoutParams(params);
            onVideoScale(params, mScaleFactor);
            return true;
        }
    }

    protected void hideStaticVideo() {
        if (staticVideo != null) {
            staticVideo.setVisibility(INVISIBLE);
        }
    }

    protected void showStaticVideo() {
        if (staticVideo != null) {
            staticVideo.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void setupTrendsPanel() {
        trendsPanel = (ResultsPanel) findViewById(R.id.trends_panel);
    }


    @Override
    protected void setupBetAreas() {

    }

    /**
     * Re-pins betArea after every layout pass; skipped once isGameExit is set, because
     * setBetAreaLayout dereferences container and betareaPlaceholder, which exit() sets to null.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
         super.onLayout(changed, l, t, r, b);

        if (!isGameExit)
         setBetAreaLayout();
    }


    /**
     * Base entry first, then setupBetArea, then setupLayout, which reads the placeholders' current
     * sizes to place the player and desk.
     */
    @Override
    public void enter() {
        super.enter();
        setupBetArea();
        setupLayout();
    }

    /**
     * resizeVideo, resizeVirtualDesk, setupLayout and setBetAreaLayout all dereference the fields
     * cleared here.
     */
    @Override
    public void exit() {
        super.exit();
        container = null;
        videoPlaceholder = null;
        betareaPlaceholder = null;
        desk = null;
    }


    /**
     * Sets the table background if the view exists. Fits videoPlayer into the video placeholder at
     * most twice as wide as tall and gives the desk the container's full size.
     * resizeVirtualDesk(false) then scales the desk onto the placeholder.
     */
    protected void setupLayout(){

        RelativeLayout table_background = findViewById(R.id.table_background);

        if( table_background != null)
         table_background.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_roulette_theme3));

        int deskWidth = videoPlaceholder.getWidth();
        int deskHeight = videoPlaceholder.getHeight();

        // Limit the video to a 2:1 ratio, centred in the placeholder
        int desiredWidth = deskHeight * 2;
        // With a 1000×300 placeholder, desiredWidth is 600, so deskStart is 200 and the player is
        // 600 wide, 200 in from the placeholder's left; a 500×300 placeholder is narrower than 600
        // and is used as is.
        int deskStart = 0;
        if(deskWidth > desiredWidth){
            deskStart = (deskWidth - desiredWidth)/2;
            deskWidth = desiredWidth;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deskWidth, deskHeight);
         params.leftMargin = container.getLeft() + deskStart + videoPlaceholder.getLeft();

        videoPlayer.setLayoutParams(params);

        // Same size as the enlarged player in resizeVideo(true): full container width, and
        // container height less half the bet-area placeholder height and 5 pixels; 800 high with a
        // 200 bet area gives 695.
        desk.setLayoutParams(new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight()/2 - 5));
        ((RelativeLayout.LayoutParams)desk.getLayoutParams()).leftMargin = container.getLeft();

        resizeVirtualDesk(false);
    }

    /**
     * Places betArea with layout() at the bet-area placeholder's top and size, shifted right by
     * the container's left; this bypasses LayoutParams, so it is repeated on each onLayout.
     */
    protected void setBetAreaLayout(){
        betArea.layout(container.getLeft(), betareaPlaceholder.getTop(), betareaPlaceholder.getWidth() + container.getLeft(), betareaPlaceholder.getHeight() + betareaPlaceholder.getTop());
    }

    @Override
    public void clearCard(ClearCardMessage message) {}

    @Override
    public void deal(DealMessage message) {}

    @Override
    public GameResult createResult(ObjectNode result) {
        return null;
    }
    /**
     * Forwards the new info to trendsPanel and shows shoe and round index joined by a dash;
     * indexes 3 and 12 give "3-12".
     */
    @Override
    public void setGameInfo(GameInfo newInfo){
        gameInfo = newInfo;
        trendsPanel.setGameInfo(newInfo);
        updateRoundField(String.format("%s-%s", gameInfo.shoeIndex, gameInfo.roundIndex));
    }
    @Override
    public void startBet(){
        super.startBet();
        resizeVideo(false);
    }

    @Override
    public void stopBet(){
        super.stopBet();
        resizeVideo(true);
    }

    /**
     * true spreads the player over the same area as the full-size desk, false puts it back into
     * the video placeholder; the bet area and desk are resized in the same call so all three stay
     * in step.
     */
    protected void resizeVideo(Boolean hide){
        RelativeLayout.LayoutParams params;

        if (hide) {
            params = new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight()/2 - 5);
            params.leftMargin = container.getLeft();
        } else {
            params = new RelativeLayout.LayoutParams(videoPlaceholder.getWidth(), videoPlaceholder.getHeight());
            params.leftMargin = container.getLeft() + videoPlaceholder.getLeft();
        }
        videoPlayer.setLayoutParams(params);

        ba.resizeBetArea(hide);

        resizeVirtualDesk(hide);
    }


    /**
     * Pivot (0,0) makes scaling shrink toward the desk's top-left corner, so translationX alone
     * then places it. With hide false, a 600-wide placeholder in a 1200-wide container gives
     * scaleX 0.5, and the desk then shifts right by the placeholder's left. With hide true, scale
     * 1 and no translation restore the full size.
     */
    protected void resizeVirtualDesk(Boolean hide){
        desk.setPivotX(0);
        desk.setPivotY(0);

        if (hide) {
            desk.setScaleX(1);
            desk.setScaleY(1);

            desk.setLeft(container.getLeft());
            desk.setTop(0);

            desk.setTranslationX(0);
            desk.setTranslationY(0);
        } else {
            float scaleX = (float)videoPlaceholder.getWidth() / (float)container.getWidth();
            // The denominator equals the desk height set in setupLayout, so the scaled desk covers
            // the placeholder's height; a 278-high placeholder over 695 gives 0.4.
            float scaleY = (float)videoPlaceholder.getHeight() / (float)(container.getHeight() - betareaPlaceholder.getHeight()/2 - 5);

            desk.setScaleX(scaleX);
            desk.setScaleY(scaleY);

            desk.setLeft(container.getLeft());
            desk.setTop(0);

            desk.setTranslationX(videoPlaceholder.getLeft());
            desk.setTranslationY(0);
        }
    }

}
