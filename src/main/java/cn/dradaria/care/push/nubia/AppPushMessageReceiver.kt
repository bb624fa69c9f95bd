/*
 * Receives push SDK callbacks by extending PushMessageReceiver, logs each outcome and passes the
 * same argument on to one listener held in the companion object. Every override calls super first,
 * then logs, then forwards to the listener if one is set. Until setListener runs, callbacks are
 * only logged. Command results are checked against four command strings, and each logs either
 * success or the reason for failure.
 */
package cn.dradaria.care.push.nubia

import cn.dradaria.common.utils.Logs
import cn.dradaria.neopush.sdk.PushMessageReceiver

import unnamed.CommandResult
import unnamed.PushMessage
import unnamed.PushReceiverListener

class AppPushMessageReceiver : PushMessageReceiver() {
    private val tag = "PushMessageReceiver"
    override fun onCommandResult(commandResult: CommandResult?) {
        super.onCommandResult(commandResult)
        // A null result returns here, before the listener call, so the listener never gets a null
        // command result.
        if (commandResult == null) {
            Logs.infoWithTag(tag, "on command result is null ")
            return
        }

        // These four checks are separate ifs on the command string, and a command matching none of
        // them is still forwarded at the end.
        if ("set_alias".equals(commandResult.command)) {
            if (commandResult.isSuccess) {
                Logs.infoWithTag(tag, "set alias success")
            } else {
                Logs.infoWithTag(tag, "set alias fail Reason is ${commandResult.reason}")
            }
        }

        if ("set_topic".equals(commandResult.command)) {
            if (commandResult.isSuccess) {
                Logs.infoWithTag(tag, "set topic success")
            } else {
                Logs.infoWithTag(tag, "set topic fail Reason is ${commandResult.reason}")
            }
        }

        if ("unregister_app".equals(commandResult.command)) {
            if (commandResult.isSuccess) {
                Logs.infoWithTag(tag, "unregister app success")
            } else {
                Logs.infoWithTag(tag, "unregister app fail Reason is ${commandResult.reason}")
            }
        }

        if ("unset_topic".equals(commandResult.command)) {
            if (commandResult.isSuccess) {
                Logs.infoWithTag(tag, "unset topic success")
            } else {
                Logs.infoWithTag(tag, "unset topic  fail Reason is ${commandResult.reason}")
            }
        }
        listener?.onCommandResult(commandResult)
    }
    override fun onMessageReceived(message: PushMessage?) {
        super.onMessageReceived(message)
        Logs.infoWithTag(tag, "I click message ,the content is $message listener : $listener")
        // A single received message is passed to the listener as onMessageClicked, not as a
        // receipt.
        listener?.onMessageClicked(message)
    }
    override fun onMessagesReceived(list: List<PushMessage>?) {
        super.onMessagesReceived(list)
        // Null or empty lists return here, so the listener's onMessagesReceived only ever gets at
        // least one message.
        if (list == null || list.isEmpty()) {
            Logs.warnWithTag(tag, "I receive 0 message")
            return
        }

        if (list.isNotEmpty()) {
            Logs.infoWithTag(tag, "I receive ${list.size} message")
            val length = list.size
            for (i in 0 until length) {
                Logs.infoWithTag(tag, "the NO.$i is" + list[i])
            }
        }
        listener?.onMessagesReceived(list)
    }

    override fun onRegisterResult(data: CommandResult?) {
        super.onRegisterResult(data)
        // Unlike command results, register results are forwarded even when null or failed, so the
        // listener has to handle null.
        if (data != null && data.isSuccess) {
            Logs.infoWithTag(tag, "register success $data")
        } else {
            Logs.infoWithTag(tag, "register fail")
        }
        listener?.onRegisterResult(data)
    }
    override fun onIdsReceived(data: List<String>?) {
        super.onIdsReceived(data)
        // Topic ids are logged only when present, but onTopicsSet is called in every case, null
        // included.
        if (data != null && data.isNotEmpty()) {
            Logs.infoWithTag(tag, "I have set ${data.size} topics")
            val length = data!!.size
            for (i in 0 until length) {
                Logs.infoWithTag(tag, "the NO.$i is" + data[i])
            }
        }
        listener?.onTopicsSet(data)
    }

    companion object {
        // Shared by all receiver instances; set from PushComponent.build().
        private var listener: PushReceiverListener? = null
        /**
         * Replaces any earlier listener, and every receiver instance reads this same field.
         */
        fun setListener(receiverListener: PushReceiverListener) {
            listener = receiverListener
        }
    }
}
