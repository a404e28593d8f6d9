/*
 * Dagger binding that builds GoodRoadGameFragment instances and fills their injected Client, User
 * and Bus fields. attach must run first to resolve the three bindings by key. getDependencies
 * reports them as member-injection dependencies, and get or injectMembers then copies each
 * binding's current value into the fragment.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class GoodRoadGameFragment$$InjectAdapter extends Binding<GoodRoadGameFragment> {
  private Binding<Client> mClient;
  private Binding<User> mPlayer;
  private Binding<Bus> mBus;

  public GoodRoadGameFragment$$InjectAdapter() {
    super("gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment", "members/gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment", false, GoodRoadGameFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, so a module must provide bindings under exactly
    // these names.
    mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", GoodRoadGameFragment.class, getClass().getClassLoader());
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", GoodRoadGameFragment.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GoodRoadGameFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mClient);
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mBus);
  }

  @Override
  public GoodRoadGameFragment get() {
    // Uses the no-argument constructor and then fills the fields, so the returned fragment already
    // has its client, player and bus set.
    GoodRoadGameFragment result = new GoodRoadGameFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GoodRoadGameFragment object) {
    object.mClient = mClient.get();
    object.mPlayer = mPlayer.get();
    object.mBus = mBus.get();
  }

}
