package gameplay.casinomobile.controls;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import gameplay.casinomobile.domains.User;

import java.util.Set;

/**
 * Supplies the User and Bus fields of TableJump from the object graph. TableJump's constructor
 * reads mPlayer right after this injection.
 */
public final class TableJump$$InjectAdapter extends Binding<TableJump> {
  private Binding<User> mPlayer;
  private Binding<Bus> mBus;

  public TableJump$$InjectAdapter() {
    super(null, "members/gameplay.casinomobile.controls.TableJump", false, TableJump.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Bindings are looked up by the type-name keys, so these strings must match the bound classes.
    mPlayer = (Binding<User>) linker.requestBinding("gameplay.casinomobile.domains.User", TableJump.class, TableJump$$InjectAdapter.class.getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TableJump.class, TableJump$$InjectAdapter.class.getClassLoader());
  }

  /**
   * Used internally to obtain dependencies for recursive injections.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPlayer);
    injectMembersBindings.add(mBus);
  }

  /**
   * Injects dependencies into the fields on {@code object}.
   */
  @Override
  public void injectMembers(TableJump object) {
    // Each field gets whatever its binding returns; nothing here checks for null.
    object.mPlayer = mPlayer.get();
    object.mBus = mBus.get();
  }
}
