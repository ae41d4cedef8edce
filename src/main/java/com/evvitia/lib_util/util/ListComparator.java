package com.evvitia.lib_util.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ListComparator {

    /**
     * Сравнивает два списка без учета порядка элементов.
     * <p>
     * Сортирует оба списка одинаково, а после поэлиментно сравнивает.
     * </p>
     *
     * @param comparator Компаратор, который сравнивает соответсвующие элементы.
     * @return true, если списки содержат одинаковые элементы. false иначе
     */
    public static <T> boolean equalsIgnoringOrder(List<T> list1, List<T> list2, Comparator<? super T> comparator) {
        // Lists of different sizes can never match, so this check also avoids both sorts.
        if (list1.size() != list2.size()) {
            return false;
        }
        // Sorting copies leaves the caller's lists unchanged, and it still works when they are
        // unmodifiable.
        List<T> cloneList1 = new ArrayList<>(list1);
        List<T> cloneList2 = new ArrayList<>(list2);
        Collections.sort(cloneList1, comparator);
        Collections.sort(cloneList2, comparator);
        Iterator<T> iterator1 = cloneList1.iterator();
        Iterator<T> iterator2 = cloneList2.iterator();
        // Sizes are equal here, so iterator2 never runs out first. Elements match when compare
        // returns 0, not by equals. Duplicates count: [a, a, b] and [a, b, b] differ.
        while (iterator1.hasNext()) {
            if (comparator.compare(iterator1.next(), iterator2.next()) != 0) {
                return false;
            }
        }
        return true;
    }
}
