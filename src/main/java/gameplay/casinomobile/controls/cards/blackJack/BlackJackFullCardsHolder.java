package gameplay.casinomobile.controls.cards.blackJack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.CommonUtils;

/**
 * The banker's hand (position 50). Once the round is finished the point shows only its final value
 * (e.g. "17" rather than "7/17"). In landscape a second label mirrors the point while the video is
 * off.
 */
public class BlackJackFullCardsHolder extends BlackJackCardsHolder {
    private TextView mTxtPointVideoOff;
    private int mGameStatus = GameInfo.START_BET;

    public BlackJackFullCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        isDealer = true;
    }

    public void add(String card, boolean isNewGameStarted) {
        add(card, false, isNewGameStarted);
    }

    /**
     * value is the position (1 = first card) of the card to take back.
     */
    public void remove(int value) {
        if (value < 1 || value > cards.size())
            return;
        removeView(cards.remove(value - 1));
        updatePoint();
    }

    public void setGameStatus(int status) {
        mGameStatus = status;
        updatePoint();
    }

    public void setTxtPointWhenVideoOff(TextView txtPoint) {
        mTxtPointVideoOff = txtPoint;
        updatePoint();
    }

    /**
     * Fits the holder to the card table's height.
     */
    public void setup(int height) {
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height / 3;
        setLayoutParams(lp);
    }

    @Override
    protected void updatePoint() {
        super.updatePoint();
        if (txtPoint != null && mGameStatus == GameInfo.FINISH)
            txtPoint.setText(CommonUtils.getFinalPoint(txtPoint.getText().toString()));
        if (mTxtPointVideoOff != null && txtPoint != null)
            mTxtPointVideoOff.setText(txtPoint.getText());
    }
}
