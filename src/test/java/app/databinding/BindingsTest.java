/*
 * Checks the app's view bindings under Robolectric by calling each listed class's static inflate
 * method and walking its fields by reflection. checkFields recurses into nested bindings and
 * shares one identity set per top-level binding, so two fields holding the same view object fail
 * even across nested bindings. isUnder confirms that each view lies in the inflated tree. The
 * player binding is then checked separately: its pending data binding, including the nested
 * controller binding, must clear once the main looper runs.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @After
    public void stopApp() {
        // Stopping Koin after each test lets the next Robolectric application start begin Koin
        // again without it already being started.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Each binding inflates its layout and holds, in every field, its own view of that layout. */
    @Test
    public void everyBindingInflatesItsLayoutAndBindsEveryView() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        Class<?>[] bindings = {ActivityChannelsDetailsBinding.class, ActivityPlayerBinding.class, BindingBase.class,
                FragmentActiveCodeBinding.class, FragmentUserIdPinRegisterBinding.class, IncludeAdsLayoutBinding.class,
                IncludeControllerBtnBinding.class, IncludeControllerPlayerButtonExoBinding.class,
                IncludeHeaderLayoutBinding.class, MacKeyLoginBinding.class, PlaybackSettingBinding.class,
                PopupBinding.class, RowCastBinding.class, RowPopupBinding.class, ShowDetailsCatchupBinding.class,
                SplashBaseBinding.class};
        for (Class<?> type : bindings) {
            // inflate(LayoutInflater) is static, hence the null receiver; a class without it fails
            // with NoSuchMethodException.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertTrue(type.getSimpleName(), type.isInstance(binding));
            // A new set for each binding, keyed by identity, so views are compared by reference
            // and equals overrides cannot merge distinct views.
            checkFields(binding, binding.getRoot(), Collections.newSetFromMap(new IdentityHashMap<>()));
        }

        // The player's controller buttons are a contained binding: the pending pass of both runs
        // on the main looper.
        ActivityPlayerBinding player = ActivityPlayerBinding.inflate(inflater);
        // A freshly inflated data binding has pending bindings until its scheduled pass runs.
        assertTrue(player.hasPendingBindings());
        // Running the queued main-looper work executes the pending pass for the outer and the
        // included binding.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.hasPendingBindings());
        assertFalse(player.includeControllerPlayer.hasPendingBindings());
    }

    /** Every view field is set, lies under root and is no other field's view (the root aside). */
    private static void checkFields(ViewBinding binding, View root, Set<View> seen) throws Exception {
        // Walks up the class hierarchy so inherited fields count too. It stops at ViewDataBinding
        // to skip that class's own fields, or at Object for plain view bindings.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class && type != Object.class;
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields belong to the class, not to this inflation.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(binding);
                String name = type.getSimpleName() + "." + field.getName();
                if (ViewBinding.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name, value);
                    // A nested binding must lie under the same root and share the same seen set,
                    // so its views cannot repeat the outer binding's.
                    checkFields((ViewBinding) value, root, seen);
                } else if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name, value);
                    View view = (View) value;
                    assertTrue(name + " is a view of another layout", isUnder(view, root));
                    // A binding's own root is exempt from the uniqueness check, so a root that is
                    // reached again through a nested binding does not fail; any other repeated
                    // view does.
                    assertTrue(name + " holds another field's view", view == binding.getRoot() || seen.add(view));
                }
            }
        }
    }

    private static boolean isUnder(View view, View root) {
        // Follows getParent upward; a null or non-View parent ends the walk, so a view from
        // another tree returns false.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}
