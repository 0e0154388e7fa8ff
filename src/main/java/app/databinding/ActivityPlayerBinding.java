/*
 * Declares typed view handles for R.layout.activity_player and the static entry points that turn
 * that layout into a binding. The inflate overloads funnel into ViewDataBinding.inflateInternal
 * and the bind overloads into ViewDataBinding.bind. When the caller gives no component, each
 * passes DataBindingUtil.getDefaultComponent(). ActivityPlayerBindingImpl reads the views out of
 * the inflated hierarchy and hands them to the constructor, which stores each one in a final field
 * that stays fixed for the life of the binding. Two fields, includeAdsLayout and
 * includeControllerPlayer, hold nested bindings rather than views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.drak8kpro.R;
import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adjustIcon;

  @NonNull
  public final ProgressBar adjustProgressBar;

  @NonNull
  public final StyledPlayerView adsPlayerView;

  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final ImageView btnFastForward;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ConstraintLayout clEpisode;

  @NonNull
  public final ConstraintLayout clNavigationControlExo;

  @NonNull
  public final ConstraintLayout clPlayButtons;

  @NonNull
  public final View dummyPlayerView;

  @NonNull
  public final View dummyViewVast;

  @NonNull
  public final View exoplayerBg;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flPlayerView;

  @NonNull
  public final ImageView imgBackController;

  @NonNull
  public final ImageView imgNextEpisode;

  /**
   * This is a nested binding for the included ads layout, not a view, so the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final IncludeAdsLayoutBinding includeAdsLayout;

  /**
   * This is the binding of the included controller layout. ActivityPlayerBindingImpl registers it
   * as a contained binding, so its pending work runs as part of this binding's executeBindings.
   */
  @NonNull
  public final IncludeControllerPlayerButtonExoBinding includeControllerPlayer;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutMediaInfoExo;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final LinearLayout llAdjustIndicatorWrapperExo;

  @NonNull
  public final LinearLayout llNextEpisode;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final TextView seekDuration;

  @NonNull
  public final TextView seekPosition;

  @NonNull
  public final AppCompatSeekBar seekerExo;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView txtAspectRatioExo;

  @NonNull
  public final TextView txtCurrentPlayer;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtEpisodeTitle;

  @NonNull
  public final TextView txtEpisodeTitle1;

  @NonNull
  public final TextView txtMediaDesc;

  @NonNull
  public final TextView txtMediaSeasonEpisodeTitle;

  @NonNull
  public final TextView txtMediaTitle;

  @NonNull
  public final TextView txtMediaType;

  @NonNull
  public final TextView txtNextEpisode;

  @NonNull
  public final TextView txtNowPlaying;

  @NonNull
  public final TextView txtSeriesTitle;

  @NonNull
  public final VerticalGridView vgvEpisodes;

  @NonNull
  public final VerticalGridView vgvSeasons;

  /**
   * Arguments must arrive in exactly this order because the subclass passes the views by position.
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the player
   * implementation passes 1, for its included controller binding.
   */
  public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adjustIcon, ProgressBar adjustProgressBar, StyledPlayerView adsPlayerView,
      BluePlayerView bluePlayerView, ImageView btnFastForward, ImageView btnPlayPause,
      ImageView btnRewind, ConstraintLayout clEpisode, ConstraintLayout clNavigationControlExo,
      ConstraintLayout clPlayButtons, View dummyPlayerView, View dummyViewVast, View exoplayerBg,
      FrameLayout flContainer, FrameLayout flPlayerView, ImageView imgBackController, ImageView imgNextEpisode,
      IncludeAdsLayoutBinding includeAdsLayout,
      IncludeControllerPlayerButtonExoBinding includeControllerPlayer, LinearLayout layoutLoading,
      LinearLayout layoutMediaInfoExo, ConstraintLayout layoutParent,
      LinearLayout llAdjustIndicatorWrapperExo, LinearLayout llNextEpisode,
      ProgressBar progressBarPlayer, TextView seekDuration, TextView seekPosition,
      AppCompatSeekBar seekerExo, TextView textError, TextView txtAspectRatioExo,
      TextView txtCurrentPlayer, TextView txtDivider, TextView txtEpisodeTitle,
      TextView txtEpisodeTitle1, TextView txtMediaDesc, TextView txtMediaSeasonEpisodeTitle,
      TextView txtMediaTitle, TextView txtMediaType, TextView txtNextEpisode,
      TextView txtNowPlaying, TextView txtSeriesTitle, VerticalGridView vgvEpisodes,
      VerticalGridView vgvSeasons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustIcon = adjustIcon;
    this.adjustProgressBar = adjustProgressBar;
    this.adsPlayerView = adsPlayerView;
    this.bluePlayerView = bluePlayerView;
    this.btnFastForward = btnFastForward;
    this.btnPlayPause = btnPlayPause;
    this.btnRewind = btnRewind;
    this.clEpisode = clEpisode;
    this.clNavigationControlExo = clNavigationControlExo;
    this.clPlayButtons = clPlayButtons;
    this.dummyPlayerView = dummyPlayerView;
    this.dummyViewVast = dummyViewVast;
    this.exoplayerBg = exoplayerBg;
    this.flContainer = flContainer;
    this.flPlayerView = flPlayerView;
    this.imgBackController = imgBackController;
    this.imgNextEpisode = imgNextEpisode;
    this.includeAdsLayout = includeAdsLayout;
    this.includeControllerPlayer = includeControllerPlayer;
    this.layoutLoading = layoutLoading;
    this.layoutMediaInfoExo = layoutMediaInfoExo;
    this.layoutParent = layoutParent;
    this.llAdjustIndicatorWrapperExo = llAdjustIndicatorWrapperExo;
    this.llNextEpisode = llNextEpisode;
    this.progressBarPlayer = progressBarPlayer;
    this.seekDuration = seekDuration;
    this.seekPosition = seekPosition;
    this.seekerExo = seekerExo;
    this.textError = textError;
    this.txtAspectRatioExo = txtAspectRatioExo;
    this.txtCurrentPlayer = txtCurrentPlayer;
    this.txtDivider = txtDivider;
    this.txtEpisodeTitle = txtEpisodeTitle;
    this.txtEpisodeTitle1 = txtEpisodeTitle1;
    this.txtMediaDesc = txtMediaDesc;
    this.txtMediaSeasonEpisodeTitle = txtMediaSeasonEpisodeTitle;
    this.txtMediaTitle = txtMediaTitle;
    this.txtMediaType = txtMediaType;
    this.txtNextEpisode = txtNextEpisode;
    this.txtNowPlaying = txtNowPlaying;
    this.txtSeriesTitle = txtSeriesTitle;
    this.vgvEpisodes = vgvEpisodes;
    this.vgvSeasons = vgvSeasons;
  }

  /**
   * Delegates to the two-argument component overload, which inflates with a null parent and
   * attachToRoot false. The returned root is therefore attached nowhere and has no layout params
   * taken from a parent.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent lets the inflater build layout params from it. With attachToRoot true, the
   * root view is also added to that parent before the binding is returned.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method. inflateInternal inflates
    // R.layout.activity_player and returns the binding created for the inflated root, and that
    // layout id is what makes the cast to this type hold.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above, with a null parent and no attachment.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from R.layout.activity_player, for example one
   * set through setContentView, using the default component.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding already attached to the view if there is one, and
    // otherwise creates one for this layout id. A view that is not the root of a binding layout is
    // rejected with an IllegalArgumentException.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
