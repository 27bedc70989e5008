/*
 * JUnit tests of the playfield through the Phone harness. They cover the starting map and its
 * pixels, hop directions and held keys, the terrace rule of each level, falling off, balloons,
 * winning, pause and the in-game menu, instructions, game over, continuing a saved game, and the
 * bonus life. Colours are read from images painted by Phone.paintNow.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The playfield: the map, Hilbert, the level rules, lives, winning and losing. */
public class PlayTest {
	/**
	 * These are the RGB colours expected on screen for soil, grass and the man's sprite.
	 */
	static final int SOIL = 0x8b5a2b, GRASS = 0x33cc33, HILBERT = 0xff3300;

	static Phone newGame() throws Exception {
		Phone p = Phone.menu(null);
		p.play();
		return p;
	}

	static int count(int[] map, int value) {
		int n = 0;
		for (int i = 0; i < map.length; i++) {
			n += map[i] == value ? 1 : 0;
		}
		return n;
	}

	@Test
	public void newGameShowsThePyramidWithHilbertOnTop() throws Exception {
		Phone p = newGame();
		// A new level starts with 28 soil cells and at least one balloon of each side.
		assertEquals(28, count(p.map(), 1));
		assertTrue(count(p.map(), 4) > 0 && count(p.map(), 5) > 0);
		assertEquals(0, p.fama.gameDate.level);
		assertEquals(0, p.fama.gameDate.allScore);
		assertEquals(3, p.fama.gameDate.life);
		assertEquals(p.fama.myMap.top(), p.man().manCoo);
		Image screen = p.paintNow();
		int top = p.fama.myMap.top();
		int x = MyDispose.gHalfWidth + p.fama.myMap.mapX[top], y = p.fama.myMap.mapY[top];
		// The pixel 2 right and 15 below the top cell's origin lies on the soil tile. The pixel 11
		// right and 8 up falls inside the sprite, which is drawn at mapX+4, mapY-16 and measures
		// 16 by 24.
		assertEquals(SOIL, Phone.pixel(screen, x + 2, y + 15));
		assertEquals(HILBERT, Phone.pixel(screen, x + 11, y - 8));
	}

	@Test
	public void theFourKeysHopToTheNeighboursAndAHeldKeyKeepsHopping() throws Exception {
		Phone p = newGame();
		MyMap m = p.fama.myMap;
		int top = m.top();
		// DOWN adds 1 to the cell. The column a rises by one, so mapX grows by 12 and mapY by 20.
		// LEFT adds mapW, so the row b rises: mapX falls by 12 and mapY grows by 20.
		p.hold(Phone.DOWN, 4);
		int c = p.man().manCoo;
		assertEquals(top + 1, c);
		assertEquals(12, m.mapX[c] - m.mapX[top]); // down-right
		assertEquals(20, m.mapY[c] - m.mapY[top]);
		p.hold(Phone.LEFT, 4);
		assertEquals(c + m.mapW, p.man().manCoo);
		assertEquals(-12, m.mapX[c + m.mapW] - m.mapX[c]); // down-left
		assertEquals(20, m.mapY[c + m.mapW] - m.mapY[c]);
		p.hold(Phone.RIGHT, 4); // up-right
		assertEquals(c, p.man().manCoo);
		p.hold(Phone.UP, 4); // up-left
		assertEquals(top, p.man().manCoo);
		// Two frames are less than the four-frame hop, so he has not landed yet. Six more frames
		// of a held key finish that hop and a second one, ending at top+2.
		p.hold(Phone.DOWN, 2);
		assertEquals(top, p.man().manCoo); // one hop at a time: still in the air
		p.hold(Phone.DOWN, 6);
		assertEquals(top + 2, p.man().manCoo);
	}

	@Test
	public void aHopTurnsSoilGreenForTwentyFivePointsThatTheScoreCountsUpTo() throws Exception {
		Phone p = newGame();
		p.hold(Phone.DOWN, 4);
		int c = p.man().manCoo;
		assertEquals(2, p.map()[c]);
		assertEquals(1, Game.grassNum);
		// The points go into tempGameScore at once; allScore catches up on the next frame.
		assertEquals(25, p.fama.gameDate.tempGameScore);
		p.frames(1);
		assertEquals(25, p.fama.gameDate.allScore);
		Image screen = p.paintNow();
		assertEquals(GRASS, Phone.pixel(screen, MyDispose.gHalfWidth + p.fama.myMap.mapX[c] + 2, p.fama.myMap.mapY[c] + 15));
	}

