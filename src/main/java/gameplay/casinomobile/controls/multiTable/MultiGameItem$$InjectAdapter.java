package gameplay.casinomobile.controls.multiTable;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.net.Client;

import java.util.Set;

/**
 * A binding for {@code MultiGameItem}'s fields.
 */
public final class MultiGameItem$$InjectAdapter extends Binding<MultiGameItem> {
  private Binding<User> mPlayer;
  private Binding<Client> mClient;
  private Binding<Bus> mBus;

  public MultiGameItem$$InjectAdapter() {
    // The provide key is null because this abstract type is only member-injected. The false flag
    // marks the binding as not a singleton.
    super(null, "members/gameplay.casinomobile.controls.multiTable.MultiGameItem", false, MultiGameItem.class);
  }

  /**
   * Requests the bindings for the injected fields.
   */
  @Override public void attach(Linker linker) {
    // attach must run before injectMembers, because get() is called on these bindings.
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", MultiGameItem.class, MultiGameItem$$InjectAdapter.class.getClassLoader());
    mClient = (Binding<Client>) linker.requestBinding("gameplay.casinomobile.net.Client", MultiGameItem.class, MultiGameItem$$InjectAdapter.class.getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MultiGameItem.class, MultiGameItem$$InjectAdapter.class.getClassLoader());
  }

  /**
   * Used internally by Dagger to inject the fields of the application graph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These bindings are reported as member-injection dependencies, not constructor dependencies.
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mClient);
    injectMembersBindings.add(mBus);
  }

  /**
   * Used internally by Dagger to inject the fields of the application graph.
   */
  @Override public void injectMembers(MultiGameItem object) {
    object.mPlayer = mPlayer.get();
    object.mClient = mClient.get();
    object.mBus = mBus.get();
  }
}
