/*
 * Checks when Main asks for its enter and exit interstitials and how the exit button behaves, by
 * reading Main's private ad fields through reflection. Several GameDrivers in one test share the
 * saved preferences, so each new driver counts as the next launch. The expected "f_launch" value
 * flips on each launch: false after the first launch, which requests the enter ad, and true after
 * the second, which does not.
 */
package com.almevio.trucrkmountain.racinggames;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad flow Main runs on every other launch, against the ad stand-ins that serve no ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Looks the field up on Main itself, so a misspelt or inherited name fails with
	 * NoSuchFieldException.
	 */
	private static Object ad(Main main, String name) throws Exception {
		Field field = Main.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(main);
	}

	/**
	 * Defaults to true, so an absent preference reads the same as a stored true.
	 */
	private static boolean firstLaunchFlag(Main main) {
		return main.getSharedPreferences("first_launch", 0).getBoolean("f_launch", true);
	}

	@Test
	public void theFirstLaunchRequestsTheEnterAdAndExitEndsTheGameBeforeTheExitAd() throws Exception {
		GameDriver game = new GameDriver();
		assertFalse(firstLaunchFlag(game.main));
		game.waitFor(2);
		assertNotNull("the enter ad was requested", ad(game.main, "mInterstitialEnter"));
		// Ten seconds in, the exit ad has not been asked for yet, and exit still finishes the
		// activity.
		game.waitFor(8);
		assertNull(ad(game.main, "mInterstitialExit"));
		game.tapOn(game.main.res.btnExit);
		assertTrue(game.main.isFinishing());
	}

	@Test
	public void exitEndsTheGameOnceTheExitAdWasRequested() throws Exception {
		GameDriver game = GameDriver.toMenu();
		// toMenu has already waited 10 s, so the exit ad field is checked 31 s after launch.
		game.waitFor(21);
		assertNotNull(ad(game.main, "mInterstitialExit"));
		assertFalse(game.main.isFinishing());
		game.tapOn(game.main.res.btnExit);
		assertTrue(game.main.isFinishing());
	}

	@Test
	public void theNextLaunchRequestsNoAdAndTheOneAfterDoes() throws Exception {
		new GameDriver();
		GameDriver second = new GameDriver();
		assertTrue(firstLaunchFlag(second.main));
		second.waitFor(2);
		assertNull(ad(second.main, "mInterstitialEnter"));
		GameDriver third = new GameDriver();
		third.waitFor(2);
		assertNotNull(ad(third.main, "mInterstitialEnter"));
	}
}
