package base;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.drak8kpro.R;
import com.welberio.app.Setting.Prefs;
import com.welberio.app.utils.AppConstants;
import com.welberio.app.utils.Session;

import java.util.Locale;

import constants.PrefKeys;

/** Screen base: the session, the toolbar, login forms and saved settings. */
public class BaseActivity extends AppCompatActivity {
    private final Session session = new Session();
    private Fragment currentFragment;

    public Session getSession() {
        return session;
    }

    public Context getActivityContext() {
        return this;
    }

    public void setRootView(View view) {
        setContentView(view);
    }

    public void setLegalMessage(TextView textView) {
        textView.setText(R.string.legal_msg);
    }

    /** Applies the saved language to this screen. */
    public void loadSettings() {
        String code = Prefs.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, AppConstants.DEFAULT_LANGUAGE_CODE);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(new Locale(code));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /** Shows the fragment in the container, making the container visible. */
    public void switchFragment(Fragment fragment, int containerId) {
        findViewById(containerId).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
        currentFragment = fragment;
    }

    /** Removes the login form shown by switchFragment, once a login went through. */
    public void resetLoginState() {
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
            currentFragment = null;
        }
    }

    /** The screen stays on while it loads; dismissLoading lets it sleep again. */
    public void setupBaseUi() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void dismissLoading() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Up navigation on the action bar, where the theme has one. */
    public void setupToolbar(boolean showBack) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(showBack);
    }

    /** The screens draw their own header, so a theme's action bar is hidden. */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }
}
