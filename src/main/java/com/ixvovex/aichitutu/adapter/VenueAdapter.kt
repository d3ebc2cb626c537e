package com.ixvovex.aichitutu.adapter

/** Venues are shown the same way as clubs. */
typealias VenueAdapter = ClubAdapter
