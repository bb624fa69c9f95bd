/*
 * Static setters that write CourseActivity's four package-visible dependency fields;
 * CourseActivityComponent calls them while injecting.
 */
package cn.dradaria.care.activities.student_course;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

/**
 * 注射器
 */
public final class CourseActivityInjector {
    public static void setCourseService(CourseActivity instance,
            NubiaCareApi courseService) {
      instance.courseService = courseService;
    }

    public static void setUserSession(CourseActivity instance, UserManager userSession) {
      instance.userSession = userSession;
    }

    /**
     * The transformer and the subject are stored separately, and CourseActivity passes both into
     * each request chain it builds.
     */
    public static void setLifecycleTransformer(CourseActivity instance,
            LifecycleSubject<ActivityEvent> lifecycleTransformer) {
      instance.lifecycleTransformer = lifecycleTransformer;
    }

    public static void setLifecycleSubject(CourseActivity instance,
            LifecycleSubject2<ActivityEvent> lifecycleSubject) {
      instance.lifecycleSubject = lifecycleSubject;
    }
}
