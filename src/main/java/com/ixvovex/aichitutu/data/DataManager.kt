/*
 * Reads clubs and venues from the bundled data.json asset. Each call parses the whole file again
 * and maps the array under the given key to Place objects.
 */
package com.ixvovex.aichitutu.data

import android.content.Context
import org.json.JSONObject

/** A club or a venue from assets/data.json. */
data class Place(val name: String, val info: String)

object DataManager {
    fun getClubList(context: Context): List<Place> = read(context, "clubs")

    fun getVenueList(context: Context): List<Place> = read(context, "venues")

    private fun read(context: Context, key: String): List<Place> {
        val json = context.assets.open("data.json").bufferedReader().use { it.readText() }
        // A missing key or field throws JSONException, so one bad entry fails the whole list.
        val array = JSONObject(json).getJSONArray(key)
        return (0 until array.length()).map {
            val item = array.getJSONObject(it)
            Place(item.getString("name"), item.getString("info"))
        }
    }
}
