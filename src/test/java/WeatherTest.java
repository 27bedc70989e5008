/*
 * Drives a game frame by frame through the Phone harness to check the weather: drifting clouds,
 * rain on a terrace, dark-cloud lightning and the star. Each test starts a new game or a saved
 * level. It zeroes frogAmount or cloudAmount so that only the object under test acts. It then
 * waits with until on a state condition and checks map cells, counters, and pixels of a painted
 * screen. Game.grassNum and Game.rainNum are static, so the tests read and set them directly
 * rather than through the canvas.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Clouds and rain, dark clouds and lightning, the star. */
public class WeatherTest {
	/**
	 * Colours compared against pixels read back from paintNow: the two cloud shades and rain
	 * water.
	 */
	static final int CLOUD1 = 0xeeeeee, CLOUD2 = 0xdddddd, WATER = 0x0066ff;

	@Test
	public void cloudsDriftAcrossTheSkyWithoutRainOnLevelOne() throws Exception {
		final Phone p = PlayTest.newGame();
		p.fama.gameCanvas.frogAmount = 0; // Hilbert lives on
		final Cloud cloud = p.fama.gameCanvas.cloud[0];
		p.until("a cloud moving", 120, new Phone.Condition() {
			public boolean holds() {
				// The wait needs the cloud to be moving and its x below gWidth - 20.
				return cloud.state == MyDispose.cloudMove && cloud.cloudX < MyDispose.gWidth - 20;
			}
		});
		int x = cloud.cloudX;
		p.frames(5);
		// Each frame moves the cloud left by its speed; with speed 2, five frames give x - 10.
		assertEquals(x - 5 * cloud.speed, cloud.cloudX);
		int seen = Phone.pixel(p.paintNow(), cloud.cloudX + 5, cloud.cloudY + 5);
		assertTrue(seen == CLOUD1 || seen == CLOUD2);
		// Up to frame 451 on level one, no cloud in the array may be raining.
		FrogTest.untilFrame(p, 451);
		for (int i = 0; i < p.fama.gameCanvas.cloud.length; i++) {
			assertFalse(p.fama.gameCanvas.cloud[i].rain);
		}
	}

	@Test
	public void rainTurnsAGreenTerraceToRainWaterUntilHilbertHopsOnIt() throws Exception {
		final Phone p = Phone.savedGame(6, 3, 0); // level 07: rain clouds
		p.fama.gameCanvas.frogAmount = 0;
		p.fama.gameCanvas.cloudAmount = 0; // no other rain cloud
		final Cloud cloud = p.fama.gameCanvas.cloud[0];
		FrogTest.untilFrame(p, 1);
		// rainCoo is the cell this cloud rains on; it is forced green (2), and grassNum is set to
		// 1 so the loss can be seen.
		cloud.rest(2, true, 100, 0, 0); // as Game.restCloud rests a rain cloud
		int under = cloud.rainCoo;
		p.map()[under] = 2;
		Game.grassNum = 1;
		p.until("rain", 150, new Phone.Condition() {
			public boolean holds() {
				return cloud.state == MyDispose.cloudRain;
			}
		});
		p.frames(1);
		// One frame into the rain, the cell turns to rain water (6), grassNum drops to 0 and
		// rainNum rises to 1.
		assertEquals(6, p.map()[under]);
		assertEquals(0, Game.grassNum);
		assertEquals(1, Game.rainNum);
		Image screen = p.paintNow();
		// Reads 22 pixels of a row 2 px below the cell's top, shifted by gHalfWidth; at least one
		// must be rain water.
		int x = MyDispose.gHalfWidth + p.fama.myMap.mapX[under], water = 0; // the rain water seen through the rain
		for (int i = 0; i < 22; i++) {
			water += Phone.pixel(screen, x + i, p.fama.myMap.mapY[under] + 2) == WATER ? 1 : 0;
		}
		assertTrue(water > 0);
		p.until("the cloud going", 120, new Phone.Condition() {
			public boolean holds() {
				return cloud.state == MyDispose.cloudGo;
			}
		});
		// Once the cloud goes, rainNum returns to 0 but the cell stays rain water.
		assertEquals(0, Game.rainNum);
		assertEquals(6, p.map()[under]);
		// Hilbert must hop onto the cell to green it, so if he already stands there he first hops
		// off.
		if (p.man().manCoo == under) { // it rained where he stands: off and on again
			p.hold(Phone.DOWN, 4);
		}
		for (int i = 0; p.man().manCoo != under; i++) {
			assertTrue(i < 50);
			p.hopToward(under);
		}
		// The hop turns the cell green again, and grassNum must equal the number of green cells.
		assertEquals(2, p.map()[under]);
		assertEquals(PlayTest.count(p.map(), 2), Game.grassNum);
	}

	/**
	 * Shared setup for the lightning tests: it waits for the bolt, checks that it aims at
	 * Hilbert's cell, and checks that it grows by 3 * lightSpeed per frame (6 when lightSpeed is
	 * 2).
	 */
	static DarkCloud darkCloudOverHilbert(final Phone p) throws InterruptedException {
		p.fama.gameCanvas.frogAmount = 0; // no frog to catch him first
		final DarkCloud dark = p.fama.gameCanvas.darkCloud[0];
		p.until("the bolt", 200, new Phone.Condition() {
			public boolean holds() {
				return dark.state == MyDispose.cloudRain;
			}
		});
		assertEquals(p.man().manCoo, dark.target);
		int bolt = dark.bolt;
		p.frames(1);
		assertEquals(bolt + 3 * p.fama.gameCanvas.lightSpeed, dark.bolt);
		return dark;
	}

