/*
 * Reports whether the Wi-Fi network or the mobile data network is currently connected, each
 * through ConnectivityManager's per-type NetworkInfo.
 */
package com.lorvanix.enjoytheservice.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class KBNetworkHelper {
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) 
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager
		      .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		// getNetworkInfo returns null when the device has no network of that type, and that case
		// counts as not connected.
		return networkInfo != null && networkInfo.isConnected();
	}
	
	public static boolean isMobileConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) 
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager
		      .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		
		return networkInfo != null && networkInfo.isConnected();
	}
}
