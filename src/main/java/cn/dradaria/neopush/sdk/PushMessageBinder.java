/*
 * Binder stub through which a remote caller delivers push messages; each handleMessage call passes
 * its arguments unchanged to the owning PushMessageHandler's processMessage.
 */
package cn.dradaria.neopush.sdk;

import android.os.RemoteException;

import java.lang.ref.WeakReference;

import unnamed.IPushMessageHandler;

/**
 * 创建该类时，要将所属的handler实例传递给它，它的生命周期，要与handler的生命周期一致
 */
class PushMessageBinder extends IPushMessageHandler.Stub{
    /**
     * Held weakly so the binder does not keep the handler alive, which is why the handler must
     * live as long as the binder.
     */
    WeakReference<PushMessageHandler> handlerRef;
    public PushMessageBinder(PushMessageHandler handler){
        handlerRef = new WeakReference<PushMessageHandler>(handler);
    }

    @Override
    public void handleMessage(long messageId, int flag, int ruleId, String content, int error, String title, String description) throws RemoteException {
        PushMessageHandler handler = handlerRef.get();
        handler.processMessage(messageId, flag, ruleId, content, error, title, description);
    }

    @Override
    public int getVersion() throws RemoteException {
        return 218;
    }
}
