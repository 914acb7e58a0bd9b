/*
 * Process-wide event bus of LiveData channels keyed by event name. Each channel counts the values
 * it has set, and each observer is wrapped to remember the count at registration. Values set
 * before observing are therefore not delivered unless sticky replay is requested. Wrappers are
 * tracked per original observer, so removeObserver works with the caller's own instance.
 */
package com.cybeto.common.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

object LiveDataBus {
    private val stickyMap = ConcurrentHashMap<String, StickyLiveData<*>>()

    fun <T> getChannel(eventName: String): StickyLiveData<T> {
        // While a name is in the map it always yields one shared channel, whatever T the caller
        // asks for, since the cast is unchecked.
        return stickyMap.getOrPut(eventName) { StickyLiveData<T>(eventName) } as StickyLiveData<T>
    }

    class StickyLiveData<T>(private val eventName: String) : LiveData<T>() {
        private var version: Int = 0
        /**
         * Set only by setStickyValue; plain setValue or postValue leave it unchanged, so replay
         * returns the last sticky value.
         */
        private var latestValue: T? = null
        private val wrappers = ConcurrentHashMap<Observer<in T>, StickyObserver<T>>()

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            observeSticky(owner, false, observer)
        }

        fun observeSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
            // When the last observing owner is destroyed, the channel is removed from the map. The
            // next getChannel returns a fresh instance, without the old version or latest value.
            val wrapper = StickyObserver(this@StickyLiveData, sticky, observer)
            wrappers[observer] = wrapper
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The two-argument remove drops the entry only if it still maps to this
                    // wrapper, so a later registration of the same observer is kept.
                    wrappers.remove(observer, wrapper)
                }
                if (event == Lifecycle.Event.ON_DESTROY && !hasObservers()) {
                    stickyMap.remove(this@StickyLiveData.eventName)
                }
            })
            super.observe(owner, wrapper)
        }

        override fun removeObserver(observer: Observer<in T>) {
            // Falls back to the given observer when it was not registered through observeSticky.
            val registered: Observer<in T> = wrappers.remove(observer) ?: observer
            super.removeObserver(registered)
        }

        fun getVersion(): Int = version

        fun getLatestValue(): T? = latestValue

        fun setStickyValue(value: T) {
            latestValue = value
            // postValue hands the value to the main thread, where LiveData calls setValue, so the
            // version is bumped there.
            postValue(value)
        }

        override fun setValue(value: T) {
            // Incremented before dispatch so wrappers compare against the new count during
            // delivery.
            version++
            super.setValue(value)
        }

        override fun postValue(value: T) {
            super.postValue(value)
        }
    }

    class StickyObserver<T>(
        private val stickyLiveData: StickyLiveData<T>,
        private val replayLast: Boolean,
        private val observer: Observer<in T>
    ) : Observer<T> {
        /**
         * Captured at creation. With version 3, the value LiveData replays to a new observer still
         * has version 3 and is filtered; the next setValue makes it 4, and that value is
         * delivered.
         */
        private var lastVersion: Int = stickyLiveData.getVersion()

        override fun onChanged(t: T) {
            // On a stale delivery, the sticky latest value is forwarded only when replay was
            // requested and that value is non-null.
            if (lastVersion >= stickyLiveData.getVersion()) {
                stickyLiveData.getLatestValue()?.let { latest ->
                    if (replayLast) {
                        observer.onChanged(latest)
                    }
                }
                return
            }
            observer.onChanged(t)
        }
    }
}
