/*
 * Player panel that shows the hand rank and a line saying whether the player played or folded.
 * getCardDescription evaluates with isPlayer true, so the holder queues player-side sounds, and
 * writes only the rank. The action text also serves as state: isEmptyAction tells whether
 * setPlayAction has been called since the last reset.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;

public class ThreeCardPokerCardsInfoPlayer extends ThreeCardPokerCardsInfo {
    @BindView(R.id.tv_action)
    TextView action;

    public ThreeCardPokerCardsInfoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.title.setText(this.getContext().getString(R.string.player));
    }

    @Override
    protected void getCardDescription(boolean play) {
        ThreeCardPokerRank description = this.cardHolder.getDescription(true, play);
        if (description != null) {
            this.description.setText(description.rank);
        }
    }

    /**
     * Empty after reset because setText(null) leaves empty text; any call to setPlayAction fills
     * it.
     */
    public boolean isEmptyAction() {
        return this.action.getText().toString().isEmpty();
    }

    @Override
    public void reset() {
        super.reset();
        this.action.setText(null);
    }

    /**
     * true writes the played text and false writes the folded text, so the line is never empty
     * after this call.
     */
    public void setPlayAction(boolean availablePlay) {
        if (availablePlay) {
            this.action.setText(getContext().getResources().getString(R.string.tcp_you_played));
        } else {
            this.action.setText(getContext().getResources().getString(R.string.tcp_you_folded));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_three_card_poker_cards_info_player;
    }
}
