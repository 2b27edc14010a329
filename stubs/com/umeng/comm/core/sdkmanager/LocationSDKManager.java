// Stand-in for the Umeng community SDK core (not on Maven Central): holds the location implementation the app chooses.
package com.umeng.comm.core.sdkmanager;

public class LocationSDKManager extends SDKManager<Object> {

    private static final LocationSDKManager INSTANCE = new LocationSDKManager();

    private LocationSDKManager() {
        super(null);
    }

    public static LocationSDKManager getInstance() {
        return INSTANCE;
    }
}
