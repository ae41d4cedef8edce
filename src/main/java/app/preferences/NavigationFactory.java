/*
 * Zero-argument callback bound to the options fragment. Kind 0 navigates to the security
 * preferences destination with an empty argument bundle and returns Unit. Any other kind returns a
 * new FragmentNavigator built on the fragment.
 */
package app.preferences;

import android.os.Bundle;

import com.evvitia.filesystems.util.navigation.FragmentNavigator;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.evvitia.miravia.app.preferences.OptionsFragment;

import java.util.Arrays;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import kotlin.Unit;
import app.resources4.ViewIds;
import kotlin.jvm.functions.Function0;

public final class NavigationFactory implements Function0 {
    public final int kind;
    public final OptionsFragment fragment;

    public NavigationFactory(OptionsFragment optionsFragment, int kind) {
        this.kind = kind;
        this.fragment = optionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int toSecurityPreferences = ViewIds.toSecurityPreferences;
                // An empty Pair array gives an empty Bundle, so the destination receives no
                // arguments.
                Pair[] pairs = new Pair[0];
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
                // findNavController throws IllegalStateException unless the fragment sits inside a
                // NavHostFragment. The null NavOptions passed below leaves navigation options at
                // their defaults.
                NavController controller = NavHostFragment.findNavController(this.fragment);
                controller.getClass();
                controller.navigate(toSecurityPreferences, bundle, null);
                break;
            default:
                return new FragmentNavigator(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
