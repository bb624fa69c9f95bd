/*
 * Runs one countdown at a time and reports it by broadcast. Each tick sends the remaining
 * milliseconds, and the end sends a finish intent. Both broadcasts reach only receivers that hold
 * SensorActions.permissionReceiver. Clients bind, get the service from
 * CountDownBinder.getService(), then call startCountDown or cancelCountDown. The timer field is
 * the only shared state: a new start replaces a running timer, and destroying the service cancels
 * it.
 */
package com.lk.baselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.util.Log;

import cn.dradaria.common.utils.Logs;

import unnamed.SensorActions;

public class CountDownHeartService extends Service {
    private final CountDownBinder binder = new CountDownBinder();
    /**
     * Holds the active countdown, or null when none runs; startCountDown sets it, while
     * cancelCountDown and onDestroy clear it.
     */
    private CountDownTimer timer;

    public interface CountDownListener {
    }

    public void setCountDownListener(CountDownListener callback) {
    }

    @Override
    public CountDownBinder onBind(Intent intent) {
        return binder;
    }


    public class CountDownBinder extends Binder {
        public CountDownHeartService getService() {
            return CountDownHeartService.this;
        }
    }

    public void startCountDown(long millisInFuture, long countDownInterval) {
        // Cancelling the old timer first stops two countdowns from broadcasting at once when start
        // is called twice.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            //计时完毕时触发
            @Override
            public void onFinish() {
                Intent mIntent = new Intent();
                mIntent.setAction(SensorActions.hreatFinish);
                sendBroadcast(mIntent,SensorActions.permissionReceiver);
                Logs.debugWithTag("CountDownHeartService","发送计时结束广播：");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Intent mIntent = new Intent();
                mIntent.setAction(SensorActions.tickHreatIng);
                // Receivers read the remaining time from the "millisUntilFinished" extra, in
                // milliseconds.
                mIntent.putExtra("millisUntilFinished", millisUntilFinished);
                sendBroadcast(mIntent,SensorActions.permissionReceiver);
                Logs.debugWithTag("CountDownHeartService","发送服务广播："+millisUntilFinished);
            }
        };
        timer.start();
    }

    public void cancelCountDown() {
        if (timer != null) {
            // Calling onFinish by hand before cancel means a cancelled countdown still sends the
            // finish broadcast.
            timer.onFinish();
            timer.cancel();
            timer = null;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops tick and finish callbacks after the service is torn down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("countHeart", "onStartCommand:启动服务");
        return super.onStartCommand(intent, flags, startId);
    }


}
