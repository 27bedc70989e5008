/*
 * JUnit tests of the menus, driven by keys through the Phone harness, each starting from a wiped
 * record store. They cover the first-run path (loading, language list, sound question, intro, main
 * menu), highlight wrapping, About, the Exit question, the language and volume kept across
 * restarts, the top score table, the more-games screens with and without a WAP-LINK, and a new
 * game passing through the wait screen.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** Build, start and menus: the start, the main menu and its screens. */
public class MenuTest {
	/**
	 * These are the English main menu items when the descriptor has no WAP-LINK. With one, item 1
	 * reads "More games" instead.
	 */
	static final String[] MENU = { "New Game", "Instructions", "Top Score", "Options", "About", "Exit" };

	@Test
	public void firstRunShowsLoadingLanguageSoundIntroThenMenu() throws Exception {
		Phone p = Phone.firstRun(null);
		assertEquals(Intro.gLoading_0, Intro.introState);
		p.untilState(Intro.gLoadingLogo_19, 100);
		p.untilState(Intro.selectLanguage, 100);
		p.key(Phone.FIRE);
		assertEquals(Intro.gSound_1, Intro.introState);
		p.key(Phone.POUND);
		p.frames(1);
		assertEquals(Intro.gIntro_2, Intro.introState);
		assertEquals("Press OK", p.fama.intro.pressOk);
		p.key(Phone.FIRE);
		p.untilState(Intro.gMenu_3, 5);
		assertArrayEquals(MENU, p.fama.intro.texts);
		assertSame(p.fama.intro, p.current());
	}

	@Test
	public void menuHighlightWrapsRound() throws Exception {
		Phone p = Phone.menu(null);
		p.key(Phone.UP);
		// UP from the first of the six items wraps to index 5, and DOWN from 5 wraps back to 0.
		assertEquals(5, p.fama.intro.setInt);
		p.key(Phone.DOWN);
		assertEquals(0, p.fama.intro.setInt);
		p.key(Phone.DOWN);
		assertEquals(1, p.fama.intro.setInt);
	}

	@Test
	public void aboutShowsCreditsAndStarGoesBack() throws Exception {
		Phone p = Phone.menu(null);
		// Two UPs from New Game wrap past Exit to About.
		p.keys(Phone.UP, Phone.UP, Phone.FIRE);
		p.frames(1);
		assertEquals(Intro.gMenuItem5_15, Intro.introState);
		assertEquals("Credits", p.fama.intro.texts[0]);
		p.key(Phone.STAR);
		p.frames(1);
		assertEquals(Intro.gMenu_3, Intro.introState);
		assertArrayEquals(MENU, p.fama.intro.texts);
	}

	@Test
	public void exitAsksThenNoGoesBackAndYesEndsTheMidlet() throws Exception {
		Phone p = Phone.menu(null);
		// One UP reaches Exit. STAR answers no. FIRE reopens the question and POUND answers yes.
		p.keys(Phone.UP, Phone.FIRE);
		assertEquals(Intro.gMenuItem6_16, Intro.introState);
		p.key(Phone.STAR);
		assertEquals(Intro.gMenu_3, Intro.introState);
		p.frames(1);
		p.key(Phone.FIRE);
		// keyToEnd is used because ending may happen only when the next frame paints.
		p.keyToEnd(Phone.POUND);
		assertFalse(p.fama.animator.running);
	}

