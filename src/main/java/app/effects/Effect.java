package app.effects;

/**
 * Base of the one-shot effects a view model hands its screen (IntentEffect, FunctionEffect, ArgsEffect,
 * IndexedEffect); GsBaseActivity / GsBaseFragment.handleEvent and StartupView act on them.
 */
public abstract class Effect {
}
