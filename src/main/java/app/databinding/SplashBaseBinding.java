/*
 * Abstract data binding for the splash layout, exposing fourteen of its views as public final
 * fields. These are the video view, three image views, two Lottie loaders, the legal and header
 * texts, and the I-agree group with its check box, its frame, its message and the agree and exit
 * buttons. The constructor only stores what the concrete subclass hands it. The static inflate and
 * bind methods all route through ViewDataBinding with R.layout.splash, using DataBindingUtil's
 * default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drak8kpro.R;
import com.welberio.app.views.FullScreenVideoView;

/**
 * Binding for R.layout.splash: the splash screen with its video, loaders and the agreement box.
 * SplashBinding is the concrete class.
 */
public abstract class SplashBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnIAgree;

  @NonNull
  public final AppCompatCheckBox checkBoxIAgree;

  @NonNull
  public final FrameLayout flCheckBox;

  @NonNull
  public final ConstraintLayout grpIAgree;

  @NonNull
  public final ImageView imgAppIcon2;

  @NonNull
  public final ImageView imgRootSplash;

  @NonNull
  public final ImageView imgSplashAppIcon;

  /**
   * One of two Lottie loaders; splashLoader is the other, and both are plain view references here
   * with no animation set up.
   */
  @NonNull
  public final LottieAnimationView shieldLoader;

  @NonNull
  public final LottieAnimationView splashLoader;

  @NonNull
  public final TextView txtHeaderLayoutTitle;

  @NonNull
  public final TextView txtIAgreeMsg;

  @NonNull
  public final TextView txtLegalMsg;

  /**
   * The app's own FullScreenVideoView type; playback is driven elsewhere, as this class only holds
   * the reference.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * Views in the alphabetical order of their ids; SplashBinding passes them from its slots.
   */
  public SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExit, TextView btnIAgree, AppCompatCheckBox checkBoxIAgree, FrameLayout flCheckBox,
      ConstraintLayout grpIAgree, ImageView imgAppIcon2, ImageView imgRootSplash,
      ImageView imgSplashAppIcon, LottieAnimationView shieldLoader, LottieAnimationView splashLoader,
      TextView txtHeaderLayoutTitle, TextView txtIAgreeMsg, TextView txtLegalMsg,
      FullScreenVideoView videoView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnIAgree = btnIAgree;
    this.checkBoxIAgree = checkBoxIAgree;
    this.flCheckBox = flCheckBox;
    this.grpIAgree = grpIAgree;
    this.imgAppIcon2 = imgAppIcon2;
    this.imgRootSplash = imgRootSplash;
    this.imgSplashAppIcon = imgSplashAppIcon;
    this.shieldLoader = shieldLoader;
    this.splashLoader = splashLoader;
    this.txtHeaderLayoutTitle = txtHeaderLayoutTitle;
    this.txtIAgreeMsg = txtIAgreeMsg;
    this.txtLegalMsg = txtLegalMsg;
    this.videoView = videoView;
  }

  @NonNull
  public static SplashBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still lets the parent supply layout params for the
    // splash root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the binding is built for the splash root just added to the parent.
    return ViewDataBinding.<SplashBaseBinding>inflateInternal(inflater, R.layout.splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SplashBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and no attach, but with an explicit component.
    return ViewDataBinding.<SplashBaseBinding>inflateInternal(inflater, R.layout.splash, null, false, component);
  }

  public static SplashBaseBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of splash.
    return (SplashBaseBinding)bind(component, view, R.layout.splash);
  }
}
