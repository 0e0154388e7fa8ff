/*
 * Holds typed references to every view in the channel details screen layout, so callers reach
 * widgets through fields instead of searching the tree. Instances come from the static inflate and
 * bind factories, which hand the layout resource to the data binding base class and get back the
 * concrete binding for it. That concrete binding collects the views and passes them, in parameter
 * order, to the constructor here, which stores each one once in a final field. The three fields
 * typed as include bindings wrap sub-layouts embedded in this screen, each with its own fields. No
 * binding variables or observable state are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Abstract so that callers depend only on the field set, while the concrete subclass supplies the
 * view lookup and the rebind methods.
 */
public abstract class ActivityChannelsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final StyledPlayerView adsPlayerViewLiveTv;

  @NonNull
  public final StyledPlayerView adsPlayerViewLiveTvController;

  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView channelListMsgTxt;

  @NonNull
  public final ConstraintLayout channelPlayerControllerLayout;

  @NonNull
  public final ConstraintLayout clChannelInfo;

  @NonNull
  public final ConstraintLayout clEpgInfo;

  @NonNull
  public final ImageView closeSearchButton;

  @NonNull
  public final View dummyPlayerViewLivetv;

  @NonNull
  public final View dummyViewVastLiveTv;

  @NonNull
  public final View dummyViewVastLiveTvController;

  @NonNull
  public final ImageView executeSearchButton;

  @NonNull
  public final View exoplayerBg;

  @NonNull
  public final FrameLayout flLiveTvAds;

  @NonNull
  public final FrameLayout flControllerAd;

  @NonNull
  public final FrameLayout flPlayerView;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once, so hiding
   * either group hides its whole set rather than a single widget.
   */
  @NonNull
  public final Group groupEpgDescription;

  @NonNull
  public final Group groupSchedule;

  @NonNull
  public final ImageView imgBackController;

  @NonNull
  public final ImageView imgChannelEpgLogo;

  @NonNull
  public final ImageView imgEpgIndicator;

  @NonNull
  public final ImageView imgLiveIndicator;

  @NonNull
  public final ImageView imgParentalLock;

  /**
   * These three hold bindings of included layouts, not raw views; the views inside are reached
   * through each object's own fields and are not repeated on this class.
   */
  @NonNull
  public final IncludeAdsLayoutBinding includeAdsLayoutLiveTv;

  @NonNull
  public final IncludeControllerBtnBinding includeControllerBtn;

  @NonNull
  public final IncludeHeaderLayoutBinding includeHeaderLayout;

  @NonNull
  public final ConstraintLayout clLiveTvContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView leftArrowImg;

  @NonNull
  public final ConstraintLayout leftArrowLayout;

  @NonNull
  public final ProgressBar progressLoadLiveTv;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final RelativeLayout searchOpenView;

  @NonNull
  public final AppCompatSeekBar seekbarEpg;

  @NonNull
  public final AppCompatSeekBar seekbarProgrammeProgress;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView txtAspectRatioExo;

  @NonNull
  public final TextView txtChannelEpgNo;

  @NonNull
  public final TextView txtDescriptionEpg;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtEpgDescNoData;

  @NonNull
  public final TextView txtEpgName;

  @NonNull
  public final TextView txtEpgTime;

  @NonNull
  public final TextView txtNoDataForSearch;

  @NonNull
  public final TextView txtNoDataforChannelVgv;

  @NonNull
  public final TextView txtNowProgrammeDesc;

  @NonNull
  public final TextView txtNowTime;

  @NonNull
  public final TextView txtNowTitle;

  @NonNull
  public final TextView txtPlayVideoMsg;

  @NonNull
  public final TextView txtRemainingTime;

  @NonNull
  public final TextView txtTitleEpg;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  /**
   * Leanback's VerticalGridView is a RecyclerView subclass built for D-pad focus movement, so
   * these four grids take adapters and layout managers like any RecyclerView.
   */
  @NonNull
  public final VerticalGridView vgvChannel;

  @NonNull
  public final VerticalGridView vgvChannelCategory;

  @NonNull
  public final VerticalGridView vgvChannelSearch;

  @NonNull
  public final VerticalGridView vgvEpgProgram;

  /**
   * _root becomes the binding's root and _localFieldCount tells the base class how many observable
   * fields to watch. The view arguments must arrive in exactly this order, because the subclass
   * passes them by position from its slot array; swapping two same-typed arguments, such as two
   * TextViews, still compiles but wires a field to the wrong widget.
   */
  public ActivityChannelsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledPlayerView adsPlayerViewLiveTv, StyledPlayerView adsPlayerViewLiveTvController,
      BluePlayerView bluePlayerView, ImageView btnSearch, LinearLayout headerLayout,
      TextView channelListMsgTxt, ConstraintLayout channelPlayerControllerLayout,
      ConstraintLayout clChannelInfo, ConstraintLayout clEpgInfo, ImageView closeSearchButton,
      View dummyPlayerViewLivetv, View dummyViewVastLiveTv, View dummyViewVastLiveTvController,
      ImageView executeSearchButton, View exoplayerBg, FrameLayout flLiveTvAds,
      FrameLayout flControllerAd, FrameLayout flPlayerView, FrameLayout flSearch,
      Group groupEpgDescription, Group groupSchedule, ImageView imgBackController,
      ImageView imgChannelEpgLogo, ImageView imgEpgIndicator, ImageView imgLiveIndicator,
      ImageView imgParentalLock, IncludeAdsLayoutBinding includeAdsLayoutLiveTv,
      IncludeControllerBtnBinding includeControllerBtn,
      IncludeHeaderLayoutBinding includeHeaderLayout, ConstraintLayout clLiveTvContainer,
      ConstraintLayout clRoot, ImageView leftArrowImg, ConstraintLayout leftArrowLayout,
      ProgressBar progressLoadLiveTv, EditText searchInputText, RelativeLayout searchOpenView,
      AppCompatSeekBar seekbarEpg, AppCompatSeekBar seekbarProgrammeProgress, TextView textError,
      TextView txtAspectRatioExo, TextView txtChannelEpgNo, TextView txtDescriptionEpg,
      TextView txtEndTime, TextView txtEpgDescNoData, TextView txtEpgName, TextView txtEpgTime,
      TextView txtNoDataForSearch, TextView txtNoDataforChannelVgv, TextView txtNowProgrammeDesc,
      TextView txtNowTime, TextView txtNowTitle, TextView txtPlayVideoMsg, TextView txtRemainingTime,
      TextView txtTitleEpg, View verticalLine1, View verticalLine2, VerticalGridView vgvChannel,
      VerticalGridView vgvChannelCategory, VerticalGridView vgvChannelSearch,
      VerticalGridView vgvEpgProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsPlayerViewLiveTv = adsPlayerViewLiveTv;
    this.adsPlayerViewLiveTvController = adsPlayerViewLiveTvController;
    this.bluePlayerView = bluePlayerView;
    this.btnSearch = btnSearch;
    this.headerLayout = headerLayout;
    this.channelListMsgTxt = channelListMsgTxt;
    this.channelPlayerControllerLayout = channelPlayerControllerLayout;
    this.clChannelInfo = clChannelInfo;
    this.clEpgInfo = clEpgInfo;
    this.closeSearchButton = closeSearchButton;
    this.dummyPlayerViewLivetv = dummyPlayerViewLivetv;
    this.dummyViewVastLiveTv = dummyViewVastLiveTv;
    this.dummyViewVastLiveTvController = dummyViewVastLiveTvController;
    this.executeSearchButton = executeSearchButton;
    this.exoplayerBg = exoplayerBg;
    this.flLiveTvAds = flLiveTvAds;
    this.flControllerAd = flControllerAd;
    this.flPlayerView = flPlayerView;
    this.flSearch = flSearch;
    this.groupEpgDescription = groupEpgDescription;
    this.groupSchedule = groupSchedule;
    this.imgBackController = imgBackController;
    this.imgChannelEpgLogo = imgChannelEpgLogo;
    this.imgEpgIndicator = imgEpgIndicator;
    this.imgLiveIndicator = imgLiveIndicator;
    this.imgParentalLock = imgParentalLock;
    this.includeAdsLayoutLiveTv = includeAdsLayoutLiveTv;
    this.includeControllerBtn = includeControllerBtn;
    this.includeHeaderLayout = includeHeaderLayout;
    this.clLiveTvContainer = clLiveTvContainer;
    this.clRoot = clRoot;
    this.leftArrowImg = leftArrowImg;
    this.leftArrowLayout = leftArrowLayout;
    this.progressLoadLiveTv = progressLoadLiveTv;
    this.searchInputText = searchInputText;
    this.searchOpenView = searchOpenView;
    this.seekbarEpg = seekbarEpg;
    this.seekbarProgrammeProgress = seekbarProgrammeProgress;
    this.textError = textError;
    this.txtAspectRatioExo = txtAspectRatioExo;
    this.txtChannelEpgNo = txtChannelEpgNo;
    this.txtDescriptionEpg = txtDescriptionEpg;
    this.txtEndTime = txtEndTime;
    this.txtEpgDescNoData = txtEpgDescNoData;
    this.txtEpgName = txtEpgName;
    this.txtEpgTime = txtEpgTime;
    this.txtNoDataForSearch = txtNoDataForSearch;
    this.txtNoDataforChannelVgv = txtNoDataforChannelVgv;
    this.txtNowProgrammeDesc = txtNowProgrammeDesc;
    this.txtNowTime = txtNowTime;
    this.txtNowTitle = txtNowTitle;
    this.txtPlayVideoMsg = txtPlayVideoMsg;
    this.txtRemainingTime = txtRemainingTime;
    this.txtTitleEpg = txtTitleEpg;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.vgvChannel = vgvChannel;
    this.vgvChannelCategory = vgvChannelCategory;
    this.vgvChannelSearch = vgvChannelSearch;
    this.vgvEpgProgram = vgvEpgProgram;
  }

  /**
   * Inflates with no parent and without attaching, using the default component held by
   * DataBindingUtil; the caller must put the returned root into a hierarchy, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityChannelsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not resolve the root's layout_ attributes against
    // any container, so those XML sizes only take effect once the root is added somewhere.
    return ViewDataBinding.<ActivityChannelsDetailsBinding>inflateInternal(inflater, com.drak8kpro.R.layout.activity_channels_details, null, false, component);
  }

  /**
   * Use this overload when a container is known: parent supplies layout params, and attachToParent
   * decides whether the root is also added to it, as in a fragment's onCreateView, which passes
   * false.
   */
  @NonNull
  public static ActivityChannelsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Same inflation path as the two-argument overload; only the parent and the attach flag handed
    // on differ.
    return ViewDataBinding.<ActivityChannelsDetailsBinding>inflateInternal(inflater, com.drak8kpro.R.layout.activity_channels_details, parent, attachToParent, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityChannelsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for the layout id and builds it over the
    // given view, so the cast holds only when view was inflated from activity_channels_details.
    return (ActivityChannelsDetailsBinding)bind(component, view, com.drak8kpro.R.layout.activity_channels_details);
  }
}
