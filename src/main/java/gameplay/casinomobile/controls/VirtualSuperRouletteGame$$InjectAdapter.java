package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/** Dagger Injection code for {@link VirtualSuperRouletteGame} */
public final class VirtualSuperRouletteGame$$InjectAdapter extends Binding<VirtualSuperRouletteGame> {

  /**
   * Resolved in attach and read in injectMembers and getDependencies.
   */
  private Binding<Bus> mBus;
  private Binding<SuperRouletteGame> supertype;

  public VirtualSuperRouletteGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.VirtualSuperRouletteGame", false, VirtualSuperRouletteGame.class);
  }

  /** Used internally to link bindings/providers together at run time
    * according to their dependency graph.
    */
  @Override
  public void attach(Linker linker) {
    // Bus is looked up by key. The second binding covers the members injected into
    // SuperRouletteGame.
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VirtualSuperRouletteGame.class, VirtualSuperRouletteGame$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<SuperRouletteGame>) linker.requestBinding("members/gameplay.casinomobile.controls.SuperRouletteGame", VirtualSuperRouletteGame.class, VirtualSuperRouletteGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /** Used internally get dependencies according to the dependency
    * graph.
    */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  /** Used internally to inject dependencies into members
    * according to the dependency graph.
    */
  @Override
  public void injectMembers(VirtualSuperRouletteGame object) {
    // Sets this class's Bus field, then lets the superclass binding inject its own members into
    // the same object.
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }

}
