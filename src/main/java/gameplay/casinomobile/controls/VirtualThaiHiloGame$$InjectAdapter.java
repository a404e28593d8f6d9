/*
 * Dagger members injector for VirtualThaiHiloGame. attach resolves the Bus binding and the
 * ThaiHiloGame members binding through the linker. getDependencies reports both as
 * members-injection dependencies. injectMembers then fills mBus and hands the same object to the
 * superclass injector.
 */
package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VirtualThaiHiloGame$$InjectAdapter extends Binding<VirtualThaiHiloGame> {
  private Binding<Bus> mBus;
  private Binding<ThaiHiloGame> supertype;

  public VirtualThaiHiloGame$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.VirtualThaiHiloGame", false, VirtualThaiHiloGame.class);
  }

  @Override
  public void attach(Linker linker) {
    // Both bindings are set only here, so attach must run before injectMembers or the fields read
    // there are null.
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", VirtualThaiHiloGame.class, VirtualThaiHiloGame$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<ThaiHiloGame>) linker.requestBinding("members/gameplay.casinomobile.controls.ThaiHiloGame", VirtualThaiHiloGame.class, VirtualThaiHiloGame$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VirtualThaiHiloGame object) {
    object.mBus = mBus.get();
    // Delegating to the superclass binding injects the fields declared on ThaiHiloGame as well as
    // this class's mBus.
    supertype.injectMembers(object);
  }
}
