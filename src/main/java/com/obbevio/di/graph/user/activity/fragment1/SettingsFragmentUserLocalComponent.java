/*
 * Holds the innermost graph for a settings screen, built with no inputs of its own: the framework
 * Fragment and every other binding come from the parent settings graph. Bindings of its scope are
 * made once per build(). Each inject(...) fills the @Inject members of the settings fragment
 * passed in, chosen by the parameter's declared type.
 */
package com.obbevio.di.graph.user.activity.fragment1;

import android.app.Fragment;

import com.obbevio.di.scope.FragmentUserLocalScope;
import com.obbevio.settings.CcpaSettingsFragment;
import com.obbevio.settings.EmailSettingsFragment;
import com.obbevio.settings.MeetmePetsEmailSettingsFragment;
import com.obbevio.settings.NotificationSettingsFragment;
import com.obbevio.settings.OtherEmailSettingsFragment;
import com.obbevio.settings.ProfileEmailSettingsFragment;
import com.obbevio.settings.SettingsFragment;

import dagger.Subcomponent;

/**
 * The bindings that live only as long as one settings fragment, and the fragments it injects.
 */
@FragmentUserLocalScope
@Subcomponent
public interface SettingsFragmentUserLocalComponent {

  Fragment fragment();

  void inject(CcpaSettingsFragment fragment);

  void inject(EmailSettingsFragment fragment);

  void inject(MeetmePetsEmailSettingsFragment fragment);

  void inject(NotificationSettingsFragment fragment);

  void inject(OtherEmailSettingsFragment fragment);

  void inject(ProfileEmailSettingsFragment fragment);

  void inject(SettingsFragment fragment);

  @Subcomponent.Builder
  interface Builder {
    SettingsFragmentUserLocalComponent build();
  }
}
