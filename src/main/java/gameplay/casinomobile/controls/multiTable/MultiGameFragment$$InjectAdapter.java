/*
 * Lets the dependency linker fill MultiGameFragment's injected fields. attach looks up one binding
 * per field and one members binding for BaseFragment; getDependencies reports all of them as
 * members-injection dependencies. injectMembers copies each binding's current value into the
 * fragment, and get builds a new fragment and runs injectMembers on it. attach has to run before
 * get or injectMembers, because the binding fields stay null until then.
 */
package gameplay.casinomobile.controls.multiTable;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;

import java.util.Set;

public final class MultiGameFragment$$InjectAdapter extends Binding<MultiGameFragment>
{
  private Binding<Bus> bus;
  private Binding<Client> client;
  private Binding<User> mPlayer;
  private Binding<Router> router;
  private Binding<BaseFragment> supertype;

  public MultiGameFragment$$InjectAdapter()
  {
    // The first key names the fragment type and the "members/" key names its field injection; the
    // false marks the binding as not a singleton.
    super("gameplay.casinomobile.controls.multiTable.MultiGameFragment", "members/gameplay.casinomobile.controls.multiTable.MultiGameFragment", false, MultiGameFragment.class);
  }

  public void attach(Linker linker)
  {
    this.bus = ((Binding)linker.requestBinding("com.squareup.otto.Bus", MultiGameFragment.class, getClass().getClassLoader()));
    this.client = ((Binding)linker.requestBinding("gameplay.casinomobile.net.Client", MultiGameFragment.class, getClass().getClassLoader()));
    this.mPlayer = ((Binding)linker.requestBinding("gameplay.casinomobile.domains.User", MultiGameFragment.class, getClass().getClassLoader()));
    this.router = ((Binding)linker.requestBinding("gameplay.casinomobile.navigation.Router", MultiGameFragment.class, getClass().getClassLoader()));
    // The "members/" key asks for BaseFragment's field injection rather than for an instance of
    // it, so the superclass's fields can be filled too.
    this.supertype = ((Binding)linker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", MultiGameFragment.class, getClass().getClassLoader(), false, true));
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.bus);
    injectMembersBindings.add(this.client);
    injectMembersBindings.add(this.mPlayer);
    injectMembersBindings.add(this.router);
    injectMembersBindings.add(this.supertype);
  }

  public MultiGameFragment get()
  {
    MultiGameFragment result = new MultiGameFragment();
    injectMembers(result);
    return result;
  }

  public void injectMembers(MultiGameFragment object)
  {
    object.bus = this.bus.get();
    object.client = this.client.get();
    object.mPlayer = this.mPlayer.get();
    object.router = this.router.get();
    // The superclass's fields are filled after this class's four fields.
    this.supertype.injectMembers(object);
  }
}
