/*
 * Holds public static strings any code can read or reassign: four admob_ values, a Banner value
 * and three Interstitial values.
 */
package com.ads;

public class adsIDs {
	
	public static String admob_banner  = "";
	public static String admob_inter   = "";
	//exit
	public static String admob_exit  = "";
	public static String admob_mid   = "";
	
	public static String Banner        = "";
	public static String InterstitialEnter   = "YOUR_INTERSTITIAL_ENTER_ID";
	public static String InterstitialExit   = "YOUR_INTERSTITIAL_EXIT_ID";
	public static String InterstitialMid   = "YOUR_INTERSTITIAL_MID_ID";
}
