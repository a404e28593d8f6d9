/*
 * Extends the support library's BottomNavigationView without changes, only forwarding the context
 * and XML attributes to it.
 */
package gameplay.casinomobile.controls.bottomNavigationView;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

/**
 * The app's bottom navigation bar.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
