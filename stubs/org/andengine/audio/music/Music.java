// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.audio.music;

/** Music that keeps its playing state; nothing is heard, so looping changes nothing. */
public class Music {
	private boolean mPlaying;

	Music(final MusicManager pMusicManager) {
	}

	public void play() { this.mPlaying = true; }
	public void pause() { this.mPlaying = false; }
	public void stop() { this.mPlaying = false; }
	public boolean isPlaying() { return this.mPlaying; }
	public void setLooping(final boolean pLooping) { }
}
