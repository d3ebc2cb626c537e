/*
 * Puts a MatchFragment directly into the activity's content view.
 */
package com.ixvovex.aichitutu.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvovex.aichitutu.fragment.MatchFragment

/** The saved matches on a screen of their own. */
class MatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it only
        // without saved state avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MatchFragment()).commit()
        }
    }
}
