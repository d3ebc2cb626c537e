package com.ixvovex.aichitutu.activity

/** Scoring for the other ball games, named by the extra "type". */
class JiFenBallActivity : JiFenFootBallActivity() {
    override val sportType: String
        get() = intent.getStringExtra("type") ?: "其他比赛"
}
