/*
 * Shows three saved-bet slots for one game key. It loads them from storage, draws each slot as
 * empty or with its summed amount, and writes every change back. loadSavedBet must run first: it
 * sets the key and listener, loads the nested table through RouletteSaveBetUtils, makes sure the
 * key owns slots save_1 to save_3, and paints them. Clicking a slot icon replays a filled slot
 * through the listener or asks the listener to save into an empty one. saveCurrentBets fills a
 * slot and a delete icon empties one; each writes the whole table back and repaints. Click
 * handlers number slots 0 to 2, while the painting helpers use 1 to 3.
 */
package gameplay.casinomobile.controls.rouletteSaveBet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.Hashtable;

public class RouletteSaveBet extends LinearLayout {
    @BindView(R.id.ic_save_1)
    ImageView icSave1;
    @BindView(R.id.tv_save_title_1)
    TextView tvSaveTitle1;
    @BindView(R.id.iv_save_delete_1)
    ImageView ivSaveDelete1;
    @BindView(R.id.ic_save_2)
    ImageView icSave2;
    @BindView(R.id.tv_save_title_2)
    TextView tvSaveTitle2;
    @BindView(R.id.iv_save_delete_2)
    ImageView ivSaveDelete2;
    @BindView(R.id.ic_save_3)
    ImageView icSave3;
    @BindView(R.id.tv_save_title_3)
    TextView tvSaveTitle3;
    @BindView(R.id.iv_save_delete_3)
    ImageView ivSaveDelete3;
    @BindView(R.id.layout_arrow)
    LinearLayout layoutArrow;

    /**
     * Lookup key into savedBets; it stays null until loadSavedBet sets it.
     */
    private String key;
    /**
     * Table as loaded from storage: the key, then a slot name save_1 to save_3, then string keys
     * mapped to the amounts that getTotalAmount adds up for the slot title. Each change writes the
     * whole table back.
     */
    Hashtable<String, Hashtable<String, Hashtable<String, BigDecimal>>> savedBets;
    /**
     * Receives replay and save requests; while it is null, icon clicks that need it do nothing.
     */
    private RouletteSaveBetListener listener;

    public RouletteSaveBet(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the required ids up among these children and throws if they are absent.
        inflate(context, R.layout.view_roulette_save_bet, this);
        ButterKnife.bind(this);
        // align the arrow according to the screen orientation
        if(Configuration.landscapeOrientation()){
            layoutArrow.setGravity(Gravity.LEFT);
        }else{
            layoutArrow.setGravity(Gravity.RIGHT);
        }

    }

    /**
     * ***************************************************************************************
     * private methods
     * ***************************************************************************************
     */
    // bet follow saved
    private void betFollowSaved(int position) {
        // Click positions count from 0, so position 0 reads slot save_1.
        String saveTitle = "save_" + (position + 1);
        if (savedBets.get(key).containsKey(saveTitle)) {
            // A null or empty slot has nothing to replay, so no request is made.
            if (savedBets.get(key).get(saveTitle) == null || savedBets.get(key).get(saveTitle).size() == 0) {
                return;
            }

            if (listener != null) {
                // Hands the slot's own map to the listener.
                listener.onRequestBetFollowSaved(savedBets.get(key).get(saveTitle));
            }
        }
    }

    /**
     * Here position counts from 1. A slot is drawn filled only when its map has at least one
     * entry, e.g. amounts 5 and 2.50 show 7.50.
     */
    private void checkDataPosition(int position) {
        if (savedBets.get(key).containsKey("save_" + position)) {
            Hashtable<String, BigDecimal> tempScan = savedBets.get(key).get("save_" + position);
            if (tempScan != null && tempScan.size() > 0) {
                setDataOption(position, false, getTotalAmount(tempScan));
            } else {
                setDataOption(position, true, null);
            }
        } else {
            setDataOption(position, true, null);
        }
    }