	@Test
	public void eachLevelHasItsTerraceRule() throws Exception {
		int[] levels = { 0, 1, 2, 9 }; // levels 01, 02, 03 and 10
		// Each row gives the cell's value after the first, second and third landing on the cell
		// below the top. For example, level 03 (logicLevel 2) goes soil to grass, back to soil,
		// then grass again.
		int[][] visits = { { 2, 2, 2 }, { 3, 2, 2 }, { 2, 1, 2 }, { 3, 2, 3 } };
		for (int l = 0; l < levels.length; l++) {
			Phone p = Phone.savedGame(levels[l], 3, 0);
			int c = p.man().manCoo + 1;
			for (int v = 0; v < 3; v++) {
				if (v > 0) {
					p.hold(Phone.UP, 4);
				}
				p.hold(Phone.DOWN, 4);
				assertEquals("level " + (levels[l] + 1) + " visit " + (v + 1), visits[l][v], p.map()[c]);
			}
			// grassNum must match the grass actually on the map after every rule.
			assertEquals(count(p.map(), 2), Game.grassNum);
		}
	}

	@Test
	public void aHopOffThePyramidCostsALifeAndHeComesBackOnTop() throws Exception {
		final Phone p = newGame();
		// RIGHT from the top leads off the pyramid, so he falls.
		p.hold(Phone.RIGHT, 4);
		assertTrue(p.man().manType == MyDispose.leftOver || p.man().manType == MyDispose.rightOver);
		p.until("back on top", 60, new Phone.Condition() {
			public boolean holds() {
				return p.man().manType == MyDispose.downStand;
			}
		});
		assertEquals(2, p.fama.gameDate.life);
		assertEquals(p.fama.myMap.top(), p.man().manCoo);
		assertTrue(p.man().newMan);
	}

	@Test
	public void aBalloonCarriesHimToTheTopAndIsGone() throws Exception {
		final Phone p = newGame();
		int balloon = -1;
		for (int i = 0; i < p.map().length; i++) {
			balloon = p.map()[i] == 4 ? i : balloon;
		}
		// Three LEFTs from the top reach balloon+1, and UP then lands on the balloon.
		assertEquals(4 * p.fama.myMap.mapW, balloon); // on the left edge, four rows down
		p.hold(Phone.LEFT, 12);
		assertEquals(balloon + 1, p.man().manCoo);
		p.hold(Phone.UP, 4);
		assertEquals(MyDispose.leftFly, p.man().manType);
		// A balloon carries him only once; its cell becomes empty.
		assertEquals(0, p.map()[balloon]);
		p.until("on top", 30, new Phone.Condition() {
			public boolean holds() {
				return p.man().manType < MyDispose.upJump;
			}
		});
		assertEquals(p.fama.myMap.top(), p.man().manCoo);
		assertEquals(3, p.fama.gameDate.life);
	}

	/** All but one terrace green, then the hop onto the last one, up to the level screen. */
	static void winLevel(Phone p) throws InterruptedException {
		// The cell below the top is left as the only soil. grassNum is set one short, so the
		// single DOWN hop completes the level.
		int last = p.man().manCoo + 1;
		for (int i = 0; i < p.map().length; i++) {
			if (p.fama.myMap.isTerrace(i) && i != last) {
				p.map()[i] = 2;
			}
		}
		Game.grassNum = Game.maxGrassNum - 1;
		p.hold(Phone.DOWN, 4);
		assertTrue(p.fama.gameCanvas.gameWin);
		p.untilState(Intro.gGameOver_41, 100);
		assertFalse(p.fama.gameCanvas.gameOver);
		// On a win, the counting-up score has caught up with tempGameScore.
		assertEquals(p.fama.gameDate.tempGameScore, p.fama.gameDate.allScore);
		assertEquals("(#)Next Level", p.fama.intro.bntLEFTstr);
	}

	@Test
	public void allGreenWinsAndNextLevelStartsLevelTwo() throws Exception {
		Phone p = newGame();
		winLevel(p);
		// Only the one hop scored, so the total is 25.
		assertEquals(25, p.fama.gameDate.allScore);
		p.key(Phone.POUND);
		p.untilGame();
		assertEquals(1, p.fama.gameDate.level);
		assertEquals(1, p.fama.gameCanvas.logicLevel);
		assertEquals(28, count(p.map(), 1));
		assertEquals(p.fama.myMap.top(), p.man().manCoo);
	}

