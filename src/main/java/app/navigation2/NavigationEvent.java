package app.navigation2;

/** What a screen's NavigationHost asks its fragment's navigator to do: Forward, BackwardTo or NavigateUp. */
public interface NavigationEvent {
}
