/*
 * Dagger binding that fills the injected fields of NormalLongUIVirtualBaccaratGame. attach
 * resolves the Otto Bus binding and the superclass members binding, getDependencies reports both,
 * and injectMembers uses them after linking.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class NormalLongUIVirtualBaccaratGame$$InjectAdapter extends Binding<NormalLongUIVirtualBaccaratGame> {
  private Binding<Bus> mBus;
  private Binding<BaccaratGame> supertype;

  public NormalLongUIVirtualBaccaratGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.NormalLongUIVirtualBaccaratGame", false, NormalLongUIVirtualBaccaratGame.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", NormalLongUIVirtualBaccaratGame.class, NormalLongUIVirtualBaccaratGame$$InjectAdapter.class.getClassLoader());
    // This members binding for BaccaratGame lets the parent's own injected fields be filled by its
    // adapter instead of here.
    supertype = (Binding<BaccaratGame>) linker.requestBinding("members/gameplay.casinomobile.controls.BaccaratGame", NormalLongUIVirtualBaccaratGame.class, NormalLongUIVirtualBaccaratGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(NormalLongUIVirtualBaccaratGame object) {
    object.mBus = mBus.get();
    // The subclass field is set first, then injection is delegated up the hierarchy so inherited
    // fields are filled too.
    supertype.injectMembers(object);
  }
}
