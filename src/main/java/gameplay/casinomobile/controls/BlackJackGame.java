/*
 * Drives one blackjack table screen. It takes server messages (offered actions, per-seat
 * countdowns, dealt cards, round results and success or failure replies), updates the banker card
 * holders and the bet area, and sends the player's hit, stand, double, fold, split or insurance
 * choice for the seat now acting. Four fields hold the state the handlers share: positionAction is
 * set by showActiondown, actionSubmit blocks a second decision, haveActions decides whether the
 * action bar may show, and actions holds the offered codes. The normal order is actions, then
 * showActiondown with a positive tick, then a click, then a success or failure reply; startBet
 * clears all of it. After exit the view fields are null, so no handler may run after it.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BlackJackBetArea;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackFullCardsHolder;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackSmallFullCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.BlackJackLandscapeTrendsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.BlackJackActionMessage;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.BlackJackTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Also acts as the bet area's listener, so seat splits made in the bet area come back through
 * onSplit(String, String).
 */
public class BlackJackGame extends Game implements BlackJackBetArea.BlackJackBAListener {
    /**
     * Action codes are single digits. They are tested with contains on the dot-joined string built
     * in actions().
     */
    private static final String ACTION_HIT = "0";
    private static final String ACTION_STAND = "1";
    private static final String ACTION_DOUBLE = "2";
    private static final String ACTION_FOLD = "3";
    private static final String ACTION_SPLIT = "4";
    private static final String ACTION_INSURANCE = "5";

    /**
     * Large banker card panel, shown only while video is off.
     */
    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;

    @BindView(R.id.txt_point_banker)
    public TextView txtPointBanker;


    /**
     * In landscape this text goes to cardsHolder as its video-off point text. In portrait it goes
     * to cardsHolderSmall.
     */
    @BindView(R.id.txt_point_banker_small)
    public TextView txtPointBankerSmall;

    /**
     * Action bar. It shows only while a seat's countdown is positive and the last action list was
     * non-empty.
     */
    @BindView(R.id.layout_action)
    public LinearLayout layoutAction;

    /**
     * Not bound by annotation; it is looked up in afterInitialize and may be null, so every use is
     * null-checked.
     */
    public RelativeLayout cardsPanelSmall;

    @BindView(R.id.action_add)
    ImageView imActionAdd;

    @BindView(R.id.action_stand)
    ImageView imActionStand;

    @BindView(R.id.action_double)
    ImageView imActionDouble;

    @BindView(R.id.action_fold)
    ImageView imActionFold;

    @BindView(R.id.action_split)
    ImageView imActionSplit;

    @BindView(R.id.action_insurance)
    ImageView imActionInsurance;


    @BindView(R.id.cards_holder)
    public BlackJackFullCardsHolder cardsHolder;

    /**
     * Looked up in afterInitialize like cardsPanelSmall. It may be null except in portrait, where
     * the constructor dereferences it.
     */
    public BlackJackSmallFullCardsHolder cardsHolderSmall;

    BlackJackBetArea blackJackBetArea;

    /**
     * -1 means no seat. positionAction follows the countdown. The other three are copied from it
     * at click time so later replies still reach the seat that asked.
     */
    private int positionAction = -1, positionDouble = -1, positionInsurance = -1, positionSplit = -1;

    /**
     * Once true, further hit, stand, double, fold and split clicks are ignored. It is cleared by a
     * new action list, by a countdown reaching zero, by startBet, or by a matching failure reply.
     */
    private boolean actionSubmit = false;
    private boolean haveActions = false;
    /**
     * Offered codes joined with dots, e.g. value ["0","2"] gives "0.2.", so
     * contains(ACTION_DOUBLE) is true and contains(ACTION_STAND) is false.
     */
    private String actions = "";

    /**
     * cardsHolder must already be bound when super returns. In portrait, cardsHolderSmall is used
     * here without a null check.
     */
    public BlackJackGame(Context context, int tableId) {
        super(context, tableId);

        cardsHolder.setTxtPoint(txtPointBanker);

        if (Configuration.landscapeOrientation()) {
            cardsHolder.setTxtPointWhenVideoOff(txtPointBankerSmall);
        } else {
            cardsHolderSmall.setTxtPoint(txtPointBankerSmall);
        }
    }

