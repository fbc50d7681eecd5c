/*
 * Dagger subcomponent under its own local scope that fills the injected fields of many screens,
 * from sign-in and signup flows to media, photo and reward pages. It is reached through
 * ActivityComponent.localComponentBuilder(), so besides the bindings of ActivityLocalModule and
 * CasprModule it can draw on everything the activity graph binds, including the FragmentActivity
 * passed to that builder.
 */
package com.obbevio.di.graph.activity;

import android.app.Activity;

import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.ContactUsActivity;
import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.activity.MediaImagePreviewActivity;
import com.obbevio.activity.MediaImagesActivity;
import com.obbevio.activity.SelectCityActivity;
import com.obbevio.activity.SelectCountryActivity;
import com.obbevio.activity.WebViewActivity;
import com.obbevio.activity.auth.AppleSignInActivity;
import com.obbevio.activity.auth.EmailRegistrationActivity;
import com.obbevio.activity.auth.EmailSignupActivity;
import com.obbevio.activity.auth.FacebookAccountKitActivity;
import com.obbevio.activity.auth.FacebookLoginActivity;
import com.obbevio.activity.auth.GoogleSignInActivity;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.activity.auth.PhoneNumberSignupActivity;
import com.obbevio.activity.auth.ReactivationActivity;
import com.obbevio.activity.auth.ResetPasswordActivity;
import com.obbevio.activity.auth.SignupFollowupActivity;
import com.obbevio.activity.auth.SignupFormActivity;
import com.obbevio.activity.auth.SinchActivity;
import com.obbevio.activity.gdpr.EuDetectActivity;
import com.obbevio.di.graph.CasprModule;
import com.obbevio.di.scope.ActivityLocalScope;
import com.obbevio.facebook.photos.FacebookPhotosActivity;
import com.obbevio.facebook.photos.FacebookPhotosPickerActivity;
import com.obbevio.home.HomeActivityComponent;
import com.obbevio.photos.PhotoPickerActivity;
import com.obbevio.photos.PhotoUploadActivity;
import com.obbevio.registration.SignupConnectActivity;
import com.obbevio.sns.video_rewards.FyberRewardsActivity;

import dagger.Subcomponent;

/**
 * Scoped bindings in these two modules live exactly as long as one built instance of this
 * component, not as long as the parent activity graph.
 */
@Subcomponent(modules = { ActivityLocalModule.class, CasprModule.class })
@ActivityLocalScope
public interface ActivityLocalComponent {
    // Dagger picks the overload by the static type of the argument and injects that type and its
    // supertypes, so a subclass passed in does not get fields declared only on the subclass.
    void inject(AuthenticationActivity authenticationActivity);
    void inject(ContactUsActivity contactUsActivity);
    void inject(MediaBucketActivity mediaBucketActivity);
    void inject(MediaImagePreviewActivity imagePreviewActivity);
    void inject(MediaImagesActivity mediaImagesActivity);
    void inject(SelectCityActivity selectCityActivity);
    void inject(SelectCountryActivity selectCountryActivity);
    void inject(WebViewActivity webViewActivity);

    // A new screen needs its own overload here for its exact class; without one, calling inject
    // with it resolves to no method and does not compile.
    void inject(AppleSignInActivity appleSignInActivity);
    void inject(EmailRegistrationActivity emailRegistrationActivity);
    void inject(EmailSignupActivity emailSignupActivity);
    void inject(FacebookAccountKitActivity facebookAccountKitActivity);
    void inject(FacebookLoginActivity facebookLoginActivity);
    void inject(GoogleSignInActivity googleSignInActivity);
    void inject(LoginActivity loginActivity);
    void inject(PhoneNumberSignupActivity phoneNumberSignupActivity);
    void inject(ReactivationActivity reactivationActivity);
    void inject(ResetPasswordActivity resetPasswordActivity);
    void inject(SignupFollowupActivity signupFollowupActivity);
    void inject(SignupFormActivity signupFormActivity);
    void inject(SinchActivity sinchActivity);
    void inject(EuDetectActivity euDetectActivity);
    void inject(FacebookPhotosActivity facebookPhotosActivity);
    void inject(FacebookPhotosPickerActivity facebookPhotosPickerActivity);
    void inject(PhotoPickerActivity photoPickerActivity);
    void inject(PhotoUploadActivity photoUploadActivity);
    void inject(SignupConnectActivity signupConnectActivity);
    void inject(FyberRewardsActivity fyberRewardsActivity);


    // Opens a further nested subcomponent that inherits every binding from this graph and from its
    // parents.
    HomeActivityComponent.Builder homeActivityComponentBuilder();

    // Exposes the Activity binding of this graph, so code holding the component can fetch it
    // without an inject target.
    Activity activity();

    // The builder has no setters, so build() can be called at once; every input must come from the
    // parent graph or the listed modules.
    @Subcomponent.Builder
    interface Builder {
        ActivityLocalComponent build();
    }
}
