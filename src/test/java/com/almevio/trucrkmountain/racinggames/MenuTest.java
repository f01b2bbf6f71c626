/*
 * Uses the menus through taps and checks which scene is current by identity. What a scene shows is
 * read from its direct children: sprites are counted by texture region and Text children are
 * joined in order. Persistence is tested by building a second GameDriver in the same test, which
 * launches Main again with the first launch's saved state. The results are then read through
 * Main's statics (db, CurrentTruck, sensorOn) and its getters.
 */
package com.almevio.trucrkmountain.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Locale;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menus as a person uses them, from the splash on. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Looks only at direct children and counts sprites whether or not they take touches, unlike
	 * screenCentreOf.
	 */
	private static int countShowing(Scene scene, ITextureRegion region) {
		int count = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region) count++;
		}
		return count;
	}

	private static String texts(Scene scene) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < scene.getChildCount(); i++) {
			// Each text is followed by '|', so three locked slots give "LOCKED|LOCKED|LOCKED|".
			if (scene.getChildByIndex(i) instanceof Text) out.append(((Text) scene.getChildByIndex(i)).getText()).append('|');
		}
		return out.toString();
	}

	@Test
	public void splashLeadsToTheMenuWithItsMusic() {
		GameDriver game = new GameDriver();
		game.waitFor(5);
		// Five seconds in, the splash is still running and no menu has been built.
		assertNull("the menu waits for the splash", game.main.mainMenu);
		game.waitFor(5);
		assertNotNull(game.main.mainMenu);
		assertSame(game.main.mainMenu.scene, game.main.getEngine().getScene());
		assertTrue(game.main.res.sBackgroundMenu.isPlaying());
	}

	@Test
	public void playShowsTenLevelsWithOnlyTheFirstOpen() {
		GameDriver game = GameDriver.toMenu();
		// Money is set before the chooser is built, so its score text shows 250.
		game.main.SetMoney(250);
		game.tapOn(game.main.res.btnPlay);
		Scene chooser = game.main.mainMenu.levelChooser.scene;
		assertSame(chooser, game.main.getEngine().getScene());
		assertNotNull(game.screenCentreOf(game.main.res.levelsImage[0]));
		for (int i = 1; i < 10; i++) {
			// Each locked level's picture is drawn once, but it is not registered as a touch area.
			assertEquals(1, countShowing(chooser, game.main.res.levelsImage[i]));
			assertNull("level " + (i + 1) + " is locked", game.screenCentreOf(game.main.res.levelsImage[i]));
		}
		// One lock picture over each of the nine locked levels.
		assertEquals(9, countShowing(chooser, game.main.res.locker));
		assertTrue(texts(chooser).contains("score: 250"));
		game.tapOn(game.main.res.btnBack);
		assertSame(game.main.mainMenu.scene, game.main.getEngine().getScene());
	}

	@Test
	public void theTruckChoiceIsKeptAndLockedTrucksCannotBePicked() {
		GameDriver game = GameDriver.toMenu();
		game.tapOn(game.main.res.btnPlay);
		game.tapOn(game.main.res.btnTruck);
		assertNull(game.screenCentreOf(game.main.res.truck5)); // slot 3
		assertNull(game.screenCentreOf(game.main.res.truck4));
		assertNull(game.screenCentreOf(game.main.res.truck3)); // slot 5
		assertEquals("LOCKED|LOCKED|LOCKED|", texts(game.main.getEngine().getScene()));
		game.tapOn(game.main.res.truck2);
		// Picking a truck stores its number, here 2.
		assertEquals(2, game.main.GetTruck());
		game.tapOn(game.main.res.btnBack);
		assertSame(game.main.mainMenu.levelChooser.scene, game.main.getEngine().getScene());

		// A second launch must read back the stored choice.
		GameDriver again = GameDriver.toMenu();
		assertEquals(2, again.main.GetTruck());
		assertEquals(2, Main.CurrentTruck);
		again.tapOn(again.main.res.btnPlay);
		again.tapOn(again.main.res.levelsImage[0]);
		again.waitFor(1.5);
		// The level's chassis sprite must be drawn with the picked truck's region.
		assertSame("the level's truck is the one picked", again.main.res.truck2,
				again.main.mainMenu.levelChooser.playingLevel.truck.Chassis.getTextureRegion());
	}

	@Test
	public void howToPlayAndMoreGamesOpenAndGoBack() {
		GameDriver game = GameDriver.toMenu();
		game.tapOn(game.main.res.btnHowToPlay);
		assertEquals(1, countShowing(game.main.getEngine().getScene(), game.main.res.instructions));
		game.tapOn(game.main.res.btnBack);
		assertSame(game.main.mainMenu.scene, game.main.getEngine().getScene());

		game.tapOn(game.main.res.btnMoreGames);
		Ads ads = game.main.mainMenu.ads;
		assertNotNull(game.screenCentreOf(ads.ad_1));
		game.tapOn(ads.next_r);
		// Paging: from page 1, next shows page 2 (ad_3); previous returns to page 1; previous
		// again wraps to the last page (ad_8); next then wraps to page 1 (ad_2).
		assertNotNull("the first next shows page 2", game.screenCentreOf(ads.ad_3));
		assertNull(game.screenCentreOf(ads.ad_1));
		game.tapOn(ads.previous_r);
		game.tapOn(ads.previous_r);
		assertNotNull("previous from the first page wraps to the last", game.screenCentreOf(ads.ad_8));
		game.tapOn(ads.next_r);
		assertNotNull("next from the last page wraps to the first", game.screenCentreOf(ads.ad_2));
		game.tapOn(ads.ad_2);
		// Robolectric records started intents; this pops the one the ad tap sent, expected to be
		// ACTION_VIEW on a market: URI.
		Intent opened = shadowOf(game.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market", opened.getData().getScheme());
		// Opening an ad also closes the more-games page.
		assertSame(game.main.mainMenu.scene, game.main.getEngine().getScene());
		game.tapOn(game.main.res.btnMoreGames);
		game.tapOn(game.main.mainMenu.ads.close_r);
		assertSame(game.main.mainMenu.scene, game.main.getEngine().getScene());
	}

	@Test
	public void togglesChangeShowAndKeepTheirState() {
		GameDriver game = GameDriver.toMenu();
		// Each toggle is flipped once from its default: music and sound to off, tilt to on.
		game.tapOn(game.main.res.btnMusic);
		game.tapOn(game.main.res.btnFx);
		game.tapOn(game.main.res.btnTilt);
		assertFalse(game.main.res.sBackgroundMenu.isPlaying());
		assertEquals(0, game.main.GetMusic());
		assertEquals(0, game.main.GetFx());
		// sensorOn is a string flag, "1" for tilt on.
		assertEquals("1", Main.sensorOn);
		// endsWith is used because other Text children come before the three toggle labels.
		assertTrue(texts(game.main.getEngine().getScene()).endsWith("MUSIC: OFF|SOUND: OFF|TILT: ON|"));

		GameDriver again = GameDriver.toMenu();
		assertEquals("1", Main.sensorOn);
		assertFalse(again.main.res.sBackgroundMenu.isPlaying());
		// The relaunched menu must show the saved toggles, and its music must stay silent.
		assertTrue(texts(again.main.getEngine().getScene()).endsWith("MUSIC: OFF|SOUND: OFF|TILT: ON|"));
		again.tapOn(again.main.res.btnMusic);
		again.tapOn(again.main.res.btnTilt);
		assertTrue(again.main.res.sBackgroundMenu.isPlaying());
		assertEquals("0", Main.sensorOn);
	}

	@Test
	public void backOnTheMenuDoesNotEndTheGame() {
		GameDriver game = GameDriver.toMenu();
		// Back is called directly on the activity; on the menu it must not finish it.
		game.main.onBackPressed();
		assertFalse(game.main.isFinishing());
		assertSame(game.main.mainMenu.scene, game.main.getEngine().getScene());
	}

	@Test
	public void progressSurvivesARestartAndArabicShowsTheScorePicture() {
		GameDriver game = GameDriver.toMenu();
		// Unlocking keys 2 and 3 opens indices 0 to 2, so index 3 stays locked.
		Main.db.updateLevel(2, "1");
		Main.db.updateLevel(3, "1");
		// The default locale is changed before the relaunch so the new Main reads Arabic; the
		// finally block restores US for later tests.
		Locale.setDefault(new Locale("ar"));
		try {
			GameDriver again = GameDriver.toMenu();
			again.main.SetMoney(40);
			again.tapOn(again.main.res.btnPlay);
			Scene chooser = again.main.getEngine().getScene();
			assertNotNull(again.screenCentreOf(again.main.res.levelsImage[2]));
			assertNull(again.screenCentreOf(again.main.res.levelsImage[3]));
			assertEquals(1, countShowing(chooser, again.main.res.scoreArabic));
			// In Arabic the score label is drawn as the scoreArabic picture, so the number is the
			// only text.
			assertEquals("40|", texts(chooser));
		} finally {
			Locale.setDefault(Locale.US);
		}
	}
}
