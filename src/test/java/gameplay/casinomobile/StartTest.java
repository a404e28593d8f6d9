/*
 * Checks the app's start path under Robolectric. The launcher intent resolves to
 * PagedSplashActivity, and the splash starts nothing until BuildConfig.SPLASH_MIN_DURATION has
 * passed on the main looper's clock. It then starts LoginActivity, and the login screen built from
 * that intent has its inputs and button.
 */
package gameplay.casinomobile;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLoginAfterItsMinimumDuration() {
        Application app = RuntimeEnvironment.getApplication();
        // Limited to the app's own package, so the first resolved activity is this app's launcher
        // entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(PagedSplashActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);

        Robolectric.buildActivity(PagedSplashActivity.class).setup();
        // Runs the paused main looper 100 ms short of the minimum, then 100 ms more: with a
        // minimum of 2000 ms, nothing has started at 1900 and Login has at 2000.
        shadowOf(Looper.getMainLooper()).idleFor(BuildConfig.SPLASH_MIN_DURATION - 100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.loginButton);
        assertNotNull(login.usernameInput);
    }
}
