/*
 * login checks the form and posts it. Its callbacks move to the UI thread, and a successful reply
 * goes to onLoggedIn, which fills User, saves the token and the remembered account in SharedPrefs,
 * and replaces this screen with FrameActivity. savedUsername and savedPassword read back what
 * onLoggedIn stored, so a subclass can prefill its form.
 */
package gameplay.casinomobile.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.data.model.LoginV2Response;
import gameplay.casinomobile.data.remote.HeaderInterceptor;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.Configuration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member-site login behind the login screen: it checks the form, logs in, keeps the session
 * token in User (the game server connection authenticates with it) and opens the app's shell.
 * Retrofit answers on the main thread only on a device, so replies are moved there explicitly.
 */
public class BaseLoginActivity extends BaseActivity {

    /**
     * When no account is remembered, both account keys hold an empty string, and savedUsername
     * turns that into null.
     */
    static final String PREF_USERNAME = "PREF_USERNAME";
    static final String PREF_PASSWORD = "PREF_PASSWORD";
    static final String LOGIN_PATH = "/_secure/ajax/user/login";

    /**
     * The same User is passed to the service built in login and receives the token and profile on
     * success, so it must be injected before login is called.
     */
    @Inject
    User user;

    /**
     * Refuses an empty username or password with a message and sends nothing. Otherwise shows
     * progress and disables the button until the site answers.
     */
    protected void login(final String username, String password, final boolean remember,
                         final View progress, final View loginButton) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showToast(getString(R.string.login_empty_fields));
            return;
        }
        // Copied into a final local so the anonymous callback can capture it. It reaches
        // onLoggedIn only when remember is true.
        final String typedPassword = password;
        progress.setVisibility(View.VISIBLE);
        // Disabling the button blocks a second request while one is in flight. Both callbacks
        // enable it again.
        loginButton.setEnabled(false);

        RequestBody form = new FormBody.Builder().add("username", username).add("password", password).build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        NativeService.MakeNativeService.INSTANCE.create(this, user)
                .login(Configuration.MEMBERSITE_DOMAIN + LOGIN_PATH, headers, form)
                .enqueue(new Callback<LoginV2Response>() {
                    @Override
                    public void onResponse(Call<LoginV2Response> call, final Response<LoginV2Response> response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.setVisibility(View.GONE);
                                loginButton.setEnabled(true);
                                LoginV2Response body = response.body();
                                // A reply counts as a login only if it has a body, success is true
                                // and the token is not empty. For example, success true with an
                                // empty token still shows an error. The server's message is shown
                                // when it has one, and the generic text otherwise.
                                if (body == null || !body.success || TextUtils.isEmpty(body.token)) {
                                    showToast(body != null && !TextUtils.isEmpty(body.message)
                                            ? body.message : getString(R.string.login_error));
                                    return;
                                }
                                onLoggedIn(body, username, remember ? typedPassword : null);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<LoginV2Response> call, Throwable error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.setVisibility(View.GONE);
                                loginButton.setEnabled(true);
                                showToast(getString(R.string.login_error));
                            }
                        });
                    }
                });
    }

    /** A null password forgets any remembered account. */
    private void onLoggedIn(LoginV2Response body, String username, String rememberedPassword) {
        user.token = body.token;
        // The reply's username is used when present. The typed username is used only when the
        // reply has none.
        user.nickname = body.username != null ? body.username : username;
        user.currency = body.currency;
        // Stored under the key HeaderInterceptor defines, next to the copy kept in User.
        SharedPrefs.save(this, HeaderInterceptor.PREF_TOKEN, body.token);
        // When the account is not remembered, empty strings are written instead of removing the
        // keys, and savedUsername reads an empty string as no account.
        SharedPrefs.save(this, PREF_USERNAME, rememberedPassword != null ? username : "");
        SharedPrefs.save(this, PREF_PASSWORD, rememberedPassword != null ? rememberedPassword : "");
        startActivity(new Intent(this, FrameActivity.class));
        // Finishing removes the login screen, so going back from FrameActivity does not return to
        // it.
        finish();
    }

    /** The remembered username, or null when no account is remembered. */
    protected String savedUsername() {
        String username = SharedPrefs.getString(this, PREF_USERNAME);
        return username.isEmpty() ? null : username;
    }

    /**
     * Returns the stored string as it is, which is empty when nothing is remembered, whereas
     * savedUsername returns null in that case.
     */
    protected String savedPassword() {
        return SharedPrefs.getString(this, PREF_PASSWORD);
    }

    protected void openForgotPassword() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Configuration.MEMBERSITE_DOMAIN + "/forgot-password")));
    }
}
