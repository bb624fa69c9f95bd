/*
 * Assigns the given GuardRulePresenter3 to a SchoolGuardSettingActivity's settingPresenter field.
 */
package com.dorrelix.location.function.security_guard;

import unnamed.GuardRulePresenter3;

public final class SchoolGuardSettingVmInjector {
    public static void setSettingVm(SchoolGuardSettingActivity instance, GuardRulePresenter3 guardRulePresenter) {
        instance.settingPresenter = guardRulePresenter;
    }
}
