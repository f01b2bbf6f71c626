// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	private MusicFactory() {}

	/** Opens the asset (a missing one throws IOException) and returns its music. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music(pMusicManager);
	}
}
