/*
 * Login form. onCreate inflates the layout and binds the views, then fills in the saved username
 * and password and ticks the save box when savedUsername() returns a name. The login handler
 * passes the typed text, the save-box state, the progress bar and the button to the inherited
 * login(). The forgot-password handler calls openForgotPassword().
 */
package gameplay.casinomobile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import gameplay.casinomobile.login.BaseLoginActivity;

/**
 * The login screen: the fields and buttons bound by LoginActivity_ViewBinding, with the login
 * itself in BaseLoginActivity.
 */
public class LoginActivity extends BaseLoginActivity {

    /**
     * Package-private and not final, so the binding class can assign these views.
     */
    Button loginButton;
    TextView usernameInput;
    TextView passwordInput;
    ProgressBar progressBar;
    CheckBox saveCheckBox;
    TextView forgotPasswordText;
    TextView line1;
    TextView line2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the content view
        // that it has just inflated.
        ButterKnife.bind(this);
        String username = savedUsername();
        if (username != null) {
            usernameInput.setText(username);
            passwordInput.setText(savedPassword());
            // A prefilled form starts with saving ticked, and that state goes to login() with the
            // next attempt.
            saveCheckBox.setChecked(true);
        }
    }

    void onLoginButtonClick(View view) {
        login(usernameInput.getText().toString(), passwordInput.getText().toString(),
                saveCheckBox.isChecked(), progressBar, loginButton);
    }

    void onForgotPasswordClick(View view) {
        openForgotPassword();
    }
}
