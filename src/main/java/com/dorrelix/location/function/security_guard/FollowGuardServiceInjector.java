/*
 * Writes the FollowGuardPresenter into a FollowGuardService's guardPresenter field, which must
 * happen before the service reads it.
 */
package com.dorrelix.location.function.security_guard;

public final class FollowGuardServiceInjector {
    public static void injectFollowGuardPresenter(FollowGuardService instance,
                                                  FollowGuardPresenter followGuardPresenter) {
        instance.guardPresenter = followGuardPresenter;
    }
}
