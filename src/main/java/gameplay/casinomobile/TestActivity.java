package gameplay.casinomobile;

import android.os.Bundle;
import android.widget.FrameLayout;

import gameplay.casinomobile.core.BaseActivity;

/**
 * An empty injected activity to try views and fragments in.
 */
public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
