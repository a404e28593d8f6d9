/*
 * A PointCounter variant with its own layout that only tints the point badge from the styleable
 * colour at index 1 (black by default). Unlike its siblings, it does not set a text size, so the
 * size comes from the layout itself.
 */
package gameplay.casinomobile.controls.basic.pointCounter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class LongPointCounter extends PointCounter {
  public LongPointCounter(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void initialize(Context context, AttributeSet attrs) {
    inflate(context, R.layout.view_long_point_counter, this);

    ButterKnife.bind(this);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointCounter);

    point.getBackground().setColorFilter(
        a.getColor(1,
            getResources().getColor(R.color.black)),
        PorterDuff.Mode.SRC_IN);

    // The TypedArray is recycled before reset, and reset runs last so the badge starts at "0" with
    // both card maps empty.
    a.recycle();

    reset();
  }
}
