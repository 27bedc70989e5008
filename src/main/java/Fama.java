/*
 * The MIDlet entry point. startApp builds the save data, map, sound, fonts and the four screens,
 * shows the intro and starts the animation thread. destroyApp stops that thread, saves the game
 * and stops two intro melodies.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Fama extends MIDlet {	//主类，游戏的入口
	Display display;
	Intro intro;
	Game gameCanvas;
	Inst inst;
	WaitForm waitForm;
	MyThread myThread;
	Animator animator;
	GameDate gameDate;
	MyMap myMap;
	MySound mySound;
	MyFont fontWhite, fontBlack;
	static int pause;

	protected void startApp() {
		// The display is set only on the first call, so a later startApp after pauseApp builds
		// nothing twice.
		if (display != null) {	// pauseApp 之后再次调用：继续
			return;
		}
		display = Display.getDisplay(this);
		gameDate = new GameDate();
		myMap = new MyMap();
		mySound = new MySound(this);
		fontWhite = new MyFont(MyDispose.colWhite);
		fontBlack = new MyFont(MyDispose.colBlack);
		gameCanvas = new Game(this);
		inst = new Inst(this);
		waitForm = new WaitForm(this);
		MyDispose.start();
		intro = new Intro(this);
		display.setCurrent(intro);
		animator = new Animator(this);
		animator.start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		// Each part may still be null if the MIDlet ends before startApp has finished.
		if (animator != null) {
			animator.running = false;
		}
		if (gameDate != null) {
			gameDate.SaveGameData();
		}
		if (intro != null) {
			intro.stopMelody1();
			intro.stopMelody3();
		}
	}
}
