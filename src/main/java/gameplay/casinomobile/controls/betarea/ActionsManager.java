/*
 * Tracks chip bets per bet type through three stages. Placed actions wait in a pending deque, are
 * moved as a batch under a commit id by committing, and are either applied to the registered piles
 * by confirm or returned to pending by commitFailed. The mSimple flag fixed at construction
 * decides whether every method reads the ChipsPileSimple registry or the ChipsPile registry; the
 * other registry is ignored. Piles must be registered under their type before bets on that type
 * have any effect. SingleAction and MultiAction are inner classes, so they act on this manager's
 * piles and mode.
 */
package gameplay.casinomobile.controls.betarea;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

public class ActionsManager {
   /**
    * Actions placed but not yet sent, oldest first; undo pops from the end.
    */
   private LinkedBlockingDeque<BetAction> mPendingActions = new LinkedBlockingDeque<>();
  /**
   * Batches snapshotted by committing, keyed by commit id. Neither confirm nor commitFailed
   * removes an entry, so batches stay here until clear.
   */
  private Hashtable<String, LinkedBlockingDeque<BetAction>> mCommittingActions = new Hashtable<>();
  private Hashtable<String, ChipsPile> mPiles = new Hashtable<>();
  private Hashtable<String, ChipsPileSimple> mPilesSimple = new Hashtable<>();
  /**
   * Chooses mPilesSimple when true and mPiles when false in every lookup below.
   */
  private Boolean mSimple= false;
  public ActionsManager(Boolean pSimple){
    mSimple = pSimple;
  };
  /**
   * Sums amounts per type across the given actions. For example, pending A:5, B:2 and A:3 gives
   * {A:8, B:2}; an empty deque gives an empty map.
   */
  private Hashtable<String, BigDecimal> getDecimalsFrom(LinkedBlockingDeque<BetAction> actions) {
    Hashtable<String, BigDecimal> result = new Hashtable<>();
    for (BetAction action : actions) {
      action.addTo(result);
    }
    return result;
  }

  /**
   * The argument must be a MultiAction, otherwise the cast throws. Each part is rebuilt as a fresh
   * SingleAction from its total, added to the piles as unconfirmed via bet(), and queued as one
   * grouped action, so a single undo reverts the whole group. Unlike the String overload, this
   * plays no sound and does not skip unregistered types when queueing.
   */
  public void betOn(BetAction action) {
    MultiAction copied = (MultiAction) action.copy();
    MultiAction track = new MultiAction();
    //track chips
    for (SingleAction act : copied.actions) {
      track.actions.add(new SingleAction(act.type, act.total()));
    }
    track.bet();
    mPendingActions.add(track.copy());
  }

  /**
   * Returns the sum of what each pending action's cancel reports from its piles, then empties the
   * pending deque. Committing batches are left alone.
   */
  public BigDecimal cancel() {
    BigDecimal returnedValue = BigDecimal.ZERO;
    for (BetAction action : mPendingActions) {
      returnedValue = returnedValue.add(action.cancel());
    }
    mPendingActions.clear();
    return returnedValue;
  }

  /**
   * Only piles of the active mode are cleared; the pending and committing stages are simply
   * dropped without undoing anything on the piles.
   */
  public void clear() {
    mPendingActions.clear();
    mCommittingActions.clear();
    if(mSimple){ 
      for (Map.Entry<String, ChipsPileSimple> pair : mPilesSimple.entrySet()) {
      pair.getValue().clear();
    }
    }else{
          for (Map.Entry<String, ChipsPile> pair : mPiles.entrySet()) {
      pair.getValue().clear();
    }
    }

  }

  /**
   * One SingleAction per registered pile of the active mode carrying its confirmed value,
   * including piles whose confirmed value is zero.
   */
  public MultiAction combineConfirmedActions() {
    MultiAction action = new MultiAction();
    if(mSimple){
        for (Map.Entry<String, ChipsPileSimple> pair : mPilesSimple.entrySet()) {
      action.actions.add(
          new SingleAction(pair.getKey(), pair.getValue().confirmedValue()));
          }
    }else{
          for (Map.Entry<String, ChipsPile> pair : mPiles.entrySet()) {
      action.actions.add(
          new SingleAction(pair.getKey(), pair.getValue().confirmedValue()));
    }
    }
  
    return action;
  }

