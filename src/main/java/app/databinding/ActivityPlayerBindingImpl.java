/*
 * Concrete binding for the player screen. It locates every view of R.layout.activity_player in one
 * pass, hands them to the ActivityPlayerBinding constructor, and keeps the dirty-flag state that
 * data binding uses to decide when executeBindings must run. The layout declares no variables, so
 * the only binding work is forwarding to the included controller binding held in slot 4. The
 * static tables tell mapBindings where each view goes: includes places the controller include,
 * viewsWithIds places views found by id, and slots 0, 1 and 2, absent from both, hold tagged
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;

import com.drak8kpro.R;
import com.google.android.exoplayer2.ui.BluePlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // 43 is the slot count, covering slots 0 to 42, and it must match the 43 passed to
        // mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(43);
        // The include inside the view at slot 1 (layoutLoading) is bound with
        // R.layout.include_controller_player_button_exo. Its binding object, not its view, is
        // stored in slot 4, which is why the constructor casts slot 4 straight to
        // IncludeControllerPlayerButtonExoBinding.
        includes.setIncludes(1, new String[]{"include_controller_player_button_exo"}, new int[]{4}, new int[]{R.layout.include_controller_player_button_exo});
        // Maps a view id to its slot. For example, R.id.seeker_exo maps to 16, and the constructor
        // casts bindings[16] to AppCompatSeekBar for seekerExo. Ids and field names differ in
        // places (adjustIcon_exo feeds adjustIcon), so match entries by slot, not by name.
        viewsWithIds = new SparseIntArray();
        // includeAdsLayout is found by id as a plain view rather than through includes, so the
        // constructor binds it explicitly.
        viewsWithIds.put(R.id.includeAdsLayout, 3);
        viewsWithIds.put(R.id.exoplayerBg, 5);
        viewsWithIds.put(R.id.flPlayerView, 6);
        viewsWithIds.put(R.id.dummyPlayerView, 7);
        viewsWithIds.put(R.id.clNavigationControlExo, 8);
        viewsWithIds.put(R.id.imgBackController, 9);
        viewsWithIds.put(R.id.txt_aspect_ratio_exo, 10);
        viewsWithIds.put(R.id.layoutMediaInfoExo, 11);
        viewsWithIds.put(R.id.txtMediaType, 12);
        viewsWithIds.put(R.id.txtMediaTitle, 13);
        viewsWithIds.put(R.id.txtMediaSeasonEpisodeTitle, 14);
        viewsWithIds.put(R.id.txtMediaDesc, 15);
        viewsWithIds.put(R.id.seeker_exo, 16);
        viewsWithIds.put(R.id.seekPosition, 17);
        viewsWithIds.put(R.id.txtDivider, 18);
        viewsWithIds.put(R.id.seekDuration, 19);
        viewsWithIds.put(R.id.clPlayButtons, 20);
        viewsWithIds.put(R.id.btnRewind, 21);
        viewsWithIds.put(R.id.btnPlayPause, 22);
        viewsWithIds.put(R.id.btnFastForward, 23);
        viewsWithIds.put(R.id.llNextEpisode, 24);
        viewsWithIds.put(R.id.txtNextEpisode, 25);
        viewsWithIds.put(R.id.imgNextEpisode, 26);
        viewsWithIds.put(R.id.txtCurrentPlayer, 27);
        viewsWithIds.put(R.id.textError, 28);
        viewsWithIds.put(R.id.clEpisode, 29);
        viewsWithIds.put(R.id.txtSeriesTitle, 30);
        viewsWithIds.put(R.id.txtNowPlaying, 31);
        viewsWithIds.put(R.id.txtEpisodeTitle, 32);
        viewsWithIds.put(R.id.txtEpisodeTitle1, 33);
        viewsWithIds.put(R.id.vgvSeasons, 34);
        viewsWithIds.put(R.id.vgvEpisodes, 35);
        viewsWithIds.put(R.id.llAdjustIndicatorWrapper_exo, 36);
        viewsWithIds.put(R.id.adjustIcon_exo, 37);
        viewsWithIds.put(R.id.adjustProgressBar_exo, 38);
        viewsWithIds.put(R.id.progressBarPlayer, 39);
        viewsWithIds.put(R.id.dummyViewVast, 40);
        viewsWithIds.put(R.id.adsPlayerView, 41);
        viewsWithIds.put(R.id.bluePlayerView, 42);
    }

    /**
     * Bit 0x1 marks a change reported by the included controller binding, and bit 0x2 marks a full
     * invalidation. The initial -1 sets every bit until the constructor's invalidateAll replaces
     * it.
     */
    public long dirtyFlags = -1L;

    public ActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 43-slot array from view tags, the includes table
        // and viewsWithIds. Any slot it cannot fill stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, includes, viewsWithIds));
    }

    public ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the included controller binding,
        // matching case 0 in onFieldChange. The arguments follow the parent constructor's
        // parameter order, so each cast's slot must match the table entry for that view.
        super(bindingComponent, root, 1,
                (ImageView) bindings[37],
                (ProgressBar) bindings[38],
                (StyledPlayerView) bindings[41],
                (BluePlayerView) bindings[42],
                (ImageView) bindings[23],
                (ImageView) bindings[22],
                (ImageView) bindings[21],
                (ConstraintLayout) bindings[29],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[20],
                (View) bindings[7],
                (View) bindings[40],
                (View) bindings[5],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[6],
                (ImageView) bindings[9],
                (ImageView) bindings[26],
                (bindings[3] != null) ? IncludeAdsLayoutBinding.bind((View) bindings[3]) : null,
                (IncludeControllerPlayerButtonExoBinding) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[11],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[36],
                (LinearLayout) bindings[24],
                (ProgressBar) bindings[39],
                (TextView) bindings[19],
                (TextView) bindings[17],
                (AppCompatSeekBar) bindings[16],
                (TextView) bindings[28],
                (TextView) bindings[10],
                (TextView) bindings[27],
                (TextView) bindings[18],
                (TextView) bindings[32],
                (TextView) bindings[33],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[25],
                (TextView) bindings[31],
                (TextView) bindings[30],
                (VerticalGridView) bindings[35],
                (VerticalGridView) bindings[34]);
        // Slots 0, 1 and 2 have no viewsWithIds entry, so they were located through their tags.
        // Clearing those tags after mapping leaves the views without a leftover binding tag.
        this.flContainer.setTag(null);
        // Makes this binding the container of the controller binding, so rebind requests from the
        // child are routed here.
        setContainedBinding(this.includeControllerPlayer);
        this.layoutLoading.setTag(null);
        this.layoutParent.setTag(null);
        // Tags the root with this binding, so bind() and DataBindingUtil.getBinding return it for
        // the same view instead of building another.
        setRootTag(root);
        // This runs last, after every field is set, because it calls into includeControllerPlayer
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, and 0x2 alone is enough to make
            // hasPendingBindings true.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also reaches the controller layout.
        includeControllerPlayer.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's own pending state counts, so a change inside the controller layout keeps
        // this binding pending even when dirtyFlags is 0.
        if (includeControllerPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included controller binding, the only observed field.
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedBinding((IncludeControllerPlayerButtonExoBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeIncludedBinding(IncludeControllerPlayerButtonExoBinding includedBinding, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized (this) {
                    // Sets bit 0x1 under the same lock that invalidateAll and executeBindings use.
                    // Returning true makes the base class request a rebind.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before any work is done, so a change arriving during this call
            // marks the binding dirty again instead of being lost.
            dirtyFlags = 0L;
        }
        // This is the only binding work: it runs the controller binding's pending bindings, if it
        // has any.
        executeBindingsOn(includeControllerPlayer);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        includeControllerPlayer.setLifecycleOwner(lifecycleOwner);
    }
}
