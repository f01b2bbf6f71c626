/*
 * Loads every picture, the font and both music tracks at once in the constructor, so the screens
 * and gameplay can read them from public fields. Each picture goes through load, which gives it
 * its own BitmapTexture and returns a region the size of the image. The font is created and then
 * loaded before any Text can use it. The music is created last and set looping.
 */
package com.almevio.trucrkmountain.racinggames;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Everything the screens and the gameplay draw or play, loaded once from assets after the splash.
 * A missing asset stops the game with an IllegalStateException naming the file.
 */
public class Resources {
	/**
	 * Supplies the texture, font and music managers and the asset manager that load opens files
	 * from.
	 */
	private Main base;

	/**
	 * Field initializers run before the constructor body, so levelsImage is sized from this count.
	 */
	public int totalLevels = constants.levels;
	// true where the device language is Arabic: LevelChooser then shows scoreArabic
	public boolean arabic;

	// screens
	public TextureRegion BackgroundRegion, btnBack, btnTruck, instructions, locker, levelBlack,
			LoadingLevelRegion, scoreArabic;
	/**
	 * Index i holds the picture of level i + 1.
	 */
	public TextureRegion levelsImage[];
	public TextureRegion btnPlay, btnHowToPlay, btnMoreGames, btnExit, btnMusic, btnFx, btnTilt;
	public Font FontStroke2;

	// trucks (TruckChooser slot 3 shows truck5 and slot 5 shows truck3) and the controller
	public TextureRegion truck1, truck2, truck3, truck4, truck5, truckWheel;
	public TextureRegion btnGas, btnBrake, panel, btnNext, btnReplay, btnMenu;

	// gameplay
	public TextureRegion PoleRegion, moneyBag, gem1, gempending, box, object, goldenBall,
			goldenBall_14, goldenBar, goldenStone, yellow, dropPipe, housePole, caseBox, chain, rope,
			tray, trailerChassis1, trailerChassis2, trailerWheel1, trailerStone, extraTruck2, Wheel1,
			stand, iron, iron1, ironStand, ironFan, slab, baseFinish, engineFinish;
	// one region per item, at least as many as the most boxes a level has (5)
	public TextureRegion stone[], gems[], gems2[];

	public Music sBackgroundMenu, sIdle;

