package gameplay.casinomobile.events

import gameplay.casinomobile.controls.textfields.DateField

/**
 * Use to pick a date for a field; a null bound means no bound.
 */
class EventSelectDate(var dateField: DateField, var minDate: Long?, var maxDate: Long?) : Event()
