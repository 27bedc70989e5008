import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** The real Fama in MicroEmulator's headless host, driven as a player would: keys into the current screen, frames through the animator. */
class Phone {
	/**
	 * MicroEmulator key codes for the keypad keys 2, 8, 4, 6, 5, * and #.
	 */
	static final int UP = 50, DOWN = 56, LEFT = 52, RIGHT = 54, FIRE = 53, STAR = 42, POUND = 35;

	Fama fama;

	/** A phone whose record store is empty: the game's first run. */
	static Phone firstRun(String wapLink) throws Exception {
		// With --rms file, MicroEmulator keeps record stores under this folder. Wiping it wipes
		// the save.
		wipe(new File(System.getProperty("user.home"), ".microemulator"));
		return start(wapLink);
	}

	/** A first run, through the language list (English) and the sound question (no) to the main menu. */
	static Phone menu(String wapLink) throws Exception {
		Phone p = firstRun(wapLink);
		p.toMenu(0, POUND);
		return p;
	}

	/** Starts the MIDlet again on the same phone (its record store kept); wapLink null: no WAP-LINK in the descriptor. */
	static Phone start(String wapLink) throws Exception {
		Phone p = new Phone();
		if (wapLink == null) {
			// Records are kept on disk, so a later start sees this run's save.
			Headless.main(new String[] { "--usesystemclassloader", "--rms", "file", "Fama" });
		} else {
			File jad = File.createTempFile("hilbert", ".jad");
			jad.deleteOnExit();
			FileWriter w = new FileWriter(jad);
			w.write("MIDlet-1: Hilbert, , Fama\nMIDlet-Name: Hilbert\nWAP-LINK: " + wapLink + "\n");
			w.close();
			Headless.main(new String[] { "--usesystemclassloader", "--rms", "file", "Fama", "--propertiesjad", jad.getPath() });
		}
		p.fama = (Fama) MIDletBridge.getCurrentMIDlet();
		// join waits out the loop's last frame. From here only the test calls step().
		p.fama.animator.running = false; // the test gives the frames
		p.fama.animator.join(5000);
		p.flush();
		return p;
	}

	static void wipe(File f) {
		File[] fs = f.listFiles();
		for (int i = 0; fs != null && i < fs.length; i++) {
			wipe(fs[i]);
		}
		f.delete();
	}

	/** Waits until the phone has handled every key and paint given so far, and what they gave it in turn. */
	void flush() throws InterruptedException {
		// Work handled in the first round may queue more serial work, which the second round waits
		// for.
		for (int round = 0; round < 2; round++) {
			final CountDownLatch done = new CountDownLatch(1);
			fama.display.callSerially(new Runnable() {
				public void run() {
					done.countDown();
				}
			});
			// Ten seconds without an answer means the event thread is stuck.
			if (!done.await(10, TimeUnit.SECONDS)) {
				throw new AssertionError("the phone did not answer");
			}
		}
	}

	void key(int code) throws InterruptedException {
		DisplayAccess da = MIDletBridge.getMIDletAccess(fama).getDisplayAccess();
		// Press then release: one tap, never a held key.
		da.keyPressed(code);
		da.keyReleased(code);
		flush();
	}

	void keys(int... codes) throws InterruptedException {
		for (int i = 0; i < codes.length; i++) {
			key(codes[i]);
		}
	}