	@Test
	public void afterAWinTheMenuContinuesAtLevelTwo() throws Exception {
		Phone p = newGame();
		winLevel(p);
		p.key(Phone.STAR);
		p.frames(1);
		assertEquals(Intro.gMenu_3, Intro.introState);
		assertEquals("Continue", p.fama.intro.texts[0]);
		p.play();
		assertEquals(1, p.fama.gameDate.level);
		assertEquals(1, p.fama.gameCanvas.logicLevel);
		assertEquals(28, count(p.map(), 1));
	}

	@Test
	public void poundPausesAndStarOpensTheInGameMenu() throws Exception {
		final Phone p = newGame();
		p.hold(Phone.DOWN, 4);
		p.key(Phone.POUND);
		assertTrue(p.fama.gameCanvas.isPaused);
		int frame = p.fama.gameCanvas.gameCount, at = p.man().manCoo;
		// While paused, a held key neither advances gameCount nor moves him.
		p.hold(Phone.DOWN, 8);
		assertEquals(frame, p.fama.gameCanvas.gameCount);
		assertEquals(at, p.man().manCoo);
		p.paintNow(); // "(#)Resume" ends inside the screen
		// The resume label must fit within dx1 pixels.
		assertTrue(p.fama.fontWhite.font.stringWidth(p.fama.gameCanvas.bntRIGHTstr1) <= p.fama.gameCanvas.dx1);
		p.key(Phone.POUND);
		assertFalse(p.fama.gameCanvas.isPaused);

		p.key(Phone.STAR);
		p.untilState(Intro.gBacktoIntro_4, 100);
		assertArrayEquals(new String[] { "Continue game", "Options", "Instructions", "Menu" }, p.fama.intro.texts);
		p.play(); // Continue game
		assertEquals(at, p.man().manCoo);
		assertEquals(2, p.map()[at]);
		assertFalse(p.fama.gameCanvas.isPaused);
		p.hold(Phone.DOWN, 4);
		assertEquals(at + 1, p.man().manCoo);

		p.key(Phone.STAR);
		p.untilState(Intro.gBacktoIntro_4, 100);
		// UP from Continue game wraps to Menu, the last of the four items.
		p.keys(Phone.UP, Phone.FIRE); // Menu
		p.untilState(Intro.gMenu_3, 5);
		assertEquals("Continue game", p.fama.intro.texts[0]);
		p.play();
		assertEquals(at + 1, p.man().manCoo);
	}

	static void instructions(final Phone p) throws InterruptedException {
		p.until("the instructions", 100, new Phone.Condition() {
			public boolean holds() {
				return p.current() == p.fama.inst && p.fama.animator.gameState == 3;
			}
		});
		Inst inst = p.fama.inst;
		int top = p.fama.myMap.top();
		assertEquals(0, inst.status);
		p.paintNow();
		// POUND turns the page. Page 2 shows a left hop that greens the terrace. Pages 2 to 4 each
		// run 35 frames, painted every frame so that a painting fault fails the test. A fifth
		// POUND wraps to page 0, and STAR leaves.
		p.key(Phone.POUND); // page 2: Hilbert hops left, the terrace turns green
		p.frames(8);
		assertEquals(top + p.fama.myMap.mapW, inst.man.manCoo);
		assertEquals(GRASS, Phone.pixel(p.paintNow(), inst.posx[1] + 2, inst.posy[1] + 10));
		for (int page = 2; page < 5; page++) {
			p.key(Phone.POUND);
			assertEquals(page, inst.status);
			for (int i = 0; i < 35; i++) { // page 4: the balloon ride
				p.frames(1);
				p.paintNow();
			}
		}
		p.key(Phone.POUND);
		assertEquals(0, inst.status);
		p.key(Phone.STAR);
	}

	@Test
	public void instructionsFromTheMenuAndFromTheGameGoBackWhereTheyCameFrom() throws Exception {
		Phone p = Phone.menu(null);
		p.keys(Phone.DOWN, Phone.FIRE);
		instructions(p);
		p.untilState(Intro.gMenu_3, 100);
		assertArrayEquals(MenuTest.MENU, p.fama.intro.texts);

		p.keys(Phone.UP, Phone.FIRE);
		p.untilGame();
		p.hold(Phone.DOWN, 4);
		int at = p.man().manCoo;
		p.key(Phone.STAR);
		p.untilState(Intro.gBacktoIntro_4, 100);
		// Two DOWNs from Continue game reach Instructions.
		p.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		instructions(p);
		p.untilState(Intro.gBacktoIntro_4, 100);
		p.keys(Phone.UP, Phone.UP, Phone.FIRE); // Continue game
		p.untilGame();
		assertEquals(at, p.man().manCoo);
		assertEquals(2, p.map()[at]); // the game as it was
		assertEquals(25, p.fama.gameDate.tempGameScore);
	}

