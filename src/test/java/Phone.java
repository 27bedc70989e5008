import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** The real Fama in MicroEmulator's headless host, driven as a player would: keys into the current screen, frames through the animator. */
class Phone {
	static final int UP = 50, DOWN = 56, LEFT = 52, RIGHT = 54, FIRE = 53, STAR = 42, POUND = 35;

	Fama fama;

	/** A phone whose record store is empty: the game's first run. */
	static Phone firstRun(String wapLink) throws Exception {
		wipe(new File(System.getProperty("user.home"), ".microemulator"));
		return start(wapLink);
	}

	/** Starts the MIDlet again on the same phone (its record store kept); wapLink null: no WAP-LINK in the descriptor. */
	static Phone start(String wapLink) throws Exception {
		Phone p = new Phone();
		if (wapLink == null) {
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
		for (int round = 0; round < 2; round++) {
			final CountDownLatch done = new CountDownLatch(1);
			fama.display.callSerially(new Runnable() {
				public void run() {
					done.countDown();
				}
			});
			if (!done.await(10, TimeUnit.SECONDS)) {
				throw new AssertionError("the phone did not answer");
			}
		}
	}

	void key(int code) throws InterruptedException {
		DisplayAccess da = MIDletBridge.getMIDletAccess(fama).getDisplayAccess();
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
		for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(fama) != null; i++) {
			fama.animator.step();
			Thread.sleep(100);
		}
		if (MIDletBridge.getMIDletContext(fama) != null) {
			throw new AssertionError("the MIDlet did not end");
		}
	}

	void untilState(final int introState, int maxFrames) throws InterruptedException {
		until("intro state " + introState, maxFrames, new Condition() {
			public boolean holds() {
				return Intro.introState == introState;
			}
		});
	}

	/** From a first run to the main menu: language (down times), sound (star yes, pound no), the intro. */
	void toMenu(int language, int soundKey) throws InterruptedException {
		untilState(Intro.selectLanguage, 200);
		for (int i = 0; i < language; i++) {
			key(DOWN);
		}
		key(FIRE);
		frames(1);
		key(soundKey);
		frames(1);
		key(FIRE);
		untilState(Intro.gMenu_3, 10);
	}
}
