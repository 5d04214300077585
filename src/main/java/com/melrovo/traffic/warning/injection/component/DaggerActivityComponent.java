/*
 * Implementation of ActivityComponent, created through its Builder. The Builder requires both an
 * ActivityModule and an ApplicationComponent. The initialize method then creates one provider for
 * each presenter and one members injector for each injectable class, and each injector draws on
 * those providers. Each inject call runs the matching injector on the given object and returns
 * that object. None of the providers is wrapped in a caching provider here.
 */
package com.melrovo.traffic.warning.injection.component;

import com.melrovo.traffic.warning.injection.module.ActivityModule;
import com.melrovo.traffic.warning.injection.module.ActivityModule_ProvidePersonViewAdapterFactory;
import com.melrovo.traffic.warning.ui.activity.MainActivity;
import com.melrovo.traffic.warning.ui.activity.MainActivity_MembersInjector;
import com.melrovo.traffic.warning.ui.activity.TrafficActivity;
import com.melrovo.traffic.warning.ui.activity.TrafficActivity_MembersInjector;
import com.melrovo.traffic.warning.ui.adapter.PersonViewAdapter;
import com.melrovo.traffic.warning.ui.fragment.SettingsFragment;
import com.melrovo.traffic.warning.ui.fragment.SettingsFragment_MembersInjector;
import com.melrovo.traffic.warning.ui.fragment.TrafficSettingsFragment;
import com.melrovo.traffic.warning.ui.fragment.TrafficSettingsFragment_MembersInjector;
import com.melrovo.traffic.warning.ui.presenter.MainPresenter;
import com.melrovo.traffic.warning.ui.presenter.MainPresenter_Factory;
import com.melrovo.traffic.warning.ui.presenter.SettingPresenter;
import com.melrovo.traffic.warning.ui.presenter.SettingPresenter_Factory;
import com.melrovo.traffic.warning.ui.presenter.TrafficSettingPresenter;
import com.melrovo.traffic.warning.ui.presenter.TrafficSettingPresenter_Factory;
import com.melrovo.traffic.warning.ui.presenter.TrafficWarningPresenter;
import com.melrovo.traffic.warning.ui.presenter.TrafficWarningPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<PersonViewAdapter> providePersonViewAdapterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private Provider<TrafficWarningPresenter> trafficWarningPresenterProvider;

  private MembersInjector<TrafficActivity> trafficActivityMembersInjector;

  private Provider<TrafficSettingPresenter> trafficSettingPresenterProvider;

  private MembersInjector<TrafficSettingsFragment> trafficSettingsFragmentMembersInjector;

  /**
   * The constructor is private, so the only way to get an instance is Builder.build, after its
   * checks pass.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The noOp injector means nothing is injected into a presenter after construction.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp());

    // This is the only binding that reads the builder's module, which is ActivityModule's adapter
    // provider method.
    this.providePersonViewAdapterProvider =
        ActivityModule_ProvidePersonViewAdapterFactory.create(builder.activityModule);

    // Order matters: each injector captures provider fields that were assigned above it, and a
    // field that was still null at this point would be captured as null.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            mainPresenterProvider,
            providePersonViewAdapterProvider);

    // The settings screens follow the same presenter-then-injector pattern, with one presenter
    // each.
    this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp());

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(settingPresenterProvider);

    this.trafficWarningPresenterProvider =
        TrafficWarningPresenter_Factory.create(MembersInjectors.<TrafficWarningPresenter>noOp());

    this.trafficActivityMembersInjector =
        TrafficActivity_MembersInjector.create(trafficWarningPresenterProvider);

    this.trafficSettingPresenterProvider =
        TrafficSettingPresenter_Factory.create(MembersInjectors.<TrafficSettingPresenter>noOp());

    this.trafficSettingsFragmentMembersInjector =
        TrafficSettingsFragment_MembersInjector.create(trafficSettingPresenterProvider);
  }

  /**
   * The passed activity's fields are set in place, and the same reference is returned.
   */
  @Override
  public MainActivity inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SettingsFragment inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public TrafficActivity inject(TrafficActivity activity) {
    trafficActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public TrafficSettingsFragment inject(TrafficSettingsFragment fragment) {
    trafficSettingsFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing dependencies are only detected here, so omitting either setter fails with an
     * IllegalStateException naming the missing type.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails at once with a NullPointerException, before build is reached.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required by build, like the module, even though it is set separately.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