  /**
   * An unknown id yields an empty map and requeues nothing. Requeued actions go to the end of
   * pending, so undo reverts them before older pending ones. Pile amounts are not changed here.
   */
  public Hashtable<String, BigDecimal> commitFailed(String commitActionId) {
    LinkedBlockingDeque<BetAction> actions = new LinkedBlockingDeque<>();

    if (mCommittingActions.containsKey(commitActionId)) {
      actions = mCommittingActions.get(commitActionId);
    }

    Hashtable<String, BigDecimal> bets = getDecimalsFrom(actions);
    mPendingActions.addAll(actions);
    return bets;
  }

  /**
   * Returns null when nothing is pending. The batch is copied into a new deque so clearing pending
   * does not empty the stored batch; reusing an id replaces the earlier batch.
   */
  public Hashtable<String, BigDecimal> committing(String commitActionId) {
    if (mPendingActions.size() == 0) return null;

    Hashtable<String, BigDecimal> result = getDecimalsFrom(mPendingActions);

    LinkedBlockingDeque<BetAction> temp = new LinkedBlockingDeque<>();
    temp.addAll(mPendingActions);
    mCommittingActions.put(commitActionId, temp);

    mPendingActions.clear();

    return result;
  }

  /**
   * Applies each type's summed batch amount to its pile's confirm; types without a pile in the
   * active registry are skipped but still appear in the returned map. An unknown id confirms
   * nothing and returns an empty map.
   */
  public Hashtable<String, BigDecimal> confirm(String commitActionId) {
    LinkedBlockingDeque<BetAction> actions = new LinkedBlockingDeque<>();

    if (mCommittingActions.containsKey(commitActionId)) {
      actions = mCommittingActions.get(commitActionId);
    }

    Hashtable<String, BigDecimal> bets = getDecimalsFrom(actions);

    if(mSimple){
       for (Map.Entry<String, BigDecimal> entry : bets.entrySet()) {
        if(mPilesSimple.containsKey(entry.getKey().toString()) ){
           mPilesSimple.get(entry.getKey().toString()).confirm(entry.getValue());
        }
    }
      }else{
         for (Map.Entry<String, BigDecimal> entry : bets.entrySet()) {
        if(mPiles.containsKey(entry.getKey().toString()) ){
           mPiles.get(entry.getKey().toString()).confirm(entry.getValue());
        }
    }
       
      }
   
    return bets;
  }

  /**
   * Zero for a type with no pile in the active registry; otherwise the pile's confirmed value.
   */
  public BigDecimal confirmedAmount(String type) {
 
     if(mSimple){
          if (!mPilesSimple.containsKey(type)) return BigDecimal.ZERO;
     }else{
         if (!mPiles.containsKey(type)) return BigDecimal.ZERO; 
     }
    
    if(mSimple){
        return mPilesSimple.get(type).confirmedValue();
    }else {
      return mPiles.get(type).confirmedValue();
    }
  }

  /**
   * Builds one SingleAction per map entry, but returns null as soon as any key has no
   * ChipsPileSimple registered, whatever the mode.
   */
  public MultiAction createMultiAction(Hashtable<String, BigDecimal> actions)
  {
    MultiAction multi = new MultiAction(); 
      for (String key : actions.keySet())
      {
        if (!mPilesSimple.containsKey(key)) return null;
        multi.actions.add(new SingleAction(key, actions.get(key)));
      }
    return multi;
  } 

  /**
   * Keeps only bets whose type appears in acceptedBets, as fresh SingleActions; null for either
   * argument gives null.
   */
  public MultiAction filterBet(MultiAction betAction, ArrayList<String> acceptedBets)
  {
    if (betAction == null || acceptedBets == null) return null;

    MultiAction filtered = new MultiAction();
    for (SingleAction bet : betAction.actions)
    { 
        if (acceptedBets.contains(bet.type))
        {
          filtered.actions.add(new SingleAction(bet.type, bet.total()));
        } 
    }

    return filtered; 
  }

