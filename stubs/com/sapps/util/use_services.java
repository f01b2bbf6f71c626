// Stand-in for the ad-services library's start: it starts no service.
package com.sapps.util;

import android.app.Activity;
import android.content.Context;

public class use_services {

	public use_services(Context context, Activity activity) {
	}
}
