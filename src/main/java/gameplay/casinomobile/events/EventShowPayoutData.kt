/*
 * Pairs a View with payout lists grouped under Int keys, which the LinkedHashMap keeps in
 * insertion order.
 */
package gameplay.casinomobile.events

import android.view.View

import gameplay.casinomobile.controls.payout.Payout

import java.util.ArrayList
import java.util.LinkedHashMap

class EventShowPayoutData(var view: View, var payout: LinkedHashMap<Int, ArrayList<Payout>>) : Event()
