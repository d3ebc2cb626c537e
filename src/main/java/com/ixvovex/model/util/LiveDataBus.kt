package com.ixvovex.model.util

import androidx.lifecycle.MutableLiveData

/** Hands every caller the same observable value for a key. */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>

    companion object {
        private val instance = LiveDataBus()

        fun get() = instance
    }
}
