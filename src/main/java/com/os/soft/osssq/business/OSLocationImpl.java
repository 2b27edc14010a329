package com.os.soft.osssq.business;

/**
 * The app's location implementation registered with the community SDK's LocationSDKManager at
 * start-up; the app reports no location.
 */
public class OSLocationImpl {
}
