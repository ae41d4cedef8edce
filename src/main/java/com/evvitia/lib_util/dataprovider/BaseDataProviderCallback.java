/*
 * Package-private class that implements the raw RequestCallback type and has no members.
 */
package com.evvitia.lib_util.dataprovider;

class BaseDataProviderCallback implements RequestCallback{

}