	@Test
	public void lightningHitsHilbertWhereHeStands() throws Exception {
		final Phone p = Phone.savedGame(15, 3, 0); // level 16: dark clouds
		assertEquals(2, p.fama.gameCanvas.lightSpeed);
		final DarkCloud dark = darkCloudOverHilbert(p);
		p.until("the strike", 30, new Phone.Condition() {
			public boolean holds() {
				return dark.state == MyDispose.cloudGo;
			}
		});
		// The strike sets struck and makes Hilbert rightOver; a life goes from 3 to 2 and the dark
		// cloud comes back.
		assertTrue(dark.struck);
		assertEquals(MyDispose.rightOver, p.man().manType);
		p.paintNow();
		p.until("a life lost", 40, new Phone.Condition() {
			public boolean holds() {
				return p.fama.gameDate.life == 2;
			}
		});
		p.until("the dark cloud again", 200, new Phone.Condition() {
			public boolean holds() {
				return dark.state == MyDispose.cloudRain;
			}
		});
	}

	@Test
	public void lightningMissesHilbertWhenHeHopsAway() throws Exception {
		final Phone p = Phone.savedGame(15, 3, 0);
		final DarkCloud dark = darkCloudOverHilbert(p);
		// Hopping down during the bolt leaves him standing: the cloud goes with struck false and
		// all three lives kept.
		p.hold(Phone.DOWN, 4);
		assertEquals(MyDispose.cloudGo, dark.state);
		assertFalse(dark.struck);
		assertTrue(p.man().manType < MyDispose.upJump);
		assertEquals(3, p.fama.gameDate.life);
	}

	@Test
	public void theStarMakesHimStrongSoThatFrogsAreKnockedOffUntilItFliesAway() throws Exception {
		final Phone p = Phone.savedGame(9, 3, 0); // level 10: the star
		final Game game = p.fama.gameCanvas;
		final Frog frog = game.frog[0];
		game.frogAmount = 0; // the frog comes when the test rests it
		game.cloudAmount = 0; // no rain cloud: a hop onto rain water would earn points of its own
		FrogTest.untilFrame(p, 1);
		game.restCloud(0);
		FrogTest.untilFrame(p, 101);
		// By frame 101 the star is falling (coinType 0); once it lies, coinType is positive and
		// changes between frames.
		assertTrue(game.coin.inMap);
		assertEquals(0, game.coin.coinType); // falling
		p.until("the star lying", 30, new Phone.Condition() {
			public boolean holds() {
				return game.coin.coinType > 0;
			}
		});
		int turn = game.coin.coinType;
		p.frames(2);
		assertTrue(game.coin.coinType != turn); // turning
		game.restFrog(0); // each frog's frame looks for the star under Hilbert, too
		walk(p, game.coin.coinCoo, new Phone.Condition() {
			public boolean holds() {
				return p.man().superMan;
			}
		});
		assertFalse(game.coin.inMap);
		p.until("the star at the top", 60, new Phone.Condition() {
			public boolean holds() {
				return game.coinCount > 0;
			}
		});
		assertEquals(15, game.coinY); // and most of the way towards x 60, from the terrace it lay on, whichever
		// The allowed error is 4 or a quarter of the star's distance from x 60, whichever is
		// larger; a star at x 140 allows 20.
		assertTrue(Math.abs(game.coinX - 60) <= Math.max(4, Math.abs(game.coin.coinX - 60) / 4));
		p.paintNow();

		p.until("Hilbert standing, not new", 40, new Phone.Condition() {
			public boolean holds() {
				return !p.man().newMan && p.man().manType < MyDispose.upJump;
			}
		});
		MyMap m = p.fama.myMap;
		int d = 0;
		// Finds the first direction d whose neighbour is a terrace; d picks UP, DOWN, LEFT or
		// RIGHT in the hold below.
		while (!m.isTerrace(p.man().manCoo + m.step(d))) {
			d++;
		}
		int next = p.man().manCoo + m.step(d);
		if (p.map()[next] != 2) { // green: no points for the hop itself at this level
			p.map()[next] = 2;
			Game.grassNum++;
		}
		frog.FrogCoo = next; // a frog in his way
		frog.FrogType = MyDispose.downStand;
		frog.count = 0;
		frog.inMap = true;
		int score = p.fama.gameDate.tempGameScore, life = p.fama.gameDate.life;
		p.hold(new int[] { Phone.UP, Phone.DOWN, Phone.LEFT, Phone.RIGHT }[d], 4);
		// While strong, hopping into the frog knocks it off: FrogType falls to -13 or below, the
		// score gains 100 and no life is lost.
		assertTrue(frog.FrogType <= -13);
		assertEquals(score + 100, p.fama.gameDate.tempGameScore);
		assertEquals(life, p.fama.gameDate.life);
		p.until("the frog thrown off", 20, new Phone.Condition() {
			public boolean holds() {
				return !frog.inMap;
			}
		});
		p.until("the star gone", 200, new Phone.Condition() {
			public boolean holds() {
				return !p.man().superMan;
			}
		});
		// When the strength ends, the star has flown above y -40.
		assertTrue(game.coinY < -40);
	}

	/** Hops towards the cell until the condition holds; fails after 150 tries. */
	static void walk(Phone p, int cell, Phone.Condition done) throws InterruptedException {
		for (int i = 0; !done.holds(); i++) {
			assertTrue(i < 150);
			// Hops only while Hilbert stands (manType below upJump); mid-hop it just runs a frame.
			if (p.man().manType < MyDispose.upJump) {
				p.hopToward(cell);
			} else {
				p.frames(1);
			}
		}
	}
}
