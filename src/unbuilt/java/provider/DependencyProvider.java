/*
 * Provider that returns one of four AppComponent fields chosen by index: 0 gives the bitmap
 * resource, 1 the state store, 2 the data source and any other value the other data source. Each
 * is cast to its type and passed to d_2.d before it is returned.
 */
package provider;

import inject.Provider;

import di.AppComponent;

import data.DataSource2;

import state.StateStore;

import com.bumptech.glide.d_2;

import resource.BitmapResource;

public final class DependencyProvider implements Provider {
    public final int index;
    public final AppComponent component;

    public DependencyProvider(AppComponent appComponent, int index) {
        this.index = index;
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                BitmapResource resource = (BitmapResource) this.component.bitmapResource;
                d_2.d(resource);
                return resource;
            case 1:
                StateStore stateStore = (StateStore) this.component.stateStore;
                d_2.d(stateStore);
                return stateStore;
            case 2:
                DataSource2 dataSource = (DataSource2) this.component.dataSource;
                d_2.d(dataSource);
                return dataSource;
            // Any index outside 0 to 2, negative ones included, falls here.
            default:
                DataSource2 dataSource2 = (DataSource2) this.component.otherDataSource;
                d_2.d(dataSource2);
                return dataSource2;
        }
    }
}