    /**
     * True when a bet on betKey is pending while nothing is placed on its ante key. For example, a
     * pending R10 with A10 placed at 0 makes checkBetMin refuse the bets.
     */
    private boolean isBetPairWithoutAnte(Hashtable<String, BigDecimal> pendingBets, String anteBetKey, String betKey) {
        return pendingBets.containsKey(betKey)
                && mActionsManager.placedAmount(anteBetKey).compareTo(BigDecimal.ZERO) <= 0;
    }

    /**
     * True when the insurance button is missing, hidden or disabled. Decision clicks hide the
     * action bar only then, so an open insurance offer keeps the bar up.
     */
    private boolean isInsuranceDisable() {
        return (imActionInsurance == null
                || imActionInsurance.getVisibility() != VISIBLE
                || !imActionInsurance.isEnabled());
    }

    private void setBankerHolderGameStatus(int status) {
        cardsHolder.setGameStatus(status);

        if (cardsHolderSmall != null) {
            cardsHolderSmall.setGameStatus(status);
        }
    }

    /**
     * Charges an extra stake accepted by the server: it is added to the summary's bet total and
     * taken from the player's balance before the display refreshes.
     */
    private void updateBalance(BigDecimal value) {
        summary.addBet(value);
        mPlayer.subtractBalance(value);

        refreshBalance();
    }

    /**
     * Replaces the offered action set. It sets button visibility but does not show the bar;
     * showActiondown does that when haveActions is true.
     */
    public void actions(BlackJackActionMessage message) {
        haveActions = true;
        actionSubmit = false;
        actions = "";

        // With an empty list the buttons keep their previous visibility and layoutAction is not
        // touched here.
        if (message.value.length == 0) {
            haveActions = false;
            return;
        }

        for (String action : message.value) {
            actions += action + ".";
        }

        imActionAdd.setVisibility(actions.contains(ACTION_HIT) ? VISIBLE : GONE);
        imActionStand.setVisibility(actions.contains(ACTION_STAND) ? VISIBLE : GONE);

        if (actions.contains(ACTION_DOUBLE)) {
            imActionDouble.setVisibility(VISIBLE);
            // The sound is queued only when double is offered, and likewise for split below.
            SoundManager.append(R.raw.sfx_bj_going_for_double);
        } else {
            imActionDouble.setVisibility(GONE);
        }

        imActionFold.setVisibility(actions.contains(ACTION_FOLD) ? VISIBLE : GONE);

        if (actions.contains(ACTION_SPLIT)) {
            imActionSplit.setVisibility(VISIBLE);
            SoundManager.append(R.raw.sfx_bj_going_for_split);
        } else {
            imActionSplit.setVisibility(GONE);
        }

        imActionInsurance.setVisibility(actions.contains(ACTION_INSURANCE) ? VISIBLE : GONE);
        // Each new action list enables insurance again, even if onInsurance disabled it earlier.
        imActionInsurance.setEnabled(true);
    }

    @Override
    protected GameInfo createGameInfo(int gameId) {
        return new GameInfo(new BlackJackTypes(), gameId, 8);
    }

    /**
     * Either view may be absent from the layout, which is why the later uses check for null.
     */
    @Override
    protected void afterInitialize() {
        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (BlackJackSmallFullCardsHolder) findViewById(R.id.cards_holder_small);
    }

    /**
     * Sends a "hit" for the acting seat with table, source and position. Stand, double, fold and
     * split below follow the same guard, send and hide pattern.
     */
    @OnClick(R.id.btn_add_card)
    public void onAddCard() {
        // A click is ignored while a decision is awaiting its reply or while no seat's countdown
        // is running.
        if (actionSubmit || positionAction == -1) return;
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

        Message message = new Message("hit");
        message.content.put("table", gameInfo.tableId);
        message.content.put("from", getBetFrom());
        message.content.put("pos", positionAction);

        mClient.send(message);
        // Set right after sending, so a second tap cannot send another decision for the same turn.
        actionSubmit = true;

        // The bar stays visible when insurance is still offered and enabled. onInsurance then
        // hides it, because actionSubmit is now true.
        if (isInsuranceDisable()) {
            haveActions = false;
            layoutAction.setVisibility(GONE);
        }

        showToast(getContext().getString(R.string.hit));

    }

