/*
 * A PointCounter variant with its own layout. It tints the point badge's background with the
 * PointCounter styleable colour at index 1 (black by default) and sets the text size from the
 * styleable dimension at index 2. setPoint lets callers show a number directly instead of one
 * computed from placed cards.
 */
package gameplay.casinomobile.controls.basic.pointCounter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class GoodRoadMinimizePointCounter extends PointCounter {
  public GoodRoadMinimizePointCounter(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void initialize(Context context, AttributeSet attrs) {
    // This runs from the PointCounter constructor, so inflating must come first: ButterKnife.bind
    // needs R.id.point in the hierarchy to fill the point field used below.
    inflate(context, R.layout.view_good_road_minimize_point_counter, this);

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
   * This only changes the displayed text; the card maps are untouched, so getPoint still reports
   * the card-based value, and a later place, remove or recalculate overwrites this number.
   */
  public void setPoint(int p) {
    TextView tv = getPointTextView();
    if (tv != null) {
      tv.setText(String.valueOf(p));
    }
  }
}
