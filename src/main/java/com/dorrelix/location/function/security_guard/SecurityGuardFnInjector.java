/*
 * Assigns the given GuardRulePresenter to a SecurityGuardActivity's guardPresenter field.
 */
package com.dorrelix.location.function.security_guard;

import unnamed.GuardRulePresenter;

public final class SecurityGuardFnInjector {
    public static void setSecurityGuardFn(SecurityGuardActivity instance, GuardRulePresenter guardRulePresenter) {
        instance.guardPresenter = guardRulePresenter;
    }
}
