/*
 * Ties an EmoticonBarViewHolder's emoticonItem field to the RadioButton with id emoticon_item
 * inside the row view, and clears it again on unbind.
 */
package gameplay.casinomobile.controls.emoticon;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class EmoticonBarAdapter$EmoticonBarViewHolder_ViewBinding implements Unbinder {
  private EmoticonBarAdapter.EmoticonBarViewHolder target;

  public EmoticonBarAdapter$EmoticonBarViewHolder_ViewBinding(EmoticonBarAdapter.EmoticonBarViewHolder target, View source) {
    this.target = target;

    target.emoticonItem = Utils.findRequiredViewAsType(source, R.id.emoticon_item, "field 'emoticonItem'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EmoticonBarAdapter.EmoticonBarViewHolder target = this.target;
    // Taking the target and nulling the field first makes a second unbind throw instead of
    // clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emoticonItem = null;
  }
}
