package com.ixvovex.aichitutu.adapter

import com.ixvovex.aichitutu.data.Place

class VenueAdapter(list: List<Place>) : TwoLineAdapter<Place>(list) {
    override fun lines(item: Place) = item.name to item.info
}
