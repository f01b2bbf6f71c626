package com.almevio.trucrkmountain.racinggames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start: runs Main in Robolectric as the Android host would and prints what the engine shows.
 * Not one of the tests (its name keeps it out of the plain test run); the README's start command runs it.
 * -Dplay="tap X Y; hold X Y SECONDS; tilt Y; wait SECONDS; show" plays on, in screen pixels of the 800x480 display.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		GameDriver game = GameDriver.toMenu();
		System.out.println(game.describe());
		for (String step : System.getProperty("play", "").split(";")) {
			String[] word = step.trim().split("\\s+");
			if (word[0].equals("tap")) game.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
			else if (word[0].equals("hold")) game.hold(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Double.parseDouble(word[3]));
			else if (word[0].equals("tilt")) game.tilt(Float.parseFloat(word[1]));
			else if (word[0].equals("wait")) game.waitFor(Double.parseDouble(word[1]));
			else if (word[0].equals("show")) System.out.println(game.describe());
			else continue;
			System.out.println("> " + step.trim() + (game.main.isFinishing() ? "  (the activity has finished)" : ""));
			Intent opened = shadowOf(game.main).getNextStartedActivity();
			if (opened != null) System.out.println("  opened " + opened.getAction() + " " + opened.getData());
		}
	}
}
