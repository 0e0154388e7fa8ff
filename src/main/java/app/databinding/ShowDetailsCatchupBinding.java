/*
 * Declares the view fields for the catch-up show details layout and the static entry points that
 * get a binding for activity_showdetails_catchup through the data binding library. Each inflate or
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload, which passes the layout id to the library. Because the
 * class is abstract, the library instantiates a concrete subclass, and that subclass supplies the
 * views to this constructor. The exposed fields are three vertical grids, three icons, a search
 * field, progress and loading indicators, the header include and several text views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.drak8kpro.R;

public abstract class ShowDetailsCatchupBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final IncludeHeaderLayoutBinding includedHeader;
    @NonNull
    public final View emptyView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final View topView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final VerticalGridView gridLeft;
    @NonNull
    public final VerticalGridView gridCenter;
    @NonNull
    public final VerticalGridView gridRight;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks. The views are stored as given, and nothing here checks them against null.
     */
    public ShowDetailsCatchupBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, View dividerView, ImageView centerIcon,
                                        ImageView leftIcon, ImageView rightIcon, LottieAnimationView loadingAnimation,
                                        EditText searchInput, IncludeHeaderLayoutBinding includedHeader, View emptyView, LinearLayout contentLayout,
                                        ConstraintLayout panelLayout, View topView, ProgressBar progressBar, TextView messageText,
                                        TextView subtitleText, TextView titleText, VerticalGridView gridLeft, VerticalGridView gridCenter,
                                        VerticalGridView gridRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.centerIcon = centerIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.loadingAnimation = loadingAnimation;
        this.searchInput = searchInput;
        this.includedHeader = includedHeader;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.topView = topView;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.gridLeft = gridLeft;
        this.gridCenter = gridCenter;
        this.gridRight = gridRight;
    }

    @NonNull
    public static ShowDetailsCatchupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShowDetailsCatchupBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root carries no parent layout
        // parameters.
        return ViewDataBinding.<ShowDetailsCatchupBinding>inflateInternal(inflater, R.layout.activity_showdetails_catchup,
                null, false, component);
    }

    @NonNull
    public static ShowDetailsCatchupBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShowDetailsCatchupBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root must be non-null when attachToRoot is true for the inflated view to be added to it.
        return ViewDataBinding.<ShowDetailsCatchupBinding>inflateInternal(inflater, R.layout.activity_showdetails_catchup, root, attachToRoot, component);
    }

    public static ShowDetailsCatchupBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShowDetailsCatchupBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library builds the binding for this layout from an already
        // inflated view. The result is then cast to this type.
        return (ShowDetailsCatchupBinding)bind(component, view, R.layout.activity_showdetails_catchup);
    }
}