    // check data saved
    private void checkDataSavedBets() {
        // Covers a null result from loading, so the first save has a table to write out.
        if (savedBets == null) {
            savedBets = new Hashtable<>();
        }

        // A key seen for the first time gets three empty slots. An existing table for the key is
        // kept as it is even if slots are missing, and saving then refuses because it requires
        // exactly three.
        if (!savedBets.containsKey(key) || savedBets.get(key) == null) {
            Hashtable<String, Hashtable<String, BigDecimal>> tempScan = new Hashtable<>();
            Hashtable<String, BigDecimal> saveScan1 = new Hashtable<>();
            Hashtable<String, BigDecimal> saveScan2 = new Hashtable<>();
            Hashtable<String, BigDecimal> saveScan3 = new Hashtable<>();

            tempScan.put("save_1", saveScan1);
            tempScan.put("save_2", saveScan2);
            tempScan.put("save_3", saveScan3);

            savedBets.put(key, tempScan);
        }
    }

    //************************************************
    // fill saved bet data to view
    //************************************************
    private void fillSavedBetData() {
        // With no slots for the key, all three slots are drawn empty.
        if (savedBets.containsKey(key) && savedBets.get(key) != null && savedBets.get(key).size() != 0) {
            checkDataPosition(1);
            checkDataPosition(2);
            checkDataPosition(3);
            return;
        }

        setDataOption(1, true, null);
        setDataOption(2, true, null);
        setDataOption(3, true, null);
    }

    // get total amount
    private String getTotalAmount(Hashtable<String, BigDecimal> tempBets) {
        // Adds every amount. A null amount makes add throw, which the catch turns into the title
        // 0; an empty map also gives 0, from BigDecimal.ZERO.
        try {
            BigDecimal total = BigDecimal.ZERO;
            for (String scan : tempBets.keySet()) {
                total = total.add(tempBets.get(scan));
            }
            // The sum keeps the largest scale of its parts, e.g. 10 plus 2.5 gives 12.5, and 1.50
            // plus 2 gives 3.50.
            return total.toString();
        } catch (Exception ex) {

        }
        return "0";
    }

    //************************************************
    // on click icon save position
    //************************************************
    private void onIconSaveClickPosition(int position) {
        if (position < 0) {
            return;
        }

        // Saving goes ahead only when the key has exactly three slots and position is 0 to 2;
        // saveCurrentBets repeats these checks.
        if (savedBets.get(key).size() != 3 || position >= savedBets.get(key).size()) {
            return;
        }

        // call view control
        if (listener != null) {
            // Passes the position on counting from 0, the same numbering saveCurrentBets takes.
            listener.onRequestSaveCurrentBet(position);
        }
    }