    @OnClick(R.id.btn_stand_card)
    public void onStandCard() {
        if (actionSubmit || positionAction == -1) return;
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

        Message message = new Message("stand");
        message.content.put("table", gameInfo.tableId);
        message.content.put("from", getBetFrom());
        message.content.put("pos", positionAction);

        mClient.send(message);
        actionSubmit = true;

        if (isInsuranceDisable()) {
            haveActions = false;
            layoutAction.setVisibility(GONE);
        }

        showToast(getContext().getString(R.string.stand));
    }

    @OnClick(R.id.btn_double)
    public void onDouble() {
        if (actionSubmit || positionAction == -1) return;
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

        Message message = new Message("double");
        message.content.put("table", gameInfo.tableId);
        message.content.put("from", getBetFrom());
        message.content.put("pos", positionAction);

        mClient.send(message);
        actionSubmit = true;

        if (isInsuranceDisable()) {
            haveActions = false;
            layoutAction.setVisibility(GONE);
        }

        // doublesucceed looks up the bet key by this seat, not by positionAction, which the
        // countdown may have changed.
        positionDouble = positionAction;

        showToast(getContext().getString(R.string.double_bet));
    }

    @OnClick(R.id.btn_fold)
    public void onFold() {
        if (actionSubmit || positionAction == -1) return;
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

        Message message = new Message("fold");
        message.content.put("table", gameInfo.tableId);
        message.content.put("from", getBetFrom());
        message.content.put("pos", positionAction);

        mClient.send(message);
        actionSubmit = true;

        if (isInsuranceDisable()) {
            haveActions = false;
            layoutAction.setVisibility(GONE);
        }

        showToast(getContext().getString(R.string.fold));

        // The fold mark is drawn at once, before any server reply.
        if (blackJackBetArea != null) {
            blackJackBetArea.setFoldResult(positionAction);
        }
    }

    @OnClick(R.id.btn_split)
    public void onSplit() {
        if (actionSubmit || positionAction == -1) return;
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

        Message message = new Message("split");
        message.content.put("table", gameInfo.tableId);
        message.content.put("from", getBetFrom());
        message.content.put("pos", positionAction);

        mClient.send(message);
        actionSubmit = true;

        if (isInsuranceDisable()) {
            haveActions = false;
            layoutAction.setVisibility(GONE);
        }

        // Kept for splitSucceed, which may arrive after positionAction has changed.
        positionSplit = positionAction;

        showToast(getContext().getString(R.string.split));
    }

    @OnClick(R.id.btn_insurance)
    public void onInsurance() {
        // Not blocked by actionSubmit, so insurance can still be sent after a decision for the
        // same turn.
        if (positionAction == -1) return;
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

        Message message = new Message("insurance");
        message.content.put("table", gameInfo.tableId);
        message.content.put("from", getBetFrom());
        message.content.put("pos", positionAction);

        mClient.send(message);
        positionInsurance = positionAction;
        // A disabled button marks insurance as sent. isInsuranceDisable then reports it, and
        // insurancefailed checks it before enabling the button again.
        imActionInsurance.setEnabled(false);

        // With a decision already sent, nothing is left to choose, so the bar hides. Otherwise it
        // stays open for a decision.
        if (actionSubmit) {
            haveActions = false;
            layoutAction.setVisibility(GONE);
        }

        showToast(getContext().getString(R.string.insurance));
    }

    @OnClick(R.id.btn_show_payout)
    public void onIconPayoutClick(View view) {
        mBus.post(new EventShowPayout(view));
    }

