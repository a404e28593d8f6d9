/*
 * Abstract panel that pairs a card holder with a title and a hand description; each subclass
 * supplies the layout and decides how the description is shown. addCard passes each card to the
 * holder. Once three cards are present, it schedules getCardDescription after the same delay as
 * that card's reveal. reset cancels every pending callback on the panel's Handler before clearing
 * the cards and text. setCanShow controls visibility through canBeShowed.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public abstract class ThreeCardPokerCardsInfo extends RelativeLayout {
    @BindView(R.id.card_holder)
    ThreeCardPokerCardHolder cardHolder;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_description)
    TextView description;

    private Handler handler = new Handler();

    private boolean canBeShowed = false;

    public ThreeCardPokerCardsInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getLayoutId runs from this constructor before subclass fields are initialised, so
        // implementations must return a constant and not use instance state.
        inflate(context, this.getLayoutId(), this);
        ButterKnife.bind(this);
    }

    public void addCard(int position, String card, long delay) {
        this.cardHolder.show(position, card, delay);
        if (this.handler != null && this.cardHolder != null && this.cardHolder.isThreeCards()) {
            // The hand is evaluated with sound only when the card was dealt with a delay; a zero
            // delay evaluates it silently.
            final boolean play = delay > 0;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cardHolder != null && description != null) {
                        getCardDescription(play);
                    }
                }
            }, delay);
        }
    }

    protected abstract void getCardDescription(boolean played);

    protected abstract int getLayoutId();

    public boolean isCanShow() {
        return this.canBeShowed;
    }

    /**
     * Removing the callbacks first stops a pending description from being written after the cards
     * are cleared.
     */
    public void reset() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.cardHolder.reset();
        this.description.setText(null);
        this.setCanShow(false);
    }

    /**
     * Shows the panel only when it is allowed and the holder has at least one card. Disallowing
     * uses INVISIBLE, so the panel keeps its layout space. Allowing while the holder is empty
     * leaves the visibility unchanged.
     */
    public void setCanShow(boolean canBeShowed) {
        this.canBeShowed = canBeShowed;
        if (this.canBeShowed && this.getVisibility() != View.VISIBLE && !this.cardHolder.isEmptyCards()) {
            this.setVisibility(View.VISIBLE);
        }
        if (!this.canBeShowed && this.getVisibility() == View.VISIBLE) {
            this.setVisibility(View.INVISIBLE);
        }
    }

}
