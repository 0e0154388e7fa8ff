/*
 * Holds the views of the playback setting layout: a root ConstraintLayout and ten child views,
 * namely three LinearLayouts, three ImageViews and four TextViews. inflate and inflateAndAttach
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all ten are found. The first absent view stops the lookups and
 * produces a NullPointerException that names that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drak8kpro.R;

public final class PlaybackSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout layoutAskAtVideoStartup;
    @NonNull
    public final LinearLayout layoutNo;
    @NonNull
    public final LinearLayout layoutYes;
    @NonNull
    public final ImageView radioAskAtVideoStartup;
    @NonNull
    public final ImageView radioNo;
    @NonNull
    public final ImageView radioYes;
    @NonNull
    public final TextView txtAskAtVideoStartup;
    @NonNull
    public final TextView txtNo;
    @NonNull
    public final TextView txtResumePlayback;
    @NonNull
    public final TextView txtYes;

    /**
     * Stores the given views without checking them. bind is the path that ensures none of them is
     * null.
     */
    public PlaybackSettingBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout layoutAskAtVideoStartup,
                                   @NonNull LinearLayout layoutNo,
                                   @NonNull LinearLayout layoutYes,
                                   @NonNull ImageView radioAskAtVideoStartup,
                                   @NonNull ImageView radioNo,
                                   @NonNull ImageView radioYes,
                                   @NonNull TextView txtAskAtVideoStartup,
                                   @NonNull TextView txtNo,
                                   @NonNull TextView txtResumePlayback,
                                   @NonNull TextView txtYes) {
        this.rootView = rootView;
        this.layoutAskAtVideoStartup = layoutAskAtVideoStartup;
        this.layoutNo = layoutNo;
        this.layoutYes = layoutYes;
        this.radioAskAtVideoStartup = radioAskAtVideoStartup;
        this.radioNo = radioNo;
        this.radioYes = radioYes;
        this.txtAskAtVideoStartup = txtAskAtVideoStartup;
        this.txtNo = txtNo;
        this.txtResumePlayback = txtResumePlayback;
        this.txtYes = txtYes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from one.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static PlaybackSettingBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the parent is used only to build the
        // root's layout parameters, and the addView below does the attaching. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_general_setting_playback_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, with id
        // holding the id of the lookup that failed.
        missingId: {
            // Lookups run in this order, so when several views are absent only the first is
            // reported. For example, a layout lacking both radioNo and txtYes fails on radioNo.
            id = R.id.layoutAskAtVideoStartup;
            LinearLayout layoutAskAtVideoStartup = ViewBindings.findChildViewById(rootView, id);
            if (layoutAskAtVideoStartup == null) {
                break missingId;
            }

            id = R.id.layoutNo;
            LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutNo == null) {
                break missingId;
            }

            id = R.id.layoutYes;
            LinearLayout layoutYes = ViewBindings.findChildViewById(rootView, id);
            if (layoutYes == null) {
                break missingId;
            }

            id = R.id.radioAskAtVideoStartup;
            ImageView radioAskAtVideoStartup = ViewBindings.findChildViewById(rootView, id);
            if (radioAskAtVideoStartup == null) {
                break missingId;
            }

            id = R.id.radioNo;
            ImageView radioNo = ViewBindings.findChildViewById(rootView, id);
            if (radioNo == null) {
                break missingId;
            }

            id = R.id.radioYes;
            ImageView radioYes = ViewBindings.findChildViewById(rootView, id);
            if (radioYes == null) {
                break missingId;
            }

            id = R.id.txtAskAtVideoStartup;
            TextView txtAskAtVideoStartup = ViewBindings.findChildViewById(rootView, id);
            if (txtAskAtVideoStartup == null) {
                break missingId;
            }

            id = R.id.txtNo;
            TextView txtNo = ViewBindings.findChildViewById(rootView, id);
            if (txtNo == null) {
                break missingId;
            }

            id = R.id.txtResumePlayback;
            TextView txtResumePlayback = ViewBindings.findChildViewById(rootView, id);
            if (txtResumePlayback == null) {
                break missingId;
            }

            id = R.id.txtYes;
            TextView txtYes = ViewBindings.findChildViewById(rootView, id);
            if (txtYes == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. A root of another type throws
            // ClassCastException instead of the missing-view error.
            return new PlaybackSettingBinding((ConstraintLayout) rootView, layoutAskAtVideoStartup,
                    layoutNo, layoutYes, radioAskAtVideoStartup, radioNo, radioYes,
                    txtAskAtVideoStartup, txtNo, txtResumePlayback, txtYes);
        }
        // Turns the numeric id into a name of the form package:id/entry, for example one ending in
        // id/radioNo, for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