    @Override
    protected void setupBetAreas() {
        // The same bet area is stored both in the base field ba and in the typed field used by
        // this class.
        ba = blackJackBetArea = (BlackJackBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // The portrait bet list is returned in every orientation.
        return BlackJackTypes.acceptPortraitBets;
    }

    /**
     * Clears banker cards and both point texts. INVISIBLE keeps their space in the layout. The bet
     * area is reset too; init calls this so a table starts empty.
     */
    @Override
    public void resetCounter() {
        cardsHolder.reset();

        if (cardsHolderSmall != null) {
            cardsHolderSmall.reset();
        }

        txtPointBanker.setText(null);
        txtPointBanker.setVisibility(INVISIBLE);

        if (txtPointBankerSmall != null) {
            txtPointBankerSmall.setText(null);
            txtPointBankerSmall.setVisibility(INVISIBLE);
        }

        blackJackBetArea.reset();
    }

    /**
     * The two panels swap: the large one shows with video off, the small one with video on.
     */
    @Override
    protected void toggleVideo(boolean on) {
        super.toggleVideo(on);

        cardsPanel.setVisibility(on ? INVISIBLE : VISIBLE);

        if (cardsPanelSmall != null) {
            cardsPanelSmall.setVisibility(on ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void deal(DealMessage message) {
        // Position 50 is the banker (commitSucceed names it posBanker). Every other position is a
        // seat in the bet area, dealt with the message's u flag.
        if (message.pos == 50) {
            cardsHolder.add(message.card, isNewGameStarted);

            if (cardsHolderSmall != null) {
                cardsHolderSmall.add(message.card, isNewGameStarted);
            }

        } else {
            blackJackBetArea.addCard(message.pos, message.card, message.u, isNewGameStarted);
        }
    }

    @Override
    public void commitSucceed(GameResult result) {
        if (result instanceof BlackJackResult) {
            BlackJackResult blackJackResult = (BlackJackResult) result;

            // Results from another round only pass through to super; the bet area is updated only
            // for the current round.
            if (this.gameInfo.roundId == blackJackResult.roundId) {
                setBankerHolderGameStatus(GameInfo.FINISH);
                // Only the banker's final cards are put here, keyed by 50. The bet area merges
                // them with the seat cards it holds before results and winning chips are worked
                // out.
                Hashtable<Integer, ArrayList<FullCardView>> cards = new Hashtable<>();
                int posBanker = 50;

                cards.put(posBanker, blackJackResult.getBankerCardsView());
                blackJackBetArea.addCurrentCards(cards);
                Hashtable<Integer, String> results = CommonUtils.calculateBlackJackResult(cards);
                blackJackBetArea.showResult(results);
                blackJackBetArea.setWiningChips(results, blackJackResult.getFinalBankerPoint(), blackJackResult.roundId);
            }
        }

        super.commitSucceed(result);
    }

    /**
     * Clears every action field, so nothing from the last round's decisions carries into the new
     * betting phase.
     */
    @Override
    public void startBet() {
        super.startBet();
        positionAction = -1;
        actionSubmit = false;
        haveActions = false;
        actions = "";

        layoutAction.setVisibility(GONE);

        setBankerHolderGameStatus(GameInfo.START_BET);
    }

    /**
     * Redraws a list of cards already on the table. The global bj_dealing_old_cards flag is true
     * for the length of this call. The same cards are also collected per position so results can
     * be worked out when the round is already finished.
     */
    @SuppressWarnings("unchecked")
    public void dealFromCards(JsonNode cards) {
        Configuration.bj_dealing_old_cards = true;
        setBankerHolderGameStatus(gameInfo.status);
        Hashtable<Integer, ArrayList<FullCardView>> mapCards = new Hashtable<>();
        Pair<ArrayList<Integer>, ArrayList<Integer>> tmp = CommonUtils.getInitialBlackJackPositionFromCard(cards);
        ArrayList<Integer> initialPositions = tmp.first;
        ArrayList<Integer> foldPositions = tmp.second;
        for (JsonNode card : cards) {
            int pos = card.get("pos").asInt();
            boolean u = card.get("u").asBoolean();

            // Positions in the first list from getInitialBlackJackPositionFromCard are skipped
            // entirely: they are neither drawn nor counted in results.
            if (initialPositions.contains(pos)) {
                continue;
            }

            // Each position's values are read from last to first, so they are drawn and collected
            // in that order.
            for (int i = card.get("value").size() - 1; i >= 0; i--) {
                String val = card.get("value").get(i).asText();

                if (pos == 50) {
                    cardsHolder.add(val, isNewGameStarted);

                    if (cardsHolderSmall != null) {
                        cardsHolderSmall.add(val, isNewGameStarted);
                    }

                } else {
                    blackJackBetArea.addCard(pos, val, u, isNewGameStarted);
                }

                // Builds the list for this position on its first card and grows it after that.
                // Each view keeps the u flag as isMine.
                if (mapCards.containsKey(pos)) {
                    ArrayList<FullCardView> tmpCard = mapCards.get(pos);
                    FullCardView fullCardView = new FullCardView(Configuration.appContext, val);
                    fullCardView.isMine = u;
                    tmpCard.add(fullCardView);
                    mapCards.put(pos, tmpCard);
                } else {
                    ArrayList<FullCardView> tmpCard = new ArrayList<>();
                    FullCardView fullCardView = new FullCardView(Configuration.appContext, val);
                    fullCardView.isMine = u;
                    tmpCard.add(fullCardView);
                    mapCards.put(pos, tmpCard);
                }
            }
        }

        // A finished round shows computed results. Otherwise only the fold marks from the second
        // list are drawn.
        if (gameInfo.status == GameInfo.FINISH) {
            Hashtable<Integer, String> results = CommonUtils.calculateBlackJackResult(mapCards);
            blackJackBetArea.showResult(results);
        } else {
            for (Integer i : foldPositions) {
                blackJackBetArea.setFoldResult(i);
            }
        }
        Configuration.bj_dealing_old_cards = false;
    }

    /**
     * data must carry result, roundid, shoe, round and cards. Jackson's get returns null for a
     * missing field, and the next call on it would fail.
     */
    @Override
    public GameResult createResult(ObjectNode data) {
        BlackJackResult blackJackResult = new BlackJackResult(data.get("result").asText());
        blackJackResult.table = gameInfo.tableId;
        blackJackResult.roundId = data.get("roundid").asInt();
        blackJackResult.shoe = data.get("shoe").asInt();
        blackJackResult.round = data.get("round").asInt();
        blackJackResult.cards = data.get("cards").asText();

        return blackJackResult;
    }

    /**
     * Every tick message updates the seat's countdown display. A positive tick makes that seat the
     * acting one; zero or less ends the turn and clears all action state.
     */
    @Override
    public void showActiondown(Message message) {
        int tick = message.content.get("tick").asInt();
        int position = message.content.get("pos").asInt();

        blackJackBetArea.showTick(position, tick);

        // For example, tick 5 at pos 20 sets positionAction to 20 and shows the bar if actions
        // were offered. Tick 0 then sets it back to -1 and hides the bar.
        if (tick > 0) {
            positionAction = position;

            if (haveActions) {
                layoutAction.setVisibility(VISIBLE);
            }
        } else {
            positionAction = -1;
            actionSubmit = false;
            haveActions = false;
            actions = "";
            layoutAction.setVisibility(GONE);
        }
    }

    /**
     * Charges the split stake sent in value, which must be numeric text, since new BigDecimal
     * throws on anything else.
     */
    public void splitSucceed(ObjectNode data) {
        showToast(getContext().getString(R.string.msg_split_success) + data.get("value").asText());
        updateBalance(new BigDecimal(data.get("value").asText()));
        // The split is applied to the position that sent the split. The other split method takes the
        // position from the message.
        blackJackBetArea.split(positionSplit);
    }

    /**
     * Splits the seat named in the message. No balance is charged here.
     */
    public void split(ObjectNode data) {
        int pos = data.get("pos").asInt();
        blackJackBetArea.split(pos);
    }

    /**
     * Only the banker holders lose cards here. Seat cards are not touched.
     */
    @Override
    public void clearCard(ClearCardMessage message) {
        cardsHolder.remove(message.value);

        if (cardsHolderSmall != null) {
            cardsHolderSmall.remove(message.value);
        }
    }

    /**
     * Reopens the decision only if a seat is still acting, a decision is pending and hit was
     * offered. The bar itself reappears on the next positive tick, because haveActions is true
     * again.
     */
    public void hitfailed(ObjectNode data) {
        showToast(getContext().getString(R.string.msg_hit_failed));

        if (positionAction != -1 && actionSubmit && actions != null && actions.contains(ACTION_HIT)) {
            actionSubmit = false;
            haveActions = true;
        }

    }

    /**
     * Same reopening rule as hitfailed, checked against split.
     */
    public void splitfailed(ObjectNode data) {
        showToast(getContext().getString(R.string.msg_split_failed) + getContext().getString(R.string.insufficient_balance));

        if (positionAction != -1 && actionSubmit && actions != null && actions.contains(ACTION_SPLIT)) {
            actionSubmit = false;
            haveActions = true;
        }
    }

    /**
     * The bet key comes from the seat recorded in onDouble. If the bet area returns no key,
     * nothing is placed and the balance is not charged.
     */
    public void doublesucceed(ObjectNode data) {
        showToast(getContext().getString(R.string.msg_double_success) + data.get("value").asText());

        String key = blackJackBetArea.getBetTypeDouble(positionDouble);

        if (!TextUtils.isEmpty(key)) {
            BigDecimal val = new BigDecimal(data.get("value").asText());
            mActionsManager.placeOn(key, val);

            updateBalance(val);
        }
    }

    /**
     * Same reopening rule as hitfailed, checked against double.
     */
    public void doublefailed(ObjectNode data) {
        showToast(getContext().getString(R.string.msg_double_failed) + getContext().getString(R.string.insufficient_balance));

        if (positionAction != -1 && actionSubmit && actions != null && actions.contains(ACTION_DOUBLE)) {
            actionSubmit = false;
            haveActions = true;
        }
    }

    /**
     * Seats 10, 20, 30 and 40 map to insurance keys B10 to B40; for example, seat 30 places value
     * on "B30". Any other seat leaves betType null, so nothing is placed or charged.
     */
    public void insurancesucceed(ObjectNode data) {
        showToast(getContext().getString(R.string.msg_insurance_success) + data.get("value").asText());

        if (positionInsurance != -1) {
            String betType = null;
            switch (positionInsurance) {
                case 10:
                    betType = "B10";
                    break;
                case 20:
                    betType = "B20";
                    break;
                case 30:
                    betType = "B30";
                    break;
                case 40:
                    betType = "B40";
                    break;
            }

            if (!TextUtils.isEmpty(betType)) {
                BigDecimal val = new BigDecimal(data.get("value").asText());
                mActionsManager.placeOn(betType, val);

                updateBalance(val);
            }
        }
    }

    /**
     * Enables insurance again only if the button exists, was disabled by a send, insurance was
     * offered and a seat is still acting.
     */
    public void insurancefailed(ObjectNode data) {
        showToast(getContext().getString(R.string.msg_insurance_failed) + getContext().getString(R.string.insufficient_balance));

        if (positionAction != -1 && imActionInsurance != null && !imActionInsurance.isEnabled() && actions != null && actions.contains(ACTION_INSURANCE)) {
            imActionInsurance.setEnabled(true);
            haveActions = true;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_black_jack;
    }

    /**
     * Calls super first, then resetCounter, so holders, points and the bet area start empty.
     */
    @Override
    public void init() {
        super.init();
        resetCounter();
    }

    /**
     * The four seats are checked in order and the first seat with a side bet but no ante stops the
     * check with a toast. super.checkBetMin runs only when all four seats pass.
     */
    @Override
    protected boolean checkBetMin() {
        Hashtable<String, BigDecimal> pendingBets = mActionsManager.getAllCurrentHasPendingBets();
        if (isBetPairWithoutAnte(pendingBets, "A10", "R10")) {
            showToast(getContext().getString(R.string.require_ante_bet_on_respective_position));
            return false;
        }
        if (isBetPairWithoutAnte(pendingBets, "A20", "R20")) {
            showToast(getContext().getString(R.string.require_ante_bet_on_respective_position));
            return false;
        }
        if (isBetPairWithoutAnte(pendingBets, "A30", "R30")) {
            showToast(getContext().getString(R.string.require_ante_bet_on_respective_position));
            return false;
        }
        if (isBetPairWithoutAnte(pendingBets, "A40", "R40")) {
            showToast(getContext().getString(R.string.require_ante_bet_on_respective_position));
            return false;
        }

        return super.checkBetMin();
    }

    /**
     * Called by the bet area when a seat's bet moves to a new key. The old amount is copied only
     * if the new key is empty; then the old key and its matching D key are set to zero. For
     * example, A10 at 100 with an empty new key gives the new key 100, and A10 and D10 become 0.
     */
    @Override
    public void onSplit(String oldKey, String newKey) {
        // BigDecimal.equals also compares scale, so only a zero with the same scale as ZERO counts
        // as empty here.
        if (mActionsManager.placedAmount(newKey).equals(BigDecimal.ZERO)) {
            BigDecimal amount = mActionsManager.placedAmount(oldKey);
            mActionsManager.placeOn(newKey, amount);
        }

        mActionsManager.placeOn(oldKey, BigDecimal.ZERO);
        switch (oldKey) {
            case "A10":
                mActionsManager.placeOn("D10", BigDecimal.ZERO);
                break;
            case "A20":
                mActionsManager.placeOn("D20", BigDecimal.ZERO);
                break;
            case "A30":
                mActionsManager.placeOn("D30", BigDecimal.ZERO);
                break;
            case "A40":
                mActionsManager.placeOn("D40", BigDecimal.ZERO);
                break;
        }

    }

    /**
     * The bet area is laid out again with fixed arguments on every layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ba.initLayout(0, 0, false);
    }

    /**
     * The listener is set here, so split callbacks reach onSplit only after enter.
     */
    @Override
    public void enter() {
        super.enter();

        if (Configuration.landscapeOrientation()) {
            zoomVideo();
            blackJackBetArea.setupLandscapeLayout();
        } else {
            setupPortraitLayout();
            blackJackBetArea.setupPortraitLayout();
        }

        blackJackBetArea.setListener(this);
        setupVideoBackground();
    }

    /**
     * Drops every view reference after resetting the holders and the bet area. The listener is
     * removed before the bet area is reset and released.
     */
    @Override
    public void exit() {
        super.exit();

        cardsPanel = null;
        txtPointBanker = null;
        txtPointBankerSmall = null;

        layoutAction = null;
        imActionAdd = null;
        imActionStand = null;
        imActionDouble = null;
        imActionFold = null;
        imActionSplit = null;
        imActionInsurance = null;

        cardsHolder.reset();
        cardsHolder = null;

        cardsPanelSmall = null;

        if (cardsHolderSmall != null) {
            cardsHolderSmall.reset();
        }
        cardsHolderSmall = null;

        blackJackBetArea.setListener(null);
        blackJackBetArea.reset();
        blackJackBetArea = null;

        emoticonView = null;
    }

    /**
     * Splits the screen height between video and bet area, so the views must already be measured.
     * Example: height 1600, summary 200, trends 150 and no placeholder give a bottom of 350 and a
     * top of 1250. A video width of 720 gives a height of 495, so the bet area gets 755. The
     * viewport is 936 wide, 1.3 times the width.
     */
    protected void setupPortraitLayout() {
        int vBottomPadding = 0;
        int bottomHeight = vBottomPadding + summary.getHeight() + trendsPanel.getHeight();

        if (Configuration.isLongHeightScreen(getContext())) {
            bottomHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int topHeight = getHeight() - bottomHeight;
        int hostRoomHeight = (int) (videoPlayer.getWidth() * 0.6875f);
        int height = topHeight - hostRoomHeight;

        RelativeLayout.LayoutParams videoLp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoLp.height = hostRoomHeight;
        // The portrait placeholder takes the video's layout params, so it keeps the same height as
        // the video.
        Space placeholder = (Space) findViewById(R.id.video_placeholder_port);
        if (placeholder != null) {
            placeholder.setLayoutParams(videoLp);
        }

        int w = (int) (1.3f * videoPlayer.getWidth());
        videoPlayer.setViewport(0, 0, w, hostRoomHeight);
        videoPlayer.setLayoutParams(videoLp);

        RelativeLayout.LayoutParams cardTableLp = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardTableLp.height = hostRoomHeight;
        cardsPanel.setLayoutParams(cardTableLp);

        RelativeLayout.LayoutParams betAreaLp = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betAreaLp.height = height;
        betArea.setLayoutParams(betAreaLp);
        cardsHolder.setup(hostRoomHeight);
    }

    /**
     * The trends panel type depends on orientation: landscape uses the landscape trends panel,
     * portrait the row results panel.
     */
    @Override
    protected void setupTrendsPanel() {
        if (Configuration.landscapeOrientation(getContext())) {
            trendsPanel = (BlackJackLandscapeTrendsPanel) findViewById(R.id.trends_panel);
        } else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    /**
     * Sets the drawable shown behind the video player while it loads.
     */
    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(
                getResources().getDrawable(R.drawable.table_background_black_jack_video));
    }
}
