/*
 * Routes view-model creation by class. Classes with an entry in providers are built by an
 * ExtrasViewModelFactory made from the given Initializers, and all other classes go to the
 * fallback factory. For provided classes only the path with extras works; the class-only path
 * throws for them.
 */
package app.state;

import androidx.lifecycle.Y;
import androidx.lifecycle.a0_2;

import app.collections.ProviderMap;

import app.helpers.ActionIds;

import app.init.Initializers;

import app.runtime.KotlinClass;

import app.util.CommonUtils;

import app.viewmodel.ExtrasViewModelFactory;
import app.viewmodel.ViewModelExtras;

public final class ViewModelFactory implements a0_2 {
    public static final ActionIds DEFAULT_FACTORY = new ActionIds(19);
    public final a0_2 fallbackFactory;
    public final ExtrasViewModelFactory extrasFactory;
    public final ProviderMap providers;

    public ViewModelFactory(ProviderMap providerMap, a0_2 fallbackFactory, Initializers initializers) {
        this.providers = providerMap;
        this.fallbackFactory = fallbackFactory;
        this.extrasFactory = new ExtrasViewModelFactory(initializers);
    }

    @Override // androidx.lifecycle.a0_2
    public final Y a(Class modelClass) {
        // Classes without a provider are handed to the fallback factory entirely, including any
        // errors it raises.
        if (!this.providers.containsKey(modelClass)) {
            return this.fallbackFactory.a(modelClass);
        }
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override // androidx.lifecycle.a0_2
    public final Y c(Class modelClass, ViewModelExtras extras) {
        // Example: a class key present in providers goes to extrasFactory.c with the same extras,
        // and an unknown class goes to fallbackFactory.c unchanged.
        if (!this.providers.containsKey(modelClass)) {
            return this.fallbackFactory.c(modelClass, extras);
        }
        return this.extrasFactory.c(modelClass, extras);
    }

    @Override // androidx.lifecycle.a0_2
    public final Y b(KotlinClass kotlinClass, ViewModelExtras extras) {
        // The Kotlin-class entry point goes through CommonUtils.toLiveData, which receives this
        // factory along with the class and extras.
        return CommonUtils.toLiveData(this, kotlinClass, extras);
    }
}