	@Test
	public void languageChangesEveryTextAndStaysAfterRestart() throws Exception {
		Phone p = Phone.menu(null);
		// Three DOWNs reach Options, and FIRE on its first item opens the language list.
		p.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE); // Options
		p.key(Phone.FIRE); // Language
		assertEquals(Intro.gMenuItem4_14, Intro.introState);
		// The third language in the list is German.
		p.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE); // German
		p.frames(1);
		assertArrayEquals(new String[] { "Sprache", "Ton" }, p.fama.intro.texts);
		p.key(Phone.STAR);
		p.frames(1);
		assertEquals("Neues Spiel", p.fama.intro.texts[0]);
		assertEquals("Beenden", p.fama.intro.texts[5]);
		// From Options, two DOWNs reach Exit.
		p.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		p.keyToEnd(Phone.POUND);

		p = Phone.start(null);
		// The language was saved, so the second start skips the list and goes to the sound
		// question.
		p.untilState(Intro.gSound_1, 200); // no language list this time
		p.key(Phone.POUND);
		p.frames(1);
		assertEquals("Drücken Sie OK", p.fama.intro.pressOk);
		p.key(Phone.FIRE);
		p.untilState(Intro.gMenu_3, 5);
		assertEquals("Neues Spiel", p.fama.intro.texts[0]);
	}

	@Test
	public void soundSwitchesAndVolumeStaysAfterRestart() throws Exception {
		Phone p = Phone.firstRun(null);
		// STAR answers yes to sound, so the intro melody starts.
		p.toMenu(0, Phone.STAR); // sound on
		assertEquals(Player.STARTED, p.fama.intro.sound1.getState());
		p.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE); // Options, Sound settings
		assertEquals(Intro.isControlSound, Intro.introState);
		assertEquals(3, p.fama.gameDate.levelBar);
		// Three RIGHTs from 3 stop at 5, the top of the volume range.
		p.keys(Phone.RIGHT, Phone.RIGHT, Phone.RIGHT);
		assertEquals(5, p.fama.gameDate.levelBar);
		p.key(Phone.LEFT);
		assertEquals(4, p.fama.gameDate.levelBar);
		p.key(Phone.FIRE); // sound off
		p.frames(1);
		assertFalse(MyDispose.isSound);
		assertEquals(Player.PREFETCHED, p.fama.intro.sound1.getState());
		// Volume keys do nothing while sound is off.
		p.key(Phone.LEFT); // no volume while sound is off
		assertEquals(4, p.fama.gameDate.levelBar);
		p.key(Phone.FIRE);
		p.frames(1);
		assertEquals(Player.STARTED, p.fama.intro.sound1.getState());
		// Two STARs lead back to the main menu, which leaves Options highlighted for the two DOWNs
		// to Exit.
		p.keys(Phone.STAR, Phone.STAR);
		p.frames(1);
		p.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		p.keyToEnd(Phone.POUND);

		p = Phone.start(null);
		// The volume comes back from the record store, not from the default of 3.
		assertEquals(4, p.fama.gameDate.levelBar);
	}

	@Test
	public void topScoreShowsFiveZerosOnAFirstRun() throws Exception {
		Phone p = Phone.menu(null);
		p.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertEquals(Intro.gMenuItem3_13, Intro.introState);
		// A wiped store leaves GScore all zero.
		assertArrayEquals(new String[] { "Score", "0", "0", "0", "0", "0" }, p.fama.intro.tempScore);
		p.key(Phone.STAR);
		assertEquals(Intro.gMenu_3, Intro.introState);
	}

	@Test
	public void moreGamesWithoutGamesShowsTheNoGamesScreen() throws Exception {
		Phone p = Phone.menu("no");
		assertEquals("More games", p.fama.intro.texts[1]);
		p.keys(Phone.DOWN, Phone.FIRE);
		p.frames(1);
		assertEquals(Intro.isNoGames, Intro.introState);
		p.key(Phone.POUND);
		assertEquals(Intro.gMenu_3, Intro.introState);
	}

	@Test
	public void moreGamesWithALinkOpensItAndEnds() throws Exception {
		final String[] asked = new String[1];
		final CountDownLatch heard = new CountDownLatch(1);
		// The emulator reports the platform request as a message mentioning the URL. The latch
		// lets the test wait for that message, which arrives on another thread.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				if (text.indexOf("URL") >= 0) {
					asked[0] = text;
					heard.countDown();
				}
			}
		});
		Phone p = Phone.menu("example.com/games");
		p.keys(Phone.DOWN, Phone.FIRE);
		p.frames(1);
		assertEquals(Intro.isHaveGames, Intro.introState);
		p.key(Phone.POUND);
		assertEquals(Intro.gMenu_3, Intro.introState);
		p.frames(1);
		// Choosing More games again and then STAR opens the link as an http URL and ends the
		// MIDlet.
		p.key(Phone.FIRE);
		p.frames(1);
		p.keyToEnd(Phone.STAR);
		assertTrue(heard.await(10, TimeUnit.SECONDS));
		assertTrue(asked[0], asked[0].endsWith("http://example.com/games"));
		assertFalse(p.fama.animator.running);
	}

	@Test
	public void newGameGoesThroughTheWaitScreenToTheGame() throws Exception {
		final Phone p = Phone.menu(null);
		p.key(Phone.FIRE);
		p.frames(1);
		// gameState 2 is the wait screen; the game follows as state 1.
		assertEquals(2, p.fama.animator.gameState);
		assertSame(p.fama.waitForm, p.current());
		p.until("the game", 200, new Phone.Condition() {
			public boolean holds() {
				return p.fama.animator.gameState == 1;
			}
		});
		assertSame(p.fama.gameCanvas, p.current());
		assertEquals(3, p.fama.gameDate.life);
		assertEquals(0, p.fama.gameDate.level);
	}
}
