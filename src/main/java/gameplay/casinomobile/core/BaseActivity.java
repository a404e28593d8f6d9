package gameplay.casinomobile.core;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import dagger.ObjectGraph;

/**
 * Base of the app's activities: its graph is the application graph plus a CasinoModule for this
 * activity, and it injects itself and the views and fragments that ask for it.
 */
public class BaseActivity extends AppCompatActivity {

    private ObjectGraph activityGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityGraph = CasinoApplication.getInstance().getGraph().plus(new CasinoModule(this));
        activityGraph.inject(this);
    }

    public void inject(Object object) {
        activityGraph.inject(object);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
