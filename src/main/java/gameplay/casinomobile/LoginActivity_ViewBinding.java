/*
 * Connects a LoginActivity to its layout. It looks up eight views from a root view, casts each one
 * to its widget type and assigns it to the activity's fields. It attaches debounced click
 * listeners to the login button and the forgot-password text, which call back into the activity.
 * unbind() reverses all of this and can run only once per binding.
 */
package gameplay.casinomobile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Keeps the login button view so that unbind can detach its listener after the activity field
     * has been nulled.
     */
    private View view2131297187;

    private View view2131296842;

    /**
     * Uses the activity window's decor view as the search root, so every looked-up view must be in
     * the activity's current content.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // Button. A layout missing either view fails here, not later.
        target.loginButton = Utils.castView(view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onLoginButtonClick'"), R.id.loginButton, "field 'loginButton'", Button.class);
        view2131297187 = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so
        // onLoginButtonClick is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginButtonClick(clicked);
            }
        });
        target.usernameInput = Utils.findRequiredViewAsType(source, R.id.usernameInput, "field 'usernameInput'", TextView.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.saveCheckBox = Utils.findRequiredViewAsType(source, R.id.saveCheckBox, "field 'saveCheckBox'", CheckBox.class);
        target.forgotPasswordText = Utils.castView(view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPasswordText' and method 'onForgotPasswordClick'"), R.id.forgot_password, "field 'forgotPasswordText'", TextView.class);
        view2131296842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onForgotPasswordClick(clicked);
            }
        });
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws, since the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginButton = null;
        target.usernameInput = null;
        target.passwordInput = null;
        target.progressBar = null;
        target.saveCheckBox = null;
        target.forgotPasswordText = null;
        target.line1 = null;
        target.line2 = null;

        // Clearing the listeners drops the anonymous classes that still hold the activity as their
        // final target, and with them the views' reference to it.
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
        view2131296842.setOnClickListener(null);
        view2131296842 = null;
    }
}