  /**
   * Keeps only bets whose type has a pile in the active registry, rebuilt as fresh SingleActions.
   */
  public MultiAction filterContainBets(MultiAction betAction)
  {
    if (betAction == null ) return null;

    MultiAction filtered = new MultiAction();
    for (SingleAction bet : betAction.actions)
    {
      if(mSimple){
        if (mPilesSimple.containsKey(bet.type)) {
          filtered.actions.add(new SingleAction(bet.type, bet.total()));
        }
      }else{
           if (mPiles.containsKey(bet.type)) {
          filtered.actions.add(new SingleAction(bet.type, bet.total()));
        }
      }
   
    }

    return filtered;
  }

  /**
   * Types whose pile total is strictly above zero; empty piles are left out.
   */
  public Hashtable<String, BigDecimal> getAllCurrentBets(){
    Hashtable<String, BigDecimal> betsMap = new Hashtable<>();
    BigDecimal value = new BigDecimal(0);
    if(mSimple){
        for (Map.Entry<String, ChipsPileSimple> entry : mPilesSimple.entrySet()) {
          if (entry.getValue().getTotal().compareTo(value)  > 0)
          {
            betsMap.put(entry.getKey(), entry.getValue().getTotal());
          }
        }
    }else{
          for (Map.Entry<String, ChipsPile> entry : mPiles.entrySet()) {
          if (entry.getValue().getTotal().compareTo(value)  > 0)
          {
            betsMap.put(entry.getKey(), entry.getValue().getTotal());
          }
        }
    }
   
    return betsMap;
  }

  /**
   * Selects piles with an unconfirmed amount above zero, but reports each pile's full total, not
   * just the unconfirmed part.
   */
  public Hashtable<String, BigDecimal> getAllCurrentHasPendingBets(){
    Hashtable<String, BigDecimal> betsMap = new Hashtable<>();
    BigDecimal value = new BigDecimal(0);
    if(mSimple){
        for (Map.Entry<String, ChipsPileSimple> entry : mPilesSimple.entrySet()) {
        if (entry.getValue().unconfirmValue().compareTo(value) > 0)
        {
          betsMap.put(entry.getKey(), entry.getValue().getTotal());
        }
      }
    }else{
         for (Map.Entry<String, ChipsPile> entry : mPiles.entrySet()) {
        if (entry.getValue().unconfirmValue().compareTo(value) > 0)
        {
          betsMap.put(entry.getKey(), entry.getValue().getTotal());
        }
      }
    }
   
    return betsMap;
  }

  /**
   * Null rather than an empty map when nothing is pending.
   */
  public Hashtable<String, BigDecimal> getUncomfirmedActions() {
    if (mPendingActions.size() == 0) return null;

    return getDecimalsFrom(mPendingActions);
  }

  /**
   * True while any action waits in the pending deque, including actions requeued by commitFailed.
   */
  public boolean hasPendingChips() {
    return mPendingActions.size() > 0;
  }

  /**
   * Adds straight to the pile's confirmed amount, bypassing the pending and commit stages, so undo
   * and cancel cannot revert it. Unregistered types are ignored.
   */
  public void placeOn(String type, BigDecimal value) {  
    if(mSimple){
        if (mPilesSimple.containsKey(type)) {
          mPilesSimple.get(type).addConfirmed(value);
        }
    }else{
       if (mPiles.containsKey(type)) {
          mPiles.get(type).addConfirmed(value);
        }
    }
   
  }

  /**
   * Zero for an unregistered type; otherwise the pile's total.
   */
  public BigDecimal placedAmount(String type) {
    if(mSimple){
        if (!mPilesSimple.containsKey(type)) return BigDecimal.ZERO;
    }else{
         if (!mPiles.containsKey(type)) return BigDecimal.ZERO;
    }
    
    if(mSimple){
return mPilesSimple.get(type).getTotal();
    }else {
     return mPiles.get(type).getTotal();
    }  
  }

  /**
   * Registering a type again replaces its previous pile.
   */
  public void register(String type, ChipsPile pile) {
    mPiles.put(type, pile);
  }

  public void registerSimple(String type, ChipsPileSimple pile) {
    mPilesSimple.put(type, pile);
  }

