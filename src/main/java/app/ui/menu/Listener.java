package app.ui.menu;

/**
 * Callback contract: accept takes any value, and isEnabled returns a boxed Boolean.
 */
public interface Listener {
    void accept(Object value);

    Boolean isEnabled();
}
