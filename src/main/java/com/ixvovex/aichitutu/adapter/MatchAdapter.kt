/*
 * Lists saved matches: sport and title on line one, then score and time.
 */
package com.ixvovex.aichitutu.adapter

import com.ixvovex.model.data.MatchData

class MatchAdapter(list: List<MatchData>) : TwoLineAdapter<MatchData>(list) {
    override fun lines(item: MatchData) = "${item.type}  ${item.title}" to "${item.score}    ${item.time}"
}
