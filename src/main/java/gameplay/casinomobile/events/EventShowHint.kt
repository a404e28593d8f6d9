package gameplay.casinomobile.events

import android.view.View

import gameplay.casinomobile.controls.payout.HintPopup

/**
 * Use to show a hint popup below a view. A null view or text closes the popup; mapping, when set,
 * puts icons into the text.
 */
class EventShowHint(var view: View?, var hintText: String?) : Event() {
    var mapping: List<HintPopup.IconHintMapping>? = null
}
