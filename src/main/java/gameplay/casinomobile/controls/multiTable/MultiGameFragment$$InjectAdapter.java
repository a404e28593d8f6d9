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
    super("gameplay.casinomobile.controls.multiTable.MultiGameFragment", "members/gameplay.casinomobile.controls.multiTable.MultiGameFragment", false, MultiGameFragment.class);
  }

  public void attach(Linker paramLinker)
  {
    this.bus = ((Binding)paramLinker.requestBinding("com.squareup.otto.Bus", MultiGameFragment.class, getClass().getClassLoader()));
    this.client = ((Binding)paramLinker.requestBinding("gameplay.casinomobile.net.Client", MultiGameFragment.class, getClass().getClassLoader()));
    this.mPlayer = ((Binding)paramLinker.requestBinding("gameplay.casinomobile.domains.User", MultiGameFragment.class, getClass().getClassLoader()));
    this.router = ((Binding)paramLinker.requestBinding("gameplay.casinomobile.navigation.Router", MultiGameFragment.class, getClass().getClassLoader()));
    // Bindings are requested by key string. The supertype binding fills BaseFragment's own
    // members.
    this.supertype = ((Binding)paramLinker.requestBinding("members/gameplay.casinomobile.navigation.BaseFragment", MultiGameFragment.class, getClass().getClassLoader(), false, true));
  }

  public void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // Every binding goes in the second set as a member injection, since the no-argument
    // constructor needs none.
    paramSet2.add(this.bus);
    paramSet2.add(this.client);
    paramSet2.add(this.mPlayer);
    paramSet2.add(this.router);
    paramSet2.add(this.supertype);
  }

  public MultiGameFragment get()
  {
    MultiGameFragment localMultiGameFragment = new MultiGameFragment();
    injectMembers(localMultiGameFragment);
    return localMultiGameFragment;
  }

  public void injectMembers(MultiGameFragment paramMultiGameFragment)
  {
    paramMultiGameFragment.bus = ((Bus)this.bus.get());
    paramMultiGameFragment.client = ((Client)this.client.get());
    paramMultiGameFragment.mPlayer = ((User)this.mPlayer.get());
    paramMultiGameFragment.router = ((Router)this.router.get());
    // The superclass members are injected after this class's fields.
    this.supertype.injectMembers(paramMultiGameFragment);
  }
}
