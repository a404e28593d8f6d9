/*
 * Builds AndroidModule's four provided objects for Dagger 1 at run time by calling the module's
 * methods directly, with no reflection. getBindings gives the graph one binding per provided type,
 * keyed by the type's fully qualified class name. Bus, User and Router call their module method
 * straight away. Client goes through ProvideClientProvidesAdapter because it needs Bus and User:
 * the linker calls attach on it first, and only then can get build the Client from the graph's own
 * Bus and User.
 */
package gameplay.casinomobile.core;

import com.squareup.otto.Bus;

import java.util.Set;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

/**
 * Runtime description of AndroidModule, written in the form of CasinoModule$$ModuleAdapter since
 * no annotation processor runs: Dagger 1 loads module adapters only by this name.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AndroidModule$$ModuleAdapter() {
    // The empty arrays mean the module injects no classes and includes no other modules. complete
    // = true says every dependency comes from the module itself, and library = true matches the
    // module annotation.
    super(gameplay.casinomobile.core.AndroidModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup bindings, final AndroidModule module) {
    // The true argument marks each binding singleton, matching @Singleton on the module methods.
    bindings.contributeProvidesBinding("com.squareup.otto.Bus", new ProvidesBinding<Bus>("com.squareup.otto.Bus", true, "gameplay.casinomobile.core.AndroidModule", "provideBus") {
      @Override public Bus get() {
        return module.provideBus();
      }
    });
    bindings.contributeProvidesBinding("gameplay.casinomobile.domains.User", new ProvidesBinding<User>("gameplay.casinomobile.domains.User", true, "gameplay.casinomobile.core.AndroidModule", "provideUser") {
      @Override public User get() {
        return module.provideUser();
      }
    });
    // Client gets a named adapter class because, unlike the other three, it has dependencies that
    // must be linked.
    bindings.contributeProvidesBinding("gameplay.casinomobile.net.Client", new ProvideClientProvidesAdapter(module));
    bindings.contributeProvidesBinding("gameplay.casinomobile.navigation.Router", new ProvidesBinding<Router>("gameplay.casinomobile.navigation.Router", true, "gameplay.casinomobile.core.AndroidModule", "provideRouter") {
      @Override public Router get() {
        return module.provideRouter();
      }
    });
  }

  /**
   * A {@code Binding<Client>} for the {@code @Provides Client provideClient(Bus, User)} method.
   */
  public static final class ProvideClientProvidesAdapter extends ProvidesBinding<Client> {
    private final AndroidModule module;
    private Binding<Bus> bus;
    private Binding<User> user;

    public ProvideClientProvidesAdapter(AndroidModule module) {
      super("gameplay.casinomobile.net.Client", true, "gameplay.casinomobile.core.AndroidModule", "provideClient");
      this.module = module;
      // Matches the module's library = true for this binding as well.
      setLibrary(true);
    }

    @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
      // Asks for the same keys the Bus and User bindings above were registered under, so these
      // resolve to this module's own providers.
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AndroidModule.class, getClass().getClassLoader());
      user = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", AndroidModule.class, getClass().getClassLoader());
    }

    /**
     * Reports bus and user so the graph can check and link them; both are null until attach has
     * run.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(user);
    }

    @Override public Client get() {
      // bus.get() and user.get() return the graph's single Bus and User, so the Client shares them
      // with every other injected class.
      return module.provideClient(bus.get(), user.get());
    }
  }
}
