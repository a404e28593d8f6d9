/*
 * Abstract base layout for video views. The constructor inflates the layout a subclass names in
 * getLayoutId, binds the loading text and splash views, and starts a fade animation on the loading
 * text. Subclasses supply play, stop, viewport sizing and the video view; download, release, exit,
 * replay, volume and completion hooks do nothing unless overridden.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;

public abstract class VideoPlayer extends LinearLayout {

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId is called while the superclass constructor runs, before subclass fields are
        // initialised, so implementations must not read subclass instance state.
        inflate(context, getLayoutId(), this);
        // Binding must follow inflation so that the @BindView targets exist in the hierarchy.
        ButterKnife.bind(this);
        if (isInEditMode()) {
            this.splashScreen.setVisibility(INVISIBLE);
        }

        Animation a1 = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);
        loadingText.startAnimation(a1);
    }

    @BindView(R.id.loading_text)
    public TextView loadingText;
    @BindView(R.id.splash_screen)
    public View splashScreen;

    public void downloadAsset(int gameId, Bus mBus, String dealerName, boolean isShowInformation) {

    }
    public void release() {

    }
    public void exit() {

    }

    /**
     * Stops playback, then hides both the video view (when a subclass provides one) and the
     * splash.
     */
    public void novideo() {
        stop();
        if (getVideoView() != null) {
            getVideoView().setVisibility(INVISIBLE);
        }
        splashScreen.setVisibility(INVISIBLE);
    }

    public abstract void play(String path);

    public abstract void playWithoutLoader(String path);

    public void replay(){

    }

    public void updateVolume(){

    }


    public abstract void setViewport(int viewHeight, int viewWidth, int windowsWith, int windowsHeight);

    public abstract void stop();

    public abstract int getLayoutId();

    public abstract View getVideoView();

    public void updateLoadingBackground(Drawable drawable){
        splashScreen.setBackgroundDrawable(drawable);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener){

    }
}
