package app.ui;

import androidx.lifecycle.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds run the same body: the argument goes to liveData unchanged and Unit is returned.
 */
public final class LiveDataSetter implements Function1 {
    public final int kind;
    public final G_2 liveData;

    public LiveDataSetter(G_2 g_2, int i) {
        this.kind = i;
        this.liveData = g_2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.liveData.j(obj);
                break;
            default:
                this.liveData.j(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
