/*
 * Holds private state: a count starting at zero, a loading flag and an empty Request list.
 */
package com.evvitia.lib_util.dataprovider;

import java.util.ArrayList;
import java.util.List;

public class BaseDataProvider {

    private int count = 0;
    private boolean loading = false;
    private List<Request> requests = new ArrayList<Request>();
}
