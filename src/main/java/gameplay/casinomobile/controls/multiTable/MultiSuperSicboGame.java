/*
 * Adapts the sicbo tile to the super variant, with its own layout, game info, payout-carrying
 * result and payout animation. On virtual tables commitSucceed is deferred 3000 ms and
 * showingDices is set meanwhile. While that flag is true, trends, new shoe, rollback, balance
 * refresh and void-hand events are each deferred 3000 ms too, so they run after the result is
 * drawn. Every deferred runnable checks isGameExit before acting, and exit drops all pending
 * runnables from the handler.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadSicboBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.games.SicboTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class MultiSuperSicboGame extends MultiSicboGame {

    /**
     * Created in the constructor, so it posts to the looper of the thread that built this view.
     */
    private Handler handler;
    private boolean showingDices = false;

    public MultiSuperSicboGame(Context context, int tableId) {
        super(context, tableId);
        handler = new Handler();
    }

    @Override
    public void showTrends(final RoundResults<GameResult> trends) {
        // The equal 3000 ms delay keeps order, e.g. a commit posted at 0 ms runs at 3000 ms and
        // trends arriving at 500 ms run at 3500 ms, after the dice result.
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit)
                            MultiSuperSicboGame.super.showTrends(trends);
                    }
                }, 3000);
            }
        } else {
            super.showTrends(trends);
        }
    }

    @Override
    public void newShoe() {
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit)
                            MultiSuperSicboGame.super.newShoe();
                    }
                }, 3000);
            }
        } else {
            super.newShoe();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_multi_super_sicbo;
    }

    @Override
    public void startBet() {
        // The super payout display is reset after the parent has opened betting, so each round
        // starts without the previous round's payouts.
        super.startBet();
        if (ba instanceof GoodRoadSicboBetArea) {
            ((GoodRoadSicboBetArea)ba).resetSuperPayout();
        }
    }

    @Override
    public void rollbacksucceed() {
        // Deferred like the other events so a rollback does not overtake a result that is still
        // waiting to be committed.
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit)
                            MultiSuperSicboGame.super.rollbacksucceed();
                    }
                }, 3000);
            }
        } else {
            super.rollbacksucceed();
        }
    }

    @Override
    public void refreshBalance() {
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit)
                            MultiSuperSicboGame.super.refreshBalance();
                    }
                }, 3000);
            }
        } else {
            super.refreshBalance();
        }
    }

    @Override
    public void voidhandsucceed() {
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit)
                            MultiSuperSicboGame.super.voidhandsucceed();
                    }
                }, 3000);
            }
        } else {
            super.voidhandsucceed();
        }
    }

    @Override
    public void commitSucceed(final GameResult results) {
        // Virtual tables hold the result back while the dice are still shown
        if (TextUtils.equals(Configuration.gameType(gameInfo.tableId), "virtual")) {
            // Set before posting so that events arriving during the wait are deferred as well, and
            // it is cleared only after the parent commit has run.
            showingDices = true;
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            MultiSuperSicboGame.super.commitSucceed(results);
                            showingDices = false;
                        }
                    }
                }, 3000);
            }
        } else {
            // Non-virtual tables commit at once and never set showingDices, so their other events
            // are not delayed.
            super.commitSucceed(results);
        }
    }

    @Override
    public void showSuperApay(final JsonNode payout) {
        // During STOP_BET the animation waits 1500 ms, and in any other status it runs
        // immediately.
        if (gameInfo.status == GameInfo.STOP_BET) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit)
                            animationSuperPayout(payout);
                    }
                }, 1500);
            }
        } else {
            animationSuperPayout(payout);
        }
    }

    private void animationSuperPayout(JsonNode payout) {
        // Status is read again when the animation runs, so if a new betting phase opened during
        // the 1500 ms wait, nothing is shown.
        if (gameInfo.status != GameInfo.START_BET) {
            if (ba instanceof GoodRoadSicboBetArea) {
                // Payouts are centred only when this tile is the selected game and no good-road
                // view is on screen.
                boolean isCenter = isGameSelected && !Configuration.isGoodRoadShowing();
                ((GoodRoadSicboBetArea) ba).showSuperapay(payout, isCenter);
            }
        }
    }

    @Override
    public GameResult createResult(ObjectNode objData) {
        SuperSicboResult result = new SuperSicboResult(objData.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = objData.get("roundid").asInt();
        result.shoe = objData.get("shoe").asInt();
        result.round = objData.get("round").asInt();
        result.cards = objData.get("cards").asText();
        // Payouts come from the whole JSON message, not just the result field.
        result.payouts = CommonUtils.getSuperSicBoPayout(objData);
        return result;
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SicboTypes(), tableId, 19);
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        return new ArrayList<String>(Arrays.asList("A1", "A2", "A3", "A4", "C1", "C2", "C3", "C4", "C5", "C6"));
    }

    @Override
    public void exit() {
        super.exit();
        if (handler != null) {
            // Passing null removes every pending runnable and message from this handler, so no
            // deferred event fires after exit.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
