/*
 * Builds the privacy-consent preference key, made distinct per app by its package name.
 */
package com.ixvovex.model.param

import android.content.Context

object SPKeys {

    fun getPrivacyKey(context: Context): String = "privacy_agreed_" + context.packageName
}
