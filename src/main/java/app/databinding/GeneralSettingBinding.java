/*
 * Binds the views of one large settings screen. The constructor collects 110 view slots from the
 * inflated tree, passes almost all of them in a fixed order to BindingBase, and keeps slot 0 as
 * the root ConstraintLayout. The static block fills viewsWithIds with the id-to-slot map that
 * mapBindings reads, and class initialization completes it before any instance is built. No
 * variables or observable fields are bound, so the dirty-flag methods only track whether a rebind
 * was requested: invalidateAll sets a flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drak8kpro.R;

/**
 * Adds no bound variables of its own. Its state is the root view reference and the dirtyFlags
 * word, and every read or write of that word synchronizes on the instance.
 */
public class GeneralSettingBinding extends BindingBase {

    /**
     * Null because no layout is wired through the library's include mechanism. The header include
     * at slot 1 is bound by hand in the constructor instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Shared by all instances and filled once in the static block. Each key is a view id from R,
     * and each value is that view's slot in the array mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Slot 0 of the bindings array; its tag is cleared after the lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so a new binding counts as having pending work until its
     * first executeBindings. After that only 0 (clean) and 1 (invalidated) are written.
     */
    public long dirtyFlags = -1L;

    /**
     * Entry point used after inflation: it collects the views first, then delegates to the
     * array-taking constructor below.
     */
    public GeneralSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View topLevelView) {
        // The count 110 sizes the array to cover slots 0 through 109, the highest slot in
        // viewsWithIds. A view given slot 110 or more would need this count raised, or its slot
        // falls outside the array.
        this(bindingComponent, topLevelView, mapBindings(bindingComponent, topLevelView, 110, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the super call registers zero local observable
        // fields, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only marks the binding
            // clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; since only one bit is ever
            // meaningful, the result is the same.
            dirtyFlags = 0x1L;
        }
    // Called outside the synchronized block, so the flag is already set when the scheduled rebind
    // reads it, and the lock is not held while scheduling.
    requestRebind();
    }

    /**
     * Receives the array built by mapBindings. Each cast assumes the view in that slot has the
     * stated class, so a layout change that alters a view's class throws ClassCastException here.
     */
    public GeneralSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0, 
            Object[] bindings) {
        // The zero is the local observable field count. The arguments follow BindingBase's
        // parameter order, not slot order, so adding or moving a view means updating this list,
        // the slot in the static block and the array size together. For slot 1, the header
        // include, the view is wrapped with IncludeHeaderLayoutBinding.bind, and null is passed
        // when that slot is empty.
        super(bindingComponent, root0, 0
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[94]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[7]
            , (androidx.leanback.widget.HorizontalGridView) bindings[2]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[97]
            , bindings[1] != null ? IncludeHeaderLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[95]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[107]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[100]
            , (android.widget.FrameLayout) bindings[106]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.FrameLayout) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.FrameLayout) bindings[82]
            , (android.widget.FrameLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[58]
            , (com.google.android.material.tabs.TabLayout) bindings[70]
            , (com.google.android.material.tabs.TabLayout) bindings[73]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (androidx.leanback.widget.VerticalGridView) bindings[109]
            , (androidx.viewpager2.widget.ViewPager2) bindings[71]
            , (androidx.viewpager2.widget.ViewPager2) bindings[74]
            , (android.webkit.WebView) bindings[105]
            );
        // Slot 0 holds the layout's root, which is why no id in the static block maps to 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so it is not read as a binding
        // tag later.
        this.rootLayout.setTag(null);
        // Attaches this binding to the top-level view so the library can look the binding up from
        // that view.
        setRootTag(root0);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    /**
     * Accepts any variable id and ignores the value; returning true reports the variable to the
     * caller as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // Maps each view id to its index in the bindings array
    static
    {
        // Slot 1 is the header include that the constructor wraps with IncludeHeaderLayoutBinding.
        // From here the slots run without gaps up to 109.
        viewsWithIds.put(R.id.includeHeaderLayout, 1);
        viewsWithIds.put(R.id.hgvSetting, 2);
        viewsWithIds.put(R.id.layoutAccountInfo, 3);
        viewsWithIds.put(R.id.txtPlaylistName, 4);
        viewsWithIds.put(R.id.edtPlaylistName, 5);
        viewsWithIds.put(R.id.txtUserName, 6);
        viewsWithIds.put(R.id.edtUserName, 7);
        viewsWithIds.put(R.id.txtAccountStatus, 8);
        viewsWithIds.put(R.id.edtAccountStatus, 9);
        viewsWithIds.put(R.id.txtIsTrial, 10);
        viewsWithIds.put(R.id.edtIsTrial, 11);
        viewsWithIds.put(R.id.txtActiveConnection, 12);
        viewsWithIds.put(R.id.edtActiveConnection, 13);
        viewsWithIds.put(R.id.txtCreatedDate, 14);
        viewsWithIds.put(R.id.edtCreatedDate, 15);
        viewsWithIds.put(R.id.txtExpiredDate, 16);
        viewsWithIds.put(R.id.edtExpiredDate, 17);
        viewsWithIds.put(R.id.txtMaxConnection, 18);
        viewsWithIds.put(R.id.edtMaxConnection, 19);
        viewsWithIds.put(R.id.txtLoginType, 20);
        viewsWithIds.put(R.id.edtLoginType, 21);
        viewsWithIds.put(R.id.layoutStreamFormat, 22);
        viewsWithIds.put(R.id.layoutTs, 23);
        viewsWithIds.put(R.id.radioXtreamCode, 24);
        viewsWithIds.put(R.id.txtXtreamCode, 25);
        viewsWithIds.put(R.id.layoutM3u8, 26);
        viewsWithIds.put(R.id.radioM3u, 27);
        viewsWithIds.put(R.id.txtM3u, 28);
        viewsWithIds.put(R.id.layoutDefault, 29);
        viewsWithIds.put(R.id.radioActiveCode, 30);
        viewsWithIds.put(R.id.txtActiveCode, 31);
        viewsWithIds.put(R.id.btnStreamFormatReset, 32);
        viewsWithIds.put(R.id.layoutExternalPlayer, 33);
        viewsWithIds.put(R.id.layoutPlayerSelection, 34);
        viewsWithIds.put(R.id.txtPlayerLiveTv, 35);
        viewsWithIds.put(R.id.edtPlayerLiveTv, 36);
        viewsWithIds.put(R.id.edtStreamFormatLiveTv, 37);
        viewsWithIds.put(R.id.txtPlayerMovies, 38);
        viewsWithIds.put(R.id.edtPlayerMovies, 39);
        viewsWithIds.put(R.id.txtPlayerSeries, 40);
        viewsWithIds.put(R.id.edtPlayerSeries, 41);
        viewsWithIds.put(R.id.txtPlayerTVGuide, 42);
        viewsWithIds.put(R.id.edtPlayerTVGuide, 43);
        viewsWithIds.put(R.id.txtPlayerCloud, 44);
        viewsWithIds.put(R.id.edtPlayerCloud, 45);
        viewsWithIds.put(R.id.txtPlayerCatchUp, 46);
        viewsWithIds.put(R.id.edtPlayerCatchUp, 47);
        viewsWithIds.put(R.id.btnPlayerReset, 48);
        viewsWithIds.put(R.id.layoutTimeFormat, 49);
        viewsWithIds.put(R.id.txtTimeFormat, 50);
        viewsWithIds.put(R.id.layout24H, 51);
        viewsWithIds.put(R.id.radio24H, 52);
        viewsWithIds.put(R.id.txt24H, 53);
        viewsWithIds.put(R.id.layout12H, 54);
        viewsWithIds.put(R.id.radio12H, 55);
        viewsWithIds.put(R.id.txt12H, 56);
        viewsWithIds.put(R.id.txtChangeTimeZone, 57);
        viewsWithIds.put(R.id.selectedTimeZone, 58);
        viewsWithIds.put(R.id.btnTimeZoneReset, 59);
        viewsWithIds.put(R.id.layoutClearCache, 60);
        viewsWithIds.put(R.id.txtClearCacheTitle, 61);
        viewsWithIds.put(R.id.txtClearCacheMsg, 62);
        viewsWithIds.put(R.id.btnClearCache, 63);
        viewsWithIds.put(R.id.layoutCheckUpdate, 64);
        viewsWithIds.put(R.id.txtCurrentVersion, 65);
        viewsWithIds.put(R.id.txtCurrentVersionMsg, 66);
        viewsWithIds.put(R.id.btnVersionUpdateBack, 67);
        viewsWithIds.put(R.id.btnVersionUpdate, 68);
        viewsWithIds.put(R.id.layoutGeneralSetting, 69);
        viewsWithIds.put(R.id.tabGeneralSetting, 70);
        viewsWithIds.put(R.id.viewpagerGeneralSetting, 71);
        viewsWithIds.put(R.id.layoutRemoveAds, 72);
        viewsWithIds.put(R.id.tabRemoveAds, 73);
        viewsWithIds.put(R.id.viewpagerRemoveAds, 74);
        viewsWithIds.put(R.id.layoutRefreshData, 75);
        viewsWithIds.put(R.id.layoutRefreshLiveTv, 76);
        viewsWithIds.put(R.id.btnRefreshLiveTv, 77);
        viewsWithIds.put(R.id.imgRefreshLiveTv, 78);
        viewsWithIds.put(R.id.layoutRefreshEpg, 79);
        viewsWithIds.put(R.id.btnRefreshEpg, 80);
        viewsWithIds.put(R.id.imgRefreshEpg, 81);
        viewsWithIds.put(R.id.layoutRefreshMovie, 82);
        viewsWithIds.put(R.id.btnRefreshMovie, 83);
        viewsWithIds.put(R.id.imgRefreshMovie, 84);
        viewsWithIds.put(R.id.layoutRefreshSeries, 85);
        viewsWithIds.put(R.id.btnRefreshSeries, 86);
        viewsWithIds.put(R.id.imgRefreshSeries, 87);
        viewsWithIds.put(R.id.layoutRefreshAll, 88);
        viewsWithIds.put(R.id.btnRefreshAll, 89);
        viewsWithIds.put(R.id.imgRefreshAll, 90);
        viewsWithIds.put(R.id.layoutUserConsent, 91);
        viewsWithIds.put(R.id.txtUserConsentMsg, 92);
        viewsWithIds.put(R.id.btnUserConsent, 93);
        viewsWithIds.put(R.id.btnSwitchUserConsent, 94);
        viewsWithIds.put(R.id.layoutDeviceType, 95);
        viewsWithIds.put(R.id.layoutTv, 96);
        viewsWithIds.put(R.id.imgTv, 97);
        viewsWithIds.put(R.id.radioTv, 98);
        viewsWithIds.put(R.id.txtTv, 99);
        viewsWithIds.put(R.id.layoutMobile, 100);
        viewsWithIds.put(R.id.imgMobile, 101);
        viewsWithIds.put(R.id.radioMobile, 102);
        viewsWithIds.put(R.id.txtMobile, 103);
        viewsWithIds.put(R.id.layoutPrivacyPolicy, 104);
        viewsWithIds.put(R.id.wvPrivacyPolicy, 105);
        viewsWithIds.put(R.id.layoutParentalControl, 106);
        viewsWithIds.put(R.id.layoutFragmentContainer, 107);
        viewsWithIds.put(R.id.layoutChangeLanguage, 108);
        // The highest slot, 109; the array size passed to mapBindings must stay one larger than
        // this.
        viewsWithIds.put(R.id.vgvChooseLanguage, 109);
    }
}
