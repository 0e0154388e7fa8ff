/*
 * Concrete binding for the channel details layout: it walks the inflated tree once, drops each
 * view it finds into a numbered slot, and hands the slots to the abstract parent constructor. The
 * static sViewsWithIds table maps view ids to slot numbers, while slots 0 to 3 hold the four views
 * whose tags the constructor clears. A dirty flag, read and written inside synchronized blocks,
 * tracks only whether a binding pass is pending, because executeBindings applies no expressions
 * and simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drak8kpro.R;

public class ActivityChannelsDetailsBindingImpl extends ActivityChannelsDetailsBinding {

  /**
   * Null because no include metadata is used here; the three included layouts are found by id in
   * slots 4 to 6 and bound separately in the constructor.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry sends a view id to its slot in the array mapBindings returns. For example,
    // R.id.bluePlayerView goes to slot 59, the highest, which is why the array is sized 60.
    // Changing a number here without changing the matching index in the constructor puts the wrong
    // view into a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeHeaderLayout, 4);
    sViewsWithIds.put(R.id.includeControllerBtn, 5);
    sViewsWithIds.put(R.id.includeAdsLayoutLiveTv, 6);
    sViewsWithIds.put(R.id.exoplayerBg, 7);
    sViewsWithIds.put(R.id.flPlayerView, 8);
    sViewsWithIds.put(R.id.leftArrowLayout, 9);
    sViewsWithIds.put(R.id.leftArrowImg, 10);
    sViewsWithIds.put(R.id.channelListMsgTxt, 11);
    sViewsWithIds.put(R.id.textError, 12);
    sViewsWithIds.put(R.id.txtPlayVideoMsg, 13);
    sViewsWithIds.put(R.id.dummyPlayerViewLivetv, 14);
    sViewsWithIds.put(R.id.btnSearch, 15);
    sViewsWithIds.put(R.id.vgvChannelCategory, 16);
    sViewsWithIds.put(R.id.verticalLine1, 17);
    sViewsWithIds.put(R.id.vgvChannel, 18);
    sViewsWithIds.put(R.id.verticalLine2, 19);
    sViewsWithIds.put(R.id.progressLoadLiveTv, 20);
    sViewsWithIds.put(R.id.txtNoDataforChannelVgv, 21);
    sViewsWithIds.put(R.id.clChannelInfo, 22);
    sViewsWithIds.put(R.id.groupSchedule, 23);
    sViewsWithIds.put(R.id.imgLiveIndicator, 24);
    sViewsWithIds.put(R.id.txtNowTitle, 25);
    sViewsWithIds.put(R.id.txtNowProgrammeDesc, 26);
    sViewsWithIds.put(R.id.seekbarProgrammeProgress, 27);
    sViewsWithIds.put(R.id.txtNowTime, 28);
    sViewsWithIds.put(R.id.txtEndTime, 29);
    sViewsWithIds.put(R.id.txtRemainingTime, 30);
    sViewsWithIds.put(R.id.flSearch, 31);
    sViewsWithIds.put(R.id.searchOpenView, 32);
    sViewsWithIds.put(R.id.closeSearchButton, 33);
    sViewsWithIds.put(R.id.searchInputText, 34);
    sViewsWithIds.put(R.id.executeSearchButton, 35);
    sViewsWithIds.put(R.id.vgvChannelSearch, 36);
    sViewsWithIds.put(R.id.txtNoDataForSearch, 37);
    sViewsWithIds.put(R.id.channelPlayerControllerLayout, 38);
    sViewsWithIds.put(R.id.imgBackController, 39);
    sViewsWithIds.put(R.id.txtAspectRatioExo, 40);
    sViewsWithIds.put(R.id.imgChannelEpgLogo, 41);
    sViewsWithIds.put(R.id.imgParentalLock, 42);
    sViewsWithIds.put(R.id.txtChannelEpgNo, 43);
    sViewsWithIds.put(R.id.txtTitleEpg, 44);
    sViewsWithIds.put(R.id.clEpgInfo, 45);
    sViewsWithIds.put(R.id.groupEpgDescription, 46);
    sViewsWithIds.put(R.id.txtEpgDescNoData, 47);
    sViewsWithIds.put(R.id.imgEpgIndicator, 48);
    sViewsWithIds.put(R.id.txtEpgName, 49);
    sViewsWithIds.put(R.id.txtDescriptionEpg, 50);
    sViewsWithIds.put(R.id.seekbarEpg, 51);
    sViewsWithIds.put(R.id.txtEpgTime, 52);
    sViewsWithIds.put(R.id.flControllerAd, 53);
    sViewsWithIds.put(R.id.dummyViewVastLiveTvController, 54);
    sViewsWithIds.put(R.id.adsPlayerViewLiveTvController, 55);
    sViewsWithIds.put(R.id.vgvEpgProgram, 56);
    sViewsWithIds.put(R.id.dummyViewVastLiveTv, 57);
    sViewsWithIds.put(R.id.adsPlayerViewLiveTv, 58);
    sViewsWithIds.put(R.id.bluePlayerView, 59);
  }

  public ActivityChannelsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
  }
  public ActivityChannelsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order and pick slots by index: slot 58
    // becomes adsPlayerViewLiveTv and slot 0 becomes clRoot. Include slots 6, 5 and 4 are wrapped
    // with their own binding's bind, and a slot that mapBindings left empty yields null instead.
    // The 0 passed as local field count matches onFieldChange never handling a field.
    super(bindingComponent, root, 0, (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[58], (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[55], (com.google.android.exoplayer2.ui.BluePlayerView) bindings[59], (android.widget.ImageView) bindings[15], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[38], (androidx.constraintlayout.widget.ConstraintLayout) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[45], (android.widget.ImageView) bindings[33], (android.view.View) bindings[14], (android.view.View) bindings[57], (android.view.View) bindings[54], (android.widget.ImageView) bindings[35], (android.view.View) bindings[7], (android.widget.FrameLayout) bindings[3], (android.widget.FrameLayout) bindings[53], (android.widget.FrameLayout) bindings[8], (android.widget.FrameLayout) bindings[31], (androidx.constraintlayout.widget.Group) bindings[46], (androidx.constraintlayout.widget.Group) bindings[23], (android.widget.ImageView) bindings[39], (android.widget.ImageView) bindings[41], (android.widget.ImageView) bindings[48], (android.widget.ImageView) bindings[24], (android.widget.ImageView) bindings[42], bindings[6] != null ? IncludeAdsLayoutBinding.bind((android.view.View) bindings[6]) : null, bindings[5] != null ? IncludeControllerBtnBinding.bind((android.view.View) bindings[5]) : null, bindings[4] != null ? IncludeHeaderLayoutBinding.bind((android.view.View) bindings[4]) : null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.ProgressBar) bindings[20], (android.widget.EditText) bindings[34], (android.widget.RelativeLayout) bindings[32], (androidx.appcompat.widget.AppCompatSeekBar) bindings[51], (androidx.appcompat.widget.AppCompatSeekBar) bindings[27], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[40], (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[50], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[47], (android.widget.TextView) bindings[49], (android.widget.TextView) bindings[52], (android.widget.TextView) bindings[37], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[44], (android.view.View) bindings[17], (android.view.View) bindings[19], (androidx.leanback.widget.VerticalGridView) bindings[18], (androidx.leanback.widget.VerticalGridView) bindings[16], (androidx.leanback.widget.VerticalGridView) bindings[36], (androidx.leanback.widget.VerticalGridView) bindings[56]);
    // Slots 0 to 3 have no id entry, so these four views are matched through their layout tags;
    // clearing the tags once they are matched leaves each view's tag free.
    this.headerLayout.setTag(null);
    this.flLiveTvAds.setTag(null);
    this.clLiveTvContainer.setTag(null);
    this.clRoot.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding on that view returns this
    // instance.
    setRootTag(root);
    // Sets the dirty flag and schedules the first pass, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set, and it marks the layout as a whole as dirty.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones start value that is in place
      // before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables; true is returned for every id and the value is not stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, a pass only clears the flag, and hasPendingBindings stays false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
