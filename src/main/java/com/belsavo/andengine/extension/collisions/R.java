package com.belsavo.andengine.extension.collisions;

public final class R {

	public static final class drawable {
		public static final int ic_action_search = 2130837532;
		public static final int ic_launcher = 2130837533;
	}
	public static final class string {
		public static final int app_name = 2131034172;
	}
	public static final class style {
		public static final int AppTheme = 2130968582;
	}
}
