/*
 * Defines a type whose one operation, advance, returns another Stepper, so calls can be chained.
 */
package app.config;

public interface Stepper {
    Stepper advance();
}
