/*
 * Forwards menu item callbacks b to MainActivity.onBottomNavItemClicked, passing the stored
 * DismissibleDialog and activity, and returns that method's result.
 */
package app.main;

import U2.f_2;
import U2.g_2;

import android.view.MenuItem;

import app.navigation.DismissibleDialog;

import com.evvitia.miravia.main.MainActivity;

public final class MenuItemListener implements f_2, g_2 {
  public final DismissibleDialog navController;
  public final MainActivity activity;

  public MenuItemListener(DismissibleDialog navController, MainActivity activity) {
    this.navController = navController;
    this.activity = activity;
  }

  @Override
  public boolean b(MenuItem menuItem) {
    return MainActivity.onBottomNavItemClicked(this.navController, this.activity, menuItem);
  }
}
