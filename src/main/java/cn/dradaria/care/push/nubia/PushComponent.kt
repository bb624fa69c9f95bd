/*
 * Sets up push delivery in build(): registers PushChannel with the registry and gives the
 * constructor's listener to AppPushMessageReceiver, whose callbacks only log until this runs.
 */
package cn.dradaria.care.push.nubia

import android.content.Context

import cn.dradaria.common.utils.Logs

import unnamed.Component
import unnamed.PushChannel
import unnamed.PushChannelRegistry
import unnamed.PushReceiverListener

class PushComponent(context: Context, pushReceiverListener: PushReceiverListener) : Component {
    private val tag: String = "PushComponent"
    private val listener: PushReceiverListener
    override fun build() {
        Logs.infoWithTag(tag, "build ")

        PushChannelRegistry.register(PushChannel)
        AppPushMessageReceiver.setListener(listener)

    }

    init {
        listener = pushReceiverListener
    }
}
