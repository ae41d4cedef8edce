/*
 * Callback that applies mapper to each input and passes the result to target's j, returning Unit;
 * the kind decides whether null results are passed on.
 */
package app.ui;

import androidx.lifecycle.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappedLiveDataUpdater implements Function1 {
    // Kinds 0 and 2 skip null mapped values; kind 1 forwards them as well.
    public final int kind;
    public final Function1 mapper;
    public final G_2 target;

    public MappedLiveDataUpdater(Function1 function1, G_2 g_2, int i) {
        this.kind = i;
        this.mapper = function1;
        this.target = g_2;
    }

    /**
     * The two-argument form always uses kind 1 and takes the target before the mapper, the reverse
     * of the three-argument form.
     */
    public MappedLiveDataUpdater(G_2 g_2, Function1 function1) {
        this.kind = 1;
        this.target = g_2;
        this.mapper = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The mapper runs once per call even when its null result is dropped.
                Object invoke = this.mapper.invoke(obj);
                if (invoke != null) {
                    this.target.j(invoke);
                }
                return Unit.INSTANCE;
            case 1:
                this.target.j(this.mapper.invoke(obj));
                return Unit.INSTANCE;
            default:
                Object invoke2 = this.mapper.invoke(obj);
                if (invoke2 != null) {
                    this.target.j(invoke2);
                }
                return Unit.INSTANCE;
        }
    }
}
