/*
 * Stateless up-navigation event exposed as the shared singleton INSTANCE.
 */
package app.navigation2;

public final class NavigateUp implements NavigationEvent {
  public static final NavigateUp INSTANCE = new NavigateUp();
}
