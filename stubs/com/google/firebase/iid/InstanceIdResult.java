// Stand-in for Firebase Instance ID's result.
package com.google.firebase.iid;

public interface InstanceIdResult {
    /**
     * Lacks Firebase's getToken.
     */
    String getId();
}
