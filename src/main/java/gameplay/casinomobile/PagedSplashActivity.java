/*
 * Splash screen that opens the login screen after BuildConfig.SPLASH_MIN_DURATION. onCreate posts
 * one runnable on a Handler created with the activity. onDestroy removes that runnable, so a
 * splash closed early never starts LoginActivity later.
 */
package gameplay.casinomobile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import gameplay.casinomobile.core.BaseActivity;

/**
 * The launcher: shows the splash for at least BuildConfig.SPLASH_MIN_DURATION, then the login
 * screen.
 */
public class PagedSplashActivity extends BaseActivity {

    private final Handler handler = new Handler();

    private final Runnable openLogin = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(PagedSplashActivity.this, LoginActivity.class));
            // Finishing drops the splash from the back stack, so Back on the login screen does not
            // return here.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(openLogin, BuildConfig.SPLASH_MIN_DURATION);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(openLogin);
        super.onDestroy();
    }
}
