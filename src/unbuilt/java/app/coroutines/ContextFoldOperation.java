/*
 * Two-argument fold step whose kind selects what it does. Depending on kind, it joins element
 * texts, merges a context while keeping an interceptor in the outer slot, pairs or counts values,
 * adds elements, creates a directory, or finds, counts and updates thread-bound elements. Each
 * call takes the running accumulator and one element and returns the next accumulator.
 */
package app.coroutines;

import app.functions.BiFunction;

import app.threadcontext.ThreadBoundElement;
import app.threadcontext.ThreadStateSnapshot;

import java.io.File;

import kotlin.Pair;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.intrinsics.Intrinsics;

import kotlin.Unit;

public final class ContextFoldOperation implements BiFunction {
    public final int kind;

    public ContextFoldOperation(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        switch (this.kind) {
            case 0:
                String str = (String) acc;
                ContextElement contextElement = (ContextElement) element;
                Intrinsics.checkParameterNotNull("acc", str);
                Intrinsics.checkParameterNotNull("element", contextElement);
                // An empty accumulator yields only the element's text, so folding A and then B
                // from "" gives "A" and then "A, B", with no leading separator.
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            case 1:
                CoroutineContext coroutineContext = (CoroutineContext) acc;
                ContextElement contextElement1 = (ContextElement) element;
                Intrinsics.checkParameterNotNull("acc", coroutineContext);
                Intrinsics.checkParameterNotNull("element", contextElement1);
                // Removing the element's key first makes the new element replace any older one
                // with the same key.
                CoroutineContext remaining = coroutineContext.minusKey(contextElement1.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.r;
                // Identity check against the EmptyCoroutineContext singleton; if nothing remains,
                // the element alone is the result.
                if (remaining != emptyCoroutineContext) {
                    ElementKey elementKey = ElementKey.INSTANCE;
                    InterceptorElement interceptor = (InterceptorElement) remaining.get(elementKey);
                    // An interceptor stored under ElementKey is taken out of the rest and put in
                    // the first slot of the outer CombinedContext, ahead of the new element.
                    if (interceptor != null) {
                        CoroutineContext withoutInterceptor = remaining.minusKey(elementKey);
                        if (withoutInterceptor != emptyCoroutineContext) {
                            return new CombinedContext(interceptor, new CombinedContext(contextElement1, withoutInterceptor));
                        }
                        return new CombinedContext(interceptor, contextElement1);
                    }
                    return new CombinedContext(contextElement1, remaining);
                }
                return contextElement1;
            // Kinds 2 and 3 both pair the accumulator with the element unchanged; kind 4 returns
            // the accumulator and ignores the element.
            case 2:
                return new Pair(acc, element);
            case 3:
                return new Pair(acc, element);
            case 4:
                return (Boolean) acc;
            case 5:
                return ((CoroutineContext) acc).plus((ContextElement) element);
            case 6:
                return ((CoroutineContext) acc).plus((ContextElement) element);
            case 7:
                String str2 = (String) acc;
                String str3 = (String) element;
                Intrinsics.checkParameterNotNull("parentPath", str2);
                Intrinsics.checkParameterNotNull("folderName", str3);
                // The result of mkdir is ignored and throwables go to kotlin.b_2.a. The step
                // always returns Unit.
                try {
                    new File(str2, str3).mkdir();
                } catch (Throwable th) {
                    kotlin.b_2.a(th);
                }
                return Unit.INSTANCE;
            case 8:
                // Adds 1 per element, so a fold from 0 over three elements gives 3.
                return Integer.valueOf(((Integer) acc).intValue() + 1);
            case 9:
                ContextElement contextElement2 = (ContextElement) element;
                // Elements that are not thread-bound leave the accumulator as it is. A non-Integer
                // accumulator counts as 1, so the first thread-bound element gives 2 and the next
                // gives 3; an Integer 0 is replaced by the element itself.
                if (contextElement2 instanceof ThreadBoundElement) {
                    Integer count = acc instanceof Integer ? (Integer) acc : null;
                    int value = count != null ? count.intValue() : 1;
                    return value == 0 ? contextElement2 : Integer.valueOf(value + 1);
                }
                return acc;
            case 10:
                ThreadBoundElement found = (ThreadBoundElement) acc;
                ContextElement contextElement3 = (ContextElement) element;
                // Keeps the first ThreadBoundElement it meets; once one is set, later elements are
                // ignored.
                if (found == null) {
                    return contextElement3 instanceof ThreadBoundElement ? (ThreadBoundElement) contextElement3 : null;
                }
                return found;
            default:
                // Stores each thread-bound element's updateThreadContext result at values[index]
                // and the element at elements[index], then advances index, so both arrays stay
                // aligned. Both arrays must have room for every such element, or the store throws.
                ThreadStateSnapshot state = (ThreadStateSnapshot) acc;
                ContextElement contextElement4 = (ContextElement) element;
                if (contextElement4 instanceof ThreadBoundElement) {
                    ThreadBoundElement threadElement = (ThreadBoundElement) contextElement4;
                    Object newValue = threadElement.updateThreadContext(state.context);
                    Object[] values = state.values;
                    int index = state.index;
                    values[index] = newValue;
                    ThreadBoundElement[] elements = state.elements;
                    state.index = index + 1;
                    elements[index] = threadElement;
                }
                return state;
        }
    }
}