    /**
     * ***************************************************************************************
     * start internal control methods
     * ***************************************************************************************
     */
    //*******************************************************************************************
    // set data option
    //*******************************************************************************************
    private void setDataOption(int position, boolean isEmpty, String totalTemp) {
        // position counts from 1, and values other than 1 to 3 change nothing. INVISIBLE hides the
        // delete icon but keeps its space, so the row does not shift when a slot fills or empties.
        if (isEmpty) {
            switch (position) {
                case 1:
                    icSave1.setImageResource(R.drawable.icon_save_bet_off);
                    tvSaveTitle1.setText(getContext().getString(R.string.title_roulette_save_bet_empty));
                    tvSaveTitle1.setTypeface(null, Typeface.NORMAL);
                    ivSaveDelete1.setVisibility(INVISIBLE);
                    break;
                case 2:
                    icSave2.setImageResource(R.drawable.icon_save_bet_off);
                    tvSaveTitle2.setText(getContext().getString(R.string.title_roulette_save_bet_empty));
                    tvSaveTitle2.setTypeface(null, Typeface.NORMAL);
                    ivSaveDelete2.setVisibility(INVISIBLE);
                    break;
                case 3:
                    icSave3.setImageResource(R.drawable.icon_save_bet_off);
                    tvSaveTitle3.setText(getContext().getString(R.string.title_roulette_save_bet_empty));
                    tvSaveTitle3.setTypeface(null, Typeface.NORMAL);
                    ivSaveDelete3.setVisibility(INVISIBLE);
                    break;
            }

        } else {
            switch (position) {
                case 1:
                    icSave1.setImageResource(R.drawable.icon_save_bet_on);
                    // Shows the sum text that getTotalAmount built.
                    tvSaveTitle1.setText(totalTemp);
                    tvSaveTitle1.setTypeface(null, Typeface.BOLD);
                    ivSaveDelete1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    icSave2.setImageResource(R.drawable.icon_save_bet_on);
                    tvSaveTitle2.setText(totalTemp);
                    tvSaveTitle2.setTypeface(null, Typeface.BOLD);
                    ivSaveDelete2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    icSave3.setImageResource(R.drawable.icon_save_bet_on);
                    tvSaveTitle3.setText(totalTemp);
                    tvSaveTitle3.setTypeface(null, Typeface.BOLD);
                    ivSaveDelete3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * ***************************************************************************************
     * public methods
     * ***************************************************************************************
     */
    public void loadSavedBet(String key, RouletteSaveBetListener listener) {
        // The key and listener are set before loading because checkDataSavedBets and
        // fillSavedBetData read the key.
        this.key = key;
        this.listener = listener;

        // Replaces any table held before, so a call with another key reloads everything from
        // storage.
        this.savedBets = RouletteSaveBetUtils.loadSavedBet(getContext());
        checkDataSavedBets();
        fillSavedBetData();
    }

    /**
     * Attaching a click listener makes the layout clickable, so taps on it are consumed with no
     * action.
     */
    @OnClick(R.id.layout_save_bet)
    public void onLayoutSaveBetClick() {
    }

    @OnClick({R.id.iv_save_delete_1, R.id.iv_save_delete_2, R.id.iv_save_delete_3})
    public void onIconDeleteClick(View view) {
        // An id that matches none leaves -1, which gives save_0; checkDataSavedBets never creates
        // that slot.
        int position = -1;
        if (view.getId() == R.id.iv_save_delete_1) position = 0;
        if (view.getId() == R.id.iv_save_delete_2) position = 1;
        if (view.getId() == R.id.iv_save_delete_3) position = 2;

        String saveTitle = "save_" + (position + 1);
        if (savedBets == null || !savedBets.containsKey(key) || savedBets.get(key) == null || !savedBets.get(key).containsKey(saveTitle)) {
            return;
        }

        // An empty slot has nothing to delete, so nothing is written. Otherwise the slot map is
        // cleared in place rather than removed, so the key keeps three slots and the size checks
        // in saving still pass.
        if (savedBets.get(key).get(saveTitle) == null || savedBets.get(key).get(saveTitle).size() == 0) {
            return;
        }

        // clear current data to save
        savedBets.get(key).get(saveTitle).clear();

        // write new data saved
        RouletteSaveBetUtils.saveCurrentBet(savedBets, getContext());

        // refresh the view
        fillSavedBetData();
    }

    @OnClick({R.id.ic_save_1, R.id.ic_save_2, R.id.ic_save_3})
    public void onIconSaveClick(View view) {
        // Same mapping from view id to a position counted from 0 as in the delete handler.
        int position = -1;
        if (view.getId() == R.id.ic_save_1) position = 0;
        if (view.getId() == R.id.ic_save_2) position = 1;
        if (view.getId() == R.id.ic_save_3) position = 2;

        // check bet follow saved
        String saveTitle = "save_" + (position + 1);
        // Returns while loadSavedBet has not run or the slot is absent.
        if (savedBets == null || !savedBets.containsKey(key) || savedBets.get(key) == null || !savedBets.get(key).containsKey(saveTitle)
                || savedBets.get(key).get(saveTitle) == null) {
            return;
        }

        // click bet in saved data already
        if (savedBets.get(key).get(saveTitle).size() > 0) {
            // A filled slot is replayed instead of overwritten; it must be deleted before it can
            // take a new bet.
            betFollowSaved(position);
            return;
        }

        // An empty slot asks the listener to save the current bet into it.
        onIconSaveClickPosition(position);
    }

    /**
     * Stores currentBets in the slot numbered from 0 for the current key, then writes every key's
     * slots and repaints.
     */
    public void saveCurrentBets(int position, Hashtable<String, BigDecimal> currentBets) {
        if (position < 0) {
            return;
        }

        // Same guards as onIconSaveClickPosition, plus null checks so that calls before
        // loadSavedBet return.
        if (savedBets == null || savedBets.get(key) == null || savedBets.get(key).size() != 3 || position >= savedBets.get(key).size()) {
            return;
        }

        // Hashtable.put stores the caller's map object itself, not a copy.
        savedBets.get(key).put("save_" + (position + 1), currentBets);

        // write saved bets
        RouletteSaveBetUtils.saveCurrentBet(savedBets, getContext());

        // refresh the view
        fillSavedBetData();
    }
}
