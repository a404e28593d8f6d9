/*
 * Provides the Dagger member-injection binding for VirtualSuperSicboGame. attach asks the linker
 * for two bindings: the Bus binding and the members binding of the parent SuperSicboGame.
 * getDependencies reports both as member-injection dependencies. injectMembers fills mBus and then
 * hands the same object to the parent binding. Both fields start null, so attach must run before
 * injectMembers.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

@SuppressWarnings("ALL")
public final class VirtualSuperSicboGame$$InjectAdapter extends Binding<VirtualSuperSicboGame> {
  private Binding<Bus> mBus;
  private Binding<SuperSicboGame> supertype;

  public VirtualSuperSicboGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.VirtualSuperSicboGame", false, VirtualSuperSicboGame.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VirtualSuperSicboGame.class, VirtualSuperSicboGame$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<SuperSicboGame>) linker.requestBinding("members/gameplay.casinomobile.controls.SuperSicboGame", VirtualSuperSicboGame.class, VirtualSuperSicboGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VirtualSuperSicboGame object) {
    object.mBus = mBus.get();
    // The parent SuperSicboGame binding injects the inherited fields after this class's own field
    // has been set.
    supertype.injectMembers(object);
  }

}
