/*
 * Component factories that each fetch an Executor by qualifier through navController.get and
 * convert it with CoroutineHelpers.fromExecutor. The kind set at construction picks the qualifier.
 * The four shared static instances cover IO, CPU, blocking and main, one each.
 */
package executors;

import app.navigation.NavController;

import components.ComponentFactory;
import components.Qualified;

import coroutines.CoroutineHelpers;

import java.util.concurrent.Executor;

import kotlinjvm.Intrinsics;

import qualifiers.BlockingQualifier;
import qualifiers.CpuQualifier;
import qualifiers.IoQualifier;
import qualifiers.MainQualifier;

public final class ExecutorProvider implements ComponentFactory {
    public static final ExecutorProvider qualifierIo;
    public static final ExecutorProvider qualifierCpu;
    public static final ExecutorProvider qualifierBlocking;
    public static final ExecutorProvider qualifierMain;
    /**
     * 0 selects IO, 1 CPU, 2 blocking; any other value falls through to the main executor.
     */
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(NavController navController) {
        Class cls = Executor.class;
        // Every branch keys the lookup with Qualified(qualifier class, Executor.class) and casts
        // the result to Executor before converting it.
        switch (this.kind) {
            case 0:
                Object ioExecutor = navController.get(new Qualified(IoQualifier.class, cls));
                Intrinsics.d("c.get(Qualified.qualifie…a, Executor::class.java))", ioExecutor);
                return CoroutineHelpers.fromExecutor((Executor) ioExecutor);
            case 1:
                Object cpuExecutor = navController.get(new Qualified(CpuQualifier.class, cls));
                Intrinsics.d("c.get(Qualified.qualifie…a, Executor::class.java))", cpuExecutor);
                return CoroutineHelpers.fromExecutor((Executor) cpuExecutor);
            case 2:
                Object blockingExecutor = navController.get(new Qualified(BlockingQualifier.class, cls));
                Intrinsics.d("c.get(Qualified.qualifie…a, Executor::class.java))", blockingExecutor);
                return CoroutineHelpers.fromExecutor((Executor) blockingExecutor);
            default:
                Object mainExecutor = navController.get(new Qualified(MainQualifier.class, cls));
                Intrinsics.d("c.get(Qualified.qualifie…a, Executor::class.java))", mainExecutor);
                return CoroutineHelpers.fromExecutor((Executor) mainExecutor);
        }
    }

    static {
        // There is one instance per qualifier; kind 3 reaches the default branch, so qualifierMain
        // serves the main executor.
        qualifierIo = new ExecutorProvider(0);
        qualifierCpu = new ExecutorProvider(1);
        qualifierBlocking = new ExecutorProvider(2);
        qualifierMain = new ExecutorProvider(3);
    }
}
