/*
 * Dagger 1 members-injection binding for MultiGame that fills its four @Inject fields: the event
 * Bus, the User, the network Client and the Router. The linker first calls attach to resolve each
 * dependency's binding by its key. getDependencies then reports those bindings as member-injection
 * dependencies for graph validation. injectMembers copies each resolved instance into the matching
 * package-visible field, so attach must run before any injection.
 */
package gameplay.casinomobile.controls.multiTable;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

import java.util.Set;

/**
 * A binding using JIT bindings, generated from @Inject.
 */
public final class MultiGame$$InjectAdapter extends Binding<MultiGame> {

    private  Binding<Bus>  mBus;
    private  Binding<User> mPlayer;
    private  Binding<Client> client;
    private  Binding<Router> router;

    public MultiGame$$InjectAdapter() {
        // A null provide key with a "members/" key makes this binding usable only to inject an
        // existing MultiGame, not to construct one; false marks it non-singleton.
        super(null, "members/gameplay.casinomobile.controls.multiTable.MultiGame", false, MultiGame.class);
    }

    @Override public void attach(Linker linker) {
        // Each key is the dependency's fully qualified class name; MultiGame.class is passed as
        // the requiring type and appears in Dagger's error messages if a key cannot be resolved.
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MultiGame.class, MultiGame$$InjectAdapter.class.getClassLoader());
        mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", MultiGame.class, MultiGame$$InjectAdapter.class.getClassLoader());
        client = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", MultiGame.class, MultiGame$$InjectAdapter.class.getClassLoader());
        router = (Binding<Router>) linker.requestBinding("gameplay.casinomobile.navigation.Router", MultiGame.class, MultiGame$$InjectAdapter.class.getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the members set and none into getBindings, because MultiGame receives
        // them through fields rather than a constructor.
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(mPlayer);
        injectMembersBindings.add(client);
        injectMembersBindings.add(router);
    }

    @Override public void injectMembers(MultiGame object) {
        object.mBus = mBus.get();
        object.mPlayer = mPlayer.get();
        object.client = client.get();
        object.router = router.get();
    }
}
