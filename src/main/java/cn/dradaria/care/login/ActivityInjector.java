/*
 * Declares one injection method per login-flow screen; LoginComponent implements each one by
 * binding a newly built presenter to that activity.
 */
package cn.dradaria.care.login;

interface ActivityInjector {

    void injectRegisterActivity(LoginRegisterActivity paramLoginRegisterActivity);

    void injectSmsReviewActivity(SMSCodeReviewActivity paramSMSCodeReviewActivity);

    void injectLoginActivity(LoginActivity paramLoginActivity);

    void injectSetPasswordActivity(SetNewPasswordActivity paramSetNewPasswordActivity);
}
