package app.preferences;

import android.os.Bundle;

import com.evvitia.filesystems.util.navigation.FragmentNavigation;
import com.evvitia.miravia.app.preferences.OptionsFragment;

import java.util.Arrays;

import kotlin.Pair;

import app.context.AppContext;

import app.meta.UnitValue;
import app.navigation.NavigationController;
import app.reflect.PropertyRef;
import app.resources4.ViewIds;
import app.functions.Function0;

/**
 * Kind 0 navigates to security preferences and returns unit. Any other kind returns a new
 * FragmentNavigation for the fragment.
 */
public final class NavigationFactory implements Function0 {
    public final int kind;
    public final OptionsFragment fragment;

    public NavigationFactory(OptionsFragment optionsFragment, int i) {
        this.kind = i;
        this.fragment = optionsFragment;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PropertyRef[] propertyRefs = OptionsFragment.propertyRefs;
                FragmentNavigation fragmentNavigation = (FragmentNavigation) this.fragment.navigation.getValue();
                int toSecurityPreferences = ViewIds.toSecurityPreferences;
                kotlin.collections.a_2.h0();
                Pair[] pairs = new Pair[0];
                // The arguments bundle is built from an empty pair array, so the destination
                // receives no extras.
                Bundle bundle = AppContext.bundleOf(Arrays.copyOf(pairs, pairs.length));
                fragmentNavigation.getClass();
                NavigationController controller = fragmentNavigation.getController();
                controller.getClass();
                // No navigation options are passed.
                controller.navigate(toSecurityPreferences, bundle, null);
                break;
            default:
                PropertyRef[] propertyRefs2 = OptionsFragment.propertyRefs;
                return new FragmentNavigation(this.fragment);
        }
        return UnitValue.instance;
    }
}
