// Stand-in for AndEngine (no renderer, no GL).
package org.andengine.audio.music;

/** Nothing to manage without a player. */
public class MusicManager {
}
