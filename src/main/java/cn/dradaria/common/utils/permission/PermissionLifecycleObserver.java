/*
 * Lifecycle observer that, when its owner is created, asks for whichever permissions from a fixed
 * set are not yet granted. The owner may be an activity, or a fragment whose host activity is
 * used. Requests go through PermissionUtils, which shows a notice before the system prompt. On
 * destroy, any stored dialog is dismissed and dropped.
 */
package cn.dradaria.common.utils.permission;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.dradaria.common.utils.Logs;

import java.util.List;

class PermissionLifecycleObserver implements LifecycleObserver {
    //  权限对话框则需保存在观察者中
    private AlertDialog permissionDialog;

    /**
     * Set once at construction and requested on ON_CREATE.
     */
    private String[] permissions;

    /**
     * Nothing here assigns this field, so the default 0 is the request code passed to the system
     * request.
     */
    private int requestCode;

    PermissionLifecycleObserver(String[] permissions) {
        this.permissions = permissions;
    }

    private void dismissDialog(){
        if (permissionDialog!=null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            permissionDialog = null;
        }
    }

    /**
     * Returns true for any non-null activity, whether or not permissions were missing. It returns
     * false only when the activity is null. If the stored dialog is showing, no new request is
     * made.
     */
    boolean requestPermissions(Activity activity, String[] permissions) {
        //  检查是否已有权限，没有则直接申请
        if (activity != null){
            List<String> noGrantedPermissions = PermissionUtils.getDeniedPermissions(activity, permissions);
            if (noGrantedPermissions.size() > 0) {
                Logs.debugWithTag(TAG,"noGrantedPermissions.size > 0");
                Dialog mPermissionDialog = this.permissionDialog;
                if (mPermissionDialog != null && mPermissionDialog.isShowing()){
                    Logs.debugWithTag(TAG,"mPermissionDialog.isShowing()");
                }else {
                    PermissionUtils.requestPermissionsList(activity, noGrantedPermissions, requestCode);
                }
            }
            // Logs only; both branches return true.
            if (noGrantedPermissions.size()==0){
                Logs.debugWithTag(TAG,"noGrantedPermissions.size = 0");
                return true;
            }
            return true;
        }
        Logs.warnWithTag(TAG, "warming : no activity ");
        return false;
    }

    private static final String TAG = "PermissionLifecycleObserver";

    /**
     * Works out the activity from the owner. A fragment with no attached activity, or any other
     * owner type, leaves activity null, and then nothing is requested.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        Logs.warnWithTag(TAG, "owner "+owner);
        Activity activity = null;
        if (owner instanceof Activity){
            activity = (Activity) owner;
        }else if (owner instanceof Fragment){
            Fragment fragment = (Fragment) owner;
            activity = fragment.getActivity();
        }
        if (activity != null) {
            requestPermissions(activity, permissions);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismissDialog();
    }


}