  /**
   * Reverts only the newest pending action, which may be a whole MultiAction group, and returns
   * its amount; zero when nothing is pending.
   */
  public BigDecimal undo() {
    if (!mPendingActions.isEmpty()) {
      return mPendingActions.removeLast().undo();
    }

    return BigDecimal.ZERO;
  }
  /**
   * For a registered type, queues a SingleAction, marks the amount unconfirmed on the pile and
   * plays the chip sound; an unregistered type is silently ignored.
   */
  public void betOn(String type, BigDecimal amount) {
    if(mSimple){
          if (mPilesSimple.containsKey(type)) {
          mPendingActions.addLast(new SingleAction(type, amount));
          mPilesSimple.get(type).addUnconfirm(amount);
          SoundManager.play(R.raw.sfx_chip_placed);
        }
    }else{
          if (mPiles.containsKey(type)) {
          mPendingActions.addLast(new SingleAction(type, amount));
          mPiles.get(type).addUnconfirm(amount);
          SoundManager.play(R.raw.sfx_chip_placed);
        }
    }
    
    
  }

  /**
   * Common contract for single and grouped bets: addTo merges amounts into a per-type map, bet
   * applies them to piles as unconfirmed, and undo and cancel revert them.
   */
  public interface BetAction {
    void addTo(Hashtable<String, BigDecimal> result);

    void bet();

    BigDecimal cancel();
 
    BetAction copy();

    BigDecimal total();

    BigDecimal undo();
  }

  /**
   * A group of SingleActions; each operation is delegated to every part, and numeric results are
   * summed.
   */
  public class MultiAction implements BetAction {
    public List<SingleAction> actions = new ArrayList<>();

    @Override
    public void addTo(Hashtable<String, BigDecimal> result) {
      for (BetAction action : actions) {
        action.addTo(result);
      }
    }

    @Override
    public void bet() {
      for (BetAction action : actions) {
        action.bet();
      }
    }

    @Override
    public BigDecimal cancel() {
      BigDecimal result = BigDecimal.ZERO;
      for (BetAction action : actions) {
        result = result.add(action.cancel());
      }
      return result;
    }

    @Override
    public BetAction copy() {
      // Each SingleAction is recreated, so the copy's list can change without affecting the
      // original.
      MultiAction cloneAction = new MultiAction();
      for (SingleAction action : actions) {
        cloneAction.actions.add((SingleAction) action.copy());
      }
      return cloneAction;
    }

    @Override
    public BigDecimal total() {
      BigDecimal result = BigDecimal.ZERO;
      for (BetAction action : actions) {
        result = result.add(action.total());
      }
      return result;
    }

    @Override
    public BigDecimal undo() {
      BigDecimal result = BigDecimal.ZERO;
      for (BetAction action : actions) {
        result = result.add(action.undo());
      }
      return result;
    }
  }

  /**
   * A single bet amount on one type. Being an inner class, it reads the enclosing manager's mode
   * and piles.
   */
  public class SingleAction implements BetAction {
    public String type;
    public BigDecimal amount;

    public SingleAction(String type, BigDecimal amount) {
      this.type = type;
      this.amount = amount;
    }

    @Override
    public void addTo(Hashtable<String, BigDecimal> result) {
      // Adds to any amount already stored for the type, e.g. {A:5} plus A:3 becomes {A:8}.
      BigDecimal temp = BigDecimal.ZERO;
      if (result.containsKey(type)) {
        temp = result.get(type);
      }
      result.put(type, temp.add(amount));
    }

    @Override
    public void bet() {
        // Types without a pile in the active registry are skipped here.
        if(mSimple){
            if (mPilesSimple.containsKey(type))
          mPilesSimple.get(type).addUnconfirm(amount);
        }else{
              if (mPiles.containsKey(type))
          mPiles.get(type).addUnconfirm(amount);
        } 
    
    }

    @Override
    public BigDecimal cancel() { 
        // Unlike bet, there is no registration check, so the type must have a pile in the active
        // registry. It returns whatever that pile's cancel reports.
        if(mSimple){
        return mPilesSimple.get(type).cancel();
        }else{
           return mPiles.get(type).cancel();
        }
    }

    @Override
    public BetAction copy() {
      return new SingleAction(type, amount);
    }

    @Override
    public BigDecimal total() {
      return amount;
    }

    @Override
    public BigDecimal undo() {
        // Asks the pile to take back this amount and returns the amount itself; the type must be
        // registered in the active registry.
        if(mSimple){
              mPilesSimple.get(type).undo(amount);
        }else{
             mPiles.get(type).undo(amount);
        }
    
      return amount;
    }
  }
}
