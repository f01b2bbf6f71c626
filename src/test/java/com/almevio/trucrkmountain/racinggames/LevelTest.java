/*
 * Plays levels through GameDriver and checks the outcome in two ways: Level's own fields
 * (dController.finished, healthValue, truck bodies) and the text that describe() prints. Some
 * tests skip the chooser by building a Level directly, which then becomes the running level.
 * Main.db keeps unlock state as the strings "0" or "1" keyed by 1-based level number, so beating
 * index 0 sets key 2 to "1".
 */
package com.almevio.trucrkmountain.racinggames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing levels from the level chooser: driving, winning, losing, and the buttons after. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	/**
	 * The index is 0-based into levelsImage; 1.5 s lets the chooser switch to the level's scene
	 * before it is compared.
	 */
	private static Level startLevel(GameDriver game, int index) {
		game.tapOn(game.main.res.btnPlay);
		game.tapOn(game.main.res.levelsImage[index]);
		game.waitFor(1.5);
		Level level = game.main.mainMenu.levelChooser.playingLevel;
		assertSame(level.scene, game.main.getEngine().getScene());
		game.waitFor(6); // the truck lands and the cargo is put on it
		return level;
	}

	/** The number the screen shows right after this text, e.g. "bonus: " on the HUD or "baseFinish at (" for the finish gate. */
	private static int shown(GameDriver game, String before) {
		// Takes the first match in the whole description; "-?\d+" reads only the integer part, so
		// "baseFinish at (3200, 410)" gives 3200.
		Matcher number = Pattern.compile(Pattern.quote(before) + "(-?\\d+)").matcher(game.describe());
		assertTrue("shown: " + before, number.find());
		return Integer.parseInt(number.group(1));
	}

	/** The HUD's lines: health bar, bonus, pedals and any panel. */
	private static String hud(GameDriver game) {
		String screen = game.describe();
		// Everything from the first "HUD" on; with no HUD, indexOf returns -1 and substring
		// throws.
		return screen.substring(screen.indexOf("HUD"));
	}

	/** Holds the gas until the level ends, then waits for its panel. */
	private static void driveToTheEnd(GameDriver game, Level level) {
		float[] gas = game.screenCentreOf(game.main.res.btnGas);
		// At most 90 one-second holds, stopping as soon as the level reports finished.
		for (int i = 0; i < 90 && !level.dController.finished; i++) {
			game.hold(gas[0], gas[1], 1);
		}
		assertTrue("the level ended", level.dController.finished);
		// The end panel appears later; this waits up to 30 s for its menu button to take touches.
		for (int i = 0; i < 30 && game.screenCentreOf(game.main.res.btnMenu) == null; i++) {
			game.waitFor(1);
		}
	}

	@Test
	public void levelOneIsWonAtTheFinishAndOpensLevelTwo() {
		GameDriver game = GameDriver.toMenu();
		// Sound is turned off here, which the last assertion checks through the engine idle sound.
		game.tapOn(game.main.res.btnFx);
		int money = game.main.GetMoney();
		Level level = startLevel(game, 0);
		float startX = level.truck.Chassis.getX();
		int bonus = shown(game, "bonus: ");
		driveToTheEnd(game, level);
		assertTrue(level.truck.Chassis.getX() > level.finish.X && startX < level.finish.X);
		assertNotNull("won: the panel offers the next level", game.screenCentreOf(game.main.res.btnNext));
		assertTrue("the bonus counted down on the way", shown(game, "bonus: ") < bonus);
		// The bonus still shown at the end must equal what was added to the starting money.
		assertEquals("money grew by the bonus shown", money + shown(game, "bonus: "), shown(game, "money: "));
		assertEquals(shown(game, "money: "), game.main.GetMoney());
		assertEquals("1", Main.db.getLevel(2));

		Scene won = game.main.getEngine().getScene();
		game.tapOn(game.main.res.btnNext);
		assertNotSame(won, game.main.getEngine().getScene());
		// GetFinishX(1) is the finish of index 1, the second level, matched against the finish
		// gate sprite's x.
		assertEquals("level 2's finish gate", new LevelSettings().GetFinishX(1), shown(game, "baseFinish at ("));
		assertFalse("sound off: the engine stays silent", game.main.res.sIdle.isPlaying());
	}

	@Test
	public void aTruckOnItsRoofIsLostAndReplayStartsOver() {
		GameDriver game = GameDriver.toMenu();
		Level level = startLevel(game, 0);
		String fresh = hud(game);
		Vector2 at = level.truck.chassisBody.getPosition();
		// Both chassis bodies are turned about half a turn (3.14 rad) and the main one is moved 3
		// physics units along y, leaving the truck on its roof.
		level.truck.chassisBody4.setTransform(level.truck.chassisBody4.getPosition(), 3.14f);
		level.truck.chassisBody.setTransform(at.x, at.y - 3, 3.14f);
		game.waitFor(3);
		assertTrue(level.healthValue <= 0);
		assertTrue("the truck came apart: its wheels flew off",
				Math.abs(level.truck.WheelRight.getX() - level.truck.WheelLeft.getX()) > level.truck.Chassis.getWidth());
		assertTrue(level.dController.finished);
		assertNull("lost: no next level", game.screenCentreOf(game.main.res.btnNext));
		Scene lost = game.main.getEngine().getScene();
		game.tapOn(game.main.res.btnReplay);
		assertNotSame(lost, game.main.getEngine().getScene());
		assertEquals("the same level", level.finish.X, shown(game, "baseFinish at ("));
		// Replay must rebuild the HUD text exactly as it was at the first start, health and bonus
		// included.
		assertEquals("started afresh", fresh, hud(game));
		assertEquals("0", Main.db.getLevel(2));
	}

	@Test
	public void aFullRollCostsNoHealthAndOnTheRoofItDrainsOnceATick() {
		GameDriver game = GameDriver.toMenu();
		Level level = startLevel(game, 0);
		Truck truck = level.truck;
		for (Body part : new Body[] { truck.chassisBody, truck.chassisBody2, truck.chassisBody3, truck.chassisBody4 }) {
			// 2π rad is the same pose as upright, so health must stay at 100 and the level keep
			// running.
			part.setTransform(part.getPosition(), (float) (2 * Math.PI)); // rolled a full turn, on its wheels
		}
		game.waitFor(1);
		assertEquals(100, level.healthValue);
		assertFalse(level.dController.finished);
		// The first level is unloaded before another Level is built in the same engine.
		level.UnloadResources();

		Level trailer = new Level(game.main, game.main.res, game.main.sceneManager, 2); // its computer counts no boxes
		game.waitFor(7);
		Vector2 at = trailer.truck.chassisBody.getPosition();
		trailer.truck.chassisBody4.setTransform(trailer.truck.chassisBody4.getPosition(), 3.14f);
		trailer.truck.chassisBody.setTransform(at.x, at.y - 3, 3.14f);
		// Polls in 0.1 s steps, for up to 3 s, until health first drops below 100.
		for (int i = 0; i < 30 && trailer.healthValue == 100; i++) {
			game.waitFor(0.1);
		}
		int first = trailer.healthValue;
		game.waitFor(0.3);
		// Expects 45 more lost in 0.3 s, within 15: from 85, health should read between 25 and 55.
		assertEquals("15 a tick on the roof", first - 45, trailer.healthValue, 15);
	}

	@Test
	public void everyItemHangingFromThePoleIsCutLooseWhenTheTruckComes() {
		GameDriver game = GameDriver.toMenu();
		Level level = new Level(game.main, game.main.res, game.main.sceneManager, 1); // the truck starts past the pole's release point
		// The pole is built straight onto the level's scene and physics world; 0.2 s later every
		// item body must have no joints left.
		Stocare pole = new Stocare(level.scene, game.main.res, level.mPhysicsWorld, 3, level, 1, game.main, 0, 849, 10);
		game.waitFor(0.2);
		for (Body item : pole.boxBodies) {
			assertEquals("no chain holds it", 0, item.getJointList().size);
		}
	}

	@Test
	public void losingTheCargoLosesTheLevel() {
		GameDriver game = GameDriver.toMenu();
		// Level two is unlocked before the chooser opens, so its button takes touches.
		Main.db.updateLevel(2, "1");
		Level level = startLevel(game, 1);
		game.waitFor(4);
		for (int i = 0; i < level.stock.boxBodies.length; i++) {
			// Each box is moved to physics position (1, 1) with no rotation.
			level.stock.boxBodies[i].setTransform(1, 1, 0); // dropped far behind the truck
		}
		game.waitFor(3);
		assertTrue(level.dController.finished);
		assertNotNull(game.screenCentreOf(game.main.res.btnReplay));
		assertNull(game.screenCentreOf(game.main.res.btnNext));
		// Money starts at 0 in a fresh test, and losing adds nothing.
		assertEquals(0, game.main.GetMoney());
		game.tapOn(game.main.res.btnMenu);
		assertSame(game.main.mainMenu.scene, game.main.getEngine().getScene());
		// Going back to the menu removes the level's HUD.
		assertNull(game.main.getEngine().getCamera().getHUD());
		assertFalse(game.main.res.sIdle.isPlaying());
	}

	@Test
	public void withTiltOnTiltingDrivesTheTruck() {
		GameDriver game = GameDriver.toMenu();
		game.tapOn(game.main.res.btnTilt);
		Level level = startLevel(game, 0);
		assertNull("no pedals with tilt on", game.screenCentreOf(game.main.res.btnGas));
		float x = level.truck.Chassis.getX();
		// A y reading of 5 must move the chassis more than 100 px in 2 s.
		game.tilt(5);
		game.waitFor(2);
		assertTrue(level.truck.Chassis.getX() > x + 100);
	}

	@Test
	public void everyLevelLoadsWithTheTruckOnTheGround() {
		GameDriver game = GameDriver.toMenu();
		for (int i = 0; i < constants.levels; i++) {
			Level level = new Level(game.main, game.main.res, game.main.sceneManager, i);
			game.waitFor(3);
			float y = level.truck.Chassis.getY();
			game.waitFor(1);
			// The y after 3 s and after 4 s must agree within 3 px, so the truck has settled.
			assertEquals("level " + i + ": the truck rests", y, level.truck.Chassis.getY(), 3);
			assertTrue(y < level.GroundSprites[0].getHeight());
			assertFalse(level.dController.finished);
			level.UnloadResources();
		}
	}

	@Test
	public void atTheFinishTooFewItemsLoseAndALevelWithoutItemsWinsAtOnce() {
		GameDriver game = GameDriver.toMenu();
		Level level = startLevel(game, 0); // needs 1 item; the pipe has not dropped it yet
		// A finish at x 0 is already behind the truck, so the finish check runs at once.
		level.finish.X = 0;
		game.waitFor(0.5);
		assertTrue(level.dController.finished);
		assertNull(game.screenCentreOf(game.main.res.btnNext));
		assertEquals("0", Main.db.getLevel(2));

		game.tapOn(game.main.res.btnReplay);
		// After replay a new Level is built directly; with noboxes set it counts no items and wins
		// at the finish.
		Level again = new Level(game.main, game.main.res, game.main.sceneManager, 0);
		again.stock.noboxes = true;
		again.finish.X = 0;
		game.waitFor(0.5);
		assertNotNull(game.screenCentreOf(game.main.res.btnNext));
		assertEquals("1", Main.db.getLevel(2));
	}
}
