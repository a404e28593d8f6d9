/*
 * A PointCounter variant that differs from the base only in the layout it inflates. It tints the
 * point badge from the styleable colour at index 1 (black by default), sets the text size from
 * index 2, falling back to point_counter_font_size, and then resets to "0".
 */
package gameplay.casinomobile.controls.basic.pointCounter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class MultiPointCounter extends PointCounter {
  public MultiPointCounter(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void initialize(Context context, AttributeSet attrs) {
    inflate(context, R.layout.view_multi_point_counter, this);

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
}
