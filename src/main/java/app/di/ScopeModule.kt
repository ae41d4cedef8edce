package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import javax.inject.Provider

/**
 * The view-model component Hilt builds for one view model: it holds that view model's SavedStateHandle
 * ([lifecycle], the name BindingProvider reads) and hands Hilt the factories of the app's view models.
 */
class ScopeModule(
    private val component: AppComponent,
    val lifecycle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        component.hiltViewModels.mapValues { (_, create) -> Provider { create(this) } }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
