/*
 * Resolves fetch_data's views into typed fields. inflate builds the tree and passes it to bind,
 * which looks up each view through find in declaration order. The first missing id stops bind with
 * a NullPointerException naming it, so no binding is returned with a view field left null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drak8kpro.R;

/**
 * View binding for fetch_data: the header (include_header_layout) and, for live TV, the guide,
 * movies and series, a row with its spinner, label, icon, done tick and last-update text.
 */
public final class FetchDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The header is held as its own binding, built from the view found under includeHeaderLayout.
   */
  @NonNull
  public final IncludeHeaderLayoutBinding includeHeaderLayout;

  @NonNull
  public final LinearLayout layoutProgressLiveTv;

  @NonNull
  public final LinearLayout layoutProgressEpg;

  @NonNull
  public final LinearLayout layoutProgressMovie;

  @NonNull
  public final LinearLayout layoutProgressSeries;

  /**
   * progress* fields are ImageViews, not ProgressBars, so the widget itself has no progress value
   * or indeterminate state.
   */
  @NonNull
  public final ImageView progressLiveTv;

  @NonNull
  public final ImageView progressEpg;

  @NonNull
  public final ImageView progressMovie;

  @NonNull
  public final ImageView progressSeries;

  /**
   * btn-prefixed fields are TextViews; the binding attaches no listeners to them.
   */
  @NonNull
  public final TextView btnLiveTv;

  @NonNull
  public final TextView btnEpg;

  @NonNull
  public final TextView btnMovie;

  @NonNull
  public final TextView btnSeries;

  @NonNull
  public final ImageView imgLiveTv;

  @NonNull
  public final ImageView imgEpg;

  @NonNull
  public final ImageView imgMovie;

  @NonNull
  public final ImageView imgSeries;

  /**
   * Each content kind has both an icon and a separate Done ImageView; the binding leaves both as
   * the layout sets them.
   */
  @NonNull
  public final ImageView imgLiveTvDone;

  @NonNull
  public final ImageView imgEpgDone;

  @NonNull
  public final ImageView imgMovieDone;

  @NonNull
  public final ImageView imgSeriesDone;

  @NonNull
  public final TextView txtLiveTvUpdate;

  @NonNull
  public final TextView txtEpgUpdate;

  @NonNull
  public final TextView txtMovieUpdate;

  @NonNull
  public final TextView txtSeriesUpdate;

  @NonNull
  public final TextView txtProgressMessage;

  /**
   * Private, with no checks: only bind calls it, and bind has already found every view through
   * find before calling.
   */
  private FetchDataBinding(@NonNull LinearLayout rootView,
      IncludeHeaderLayoutBinding includeHeaderLayout, LinearLayout layoutProgressLiveTv,
      LinearLayout layoutProgressEpg, LinearLayout layoutProgressMovie, LinearLayout
      layoutProgressSeries, ImageView progressLiveTv, ImageView progressEpg, ImageView
      progressMovie, ImageView progressSeries, TextView btnLiveTv, TextView btnEpg, TextView
      btnMovie, TextView btnSeries, ImageView imgLiveTv, ImageView imgEpg, ImageView imgMovie,
      ImageView imgSeries, ImageView imgLiveTvDone, ImageView imgEpgDone, ImageView imgMovieDone,
      ImageView imgSeriesDone, TextView txtLiveTvUpdate, TextView txtEpgUpdate, TextView
      txtMovieUpdate, TextView txtSeriesUpdate, TextView txtProgressMessage) {
    this.rootView = rootView;
    this.includeHeaderLayout = includeHeaderLayout;
    this.layoutProgressLiveTv = layoutProgressLiveTv;
    this.layoutProgressEpg = layoutProgressEpg;
    this.layoutProgressMovie = layoutProgressMovie;
    this.layoutProgressSeries = layoutProgressSeries;
    this.progressLiveTv = progressLiveTv;
    this.progressEpg = progressEpg;
    this.progressMovie = progressMovie;
    this.progressSeries = progressSeries;
    this.btnLiveTv = btnLiveTv;
    this.btnEpg = btnEpg;
    this.btnMovie = btnMovie;
    this.btnSeries = btnSeries;
    this.imgLiveTv = imgLiveTv;
    this.imgEpg = imgEpg;
    this.imgMovie = imgMovie;
    this.imgSeries = imgSeries;
    this.imgLiveTvDone = imgLiveTvDone;
    this.imgEpgDone = imgEpgDone;
    this.imgMovieDone = imgMovieDone;
    this.imgSeriesDone = imgSeriesDone;
    this.txtLiveTvUpdate = txtLiveTvUpdate;
    this.txtEpgUpdate = txtEpgUpdate;
    this.txtMovieUpdate = txtMovieUpdate;
    this.txtSeriesUpdate = txtSeriesUpdate;
    this.txtProgressMessage = txtProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static FetchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but attach false so the root gets the parent's layout params;
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fetch_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetchDataBinding bind(@NonNull View rootView) {
    // The header is looked up first, so a tree missing it fails here before any other id is
    // checked; the found view goes to the header binding's own bind, which resolves the views
    // inside it.
    IncludeHeaderLayoutBinding includeHeaderLayout = IncludeHeaderLayoutBinding.bind(find(rootView, R.id.includeHeaderLayout));
    // Each lookup's target type comes from the local's declared type: find is generic, so a view
    // whose element type differs from the declared one fails with ClassCastException on this
    // assignment, not inside find.
    LinearLayout layoutProgressLiveTv = find(rootView, R.id.layoutProgressLiveTv);
    LinearLayout layoutProgressEpg = find(rootView, R.id.layoutProgressEpg);
    LinearLayout layoutProgressMovie = find(rootView, R.id.layoutProgressMovie);
    LinearLayout layoutProgressSeries = find(rootView, R.id.layoutProgressSeries);
    ImageView progressLiveTv = find(rootView, R.id.progressLiveTv);
    ImageView progressEpg = find(rootView, R.id.progressEpg);
    ImageView progressMovie = find(rootView, R.id.progressMovie);
    ImageView progressSeries = find(rootView, R.id.progressSeries);
    TextView btnLiveTv = find(rootView, R.id.btnLiveTv);
    TextView btnEpg = find(rootView, R.id.btnEpg);
    TextView btnMovie = find(rootView, R.id.btnMovie);
    TextView btnSeries = find(rootView, R.id.btnSeries);
    ImageView imgLiveTv = find(rootView, R.id.imgLiveTv);
    ImageView imgEpg = find(rootView, R.id.imgEpg);
    ImageView imgMovie = find(rootView, R.id.imgMovie);
    ImageView imgSeries = find(rootView, R.id.imgSeries);
    ImageView imgLiveTvDone = find(rootView, R.id.imgLiveTvDone);
    ImageView imgEpgDone = find(rootView, R.id.imgEpgDone);
    ImageView imgMovieDone = find(rootView, R.id.imgMovieDone);
    ImageView imgSeriesDone = find(rootView, R.id.imgSeriesDone);
    TextView txtLiveTvUpdate = find(rootView, R.id.txtLiveTvUpdate);
    TextView txtEpgUpdate = find(rootView, R.id.txtEpgUpdate);
    TextView txtMovieUpdate = find(rootView, R.id.txtMovieUpdate);
    TextView txtSeriesUpdate = find(rootView, R.id.txtSeriesUpdate);
    TextView txtProgressMessage = find(rootView, R.id.txtProgressMessage);
    // The root is cast, not looked up; a root of another type throws ClassCastException here even
    // after all lookups succeeded.
    return new FetchDataBinding((LinearLayout) rootView,
        includeHeaderLayout, layoutProgressLiveTv, layoutProgressEpg, layoutProgressMovie,
        layoutProgressSeries, progressLiveTv, progressEpg, progressMovie, progressSeries,
        btnLiveTv, btnEpg, btnMovie, btnSeries, imgLiveTv, imgEpg, imgMovie, imgSeries,
        imgLiveTvDone, imgEpgDone, imgMovieDone, imgSeriesDone, txtLiveTvUpdate, txtEpgUpdate,
        txtMovieUpdate, txtSeriesUpdate, txtProgressMessage);
  }

  /**
   * Returns the view with the given id under rootView, or throws a NullPointerException built from
   * its resource name, e.g. one ending in id/btnEpg when btnEpg is absent; getResourceName itself
   * throws if the id is not a resource at all.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
