/*
 * Wraps one private SharedPreferences file, named by the app_name string resource. Reads return
 * the caller's default when the key is absent, and writes go through apply().
 */
package com.renrenex.freecollagemaker.photocollage.util

import android.content.Context
import android.content.SharedPreferences
import com.renrenex.freecollagemaker.photocollage.R

/**
 * The app's SharedPreferences file, named after the app
 */
class SharedPrefManager(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = sharedPreferences.getBoolean(key, default)

    fun getLong(key: String, default: Long): Long = sharedPreferences.getLong(key, default)

    fun putBoolean(key: String, value: Boolean) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // read right after it already sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun contain(key: String): Boolean = sharedPreferences.contains(key)
}
