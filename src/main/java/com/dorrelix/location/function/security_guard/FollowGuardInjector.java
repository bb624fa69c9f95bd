/*
 * Writes the FollowGuardPresenter into a FollowGuardActivity's guardPresenter field, which must
 * happen before the activity reads it.
 */
package com.dorrelix.location.function.security_guard;

public final class FollowGuardInjector {
    public static void injectFollowGuardPresenter(FollowGuardActivity instance,
                                                  FollowGuardPresenter followGuardPresenter) {
        instance.guardPresenter = followGuardPresenter;
    }
}
