/*
 * Binds a toolbar menu to file-task actions and keeps it in step with the controller's state. The
 * constructor stores its collaborators and looks up the cancel item. It then attaches a
 * FileTaskAction to each menu item whose id appears in FileTaskIcons.typeIconMap. Finally it
 * observes the LiveData from controller.getLifecycle() through lifecycleOwner, so each new value
 * reaches updateState only while that owner is active.
 */
package com.evvitia.miravia.main.action;

import T7.f_2;

import app.filetask.view.FileTaskIcons;
import app.ui.menu.CompatHelpers;
import app.observers.ObserverAdapter;
import app.resources4.ViewIds;
import app.task.file.FileTaskAction;
import app.task.file.LifecycleTaskOwner;
import app.viewbinding.ToolbarButtonBinding;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;

import java.util.Map;
import java.util.Set;

public final class BottomActionBar {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final ToolbarButtonBinding binding;
    public final BottomNavigationView navigation;
    public final LifecycleTaskOwner controller;
    public final Menu menu;
    public final MenuItem cancelItem;

    public BottomActionBar(Context context, LifecycleOwner lifecycleOwner, ToolbarButtonBinding binding, BottomNavigationView navigation, LifecycleTaskOwner controller) {
        f_2.e("viewBinding", binding);
        f_2.e("bottomNavigationView", navigation);
        f_2.e("presenter", controller);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.binding = binding;
        this.navigation = navigation;
        this.controller = controller;
        // The menu comes from the binding's toolbar rather than from the navigation view, so the
        // item lookups below search the toolbar menu.
        this.menu = binding.toolbar.getMenu();
        MenuItem menuItemFindItem = menu.findItem(ViewIds.action_cancel);
        f_2.b(menuItemFindItem);
        this.cancelItem = menuItemFindItem;

        // Hook every task type's menu entry up to its action.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) FileTaskIcons.typeIconMap).entrySet()) {
            FileTask$Type type = (FileTask$Type) entry.getKey();
            // Map values are menu item ids; task types with no matching item in this menu are
            // skipped rather than failing.
            MenuItem item = menu.findItem(((Number) entry.getValue()).intValue());
            if (item != null) {
                // Each action carries this bar and its own task type, so a click reports which
                // task was chosen.
                CompatHelpers.setMenuItemClickAction(item, new FileTaskAction(this, type, 0));
            }
        }

        // With a PartitionsViewModel as controller, this is its clipboardState.
        LiveData state = this.controller.getLifecycle();
        // Function reference that forwards each observed state to updateState on this instance.
        BottomActionBar$observeChanges$1 functionReference = new BottomActionBar$observeChanges$1(1, this, BottomActionBar.class, "updateState", "updateState(Lcom/evvitia/filesystems/file/browser/BottomActionBarState;)Lcom/evvitia/miravia/databinding/VBottomActionBarBinding;", 8);
        // Bound to lifecycleOwner, so observation stops when that owner is destroyed.
        state.observe(this.lifecycleOwner, new ObserverAdapter(28, functionReference));
    }
}
