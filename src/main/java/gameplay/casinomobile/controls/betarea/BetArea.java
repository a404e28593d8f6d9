/*
 * Abstract base for bet areas. The constructor inflates the subclass's layout into itself, binds
 * views outside the layout editor, creates the bet-type list and then calls initialize. enable and
 * disable switch every registered bet type together.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import gameplay.casinomobile.domains.GameResult;

import java.util.ArrayList;

/**
 * Base bet area
 */
abstract public class BetArea<T extends GameResult> extends RelativeLayout {

    public BetWin betWin;

    public BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayout runs during the superclass constructor, before subclass field initializers, so
        // it must not depend on subclass state.
        inflate(context, this.getLayout(), this);

        if (!this.isInEditMode()) {
            ButterKnife.bind(this);
        }

        // Created before initialize so subclasses can register bet types there.
        mBetTypes = new ArrayList<BetType>();

        initialize();
    }

    protected abstract int getLayout();

    ArrayList<BetType> mBetTypes;

    protected abstract void initialize();

    public abstract void highlight(T result);

    /**
     * Both enable and disable also clear the pressed state, so no bet keeps a pressed look after
     * the switch.
     */
    public void disable(){
        for (BetType child : mBetTypes) {
            child.setEnabled(false);
            child.setPressed(false);
        }
    }

    public void enable(){
        for (BetType child : mBetTypes) {
            child.setEnabled(true);
            child.setPressed(false);
        }
    }

    public void disable(String type){

    }

    public void build(ChipsPileSimple pile){
    }

    public void exit(){
        for (BetType child : mBetTypes) {
        }
    }

}
