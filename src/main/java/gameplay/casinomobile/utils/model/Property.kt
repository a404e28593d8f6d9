/*
 * Plain mutable holder that pairs a non-null name with an optional seek_value.
 */
package gameplay.casinomobile.utils.model

class Property(
    var name: String,
    var seek_value: String?
)
