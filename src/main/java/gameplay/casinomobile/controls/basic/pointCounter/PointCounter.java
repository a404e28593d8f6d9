/*
 * A LinearLayout that shows a card-point total in a bound TextView, using a pluggable Calculator
 * for the scoring rule. Placed cards are kept by position in two maps: cards records every value
 * at once, while tempCards holds what is displayed and is filled either immediately or after a
 * posted delay, so the visible score can lag behind the real one. calculate() renders tempCards;
 * getPoint() scores cards. Subclasses override initialize to swap the layout and styling.
 */
package gameplay.casinomobile.controls.basic.pointCounter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class PointCounter extends LinearLayout {
  @BindView(R.id.point)
  TextView point;
  /**
   * Authoritative card values keyed by position; getPoint and cardSize read this map.
   */
  SparseIntArray cards = new SparseIntArray();
  public Calculator calculator;
  /**
   * Values currently reflected on screen; place and placeWithDelay copy entries here, possibly
   * later.
   */
  SparseIntArray tempCards = new SparseIntArray();

  public PointCounter(Context context, AttributeSet attrs) {
    super(context, attrs);
    // initialize is overridable and runs during construction, which is how subclasses swap the
    // inflated layout before anything else touches point.
    initialize(context, attrs);
  }

  /**
   * If no calculator was assigned, the baccarat rule is installed here permanently, so the first
   * display calculation also decides what getPoint uses afterwards.
   */
  private void calculate() {
    if (calculator == null) {
      calculator = new BaccaratPointCalculator();
    }
    point.setText(String.valueOf(calculator.execute(tempCards)));
  }

  public int cardSize() {
    return cards.size();
  }

  /**
   * Scores the full cards map, not the displayed one. It returns 0 while the calculator is still
   * null, which is the case until it is set from outside or calculate has run once. The
   * calculator's string result is parsed as an integer.
   */
  public int getPoint() {
    if (cardSize() > 0 && calculator != null) {
      return Integer.valueOf(calculator.execute(cards));
    } else {
      return 0;
    }
  }

  public TextView getPointTextView() {
    return point;
  }

  protected void initialize(Context context, AttributeSet attrs) {
    inflate(context, R.layout.view_point_counter, this);

    ButterKnife.bind(this);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointCounter);

    point.getBackground().setColorFilter(
        a.getColor(1,
            getResources().getColor(R.color.black)),
        PorterDuff.Mode.SRC_IN);

    point.setTextSize((int) a.getDimension(2,
        getResources().getDimension(R.dimen.point_counter_font_size)));

    a.recycle();

    reset();
  }

  /**
   * The card is recorded at once; with delay it appears on screen 4000 ms later. The posted task
   * re-reads cards with a default of -1, so if reset or remove cleared that position meanwhile,
   * nothing is added back, but the display is still recalculated.
   */
  public void place(final int pos, final int value, boolean delay) {
    cards.put(pos, value);
    if (delay) {
      postDelayed(new Runnable() {
        public void run() {
          int v = cards.get(pos, -1);
          if (v >= 0) tempCards.put(pos, v);
          calculate();
        }
      }, 4000);
    } else {
      tempCards.put(pos, value);
      calculate();
    }
  }

  /**
   * Same as the delayed branch of place, but the caller chooses the delay in milliseconds.
   */
  public void placeWithDelay(final int pos, final int value, long delay) {
    cards.put(pos, value);
    postDelayed(new Runnable() {
      public void run() {
        int v = cards.get(pos, -1);
        if (v >= 0) tempCards.put(pos, v);
        calculate();
      }
    }, delay);
  }

  public void recalculate() {
    calculate();
  }

  /**
   * Drops the position from both maps so neither the shown score nor getPoint counts it, even if a
   * delayed task for it is still pending.
   */
  public void remove(int pos) {
    cards.delete(pos);
    tempCards.delete(pos);
    calculate();
  }

  /**
   * Clears both maps; delayed tasks posted earlier still run but find no entry, and just
   * recalculate the display to the empty score.
   */
  public void reset() {
    resetTextOnly();
    cards.clear();
    tempCards.clear();
  }

  public void resetTextOnly() {
    point.setText("0");
  }

  /**
   * Scoring rule: receives a position-to-value map and returns the text to display.
   */
  public interface Calculator {
    String execute(SparseIntArray cards);
  }

  public static class BaccaratPointCalculator implements PointCounter.Calculator {
    @Override
    public String execute(SparseIntArray cards) {
      int sum = 0;
      for (int i = 0; i < cards.size(); ++i) {
        sum += cards.valueAt(i);
      }
      return String.valueOf(sum % 10);
    }
  }

  public static class DragonTigerCalculator implements PointCounter.Calculator {
    @Override
    public String execute(SparseIntArray cards) {
      if (cards.size() > 0) {
        return String.valueOf(cards.valueAt(0));
      } else {
        return "0";
      }
    }
  }

  public static class SuperThreepicturesPointCalculator implements Calculator {
    public SuperThreepicturesPointCalculator() {
    }

    @Override
    public String execute(SparseIntArray cards) {
      int sum = 0;
      int pictureCount = 0;
      for (int i = 0; i < cards.size(); ++i) {
        if (cards.valueAt(i) < 10) {
          sum += cards.valueAt(i);
          if (sum >= 10) {
            sum -= 10;
          }
        } else if (cards.valueAt(i) >= 11) {
          ++pictureCount;
        }
      }

      String result = "";
      if (pictureCount > 0) {
        result = pictureCount + "P";
      }

      if (pictureCount < 3) {
        result += sum;
      }

      return result;
    }
  }
}
