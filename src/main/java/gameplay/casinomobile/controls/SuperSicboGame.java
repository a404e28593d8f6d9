/*
 * Runs the super sic bo table on top of SicboGame. It builds results carrying super payouts from
 * server JSON, shows those payouts on the bet area, and resets them at each new betting round. It
 * also fills the trend panels and an optional history grid from past rounds. A Handler owned by
 * the game delays the payout display while betting is stopped; exit removes everything pending on
 * it, and the delayed task also checks isGameExit.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.SuperSicboBetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.results.SuperSicboResultsGridViewAdapter;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.SicboTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperSicboGame extends SicboGame {
    @BindView(R.id.result_list) RecyclerView historiesList;
    @BindView(R.id.btn_show) ImageView btnHistory;

    /**
     * Handler() binds to the looper of the thread that builds the game; delayed payout tasks run
     * there.
     */
    private Handler handler = new Handler();
    private SuperSicboResultsGridViewAdapter adapter;

    public SuperSicboGame(Context context, int table_id) {
        super(context, table_id);
    }

    @Override
    protected GameInfo createGameInfo(int table_id) {
        return new GameInfo(new SicboTypes(), table_id, 19);
    }

    @Override
    public GameResult createResult(ObjectNode jsonNode) {
        // Each key read here must be present, because ObjectNode.get returns null for a missing
        // field and the chained call then throws. Payouts are parsed from the same node by
        // CommonUtils.
        SuperSicboResult result = new SuperSicboResult(jsonNode.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = jsonNode.get("roundid").asInt();
        result.shoe = jsonNode.get("shoe").asInt();
        result.round = jsonNode.get("round").asInt();
        result.cards = jsonNode.get("cards").asText();
        result.payouts = CommonUtils.getSuperSicBoPayout(jsonNode);
        return result;
    }

    @Override
    public void exit() {
        super.exit();
        // Drops any delayed payout task so it cannot run after exit.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.logo)
    public void onLogoClicked(View v) {
        mBus.post(new EventShowPayout(v));
    }

    @Optional
    @OnClick(R.id.btn_show)
    public void showExpandedResultClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Both views are optional bindings, so the toggle does nothing when either is missing.
        if (historiesList != null && btnHistory != null) {
            if (historiesList.getVisibility() == View.GONE){
                historiesList.setVisibility(View.VISIBLE);
                btnHistory.setImageResource(R.drawable.ic_super_roulette_minus);
            } else {
                historiesList.setVisibility(View.GONE);
                btnHistory.setImageResource(R.drawable.ic_super_roulette_add);
            }
        }
    }

    @Override
    public void showSuperApay(final JsonNode superapay) {
        // While betting is stopped, the payout is shown 1.5 seconds later; otherwise it is shown
        // at once. animationSuperPayout itself skips it while betting is open.
        if (gameInfo.status == GameInfo.STOP_BET) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit)
                            animationSuperPayout(superapay);
                    }
                }, 1500);
            }
        } else {
            animationSuperPayout(superapay);
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> trends)
    {
        RoundResults<SicboResult> head=new RoundResults<>();
        head.table=trends.table;
        head.value=new ArrayList<>();

        RoundResults<SicboResult> hTrends=new RoundResults<>();
        hTrends.table=trends.table;
        hTrends.value=new ArrayList<>();

        // The first 15 results, at most, form the portrait strip and the results panel list.
        int end = Math.min(trends.value.size(), 15);
        for (int i = 0; i < end; i++) {
            hTrends.add((SicboResult) trends.value.get(i));
        }

        // Walks from the newest result and adds those from the current shoe to head. It stops
        // after the first round-1 result, which is included. Rounds 3, 2, 1 of the current shoe
        // give head three entries.
        for (int i = 0; i < trends.value.size(); i++) {
            SicboResult result = (SuperSicboResult) (trends.value.get(i));
            if (result.shoe == gameInfo.shoeIndex)
                head.head((SicboResult)trends.value.get(i));

            if (result.round == 1) {
                break;
            }
        }

        if (Configuration.landscapeOrientation()) {
            trendsPanel.show(head);
        } else {
            trendsPanel.show(hTrends);
        }

        if (resultsPanel != null)
            resultsPanel.show(hTrends);

        if (historiesList != null) {
            RoundResults<GameResult> history = new RoundResults<>();
            history.table = trends.table;
            history.value = new ArrayList<>();

            // History takes indices 10 to 105, up to 96 entries, and only when there are more than
            // 10 results; with 50 results that is 10..49. Otherwise the grid gets an empty list.
            if (trends.value.size() > 10) {
                int begin = 10;
                end = trends.value.size() > 106 ? 106 : trends.value.size();
                for (int i = begin; i < end; i++) {
                    history.add((SicboResult) trends.value.get(i));
                }
            }

            adapter = new SuperSicboResultsGridViewAdapter(history);
            historiesList.setLayoutManager(new GridLayoutManager(getContext(), 16));
            historiesList.setAdapter(adapter);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        // Clears the previous round's super payouts when the bet area is the super variant.
        if (ba instanceof SuperSicboBetArea)
            ((SuperSicboBetArea)ba).resetSuperPayout();
    }

    private void animationSuperPayout(JsonNode superapay) {
        // Skipped while betting is open or when the bet area is not the super variant.
        if (gameInfo.status != GameInfo.START_BET && ba instanceof SuperSicboBetArea) {
            ((SuperSicboBetArea) ba).showSuperapay(superapay);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_super_sicbo;
    }
}
