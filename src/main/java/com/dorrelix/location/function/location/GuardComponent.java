/*
 * Builds the injection component for the guard and common-location screens. builder() gives a
 * builder that needs an AppComponent and creates a default GuardModule; build() returns a
 * GuardComponentImpl. Each inject overload fills the target's fields through static injector or
 * binder helpers. It passes presenters built on the spot from GuardModule factories and from the
 * network client, user manager, database and Picasso that the AppComponent supplies. The component
 * holds only the module and the AppComponent; every presenter is constructed anew for each
 * injection, so no two screens share one made here.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.function.security_guard.ChooseLocationActivity;
import com.dorrelix.location.function.security_guard.ChooseLocationBinder;
import com.dorrelix.location.function.security_guard.ChooseWifiActivity;
import com.dorrelix.location.function.security_guard.ChooseWifiBinder;
import com.dorrelix.location.function.security_guard.DrawRegionActivity;
import com.dorrelix.location.function.security_guard.DrawRegionInjector;
import com.dorrelix.location.function.security_guard.EditHolidayGuardActivity;
import com.dorrelix.location.function.security_guard.EditHolidayGuardInjector;
import com.dorrelix.location.function.security_guard.FollowGuardActivity;
import com.dorrelix.location.function.security_guard.FollowGuardInjector;
import com.dorrelix.location.function.security_guard.FollowGuardPresenter;
import com.dorrelix.location.function.security_guard.FollowGuardService;
import com.dorrelix.location.function.security_guard.FollowGuardServiceInjector;
import com.dorrelix.location.function.security_guard.HolidayGuardActivity;
import com.dorrelix.location.function.security_guard.HolidayGuardInjector;
import com.dorrelix.location.function.security_guard.LocationRangeSetActivity;
import com.dorrelix.location.function.security_guard.LocationRangeSetInjector;
import com.dorrelix.location.function.security_guard.RegionSetActivity;
import com.dorrelix.location.function.security_guard.RegionSetInjector;
import com.dorrelix.location.function.security_guard.SchoolGuardSettingActivity;
import com.dorrelix.location.function.security_guard.SchoolGuardSettingVmInjector;
import com.dorrelix.location.function.security_guard.SecurityGuardActivity;
import com.dorrelix.location.function.security_guard.SecurityGuardFnInjector;

import unnamed.AppComponent;
import unnamed.AppComponentModule;
import unnamed.EditCommonLocationPresenter;
import unnamed.EditHolidayGuardPresenter;
import unnamed.GuardModule;
import unnamed.GuardModule_ProvideLocationApiFactory;
import unnamed.GuardModule_ProvideNetworkServiceFactory;
import unnamed.ApiService;
import unnamed.GuardRulePresenter;
import unnamed.GuardRulePresenter2;
import unnamed.GuardRulePresenter3;
import unnamed.HistoryTrajectoryPresenter;
import unnamed.HolidayGuardPresenter;
import unnamed.LocationApi;
import unnamed.LocationGuardComponent;
import unnamed.LocationRangePresenter;
import unnamed.NullChecks;
import unnamed.RegionSetPresenter;
import unnamed.WatchWifiPresenter;

public final class GuardComponent {
  /**
   * Each call gives a new, empty builder.
   */
  public static GuardComponentBuilder builder() {
    return new GuardComponentBuilder();
  }

  public static final class GuardComponentBuilder {
    /**
     * No builder method sets this, so build always creates a new GuardModule.
     */
    private GuardModule module;

    private AppComponent appComponent;

    /**
     * Private so that builder() is the only way to get a builder.
     */
    private GuardComponentBuilder() {
    }

    public GuardComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null at once rather than at build time; a second call replaces the earlier
      // component.
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    /**
     * A default GuardModule is used when none is supplied. appComponent must have been called,
     * or build fails.
     */
    public LocationGuardComponent build() {
      if (module == null) {
        this.module = new GuardModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new GuardComponentImpl(module, appComponent);
    }

    @Deprecated
    public GuardComponentBuilder appComponentModule(AppComponentModule kp) {
      NullChecks.requireNonNull(kp);
      return this;
    }
  }

  /**
   * Every provide method reads from these two fields and keeps nothing, so repeated calls build
   * new objects.
   */
  private static final class GuardComponentImpl implements LocationGuardComponent {
    private final AppComponent appComponent;

    private final GuardModule module;

    private GuardComponentImpl(GuardModule moduleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.module = moduleParam;
    }

    /**
     * ApiService and LocationApi are both built from the same network client. Only
     * FollowGuardPresenter uses ApiService.
     */
    private ApiService provideNetworkService() {
      return GuardModule_ProvideNetworkServiceFactory.provideNetworkService(module, NullChecks.requireNonNullComponent(appComponent.networkClient()));
    }

    /**
     * Most presenters here take this LocationApi; it is built from the AppComponent's network
     * client on each call.
     */
    private LocationApi provideLocationRepository() {
      return GuardModule_ProvideLocationApiFactory.provideLocationApi(module, NullChecks.requireNonNullComponent(appComponent.networkClient()));
    }

    /**
     * This presenter takes only the user manager and no API.
     */
    private LocationRangePresenter provideLocationFactory() {
      return new LocationRangePresenter(NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    /**
     * Region-set, holiday and edit-holiday presenters take only the LocationApi, with no user
     * manager.
     */
    private RegionSetPresenter provideRegionPresenter() {
      return new RegionSetPresenter(provideLocationRepository());
    }

    private GuardRulePresenter3 provideSchoolPresenter() {
      return new GuardRulePresenter3(provideLocationRepository(), NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    private GuardRulePresenter provideSecurityGuardPresenter() {
      // The security-guard presenter gets the database too; of the other presenters, only the
      // follow-guard presenter gets it.
      return new GuardRulePresenter(provideLocationRepository(), NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.getDatabase()));
    }

    /**
     * Goes to SetCommonLocationActivity. Its view is not set here, so the activity must call
     * setView itself.
     */
    private CommonLocationPresenter provideCommonLocationPresenter() {
      return new CommonLocationPresenter(provideLocationRepository(), NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    /**
     * LocationHelper serves as the choose-location presenter. Building it also creates a PoiSearch
     * and a location client, so each ChooseLocationActivity injection makes new ones.
     */
    private LocationHelper provideChooseLocationPresenter() {
      return new LocationHelper(provideLocationRepository(), NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    private WatchWifiPresenter provideChooseWifiPresenter() {
      return new WatchWifiPresenter(provideLocationRepository(), NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    private GuardRulePresenter2 provideDrawRegionPresenter() {
      return new GuardRulePresenter2(provideLocationRepository(), NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    private EditCommonLocationPresenter provideEditCommonLocationPresenter() {
      return new EditCommonLocationPresenter(provideLocationRepository(), NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    private EditHolidayGuardPresenter provideEditHolidayPresenter() {
      return new EditHolidayGuardPresenter(provideLocationRepository());
    }

    private FollowGuardPresenter provideFollowGuardPresenter() {
      // FollowGuardActivity and FollowGuardService each get their own instance, since this is
      // called once per injection.
      return new FollowGuardPresenter(provideNetworkService(), NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.getDatabase()));
    }

    private HistoryTrajectoryPresenter provideHistoryPresenter() {
      return new HistoryTrajectoryPresenter(provideLocationRepository(), NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    private HolidayGuardPresenter provideHolidayPresenter() {
      return new HolidayGuardPresenter(provideLocationRepository());
    }

    /**
     * Writes the presenter, then a Picasso taken from the AppComponent, into the activity's fields
     * in place.
     */
    private LocationRangeSetActivity injectLocationRangeSet(
        LocationRangeSetActivity instance) {
      LocationRangeSetInjector.injectLocationPresenter(instance, provideLocationFactory());
      LocationRangeSetInjector.injectPicasso(instance, NullChecks.requireNonNullComponent(appComponent.picasso()));
      return instance;
    }

    private SetCommonLocationActivity injectSetCommonLocation(
        SetCommonLocationActivity instance) {
      SetCommonLocationInjector.injectPresenter(instance, provideCommonLocationPresenter());
      return instance;
    }

    private DrawRegionActivity injectDrawRegion(DrawRegionActivity instance) {
      DrawRegionInjector.injectRegionPresenter(instance, provideDrawRegionPresenter());
      DrawRegionInjector.injectPicasso(instance, NullChecks.requireNonNullComponent(appComponent.picasso()));
      return instance;
    }

    private HistoryTrajectoryActivity injectHistoryTrajectory(
        HistoryTrajectoryActivity instance) {
      HistoryTrajectoryInjector.injectPresenter(instance, provideHistoryPresenter());
      HistoryTrajectoryInjector.injectPicasso(instance, NullChecks.requireNonNullComponent(appComponent.picasso()));
      return instance;
    }

    private FollowGuardService injectFollowGuardService(
        FollowGuardService instance) {
      FollowGuardServiceInjector.injectFollowGuardPresenter(instance, provideFollowGuardPresenter());
      return instance;
    }

    private EditCommonLocationActivity injectEditCommonLocation(
        EditCommonLocationActivity instance) {
      EditCommonLocationInjector.injectPresenter(instance, provideEditCommonLocationPresenter());
      return instance;
    }

    private RegionSetActivity injectRegionSet(RegionSetActivity instance) {
      RegionSetInjector.injectRegionSetPresenter(instance, provideRegionPresenter());
      RegionSetInjector.injectPicasso(instance, NullChecks.requireNonNullComponent(appComponent.picasso()));
      return instance;
    }

    private SchoolGuardSettingActivity injectSchoolGuardSetting(
        SchoolGuardSettingActivity instance) {
      // SchoolGuardSettingActivity receives GuardRulePresenter3 through setSettingVm.
      SchoolGuardSettingVmInjector.setSettingVm(instance, provideSchoolPresenter());
      return instance;
    }

    private ChooseWifiActivity injectChooseWifi(ChooseWifiActivity instance) {
      // The Wi-Fi choice screen gets a WatchWifiPresenter through its binder rather than an
      // injector.
      ChooseWifiBinder.bindWifi(instance, provideChooseWifiPresenter());
      return instance;
    }

    private HolidayGuardActivity injectHolidayGuard(HolidayGuardActivity instance) {
      HolidayGuardInjector.injectHolidayGuardPresenter(instance, provideHolidayPresenter());
      return instance;
    }

    private SecurityGuardActivity injectSecurityGuard(SecurityGuardActivity instance) {
      SecurityGuardFnInjector.setSecurityGuardFn(instance, provideSecurityGuardPresenter());
      return instance;
    }

    private FollowGuardActivity injectFollowGuard(FollowGuardActivity instance) {
      FollowGuardInjector.injectFollowGuardPresenter(instance, provideFollowGuardPresenter());
      return instance;
    }

    private ChooseLocationActivity injectChooseLocation(ChooseLocationActivity instance) {
      // Binds the LocationHelper built above into the location choice screen.
      ChooseLocationBinder.bindLocation(instance, provideChooseLocationPresenter());
      return instance;
    }

    private EditHolidayGuardActivity injectEditHolidayGuard(EditHolidayGuardActivity instance) {
      EditHolidayGuardInjector.injectEditPresenter(instance, provideEditHolidayPresenter());
      return instance;
    }

    /**
     * Each public inject overload hands off to its private helper. Java picks the overload by the
     * argument's static type, so the declared type decides which fields are filled.
     */
    @Override
    public void inject(LocationRangeSetActivity activity) {
      injectLocationRangeSet(activity);
    }

    @Override
    public void inject(SetCommonLocationActivity activity) {
      injectSetCommonLocation(activity);
    }

    @Override
    public void inject(DrawRegionActivity activity) {
      injectDrawRegion(activity);
    }

    @Override
    public void inject(HistoryTrajectoryActivity activity) {
      injectHistoryTrajectory(activity);
    }

    @Override
    public void inject(FollowGuardService service) {
      injectFollowGuardService(service);
    }

    @Override
    public void inject(EditCommonLocationActivity activity) {
      injectEditCommonLocation(activity);
    }

    @Override
    public void inject(RegionSetActivity activity) {
      injectRegionSet(activity);
    }

    @Override
    public void inject(SchoolGuardSettingActivity activity) {
      injectSchoolGuardSetting(activity);
    }

    @Override
    public void inject(ChooseWifiActivity activity) {
      injectChooseWifi(activity);
    }

    @Override
    public void inject(HolidayGuardActivity activity) {
      injectHolidayGuard(activity);
    }

    @Override
    public void inject(SecurityGuardActivity activity) {
      injectSecurityGuard(activity);
    }

    @Override
    public void inject(FollowGuardActivity activity) {
      injectFollowGuard(activity);
    }

    @Override
    public void inject(ChooseLocationActivity activity) {
      injectChooseLocation(activity);
    }

    @Override
    public void inject(EditHolidayGuardActivity activity) {
      injectEditHolidayGuard(activity);
    }
  }
}
