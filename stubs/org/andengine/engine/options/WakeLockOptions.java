// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
