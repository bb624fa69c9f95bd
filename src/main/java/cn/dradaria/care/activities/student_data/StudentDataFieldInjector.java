/*
 * Static setters that each write one injected dependency straight into a StudentDataActivity
 * field: API, user session, both lifecycle helpers and database. They sit in the activity's
 * package because those fields have no access modifier. Each setter just assigns the given value,
 * so null is stored as is, and any setter not called leaves its field null.
 */
package cn.dradaria.care.activities.student_data;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.CareApi;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleSubject;
import unnamed.UserManager;

public final class StudentDataFieldInjector {
    public static void setStudentApi(StudentDataActivity instance, CareApi studentApi) {
        instance.studentApi = studentApi;
    }

    public static void setUserSession(StudentDataActivity instance, UserManager userSession) {
        instance.userSession = userSession;
    }

    public static void setLifecycleEvent(StudentDataActivity instance, LifecycleSubject<ActivityEvent> lifecycleEvent) {
        instance.lifecycleEvent = lifecycleEvent;
    }

    public static void setLifecycleProvider(StudentDataActivity instance, LifecycleSubject2<ActivityEvent> lifecycleProvider) {
        instance.lifecycleProvider = lifecycleProvider;
    }

    public static void setDatabase(StudentDataActivity instance, MyDataBase database) {
        instance.database = database;
    }
}
