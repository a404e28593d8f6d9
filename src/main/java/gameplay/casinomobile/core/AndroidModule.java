/*
 * Supplies the app-wide objects: one Bus, one User, a Client built from those two, and one Router.
 * @Singleton makes every injection receive the same instance of each.
 */
package gameplay.casinomobile.core;

import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

/**
 * The application graph: one Bus, User, Client and Router shared by every screen.
 */
@Module(library = true)
public class AndroidModule {

    private final CasinoApplication application;

    public AndroidModule(CasinoApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Bus provideBus() {
        return new Bus();
    }

    @Provides
    @Singleton
    User provideUser() {
        return new User();
    }

    @Provides
    @Singleton
    Client provideClient(Bus bus, User user) {
        return new Client(bus, user);
    }

    @Provides
    @Singleton
    Router provideRouter() {
        return new Router();
    }
}