	public Resources(Main b) {
		base = b;
		// Only the language code is compared, and only once, so a later locale change is not seen
		// by this object.
		arabic = Locale.getDefault().getLanguage().equals("ar");

		BackgroundRegion = load("gfx/menu/background.png");
		LoadingLevelRegion = load("gfx/menu/loading_level.png");
		btnBack = load("gfx/menu/btn_back.png");
		btnTruck = load("gfx/menu/btn_truck.png");
		instructions = load("gfx/menu/instructions.png");
		locker = load("gfx/menu/locker.png");
		levelBlack = load("gfx/menu/level_black.png");
		scoreArabic = load("gfx/menu/score_arabic.png");
		levelsImage = new TextureRegion[totalLevels];
		// File names count from 1 while indexes count from 0: with 3 levels, level1.png to
		// level3.png go into indexes 0 to 2.
		for (int i = 0; i < totalLevels; i++) {
			levelsImage[i] = load("gfx/menu/levels/level" + (i + 1) + ".png");
		}
		btnPlay = load("gfx/menu/btn_play.png");
		btnHowToPlay = load("gfx/menu/btn_howtoplay.png");
		btnMoreGames = load("gfx/menu/btn_moregames.png");
		btnExit = load("gfx/menu/btn_exit.png");
		btnMusic = load("gfx/menu/btn_music.png");
		btnFx = load("gfx/menu/btn_fx.png");
		btnTilt = load("gfx/menu/btn_tilt.png");

		truck1 = load("gfx/truck/truck1.png");
		truck2 = load("gfx/truck/truck2.png");
		truck3 = load("gfx/truck/truck3.png");
		truck4 = load("gfx/truck/truck4.png");
		truck5 = load("gfx/truck/truck5.png");
		truckWheel = load("gfx/truck/wheel.png");
		btnGas = load("gfx/controller/btn_gas.png");
		btnBrake = load("gfx/controller/btn_brake.png");
		panel = load("gfx/controller/panel.png");
		btnNext = load("gfx/controller/btn_next.png");
		btnReplay = load("gfx/controller/btn_replay.png");
		btnMenu = load("gfx/controller/btn_menu.png");

		PoleRegion = load("gfx/game/pole.png");
		moneyBag = load("gfx/game/money_bag.png");
		stone = new TextureRegion[5];
		gems = new TextureRegion[5];
		gems2 = new TextureRegion[5];
		// These names count from 0, so gem1.png fills gems[1] here and gem1 again below, each in
		// its own texture.
		for (int i = 0; i < 5; i++) {
			stone[i] = load("gfx/game/stone" + i + ".png");
			gems[i] = load("gfx/game/gem" + i + ".png");
			gems2[i] = load("gfx/game/gem2_" + i + ".png");
		}
		gem1 = load("gfx/game/gem1.png");
		gempending = load("gfx/game/gempending.png");
		box = load("gfx/game/box.png");
		object = load("gfx/game/object.png");
		goldenBall = load("gfx/game/golden_ball.png");
		goldenBall_14 = load("gfx/game/golden_ball_14.png");
		goldenBar = load("gfx/game/golden_bar.png");
		goldenStone = load("gfx/game/golden_stone.png");
		yellow = load("gfx/game/yellow.png");
		dropPipe = load("gfx/game/drop_pipe.png");
		housePole = load("gfx/game/house_pole.png");
		caseBox = load("gfx/game/case_box.png");
		chain = load("gfx/game/chain.png");
		rope = load("gfx/game/rope.png");
		tray = load("gfx/game/tray.png");
		trailerChassis1 = load("gfx/game/trailer_chassis1.png");
		trailerChassis2 = load("gfx/game/trailer_chassis2.png");
		trailerWheel1 = load("gfx/game/trailer_wheel1.png");
		trailerStone = load("gfx/game/trailer_stone.png");
		extraTruck2 = load("gfx/game/extra_truck2.png");
		Wheel1 = load("gfx/game/wheel1.png");
		stand = load("gfx/game/stand.png");
		iron = load("gfx/game/iron.png");
		iron1 = load("gfx/game/iron1.png");
		ironStand = load("gfx/game/iron_stand.png");
		ironFan = load("gfx/game/iron_fan.png");
		slab = load("gfx/game/slab.png");
		baseFinish = load("gfx/game/base_finish.png");
		engineFinish = load("gfx/game/engine_finish.png");

		// A 512x512 texture at size 32, anti-aliased, in white, so colour has to be set per Text.
		FontStroke2 = FontFactory.createFromAsset(base.getFontManager(), base.getTextureManager(), 512, 512,
				base.getAssets(), "font/DejaVuSansMono-Bold.ttf", 32, true, android.graphics.Color.WHITE);
		// Glyphs cannot be drawn until the font is loaded.
		FontStroke2.load();

		// Only IOException is turned into a failure here.
		try {
			sBackgroundMenu = MusicFactory.createMusicFromAsset(base.getMusicManager(), base, "sfx/menu.wav");
			sBackgroundMenu.setLooping(true);
			sIdle = MusicFactory.createMusicFromAsset(base.getMusicManager(), base, "sfx/idle.wav");
			sIdle.setLooping(true);
		} catch (IOException e) {
			throw new IllegalStateException("missing sound asset", e);
		}
	}

	/** Loads one image asset into its own texture and returns a region covering all of it. */
	private TextureRegion load(final String path) {
		// The opener may be called more than once, for the size and again for the pixels, so it
		// opens a fresh stream each time.
		try {
			Texture texture = new BitmapTexture(base.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return base.getAssets().open(path);
				}
			});
			texture.load();
			// The region covers the whole texture, so getWidth and getHeight give the image size
			// that layout code measures with.
			return TextureRegionFactory.extractFromTexture(texture);
		} catch (IOException e) {
			// Naming the path tells which file failed.
			throw new IllegalStateException("missing image asset " + path, e);
		}
	}
}
