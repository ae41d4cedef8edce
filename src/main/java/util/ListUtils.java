package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * True when both lists hold the same elements in any order: sorted copies compare 0 pair by
     * pair under the given comparator.
     */
    public static <T> boolean listsEqual(List<T> first, List<T> second, Comparator<? super T> comparator) {
        if (first.size() != second.size()) {
            return false;
        }
        List<T> sortedFirst = new ArrayList<>(first);
        List<T> sortedSecond = new ArrayList<>(second);
        Collections.sort(sortedFirst, comparator);
        Collections.sort(sortedSecond, comparator);
        for (int i = 0; i < sortedFirst.size(); i++) {
            if (comparator.compare(sortedFirst.get(i), sortedSecond.get(i)) != 0) {
                return false;
            }
        }
        return true;
    }
}