	void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			// Each frame runs on the test thread, then waits for the paint it asked for.
			fama.animator.step();
			flush();
		}
	}

	interface Condition {
		boolean holds();
	}

	/** Gives frames until the condition holds; fails after maxFrames frames or 20 seconds. */
	void until(String what, int maxFrames, Condition c) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		for (int i = 0; !c.holds(); i++) {
			if (i >= maxFrames || System.currentTimeMillis() > end) {
				throw new AssertionError("never: " + what);
			}
			frames(1);
			if (fama.myThread != null && !fama.myThread.over) {
				// Waiting for the loading thread makes the frame count to the game the same on any
				// machine.
				fama.myThread.join(5000); // the loading thread of the wait screen
			}
		}
	}

	Canvas current() {
		return (Canvas) fama.display.getCurrent();
	}

	/** A key that ends the MIDlet (at once, or when the next frame paints). */
	void keyToEnd(int code) throws InterruptedException {
		DisplayAccess da = MIDletBridge.getMIDletAccess(fama).getDisplayAccess();
		da.keyPressed(code);
		da.keyReleased(code);
		// Up to 100 frames, 100 ms apart. The context is null once the MIDlet has ended.
		for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(fama) != null; i++) {
			fama.animator.step();
			Thread.sleep(100);
		}
		if (MIDletBridge.getMIDletContext(fama) != null) {
			throw new AssertionError("the MIDlet did not end");
		}
	}

	/** Frames until the menus show that state (not the wait screen before them), and one frame more to paint it. */
	void untilState(final int introState, int maxFrames) throws InterruptedException {
		until("intro state " + introState, maxFrames, new Condition() {
			public boolean holds() {
				// Also checks gameState and the current screen, so the wait screen with the same
				// introState does not count.
				return Intro.introState == introState && fama.animator.gameState == 0 && current() == fama.intro;
			}
		});
		frames(1);
	}

	/** From the start to the main menu: the language list if it comes (down times), sound (star yes, pound no), the intro. */
	void toMenu(int language, int soundKey) throws InterruptedException {
		until("the language list or sound", 200, new Condition() {
			public boolean holds() {
				return Intro.introState == Intro.selectLanguage || Intro.introState == Intro.gSound_1;
			}
		});
		// Only a first run shows the language list.
		if (Intro.introState == Intro.selectLanguage) {
			for (int i = 0; i < language; i++) {
				key(DOWN);
			}
			key(FIRE);
		}
		// A frame between keys lets each screen take its new state before the next key.
		frames(1);
		key(soundKey);
		frames(1);
		key(FIRE);
		untilState(Intro.gMenu_3, 10);
	}

	/** Fire on the highlighted menu item that starts a game, then frames until the game shows. */
	void play() throws InterruptedException {
		key(FIRE);
		untilGame();
	}

	void untilGame() throws InterruptedException {
		until("the game", 300, new Condition() {
			public boolean holds() {
				return fama.animator.gameState == 1 && current() == fama.gameCanvas;
			}
		});
	}

	/** A player's game saved at that level (0 is level 01), then the MIDlet started again and Continue chosen. */
	static Phone savedGame(int level, int life, int score) throws Exception {
		Phone p = menu(null);
		GameDate d = p.fama.gameDate;
		d.level = level;
		d.life = life;
		d.allScore = d.tempGameScore = score;
		d.first = 1;
		// Written to the record store, so the next start reads it as a player's save.
		d.SaveGameData();
		p = start(null);
		p.toMenu(0, POUND);
		p.play();
		return p;
	}

	/** Holds a key for some frames, as a player holds it down. */
	void hold(int code, int n) throws InterruptedException {
		DisplayAccess da = MIDletBridge.getMIDletAccess(fama).getDisplayAccess();
		da.keyPressed(code);
		flush();
		// Held over frames: he hops again each time a hop ends.
		frames(n);
		da.keyReleased(code);
		flush();
	}

	/** Paints the current screen once more into a phone image, here, so that a fault in painting fails the test. */
	Image paintNow() {
		// 176 x 220 is the screen size the pixel checks use.
		Image img = Image.createImage(176, 220);
		Graphics g = img.getGraphics();
		if (current() == fama.inst) {
			fama.inst.paint(g);
		} else if (current() == fama.gameCanvas) {
			fama.gameCanvas.paint(g);
		} else if (current() == fama.intro) {
			fama.intro.paint(g);
		} else {
			fama.waitForm.paint(g);
		}
		return img;
	}

	static int pixel(Image img, int x, int y) {
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Alpha is dropped, so colours compare as plain RGB.
		return rgb[0] & 0xffffff;
	}

	/** One hop on the shortest way over the terraces to that cell; there already, a frame. */
	void hopToward(int target) throws InterruptedException {
		MyMap m = fama.myMap;
		int[] first = new int[m.map.length]; // the first hop from each cell, found backwards from the target
		Arrays.fill(first, -1);
		int[] queue = new int[m.map.length];
		int head = 0, tail = 0;
		queue[tail++] = target;
		// 4 marks the target: no hop needed.
		first[target] = 4;
		while (head < tail) {
			int c = queue[head++];
			for (int d = 0; d < 4; d++) {
				// n is the cell from which direction d reaches c.
				int n = c - m.step(d);
				// Only terraces, so the path never crosses holes or balloons.
				if (m.isTerrace(n) && first[n] < 0) {
					first[n] = d;
					queue[tail++] = n;
				}
			}
		}
		// The target must be reachable over terraces from his cell.
		if (first[man().manCoo] < 4) {
			// Four frames are one whole hop. The key order matches step() directions 0 to 3.
			hold(new int[] { UP, DOWN, LEFT, RIGHT }[first[man().manCoo]], 4);
		} else {
			frames(1);
		}
	}

	Man man() {
		return fama.gameCanvas.man;
	}

	int[] map() {
		return fama.myMap.map;
	}
}
