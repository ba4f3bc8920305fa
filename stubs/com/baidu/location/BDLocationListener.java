/*
 * Stand-in for the Baidu location SDK's BDLocationListener: gets the fixes a LocationClient delivers.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
