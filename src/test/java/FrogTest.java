/*
 * JUnit tests of the frogs, played through the Phone harness with frames counted by
 * gameCanvas.gameCount. They check that frogs enter by level, wait frogWaitTime frames and then
 * hop one terrace nearer to the man, catch him and cost a life, leave while he rides a balloon,
 * and end the game on the last life.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The frogs: coming, chasing, catching Hilbert, leaving after a balloon, coming back. */
public class FrogTest {
	static void untilFrame(final Phone p, final int gameCount) throws InterruptedException {
		// This gives up after 500 frames.
		p.until("frame " + gameCount, 500, new Phone.Condition() {
			public boolean holds() {
				return p.fama.gameCanvas.gameCount >= gameCount;
			}
		});
	}

	static int rowOf(MyMap m, int coo) {
		// Cell coo sits at column coo % mapW and row coo / mapW. The top cell mapW+1 gives 1 + 1 -
		// 1 = 1.
		return coo % m.mapW + coo / m.mapW - 1; // 1 is the top row
	}

	static int distance(MyMap m, int from, int to) {
		// Each hop changes the column or the row by one (steps ±1 and ±mapW), so this counts the
		// hops between two cells when nothing is in the way.
		return Math.abs(from % m.mapW - to % m.mapW) + Math.abs(from / m.mapW - to / m.mapW);
	}

	@Test
	public void frogsComeOntoTheUpperPyramidByLevel() throws Exception {
		// Level index l should bring l+1 frogs. Frog i is checked at frame 51+50i and must be in
		// the map exactly when i <= l.
		int[] levels = { 0, 3, 6 }; // levels 01, 04 and 07: one, two and three frogs
		for (int l = 0; l < levels.length; l++) {
			Phone p = Phone.savedGame(levels[l], 3, 0);
			Frog[] frog = p.fama.gameCanvas.frog;
			for (int i = 0; i < frog.length; i++) {
				untilFrame(p, 51 + 50 * i);
				assertEquals("level " + (levels[l] + 1) + " frog " + i, i <= l, frog[i].inMap);
				if (i <= l) {
					assertTrue(rowOf(p.fama.myMap, frog[i].FrogCoo) <= 3);
					assertTrue(frog[i].FrogCoo != p.man().manCoo);
				}
			}
		}
	}

	@Test
	public void aFrogWaitsThenHopsOneTerraceTowardsHilbert() throws Exception {
		final Phone p = PlayTest.newGame();
		// Twenty-four frames of DOWN make six four-frame hops.
		p.hold(Phone.DOWN, 24); // to the bottom row, away from the frogs' rows
		final Frog frog = p.fama.gameCanvas.frog[0];
		MyMap m = p.fama.myMap;
		untilFrame(p, 51);
		assertTrue(frog.inMap);
		for (int hop = 0; hop < 2; hop++) {
			int from = frog.FrogCoo, waited = 0;
			for (; frog.FrogType < MyDispose.upJump && waited < 50; waited++) {
				p.frames(1);
			}
			// For the first hop, one frame of the wait has already passed when the loop starts, so
			// one frame is added.
			assertEquals(p.fama.gameCanvas.frogWaitTime, waited + (hop == 0 ? 1 : 0));
			p.frames(Frog.jumpTime);
			// Each hop must bring the frog exactly one hop nearer to him.
			assertEquals(distance(m, from, p.man().manCoo) - 1, distance(m, frog.FrogCoo, p.man().manCoo));
			assertTrue(m.isTerrace(frog.FrogCoo));
		}
	}

	@Test
	public void aFrogCatchesHimThenHeComesBackAsNewManAndTheFrogComesBackLater() throws Exception {
		final Phone p = PlayTest.newGame();
		final Frog[] frog = p.fama.gameCanvas.frog;
		p.until("caught", 200, new Phone.Condition() {
			public boolean holds() {
				return p.man().manType == MyDispose.rightOver || p.man().manType == MyDispose.leftOver;
			}
		});
		assertEquals(8, p.man().manFrame);
		assertEquals(0, p.fama.gameCanvas.overMoveType);
		assertFalse(frog[0].inMap);
		assertEquals(-12, frog[0].FrogType);
		p.paintNow();
		p.until("back on top", 60, new Phone.Condition() {
			public boolean holds() {
				return p.man().manType < MyDispose.upJump;
			}
		});
		assertEquals(2, p.fama.gameDate.life);
		assertTrue(p.man().newMan);
		// A frog placed on his cell while newMan is set must not catch him. The frog is then taken
		// out again so that the test waits only for frog 0 to return.
		frog[1].rest(1); // a frog on him while he is new passes through him
		frog[1].FrogCoo = p.man().manCoo;
		p.frames(1);
		assertTrue(p.man().manType < MyDispose.upJump);
		frog[1].index = -1;
		frog[1].inMap = false;
		p.until("the frog back", 100, new Phone.Condition() {
			public boolean holds() {
				return frog[0].inMap;
			}
		});
	}

	@Test
	public void hoppingIntoAFrogThatHopsTowardsHimCatchesHimInTheAir() throws Exception {
		Phone p = PlayTest.newGame();
		untilFrame(p, 51);
		Frog frog = p.fama.gameCanvas.frog[0];
		// The frog is put one cell below him and one frame from the end of its wait, so it hops up
		// just as DOWN starts his hop. The catch therefore happens while manCoo is still the top
		// cell.
		frog.FrogCoo = p.man().manCoo + 1;
		frog.FrogType = MyDispose.downStand;
		frog.count = p.fama.gameCanvas.frogWaitTime - 1; // it hops up, onto him, in the next frame
		p.hold(Phone.DOWN, 1);
		assertEquals(MyDispose.rightOver, p.man().manType);
		assertEquals(p.fama.myMap.top(), p.man().manCoo); // in the air, before landing
		assertEquals(-12, frog.FrogType);
		assertFalse(frog.inMap);
	}

	@Test
	public void takingABalloonSendsTheFrogsOffThePyramidAndTheyComeBack() throws Exception {
		final Phone p = PlayTest.newGame();
		final Frog frog = p.fama.gameCanvas.frog[0];
		untilFrame(p, 36);
		// Three left hops from the top reach the cell beside the balloon at 4*mapW, and UP then
		// lands on the balloon.
		p.hold(Phone.LEFT, 12); // lands on the balloon just after the frog comes
		p.hold(Phone.UP, 4);
		assertEquals(MyDispose.leftFly, p.man().manType);
		assertTrue(frog.inMap);
		p.until("the frog off the pyramid", 20, new Phone.Condition() {
			public boolean holds() {
				return !frog.inMap;
			}
		});
		// Riding the balloon costs no life.
		assertEquals(3, p.fama.gameDate.life);
		p.until("the frog back", 100, new Phone.Condition() {
			public boolean holds() {
				return frog.inMap;
			}
		});
	}

	@Test
	public void frogsEndTheGameLikeAnyLastLife() throws Exception {
		// One life and 300 points; if he just stands, the frogs catch him and the game ends. STAR
		// afterwards files the 300 as the best score.
		Phone p = Phone.savedGame(0, 1, 300);
		p.untilState(Intro.gGameOver_41, 400);
		assertTrue(p.fama.gameCanvas.gameOver);
		assertEquals("(#)Play Again", p.fama.intro.bntLEFTstr);
		p.key(Phone.STAR);
		assertEquals(300, p.fama.gameDate.GScore[0]);
	}
}
