/*
 * A dragon tiger table in the multi-table view: a dealt card goes to the dragon or tiger point
 * counter and to the shared card holder, and a cleared card is taken off both. Both counters share
 * one dragon tiger calculator, set up after initialization, and card values are passed through
 * unchanged. Bets of types "4" to "7" are refused after round 40, both on click and on rebet, and
 * only dragon, tie and tiger are returned as accepted bets. exit nulls the counters and holder, so
 * deal, clear and reset need to run before it.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadDragonTigerBetArea;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCardHolder;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

public class MultiDragonTigerGame extends MultiGameItem {


    @BindView(R.id.dragon_counter)
    public PointCounter dragonCounter;

    @BindView(R.id.tiger_counter)
    public PointCounter tigerCounter;

    @BindView(R.id.cards_holder)
    public GoodRoadCardHolder cardsHolder;
    @BindView(R.id.card_holder_bg)
    public ImageView cardHolderBg;

    public MultiDragonTigerGame(Context context, int mTableId) {
        super(context, mTableId);
    }
    @Override
    public void deal(DealMessage dm) {
        // The counter gets the card's value, and the holder gets the raw card data for display.
        getPointCounter(dm.pos).place(dm.pos, this.getCardValue(new Card( dm.card)), false);
        cardsHolder.place(dm.pos,dm.card,false);
        cardHolderBg.setVisibility(VISIBLE);
        // The swipe sound plays only for the selected table once a new game has started and the
        // good-road screen is not showing.
        if (isGameSelected && isNewGameStarted&&!Configuration.isGoodRoadShowing()) {
            CommonUtils.playCardSwipeSound(0,null);
        }
    }

    @Override
    public void clearCard(ClearCardMessage cardMessage){
        getPointCounter(cardMessage.value).remove(cardMessage.value);
        cardsHolder.remove(cardMessage.value);
    }

    @Override
    public void exit() {
        super.exit();
        dragonCounter = null;
        tigerCounter = null;
        cardsHolder = null;
    }

    protected int getCardValue(Card card) {
        // Unlike the baccarat tables, the value is not capped, so a 13 counts as 13.
        return card.getValue();
    }

    protected PointCounter getPointCounter(int pos) {
        // Only position 1 maps to dragon; every other position, such as 0 or 3, goes to tiger.
        return pos == 1 ? dragonCounter : tigerCounter;
    }

    @Override
    public void init() {
        super.init();
        resetCounter();
    }

    @Override
    protected void afterInitialize() {
        // One calculator instance is shared by both counters.
        dragonCounter.calculator = tigerCounter.calculator = new PointCounter.DragonTigerCalculator();
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        // Only rebets with a positive amount on types "4" to "7" after round 40 are rejected, and
        // a toast explains why.
        if(gameInfo.roundIndex > 40 && (type.equals("4")||type.equals("5")||type.equals("6")||type.equals("7")) && action.amount.compareTo(BigDecimal.ZERO) > 0){
            showToast(getContext().getString(R.string.odd_even_not_available));
            return false;
        }
        return  true;
    }

    @Override
    protected void onBetTypeClick(String br, ChipsPileSimple chipButton){
        // A refused click shows the toast without placing a bet.
        if(gameInfo.roundIndex > 40 && (br.equals("4")||br.equals("5")||br.equals("6")||br.equals("7"))){
            showToast(getContext().getString(R.string.odd_even_not_available));
        }
        else {
            betOn(br,chipButton);
        }
        // The highlighted ball is cleared after every click, whether or not the bet went through.
        ba.highlight_ball("");

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The bet area layout is re-initialised after every layout pass.
        ba.initLayout(0,0,false);
    }

    @Override
    public void resetCounter() {
        dragonCounter.reset();
        tigerCounter.reset();
        cardsHolder.reset();
        // The backdrop stays hidden until the next deal shows it again.
        cardHolderBg.setVisibility(GONE);
    }


    @Override
    protected void setupBetAreas() {
        ba = (GoodRoadDragonTigerBetArea) betArea;
        setupBetArea();
    }

    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    protected GameInfo createGameInfo(int table) {
        // The result type is fixed at 2 for every dragon tiger table.
        return new GameInfo(new DragonTigerTypes(), table, 2);
    }


    @Override
    public GameResult createResult(ObjectNode result) {
        // Results are parsed from the same named fields as baccarat results, with the table id
        // taken from this game's info.
        DragonTigerResult r = new DragonTigerResult(result.get("result").asText());
        r.table = gameInfo.tableId;
        r.roundId = result.get("roundid").asInt();
        r.shoe = result.get("shoe").asInt();
        r.round = result.get("round").asInt();
        r.cards = result.get("cards").asText();
        return r;
    }

    @Override
    protected void setBackgroundParent(int table){
        // Every table uses the same background, whatever its studio.
        Picasso.with(getContext())
                .load(R.drawable.bg_dragon_tiger_good_road_port)
                .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                .into(imgBackground);
    }

    @Override
    protected int getLayout(){
        return R.layout.fragment_multi_dragon_tiger;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // Unlike baccarat, this list does not depend on the betting phase or on opposite betting.
        return new ArrayList<>(Arrays.asList(
                DragonTigerTypes.DRAGON,
                DragonTigerTypes.TIE,
                DragonTigerTypes.TIGER


        ));
    }
}
