/*
 * Runs a single countdown and broadcasts each tick, with the remaining milliseconds, and its
 * finish. These broadcasts carry no receiver permission. Clients bind through
 * TempBinder.getService() and drive it with startTimer and cancelTimer. The timer field is the
 * only state: starting replaces any running timer, and destruction cancels it.
 */
package com.lk.baselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.util.Log;

import unnamed.SensorActions;

public class CountDownTempService extends Service {


    private final TempBinder binder = new TempBinder();
    /**
     * The active countdown, or null after cancelTimer or onDestroy.
     */
    private CountDownTimer timer;





    @Override
    public CountDownTempService.TempBinder onBind(Intent intent) {
        return binder;
    }


    public class TempBinder extends Binder {
        public CountDownTempService getService() {
            return CountDownTempService.this;
        }
    }

    public void startTimer(long millisInFuture, long countDownInterval) {
        // A second startTimer call discards the earlier countdown rather than running both.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            //计时完毕时触发
            @Override
            public void onFinish() {
                Intent mIntent = new Intent();
                mIntent.setAction(SensorActions.tempFinish);
                sendBroadcast(mIntent);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Intent mIntent = new Intent();
                mIntent.setAction(SensorActions.tickTempIng);
                // The remaining time goes out under the "millisUntilFinished" extra key.
                mIntent.putExtra("millisUntilFinished", millisUntilFinished);
                sendBroadcast(mIntent);
            }
        };
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            // onFinish is invoked directly, so cancelling still sends the tempFinish broadcast
            // before the timer stops.
            timer.onFinish();
            timer.cancel();
            timer = null;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks from firing once the service is destroyed.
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
