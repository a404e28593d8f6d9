package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation that injects 'members/gameplay.casinomobile.controls.VirtualRouletteGame' when that type's dependencies are injected.
 */
public final class VirtualRouletteGame$$InjectAdapter extends Binding<VirtualRouletteGame> {
  /**
   * Binding that supplies the Bus field.
   */
  private Binding<Bus> mBus;

  /**
   * Binding for the fields declared in RouletteGame.
   */
  private Binding<RouletteGame> supertype;

  /** Constructs a new instance. */
  public VirtualRouletteGame$$InjectAdapter() {
    // No provider key, only a members key, and no singleton flag.
    super(null, "members/gameplay.casinomobile.controls.VirtualRouletteGame", false, gameplay.casinomobile.controls.VirtualRouletteGame.class);
  }

  /** Used internally to link bindings/providers together. */
  @Override
  @SuppressWarnings("unchecked") // the types are implicitly coupled
  public void attach(Linker linker) {
    mBus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", gameplay.casinomobile.controls.VirtualRouletteGame.class, VirtualRouletteGame$$InjectAdapter.class.getClassLoader());
    // The trailing flags request RouletteGame's members binding.
    supertype = (Binding<RouletteGame>)linker.requestBinding("members/gameplay.casinomobile.controls.RouletteGame", gameplay.casinomobile.controls.VirtualRouletteGame.class, VirtualRouletteGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /** Used internally to get dependencies. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  /** Used internally to inject fields. */
  @Override
  public void injectMembers(gameplay.casinomobile.controls.VirtualRouletteGame object) {
    // The own field is set first, then the fields of RouletteGame.
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }

}
