package com.almevio.trucrkmountain.racinggames;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTruckTest {
	void st(GameDriver g, Level l, String tag) {
		Truck t = l.truck;
		StringBuilder sb = new StringBuilder();
		if (l.stock.boxBodies != null) for (int i = 0; i < l.stock.boxBodies.length; i++) sb.append(String.format(" box(%.0f,%.0f)", l.stock.boxSprites[i].getX(), l.stock.boxSprites[i].getY()));
		System.out.printf("%s chassis(%.0f,%.0f) rot=%.1f ang4=%.2f v=%.2f health=%d bonus=%d fin=%b cur=%d money=%d%s%n", tag, t.Chassis.getX(), t.Chassis.getY(), t.Chassis.getRotation(),
				t.chassisBody4.getAngle(), t.chassisBody.getLinearVelocity().x, l.healthValue, l.bonus, l.dController.finished, l.dController.currentBoxes, g.main.GetMoney(), sb);
	}

	@Test
	public void level0() {
		GameDriver g = GameDriver.toMenu();
		int lv = Integer.getInteger("lv", 0);
		Level l = new Level(g.main, g.main.res, g.main.sceneManager, lv);
		for (int i = 0; i < 4; i++) { g.waitFor(0.5); st(g, l, "settle"); }
		float[] gas = g.screenCentreOf(g.main.res.btnGas);
		float[] brake = g.screenCentreOf(g.main.res.btnBrake);
		String plan = System.getProperty("plan", "g0.6 b1 w2 g30");
		for (String s : plan.split(" ")) {
			char c = s.charAt(0); double d = Double.parseDouble(s.substring(1));
			float[] at = c == 'g' ? gas : brake;
			if (c != 'w') g.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
			for (double tt = 0; tt < d; tt += 0.5) { g.waitFor(Math.min(0.5, d - tt)); st(g, l, s); if (l.dController.finished) break; }
			if (c != 'w') g.touch(MotionEvent.ACTION_UP, at[0], at[1]);
		}
		g.waitFor(3);
		st(g, l, "end");
		System.out.println(g.describe().replaceAll("(?s)^.*HUD", "HUD"));
	}
}
