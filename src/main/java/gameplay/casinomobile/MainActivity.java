package gameplay.casinomobile;

import android.content.Intent;
import android.os.Bundle;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.navigation.FrameActivity;

/**
 * Entry of the logged-in app: hands over to the shell that hosts the screens.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, FrameActivity.class));
        finish();
    }
}
