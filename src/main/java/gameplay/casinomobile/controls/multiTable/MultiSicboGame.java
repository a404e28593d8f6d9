/*
 * Shows one sicbo table as a tile in a multi-table view. The parent class drives the round (init,
 * startBet, stopBet, commitSucceed, finish), and this class reacts by clearing, hiding or filling
 * the dice. createResult turns the server JSON into a SicboResult, and commitSucceed later
 * receives that result to draw it through holder and the three dice_place_N images. In portrait
 * the desk panel is hidden while betting and shown at stop bet unless video is on. It is hidden
 * again after commit and finish, and landscape leaves its visibility untouched.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SicboDices;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadSicboBetArea;
import gameplay.casinomobile.controls.trends.MultiGameRowResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.SicboTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

public class MultiSicboGame extends MultiGameItem {
    @BindView(R.id.virtual_panel)
    public RelativeLayout desk;

    /**
     * The same view as desk, cast to SicboDices, so the virtual_panel view in the layout must be a
     * SicboDices.
     */
    private SicboDices holder;

    public MultiSicboGame(Context context, int tableId) {
        super(context, tableId);
        // Read right after the parent constructor returns, so desk must already be bound by then
        // or holder stays null.
        holder = (SicboDices) desk;
    }

    @Override
    protected void setupBetAreas() {
        // Throws ClassCastException if betArea is not a GoodRoadSicboBetArea, and the studio
        // layout is set before setupBetArea runs.
        ba = (GoodRoadSicboBetArea) betArea;
        ((GoodRoadSicboBetArea)ba).setLayoutStudio(Configuration.tableStudio(gameInfo.tableId));
        setupBetArea();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_multi_sicbo;
    }

    @Override
    public void init() {
        super.init();
        // Clears the dice holder and hides the three dice images so a freshly initialised tile
        // shows no old result.
        resetCounter();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-initialises the bet area with zero offsets on every layout pass, including passes
        // where changed is false.
        ba.initLayout(0, 0, false);
    }

    /**
     * Left empty: this tile draws dice only from the committed result in commitSucceed.
     */
    @Override
    public void deal(DealMessage card) {
    }

    @Override
    public void clearCard(ClearCardMessage card) {
    }

    @Override
    public void resetCounter() {
        holder.clear();
        hideDices();
    }

    @Override
    public void startBet() {
        super.startBet();
        if (!Configuration.landscapeOrientation())
            desk.setVisibility(View.INVISIBLE);
    }

    @Override
    public void stopBet() {
        super.stopBet();
        // Puts the dice holder into its waiting state as soon as betting closes, before any result
        // arrives.
        holder.waiting();
        if (!Configuration.landscapeOrientation() && !mPlayer.showVideo) {
            desk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        if (ba instanceof GoodRoadSicboBetArea) {
            ((GoodRoadSicboBetArea) ba).rollbacksucceed();
        }
    }

    @Override
    public void commitSucceed(GameResult results) {
        super.commitSucceed(results);
        // The holder and the dice images are both filled from the same result, so a
        // non-SicboResult here fails in showDices' cast.
        holder.show(results);
        showDices(results);
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    private void hideDices() {
        for (int i = 1 ; i <= 3 ; i ++) {
            // Looks the view up by name (dice_place_1 to dice_place_3), and a layout without one
            // of these ids is skipped by the null check.
            ImageView imv = (ImageView) findViewById(getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName()));
            if (imv != null)
                imv.setVisibility(GONE);
        }
    }

    private void showDices(GameResult result) {
        SicboResult sicResult = (SicboResult) result;
        for (int i = 1 ; i <= 3 ; i ++) {
            ImageView imv = (ImageView) findViewById(getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName()));
            if (imv != null) {
                // View index i is 1-based and dice are 0-based, e.g. a first die of 4 puts
                // drawable sicbo_dice4_large into dice_place_1.
                imv.setImageResource(getResources().getIdentifier("sicbo_dice" + sicResult.getDice(i - 1) + "_large", "drawable", getContext().getPackageName()));
                imv.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public GameResult createResult(ObjectNode objData) {
        // Each of these keys must be present, since a missing one makes get return null and the
        // following asText or asInt call throw.
        SicboResult gameResult = new SicboResult(objData.get("result").asText());
        gameResult.table = gameInfo.tableId;
        gameResult.roundId = objData.get("roundid").asInt();
        gameResult.shoe = objData.get("shoe").asInt();
        gameResult.round = objData.get("round").asInt();
        gameResult.cards = objData.get("cards").asText();
        return gameResult;
    }

    @Override
    protected void setupTrendsPanel() {
        trendsPanel = (MultiGameRowResultsPanel) findViewById(R.id.trends_panel);
    }

    @Override
    protected void setBackgroundParent(int tableId) {
        // Studio 2 and 10 each have their own background, and every other studio falls back to the
        // tuscany image.
        int studio = Configuration.tableStudio(tableId);
        if (studio == 2) {
            // Resized to imgBackground's measured size, so the result depends on that view having
            // been measured first.
            Picasso.with(getContext())
                    .load(R.drawable.bg_sicbo_good_road_green_port)
                    .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                    .into(imgBackground);
        } else if (studio == 10) {
            Picasso.with(getContext())
                    .load(R.drawable.bg_sicbo_good_road_melon_port)
                    .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                    .into(imgBackground);
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.bg_sicbo_good_road_tuscany_port)
                    .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                    .into(imgBackground);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SicboTypes(), tableId, 3);
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        return new ArrayList<String>(Arrays.asList("A1", "A2", "A3", "A4", "C1", "C2", "C3", "C4", "C5", "C6"));
    }

    @Override
    public void showTrends(RoundResults<GameResult> trends) {
        // Copies into a new RoundResults so the caller's list is left as it was.
        RoundResults<GameResult> items = new RoundResults<>();
        items.table = trends.table;
        items.value = new ArrayList<>();
        // Caps the trend row at the first 15 results, e.g. 40 results show indexes 0 to 14 and 8
        // results show all 8.
        int len = Math.min(trends.value.size(), 15);

        for (int i = 0; i < len; i ++) {
            items.add(trends.value.get(i));
        }

        trendsPanel.show(items);
    }

    @Override
    public void finish() {
        super.finish();
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }
}