	/** The last life lost by a hop off the pyramid, up to the game-over screen. */
	static void loseLastLife(Phone p) throws InterruptedException {
		// The saved game has one life, so the hop off the pyramid ends the game.
		p.hold(Phone.RIGHT, 4);
		p.untilState(Intro.gGameOver_41, 200);
		assertTrue(p.fama.gameCanvas.gameOver);
		assertEquals("(#)Play Again", p.fama.intro.bntLEFTstr);
	}

	@Test
	public void gameOverPlayAgainStartsAfreshAndKeepsTheTopScore() throws Exception {
		// The game is saved at level 05 with one life and 500 points.
		Phone p = Phone.savedGame(4, 1, 500);
		loseLastLife(p);
		assertEquals(500, p.fama.gameDate.allScore);
		p.key(Phone.POUND);
		p.untilGame();
		assertEquals(0, p.fama.gameDate.level);
		assertEquals(3, p.fama.gameDate.life);
		assertEquals(0, p.fama.gameDate.allScore);
		// Play Again resets the level, lives and score, but 500 stays in the top score table.
		assertEquals(500, p.fama.gameDate.GScore[0]);
	}

	@Test
	public void gameOverMenuOffersNoContinueAndTopScoreKeepsTheScore() throws Exception {
		Phone p = Phone.savedGame(4, 1, 500);
		loseLastLife(p);
		p.key(Phone.STAR);
		p.frames(1);
		assertArrayEquals(MenuTest.MENU, p.fama.intro.texts);
		p.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertEquals("500", p.fama.intro.tempScore[1]);
		p.key(Phone.STAR);
		p.frames(1);
		p.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		p.keyToEnd(Phone.POUND);

		p = Phone.start(null);
		p.toMenu(0, Phone.POUND);
		assertArrayEquals(MenuTest.MENU, p.fama.intro.texts);
		p.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertEquals("500", p.fama.intro.tempScore[1]);
	}

	@Test
	public void continueAfterARestartResumesTheSavedGame() throws Exception {
		Phone p = Phone.savedGame(3, 2, 500); // level 04: soil turns green at once
		p.hold(Phone.DOWN, 4);
		p.frames(1);
		p.key(Phone.STAR);
		p.untilState(Intro.gBacktoIntro_4, 100);
		// UP from Continue game reaches Menu; on the main menu, UP from the first item wraps to
		// Exit.
		p.keys(Phone.UP, Phone.FIRE); // Menu
		p.untilState(Intro.gMenu_3, 5);
		p.keys(Phone.UP, Phone.FIRE); // Exit
		p.keyToEnd(Phone.POUND);

		p = Phone.start(null);
		p.toMenu(0, Phone.POUND);
		assertEquals("Continue", p.fama.intro.texts[0]);
		p.play();
		assertEquals(3, p.fama.gameDate.level);
		assertEquals(2, p.fama.gameDate.life);
		// The saved score includes the 25 points from the hop made before leaving.
		assertEquals(500 + 25, p.fama.gameDate.allScore);
	}

	@Test
	public void everyTenThousandPointsGiveALifeUpToFour() throws Exception {
		// 9975 plus one 25-point hop reaches 10000 and gives a fourth life. Later, 19975 plus 25
		// reaches 20000, but lives stay at four.
		final Phone p = Phone.savedGame(0, 3, 9975);
		p.hold(Phone.DOWN, 4);
		p.until("the bonus life", 50, new Phone.Condition() {
			public boolean holds() {
				return p.fama.gameDate.life == 4;
			}
		});
		p.frames(20);
		assertEquals(4, p.fama.gameDate.life);
		p.fama.gameDate.allScore = p.fama.gameDate.tempGameScore = 19975;
		p.hold(Phone.LEFT, 4);
		p.frames(40);
		assertEquals(20000, p.fama.gameDate.allScore);
		assertEquals(4, p.fama.gameDate.life);
	}
}
