/*
 * Reuses the football scoring screen with a fixed basketball sportType.
 */
package com.ixvovex.aichitutu.activity

/** Basketball scoring. */
class JiFenActivity : JiFenFootBallActivity() {
    override val sportType: String
        get() = "篮球"
}
