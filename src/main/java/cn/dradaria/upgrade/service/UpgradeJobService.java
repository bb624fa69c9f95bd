/*
 * Runs upgrade commands as scheduled jobs and forwards the extras of each accepted job to an
 * UpgradeHelper inside an Intent. The helper is bound in onCreate and unbound in onDestroy, and
 * this service acts as its callback. When the helper reports onWorkTerminated, every tracked job
 * is finished at once. onStartJob rejects a job whose cmd matches one already running, and a job
 * whose stored job_pid differs from the helper's current pid.
 */
package cn.dradaria.upgrade.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;

import cn.dradaria.upgrade.util.NuLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpgradeJobService extends JobService implements UpgradeHelper.Callback {
    private static final String TAG = "UpgradeJobService";
    private UpgradeHelper upgradeHelper = new UpgradeHelper();
    /**
     * Holds the jobs accepted by onStartJob that are not yet finished or stopped, as a raw list of
     * JobParameters.
     */
    private List runningJobs = new ArrayList();

    private static String jobKey(JobParameters jobParameters) {
        // Example: job 3 with cmd 1 and job_pid 200 gives "3-CMD:1 JOB_PID:200". It is used only
        // in log lines.
        return jobParameters.getJobId() + "-" + describeJob(jobParameters);
    }

    @Override
    public void onWorkTerminated() {
        NuLog.i(TAG, "onWorkTerminated:" + runningJobs.size());
        List jps = runningJobs;
        Iterator iterator = jps.iterator();
        while (iterator.hasNext()) {
            JobParameters jp = (JobParameters) iterator.next();
            NuLog.d(TAG, "jobFinished:" + jobKey(jp));
            // wantsReschedule is false, so a finished job is not retried.
            jobFinished(jp, false);
        }
        // The list is cleared after the loop; calling remove inside it would break the iterator.
        runningJobs.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        upgradeHelper.setCallback(this);
        upgradeHelper.bind(this, TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        upgradeHelper.unbind();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        NuLog.i(TAG, "onStartJob:" + jobKey(jobParameters));
        Bundle params = jobParameters.getTransientExtras();

        final int cmd = getCmd(params);
        List jps = runningJobs;
        Iterator iterator = jps.iterator();
        while (iterator.hasNext()) {
            JobParameters jp = (JobParameters) iterator.next();
            Bundle jpParms = jp.getTransientExtras();
            // Bundle.getInt returns 0 when the key is absent, so two jobs without a cmd also count
            // as duplicates.
            if (getCmd(jpParms) == cmd) {
                NuLog.w(TAG, "FORBIDDEN: has contain sample cmd");
                return false;
            }
        }

        final int newPid = upgradeHelper.currentPid(params);
        // -1 marks a job that carries no pid, and the check below then lets it through.
        final int oldPid = params.getInt("job_pid", -1);
        NuLog.d(TAG, "oldPid:" + oldPid + " newPid:" + newPid);
        // a pid from an earlier process means the job was replayed from the system cache
        if (oldPid != -1 && oldPid != newPid) {
            NuLog.w(TAG, "FORBIDDEN: this job from system cache");
            return false;
        }

        runningJobs.add(jobParameters);
        Intent intent = new Intent();
        intent.putExtras(params);
        upgradeHelper.handleCommand(intent);
        // Returning true keeps the job running until onWorkTerminated calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        NuLog.i(TAG, "onStopJob:" + jobKey(jobParameters));
        List jps = runningJobs;
        Iterator iterator = jps.iterator();
        while (iterator.hasNext()) {
            JobParameters jp = (JobParameters) iterator.next();
            if (jp.getJobId() == jobParameters.getJobId()) {
                NuLog.w(TAG, "onStopJob find in running job");
                runningJobs.remove(jp);
                break;
            }
        }

        // A stopped job is not rescheduled.
        return false;
    }

    private static int getJobPid(Bundle params) {
        return params.getInt("job_pid");
    }

    private static int getCmd(Bundle params) {
        return params.getInt("cmd");
    }

    private static String describeJob(JobParameters jobParameters) {
        Bundle params = jobParameters.getTransientExtras();
        return "CMD:" + getCmd(params) + " JOB_PID:" + getJobPid(params);
    }
}
