package gameplay.casinomobile.core;

import android.app.Application;

import dagger.ObjectGraph;
import gameplay.casinomobile.utils.Configuration;

/**
 * The application: builds the app-wide Dagger graph from AndroidModule, which every activity
 * extends with its own CasinoModule.
 */
public class CasinoApplication extends Application {

    private static CasinoApplication instance;

    private ObjectGraph graph;

    public static CasinoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Configuration.appContext = getApplicationContext();
        graph = ObjectGraph.create(new AndroidModule(this));
    }

    public ObjectGraph getGraph() {
        return graph;
    }
}
