/*
 * Holds the translation map that Gson fills from the response's "data" field. It makes the map
 * parcelable by writing the entry count and then each key/value pair in order. CREATOR reads them
 * back in that same order to rebuild the map.
 */
package gameplay.casinomobile.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class TranslationResponse(
    @SerializedName("data")
    val translationMap: HashMap<String, Any>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count goes first so createFromParcel knows how many key/value pairs follow.
            writeInt(translationMap.size)
            for ((key, value) in translationMap) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslationResponse> = object : Parcelable.Creator<TranslationResponse> {
            override fun createFromParcel(parcel: Parcel): TranslationResponse? {
                val size = parcel.readInt()
                val translationMap = HashMap<String, Any>(size)
                // Each pass reads one key and then one value, mirroring the writes above; a map
                // written with size 3 gives three key/value reads.
                for (i in 0 until size) translationMap[parcel.readString()] = parcel.readValue(Any::class.java.classLoader)
                return TranslationResponse(translationMap)
            }

            override fun newArray(size: Int): Array<TranslationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
