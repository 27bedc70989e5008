/*
 * Runs one level of a tile-grid game on a full-screen MIDP canvas. A man moves on the map, and
 * frogs, clouds, dark clouds and a coin are spawned on a tick schedule. animate() is the per-tick
 * step. It first advances any life-loss, bonus-life, game-over or win sequence; only when none of
 * these is active and the game is not paused does it tally score, apply the held direction key,
 * spawn and animate actors and then call repaint(). paint() draws the map, the actors and the HUD
 * from the same fields. gameStart() must run before installImage(), paint() or animate(), because
 * all three dereference the man, frog and cloud objects it creates. Game data, language flags and
 * the map are shared through obg, and screen sizes through static MyDispose fields set in the
 * constructor.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

public class Game extends Canvas {
	int dx;            //显示系统菜单和暂停的x坐标
	int dx1;
	boolean isContinue;
	boolean isPaused;       //是否暂停
	boolean gameOver;//游戏结束
	boolean gameWin;//游戏赢
	boolean bonus;    //是否加生命
	boolean overMove;

	/**
	 * Set by gameStart; paint positions the soft-key labels with dx and dx1 instead.
	 */
	int bntRIGHTX;     //右键x坐标
	int bntLEFTX;      //左键
	/**
	 * Held direction: 0 none, 1 up (NUM2), 2 down (NUM8), 3 right (NUM6), 4 left (NUM4). Set by
	 * keyPressed, cleared by keyReleased and read every play tick by animate.
	 */
	int key;           //当前方向键
	/**
	 * Vertical position advanced by animate in both the bonus-life branch and the game-over
	 * branch.
	 */
	int overY;
	int overX;
	/**
	 * Target x for the bonus-life animation: the slot right of the current lives, gWidth - 5 - 30
	 * * life.
	 */
	int tempOverX;
	int overSpeedX;
	int overSpeedY;
	/**
	 * Reset to 0 whenever check() records a frog hit on a man who is not in super mode.
	 */
	int overMoveType;
	int overLifeX;
	int overLifeY;
	int overLife1X;
	int overLife1Y;

	int logicLevel;	int lifeCount;
	/**
	 * Screen position of the collected coin icon while man.superMan is set; animate moves it and
	 * paint and paintSun draw at it.
	 */
	int coinX;
	int coinY;
	/**
	 * Spawn-schedule tick counter; animate increments it only while it is below 500, so every
	 * timed spawn happens within the first 500 play ticks.
	 */
	int gameCount;
	int frogWaitTime;  //青蛙等待时间

	int bgX;
	int bgY;
	/**
	 * Shared tick counter for the bonus, game-over and win sequences; each sequence resets or
	 * reads it, so only one should be active at a time.
	 */
	int count;
	int frogAmount;
	int cloudAmount;
	int cloudSpeed;
	int bgColor;
	/**
	 * Ticks spent with the coin icon parked at the top; paintSun derives the sparkle stage from it
	 * and the super mode ends after it passes 90.
	 */
	int coinCount;
	/**
	 * Passed to each dark cloud on respawn; setLevel assigns it only for levels 15 to 20.
	 */
	int lightSpeed;
	String bntLEFTstr;
	String bntRIGHTstr;
	String bntRIGHTstr1;
	String showPause;

	static int grassNum;
	/**
	 * Reset to 0 by gameStart.
	 */
	static int rainNum;
	static final int maxGrassNum = 28;

	Image soil;
	Image grass;
	Image water;
	Image shadow;
	Image balloon;
	Image manShadow;
	Image cloud1;
	Image cloud2;
	Image rain1;
	Image rain2;
	Image rain3;
	Image frogShadow1;
	Image darkCloud1;
	Image darkCloud2;
	Image changeImg;
	Image scoreImg;
	Image lifeImg0;
	Image lifeImg1;
	Image lifeImg2;
	Image levelImg;
	Image over;
	Image bonusLife;
	Image frogOver;
	Image star0;
	Image star1;
	Image coinImg1;
	Image coinImg2;
	Image coinImg3;
	Image coinImg4;
	Image stars1;
	Image stars2;
	Image stars3;
	Image stars4;
	Image stars5;
	Image stars6;
	Image stars11;
	Image stars12;
	Image stars13;
	Image stars14;
	Image stars15;
	Image stars16;
	Image lightning2;
	Image lightning1;
	Image hit;
	Image x;
	Image[] nos;
	Random r;

	Fama obg;
	private boolean showNotifyOnGoing;
	Man man;
	Coin coin;
	DarkCloud[] darkCloud;
	Frog[] frog;
	Cloud[] cloud;

	/**
	 * Full-screen mode is switched on before the size is read, so the static MyDispose dimensions
	 * describe the whole display; every layout value in this class derives from them. Halves use
	 * integer division, so an odd width of 241 gives 120.
	 */
	public Game(Fama fama) {
		this.setFullScreenMode(true);
		MyDispose.gHeight = this.getHeight();
		MyDispose.gWidth = this.getWidth();

		MyDispose.gHalfHeight = MyDispose.gHeight / 2;
		MyDispose.gHalfWidth = MyDispose.gWidth / 2;
		obg = fama;
		r = new Random();
	}
	
	/**
	 * Only adds to the pending total; animate drains it into allScore 25 points per tick, which
	 * gives the counting-up effect on the HUD.
	 */
	void gameScoreSet(int s) {
		obg.gameDate.tempGameScore += s;
	}

	public static void addTextTest(String s) {
	}

	public static void paintTest(Graphics g) {
	}
	
	/**
	 * The flag stops a nested or repeated call from re-entering the player setup while one is
	 * still running. The sound player is rebuilt only when it is null or in state 0
	 * (Player.CLOSED) or 300 (Player.PREFETCHED). Any exception during creation is swallowed, so
	 * the game continues without that sound.
	 */
	protected void showNotify() {

		if (showNotifyOnGoing == true)
			return;

		showNotifyOnGoing = true;

		addTextTest(" S_beg");

		try {
			if (obg.intro.sound3 == null
					|| obg.intro.sound3.getState() == 0
					|| obg.intro.sound3.getState() == 300) {	
				
				addTextTest(" sound3");
				obg.intro.stopMelody3();
				addTextTest(" sd3_apr"+"_sMelody");
				InputStream sMelody = getClass()
						.getResourceAsStream("/beep.mid");
				// The MIDI resource is loaded from the JAR root. The VolumeControl is fetched only
				// after the player has been prefetched and realized, because controls are not
				// available on an unrealized player.
				obg.intro.sound3 = Manager.createPlayer(sMelody, "audio/midi");
				obg.intro.sound3.prefetch();
				obg.intro.sound3.realize();
				addTextTest(" sound3"+"_apr\u00e8s"+"_rel");
				obg.intro.control3 = (VolumeControl) obg.intro.sound3.getControl("VolumeControl");
			}
		} catch (Exception e) {
			addTextTest(" show"+"Catch");
		}

		addTextTest("S_end");

		// The flag is cleared only on the normal path; the catch block does not rethrow, so this
		// line is always reached.
		showNotifyOnGoing = false;
	}

	// Pauses the game and stops music when the canvas is hidden
	protected void hideNotify() {
		
		addTextTest(" H_beg");
		
		// Nothing here or in showNotify clears the pause. The player must press the pause key
		// again, and until then animate skips all play logic.
		isPaused = true;
		obg.intro.stopMelody3();
		
		addTextTest(" H_end");
	}

	/**
	 * Maps gameDate.level 0 to 20 to per-level difficulty values. Frog count runs 1 to 3 and cloud
	 * count 0 to 7. Cloud base speed rises and frog wait time falls. For example, level 8 gives 3
	 * frogs, 5 clouds, cloudSpeed 2 and frogWaitTime 6. Any other level hits default and keeps
	 * every value from the previous call.
	 */
	void setLevel() {
		switch (obg.gameDate.level) {
		case 0:
			frogAmount = 1;
			cloudAmount = 0;
			logicLevel = 0;
			bgColor = 0;
			cloudSpeed = 1;
			frogWaitTime = 10;
			break;
		case 1:
			frogAmount = 1;
			cloudAmount = 0;
			logicLevel = 1;
			bgColor = 1;
			cloudSpeed = 1;
			frogWaitTime = 8;
			break;
		case 2:
			frogAmount = 1;
			cloudAmount = 0;
			logicLevel = 2;
			bgColor = 2;
			cloudSpeed = 1;
			frogWaitTime = 6;
			break;
		case 3:
			frogAmount = 2;
			cloudAmount = 0;
			logicLevel = 0;
			bgColor = 0;
			cloudSpeed = 1;
			frogWaitTime = 10;
			break;
		case 4:
			frogAmount = 2;
			cloudAmount = 0;
			logicLevel = 1;
			bgColor = 1;
			cloudSpeed = 1;
			frogWaitTime = 8;
			break;
		case 5:
			frogAmount = 2;
			cloudAmount = 0;
			logicLevel = 2;
			bgColor = 2;
			cloudSpeed = 1;
			frogWaitTime = 6;
			break;
		case 6:
			frogAmount = 3;
			cloudAmount = 3;
			logicLevel = 0;
			bgColor = 0;
			cloudSpeed = 1;
			frogWaitTime = 10;
			break;
		case 7:
			frogAmount = 3;
			cloudAmount = 4;
			logicLevel = 1;
			bgColor = 1;
			cloudSpeed = 1;
			frogWaitTime = 8;
			break;
		case 8:
			frogAmount = 3;
			cloudAmount = 5;
			logicLevel = 1;
			bgColor = 2;
			cloudSpeed = 2;
			frogWaitTime = 6;
			break;
		case 9:
			frogAmount = 1;
			cloudAmount = 4;
			logicLevel = 3;
			bgColor = 0;
			cloudSpeed = 2;
			frogWaitTime = 10;
			break;
		case 10:
			frogAmount = 1;
			cloudAmount = 5;
			bgColor = 1;
			logicLevel = 3;
			cloudSpeed = 2;
			frogWaitTime = 8;
			break;
		case 11:
			frogAmount = 1;
			cloudAmount = 6;
			bgColor = 2;
			logicLevel = 3;
			cloudSpeed = 3;
			frogWaitTime = 6;
			break;
		case 12:
			frogAmount = 2;
			cloudAmount = 3;
			logicLevel = 3;
			bgColor = 0;
			cloudSpeed = 2;
			frogWaitTime = 10;
			break;
		case 13:
			frogAmount = 2;
			cloudAmount = 4;
			logicLevel = 3;
			bgColor = 1;
			cloudSpeed = 2;
			frogWaitTime = 8;
			break;
		case 14:
			frogAmount = 2;
			cloudAmount = 5;
			logicLevel = 3;
			bgColor = 2;
			cloudSpeed = 3;
			frogWaitTime = 6;
			break;
		case 15:
			frogAmount = 2;
			cloudAmount = 3;
			logicLevel = 3;
			// Levels 15 to 20 are the ones for which gameStart creates dark clouds, so lightSpeed
			// is assigned only here.
			bgColor = 3;
			cloudSpeed = 2;
			frogWaitTime = 8;
			lightSpeed = 2;
			break;
		case 16:
			frogAmount = 2;
			cloudAmount = 4;
			logicLevel = 3;
			bgColor = 2;
			cloudSpeed = 2;
			frogWaitTime = 6;
			lightSpeed = 2;
			break;
		case 17:
			frogAmount = 2;
			cloudAmount = 5;
			logicLevel = 3;
			bgColor = 1;
			cloudSpeed = 3;
			frogWaitTime = 4;
			lightSpeed = 3;
			break;
		case 18:
			frogAmount = 2;
			cloudAmount = 5;
			logicLevel = 3;
			bgColor = 0;
			cloudSpeed = 3;
			frogWaitTime = 6;
			lightSpeed = 3;
			break;
		case 19:
			frogAmount = 2;
			cloudAmount = 6;
			logicLevel = 3;
			bgColor = 3;
			cloudSpeed = 4;
			frogWaitTime = 4;
			lightSpeed = 4;
			break;
		case 20:
			frogAmount = 2;
			cloudAmount = 7;
			logicLevel = 3;
			bgColor = 1;
			cloudSpeed = 5;
			frogWaitTime = 2;
			lightSpeed = 4;
			break;
		default:
			break;
		}
	}

	/**
	 * Requires gameStart to have run first, because the last steps delegate to man and to every
	 * element of frog. The five text images are loaded from the folder for the first language flag
	 * that is set. If no flag is set, they are left unchanged.
	 */
	void installImage() {

		nos = new Image[10];
		hit = MyDispose.MyInstallImage("/hit.png");
		lightning1 = MyDispose.MyInstallImage("/lightning1.png");
		lightning2 = MyDispose.MyInstallImage("/lightning2.png");

		stars1 = MyDispose.MyInstallImage("/stars1.png");
		stars2 = MyDispose.MyInstallImage("/stars2.png");
		stars3 = MyDispose.MyInstallImage("/stars3.png");
		stars4 = MyDispose.MyInstallImage("/stars4.png");
		stars5 = MyDispose.MyInstallImage("/stars5.png");
		stars6 = MyDispose.MyInstallImage("/stars6.png");
		stars11 = MyDispose.MyInstallImage("/stars11.png");
		stars12 = MyDispose.MyInstallImage("/stars12.png");
		stars13 = MyDispose.MyInstallImage("/stars13.png");
		stars14 = MyDispose.MyInstallImage("/stars14.png");
		stars15 = MyDispose.MyInstallImage("/stars15.png");
		stars16 = MyDispose.MyInstallImage("/stars16.png");
		rain1 = MyDispose.MyInstallImage("/rain1.png");
		rain2 = MyDispose.MyInstallImage("/rain2.png");
		rain3 = MyDispose.MyInstallImage("/rain3.png");
		cloud1 = MyDispose.MyInstallImage("/cloud1.png");
		cloud2 = MyDispose.MyInstallImage("/cloud2.png");
		soil = MyDispose.MyInstallImage("/soil.png");
		grass = MyDispose.MyInstallImage("/grass.png");
		water = MyDispose.MyInstallImage("/water.png");
		shadow = MyDispose.MyInstallImage("/shadow.png");
		balloon = MyDispose.MyInstallImage("/balloon.png");
		x = MyDispose.MyInstallImage("/x.png");

		lifeImg0 = MyDispose.MyInstallImage("/life0.png");
		lifeImg1 = MyDispose.MyInstallImage("/life1.png");
		lifeImg2 = MyDispose.MyInstallImage("/life2.png");

		darkCloud1 = MyDispose.MyInstallImage("/darkCloud1.png");
		darkCloud2 = MyDispose.MyInstallImage("/darkCloud2.png");

		frogOver = MyDispose.MyInstallImage("/frogOver.png");

		star0 = MyDispose.MyInstallImage("/star0.png");
		star1 = MyDispose.MyInstallImage("/star1.png");
		coinImg1 = MyDispose.MyInstallImage("/b1.png");
		coinImg2 = MyDispose.MyInstallImage("/b2.png");
		coinImg3 = MyDispose.MyInstallImage("/b3.png");
		coinImg4 = MyDispose.MyInstallImage("/b4.png");

		if (obg.intro.isEnglish) {
			bonusLife = MyDispose.MyInstallImage("/bonusLife.png");
			levelImg = MyDispose.MyInstallImage("/level.png");
			changeImg = MyDispose.MyInstallImage("/change.png");
			over = MyDispose.MyInstallImage("/over.png");
			scoreImg = MyDispose.MyInstallImage("/score.png");
		} else if (obg.intro.isFrench) { 
			bonusLife = MyDispose.MyInstallImage("/French/bonusLife.png");
			levelImg = MyDispose.MyInstallImage("/French/level.png");
			changeImg = MyDispose.MyInstallImage("/French/change.png");
			over = MyDispose.MyInstallImage("/French/over.png");
			scoreImg = MyDispose.MyInstallImage("/French/score.png");
		} else if (obg.intro.isGerman) {
			bonusLife = MyDispose.MyInstallImage("/German/bonusLife.png");
			levelImg = MyDispose.MyInstallImage("/German/level.png");
			changeImg = MyDispose.MyInstallImage("/German/change.png");
			over = MyDispose.MyInstallImage("/German/over.png");
			scoreImg = MyDispose.MyInstallImage("/German/score.png");
		} else if (obg.intro.isSpanish) {
			bonusLife = MyDispose.MyInstallImage("/Spanish/bonusLife.png");
			levelImg = MyDispose.MyInstallImage("/Spanish/level.png");
			changeImg = MyDispose.MyInstallImage("/Spanish/change.png");
			over = MyDispose.MyInstallImage("/Spanish/over.png");
			scoreImg = MyDispose.MyInstallImage("/Spanish/score.png");
		} else if (obg.intro.isItalian) {
			bonusLife = MyDispose.MyInstallImage("/Italian/bonusLife.png");
			levelImg = MyDispose.MyInstallImage("/Italian/level.png");
			changeImg = MyDispose.MyInstallImage("/Italian/change.png");
			over = MyDispose.MyInstallImage("/Italian/over.png");
			scoreImg = MyDispose.MyInstallImage("/Italian/score.png");
		}
		man.installImage();

		// nos[d] holds the image for digit d, for example /nos/7.png for 7. paint indexes it
		// directly by the life count, so lives must stay in 0 to 9.
		for (int i = 0; i < 10; i++) {
			nos[i] = MyDispose.MyInstallImage(new StringBuffer().append("/nos/")
					.append(i).append(".png").toString());
		}

		for (int i = 0; i < frog.length; i++) {
			frog[i].installImage();
		}
	}

	/**
	 * Drops every image reference so the memory can be reclaimed between levels, then has the man
	 * and each frog do the same. It must run before gameRest, which nulls man and frog.
	 */
	void unInstallImage() {
		hit = null;

		lightning2 = null;
		lightning1 = null;

		stars1 = null;
		stars2 = null;
		stars3 = null;
		stars4 = null;
		stars5 = null;
		stars6 = null;
		stars11 = null;
		stars12 = null;
		stars13 = null;
		stars14 = null;
		stars15 = null;
		stars16 = null;
		rain1 = null;
		rain2 = null;
		rain3 = null;
		cloud1 = null;
		cloud2 = null;
		manShadow = null;
		soil = null;
		grass = null;
		lifeImg2 = null;
		water = null;
		shadow = null;
		balloon = null;
		frogShadow1 = null;
		frogOver = null;

		changeImg = null;
		scoreImg = null;
		lifeImg0 = null;
		lifeImg1 = null;
		levelImg = null;
		darkCloud1 = null;
		darkCloud2 = null;
		nos = null;
		over = null;
		bonusLife = null;
		star0 = null;
		star1 = null;
		coinImg1 = null;
		coinImg2 = null;
		coinImg3 = null;
		coinImg4 = null;

		man.unInstallImage();
		for (int i = 0; i < frog.length; i++) {
			frog[i].unInstallImage();
		}
	}

	/**
	 * Leaves coin and darkCloud untouched. paint and animate dereference man, frog and cloud, so
	 * gameStart must run again before either is called.
	 */
	void gameRest() {
		bntLEFTstr = null;
		bntRIGHTstr = null;
		bntRIGHTstr1 = null;

		man = null;
		frog = null;
		cloud = null;
	}

	/**
	 * Only indexes below cloudAmount can get the true flag, and then only when a random value is
	 * even, which is about half the time. Every other slot is reset with false. Speed is
	 * cloudSpeed plus 0 or 1, so level 11 (cloudSpeed 3) gives 3 or 4. The last argument is a
	 * random value in 0 to 9.
	 */
	void restCloud(int i) {
		if (i < cloudAmount && r.nextInt() % 2 == 0) {
			cloud[i].rest(Math.abs(r.nextInt() % 2) + cloudSpeed, true, 100, i,
					Math.abs(r.nextInt() % 10));
		} else {
			cloud[i].rest(Math.abs(r.nextInt() % 2) + cloudSpeed, false, 100, i,
					Math.abs(r.nextInt() % 10));
		}
	}

	/**
	 * animate calls this at gameCount 50, 100 and 150 for indexes 0, 1 and 2, and only for indexes
	 * below frogAmount.
	 */
	void restFrog(int i) {
		frog[i].rest(i);
	}

	/**
	 * animate calls this at gameCount 80, 160, 240, 320 and 400, giving indexes 0 to 4, which
	 * match the five slots created for level 15 and above.
	 */
	void restDarkCloud(int i) {
		darkCloud[i].rest(i, lightSpeed);
	}

	/**
	 * Called after a life is lost. The life count is decremented first, so the position targets
	 * the slot of the life just removed. With gWidth 240 and 2 lives left, overLifeX = 175 and the
	 * second icon starts at 150, 15 px higher. animate slides it 5 px right and down per tick
	 * until the y values meet, which takes 3 ticks.
	 */
	void gameOverSet() {
		obg.gameDate.life--;
		overMove = true;
		overLifeX = MyDispose.gWidth - 5 - 30 * obg.gameDate.life;
		overLifeY = MyDispose.gHeight - 55;
		overLife1X = MyDispose.gWidth - 5 - 30 * obg.gameDate.life - 25;
		overLife1Y = MyDispose.gHeight - 70;

		lifeCount = 0;

		// With lives left, the man moves to the second phase of the same facing. Otherwise the
		// level is reset to 0 and the game-over banner starts at y -110; animate drops it 20 px
		// per tick until it is at least 100.
		if (obg.gameDate.life > 0) {
			if (man.manType == MyDispose.leftOver) {
				man.manType = MyDispose.leftOver2;
			} else {
				man.manType = MyDispose.rightOver2;
			}
		} else {
			obg.gameDate.isShow = 1;
			obg.gameDate.level = 0;
			gameOver = true;
			overY = -110;
			count = 0;
		}
	}

	/**
	 * Only raises the flag; animate then finishes tallying the score, waits 20 ticks and advances
	 * the level.
	 */
	void gameWinSet() {
		gameWin = true;
	}

	/**
	 * The arrays are always sized 10 clouds, 5 dark clouds and 3 frogs. setLevel's frogAmount and
	 * cloudAmount decide how many of them restFrog and restCloud activate. coin exists only from
	 * level 9 and darkCloud only from level 15, and every later use of them is guarded by the same
	 * level tests.
	 */
	void gameStart() {
		overMove = false;
		bgX = 0;
		bgY = 0;
		key = 0;
		rainNum = 0;

		bntRIGHTX = MyDispose.gWidth - 25;
		bntLEFTX = 24;

		gameOver = false;

		bonus = false;

		gameWin = false;
		cloud = new Cloud[10];
		darkCloud = new DarkCloud[5];
		frog = new Frog[3];

		gameCount = 0;
		count = 0;

		man = new Man(obg);
		// The man is created before setLevel runs, so its rest() cannot depend on the per-level
		// values set there.
		man.rest();

		setLevel();
		if (obg.gameDate.level >= 9) {
			coin = new Coin(obg);
		}

		if (obg.gameDate.level >= 15) {
			for (int i = 0; i < darkCloud.length; i++) {
				darkCloud[i] = new DarkCloud(obg);
			}
		}

		for (int i = 0; i < cloud.length; i++) {
			cloud[i] = new Cloud(obg);
		}

		for (int i = 0; i < frog.length; i++) {
			frog[i] = new Frog(obg);
		}
	}

	/**
	 * Draws one map cell. Anchor 20 is Graphics.TOP | Graphics.LEFT. Type 1 is bare soil and 2
	 * adds grass. Types 3 and 6 draw the same soil and water pair. Types 4 and 5 draw only a
	 * balloon, shifted 7 or 8 px right and 30 px up. Any other value draws nothing.
	 */
	void paintSoil(Graphics g, int coox, int cooy, int t) {
		switch (t) {
		case 1:
			MyDispose.MyDrawImage(g, soil, coox, cooy, 20);
			break;
		case 2:
			MyDispose.MyDrawImage(g, soil, coox, cooy, 20);
			MyDispose.MyDrawImage(g, grass, coox, cooy, 20);
			break;
		case 3:
			MyDispose.MyDrawImage(g, soil, coox, cooy, 20);
			MyDispose.MyDrawImage(g, water, coox, cooy, 20);
			break;
		case 4:
			MyDispose.MyDrawImage(g, balloon, coox + 7, cooy - 30, 20);
			break;
		case 5:
			MyDispose.MyDrawImage(g, balloon, coox + 8, cooy - 30, 20);
			break;
		case 6:
			MyDispose.MyDrawImage(g, soil, coox, cooy, 20);
			MyDispose.MyDrawImage(g, water, coox, cooy, 20);
			break;
		default:
			break;
		}
	}

	public void paint(Graphics g) {
		
		// The clip and black fill extend 20 px below the reported height, so the soft-key bar
		// drawn further down is fully cleared.
		g.setClip(0, 0, MyDispose.gWidth, MyDispose.gHeight + 20);
		 g.setColor(MyDispose.colBlack);
		 g.fillRect(0, 0, MyDispose.gWidth,
		 MyDispose.gHeight+20);
				
				MyDispose.paintGameBg(g);
				

		// Cells with type 0 are skipped. Map x offsets are relative to the horizontal centre and
		// are shifted by the bgX/bgY scroll, as are the frogs and the man.
		for (int i = 0; i < obg.myMap.map.length; i++) {
			if (obg.myMap.map[i] != 0) {
				paintSoil(g, MyDispose.gHalfWidth + obg.myMap.mapX[i] + bgX,
						obg.myMap.mapY[i] + bgY, obg.myMap.map[i]);
			}
		}
		if (obg.gameDate.level >= 9) {
			coin.paintCoin(g, bgX, bgY);
		}		

		// Drawing order sets layering: tiles, coin, frogs, man, dark clouds, then clouds on top of
		// all actors, then the HUD.
		for (int i = 0; i < frog.length; i++) {
			if (frog[i].inMap) {
				frog[i].paintFrog(g, MyDispose.gHalfWidth + bgX, bgY);
			}
		}

		man.paintMan(g, MyDispose.gHalfWidth + bgX, bgY);
		if (obg.gameDate.level >= 15) {
			for (int i = 0; i < darkCloud.length; i++) {
				darkCloud[i].paintDcloud(g, bgX, bgY); 
			}
		}
		for (int i = 0; i < cloud.length; i++) {
			cloud[i].paintCloud(g, bgX, bgY);
		}

		// The level is shown 1-based with 2 digits and the total score with 5 digits, both built
		// from the nos digit images.
		MyDispose.drawNum(g, nos, 4, 6, Graphics.TOP | Graphics.LEFT, 11, obg.gameDate.level + 1, 2);
		MyDispose.drawNum(g, nos, MyDispose.gWidth - 60, 6, Graphics.TOP | Graphics.LEFT,
				11, obg.gameDate.allScore, 5);

		for (int i = 0; i < 4; i++) {
			MyDispose.MyDrawImage(g, lifeImg0, 30, 1, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, x, 55, 6, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, nos[obg.gameDate.life], 65, 6,
					Graphics.TOP | Graphics.LEFT);
		}


		if (gameOver) {
			MyDispose.MyDrawImage(g, over, MyDispose.gHalfWidth, MyDispose.gHalfHeight,
					Graphics.HCENTER | Graphics.VCENTER);
		}

		// The bonus image is shown only while count is 0, which is the rising phase of the bonus
		// animation in animate.
		if (bonus) {
			if (count == 0) {
				MyDispose.MyDrawImage(g, bonusLife, MyDispose.gHalfWidth,
						MyDispose.gHalfHeight, Graphics.HCENTER | Graphics.VCENTER);
			}
		}

		if (!gameOver) {
			g.setColor(MyDispose.colBlack);
			g.fillRect(0, MyDispose.gHeight - 15, MyDispose.gWidth, 35);
		} 

		// dx and dx1 are the distances from the right edge for the pause and resume labels. The
		// resume text is longer in most languages, for example 110 px for the German label. If no
		// language flag is set, the strings keep their values from an earlier frame.
		if (obg.intro.isEnglish) {
			dx = 45;
			dx1 = 55;
			bntLEFTstr = "Menu(*)";
			bntRIGHTstr = "(#)Pause";
			bntRIGHTstr1 = "(#)Resume";
			showPause = "Pause";

		} else if (obg.intro.isFrench) {
			dx = 45;
			dx1 = 65;
			bntLEFTstr = "Menu(*)";
			bntRIGHTstr = "(#)Pause";
			bntRIGHTstr1 = "(#)Reprendre";
			showPause = "Pause";

		} else if (obg.intro.isGerman) {
			dx = 45;
			dx1 = 110;
			bntLEFTstr = "Men\u00fc(*)";
			bntRIGHTstr = "(#)Pause";
			bntRIGHTstr1 = "(#)Wieder aufnehmen";
			showPause = "Pause";

		} else if (obg.intro.isSpanish) {
			dx = 45;
			dx1 = 62;
			bntLEFTstr = "Men\u00fa(*)";
			bntRIGHTstr = "(#)pausa";
			bntRIGHTstr1 = "(#)Reanudar";
			showPause = "pausa";

		} else if (obg.intro.isItalian) {
			dx = 45;
			dx1 = 68;
			bntLEFTstr = "Menu(*)";
			bntRIGHTstr = "(#)pausa";
			bntRIGHTstr1 = "(#)Riprendere";
			showPause = "pausa";

		}

		if (!gameOver) {
			g.setColor(MyDispose.colBlack);
			g.fillRect(0, MyDispose.gHeight - 15, MyDispose.gWidth, 35);
			if (isPaused == false) {
				obg.fontWhite.drawString(g, bntRIGHTstr, MyDispose.gWidth - dx,
						MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			} else {
				obg.fontWhite.drawString(g, bntRIGHTstr1, MyDispose.gWidth
						- dx1, MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			}

			obg.fontWhite.drawString(g, bntLEFTstr, 2, MyDispose.gHeight - 15,
					Graphics.TOP | Graphics.LEFT);

			if (isPaused) {
				g.setColor(MyDispose.colBlack);
				g.fillRect(5, MyDispose.gHalfHeight - 5, MyDispose.gWidth - 10, 15);
				obg.fontWhite.drawString(g, showPause, MyDispose.gHalfWidth,
						MyDispose.gHalfHeight, Graphics.HCENTER | Graphics.VCENTER);
			}
			// During super mode the collected coin is drawn at its animated HUD position, and the
			// sparkles are drawn around it.
			if (man.superMan) {
				MyDispose.MyDrawImage(g, coinImg1, coinX - 1, coinY, Graphics.TOP | Graphics.LEFT);  
				paintSun(g);
			}
		}
	}

	/**
	 * The stage is (coinCount - 5) / 5 with Java truncation. coinCount 0 gives -1 and draws
	 * nothing, 1 to 9 give stage 0, and 85 to 89 give stage 16. Stages 0 to 5 add one sparkle at a
	 * time at six fixed offsets. Stages 6 to 11 swap each one for its 1x variant; for example,
	 * coinCount 37 gives stage 6, where stars11 replaces stars1. Stages 12 to 16 remove them one
	 * by one, and from coinCount 90 on nothing is drawn.
	 */
	void paintSun(Graphics g) {
		switch ((coinCount - 5) / 5) {
		case 0:
			MyDispose.MyDrawImage(g, stars1, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			break;
		case 1:
			MyDispose.MyDrawImage(g, stars1, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars2, coinX + 17, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 2:
			MyDispose.MyDrawImage(g, stars1, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars2, coinX + 17, coinY - 2, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars3, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			break;
		case 3:
			MyDispose.MyDrawImage(g, stars1, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars2, coinX + 17, coinY - 2, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars3, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars4, coinX + 4, coinY + 19, Graphics.TOP | Graphics.LEFT);
			break;
		case 4:
			MyDispose.MyDrawImage(g, stars1, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars2, coinX + 17, coinY - 2, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars3, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars4, coinX + 4, coinY + 19, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars5, coinX - 8, coinY + 12, Graphics.TOP | Graphics.LEFT);
			break;
		case 5:
			MyDispose.MyDrawImage(g, stars1, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars2, coinX + 17, coinY - 2, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars3, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars4, coinX + 4, coinY + 19, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars5, coinX - 8, coinY + 12, Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars6, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 6:
			MyDispose.MyDrawImage(g, stars11, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars2, coinX + 17, coinY - 2, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars3, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars4, coinX + 4, coinY + 19, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars5, coinX - 8, coinY + 12, Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars6, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 7:
			MyDispose.MyDrawImage(g, stars11, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars12, coinX + 17, coinY - 2,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars3, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars4, coinX + 4, coinY + 19, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars5, coinX - 8, coinY + 12, Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars6, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 8:
			MyDispose.MyDrawImage(g, stars11, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars12, coinX + 17, coinY - 2,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars13, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars4, coinX + 4, coinY + 19, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars5, coinX - 8, coinY + 12, Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars6, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 9:
			MyDispose.MyDrawImage(g, stars11, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars12, coinX + 17, coinY - 2,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars13, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars14, coinX + 4, coinY + 19,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars5, coinX - 8, coinY + 12, Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars6, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 10:
			MyDispose.MyDrawImage(g, stars11, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars12, coinX + 17, coinY - 2,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars13, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars14, coinX + 4, coinY + 19,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars15, coinX - 8, coinY + 12,
					Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars6, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 11:
			MyDispose.MyDrawImage(g, stars11, coinX + 4, coinY - 10, Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars12, coinX + 17, coinY - 2,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars13, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars14, coinX + 4, coinY + 19,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars15, coinX - 8, coinY + 12,
					Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars16, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 12:
			MyDispose.MyDrawImage(g, stars12, coinX + 17, coinY - 2,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars13, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars14, coinX + 4, coinY + 19,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars15, coinX - 8, coinY + 12,
					Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars16, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 13:
			MyDispose.MyDrawImage(g, stars13, coinX + 17, coinY + 12,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars14, coinX + 4, coinY + 19,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars15, coinX - 8, coinY + 12,
					Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars16, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 14:
			MyDispose.MyDrawImage(g, stars14, coinX + 4, coinY + 19,
					Graphics.TOP | Graphics.LEFT);
			MyDispose.MyDrawImage(g, stars15, coinX - 8, coinY + 12,
					Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars16, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 15:
			MyDispose.MyDrawImage(g, stars15, coinX - 8, coinY + 12,
					Graphics.TOP | Graphics.LEFT);

			MyDispose.MyDrawImage(g, stars16, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 16:
			MyDispose.MyDrawImage(g, stars16, coinX - 8, coinY - 2, Graphics.TOP | Graphics.LEFT);
			break;
		default:
			break;
		}
	}

	/**
	 * Runs the collisions for frog i and also the coin pickup. A pickup needs a live coin with
	 * coinType above 0 on the man's cell. It turns on super mode and copies the coin's position,
	 * where animate starts flying the icon to the HUD.
	 */
	void check(int i) {
		if (obg.gameDate.level >= 9) {
			if (!overMove && coin.inMap && coin.coinType > 0
					&& man.manCoo == coin.coinCoo) {
				coin.inMap = false;
				man.superMan = true;
				coinX = coin.coinX;
				coinY = coin.coinY;
				coinCount = 0;
			}
		}

		// Frogs with a negative FrogType are skipped, because both outcomes below make the type
		// negative, so a frog is handled at most once. Nothing is checked while a life-loss
		// sequence runs or while man.newMan is set.
		if (!overMove && !man.newMan && frog[i].inMap) {
			if (frog[i].FrogType >= 0) {
				// A standing man is hit by a frog on the same cell. A jumping man is hit only
				// head-on, by a frog one cell ahead jumping the opposite way. Vertical neighbours
				// differ by 1 and horizontal ones by mapW. In super mode the frog is scored at 100
				// and given a type from -13 to -16. Otherwise the man gets a lose-life type at
				// frame 8 and the frog is set to -12 and removed.
				switch (man.manType) {
				case MyDispose.upStand:
				case MyDispose.downStand:
					if (frog[i].FrogCoo == man.manCoo) {
						if (man.superMan) {
							obg.gameCanvas.gameScoreSet(100);
							frog[i].FrogType = -13 - Math.abs(r.nextInt() % 4);
						} else {
							man.manType = MyDispose.rightOver;
							man.manFrame = 8;
							man.count = 0;
							frog[i].FrogType = -12;
							frog[i].inMap = false;
							overMoveType = 0;
						}
						frog[i].count = 0;
					}
					break;
				case MyDispose.leftStand:
				case MyDispose.rightStand:
					if (frog[i].FrogCoo == man.manCoo) {
						if (man.superMan) {
							obg.gameCanvas.gameScoreSet(100);
							frog[i].FrogType = -13 - Math.abs(r.nextInt() % 4);
						} else {
							man.manType = MyDispose.leftOver;
							man.manFrame = 8;
							man.count = 0;
							frog[i].FrogType = -12;
							frog[i].inMap = false;
							overMoveType = 0;
						}
						frog[i].count = 0;
					}
					break;
				case MyDispose.upJump:
					if (frog[i].FrogCoo == man.manCoo - 1 && frog[i].FrogType == MyDispose.downJump) {
						if (man.superMan) {
							obg.gameCanvas.gameScoreSet(100);
							frog[i].FrogType = -13 - Math.abs(r.nextInt() % 4);
						} else {
							man.manType = MyDispose.rightOver;
							man.manFrame = 8;
							man.count = 0;
							frog[i].FrogType = -12;
							frog[i].inMap = false;
							overMoveType = 0;
						}
						frog[i].count = 0;
					}
					break;
				case MyDispose.downJump:
					if (frog[i].FrogCoo == man.manCoo + 1 && frog[i].FrogType == MyDispose.upJump) {	
						if (man.superMan) {
							obg.gameCanvas.gameScoreSet(100);
							frog[i].FrogType = -13 - Math.abs(r.nextInt() % 4);
						} else {
							man.manType = MyDispose.rightOver;
							man.manFrame = 8;
							man.count = 0;
							frog[i].FrogType = -12;
							frog[i].inMap = false;
							overMoveType = 0;
						}
						frog[i].count = 0;
					}
					break;
				case MyDispose.leftJump:
					if (frog[i].FrogCoo == man.manCoo + obg.myMap.mapW
							&& frog[i].FrogType == MyDispose.rightJump) {
						if (man.superMan) {
							obg.gameCanvas.gameScoreSet(100);
							frog[i].FrogType = -13 - Math.abs(r.nextInt() % 4);
						} else {
							man.manType = MyDispose.leftOver;
							man.manFrame = 8;
							man.count = 0;
							frog[i].FrogType = -12;
							frog[i].inMap = false;
							overMoveType = 0;
						}
						frog[i].count = 0;
					}
					break;
				case MyDispose.rightJump:
					if (frog[i].FrogCoo == man.manCoo - obg.myMap.mapW
							&& frog[i].FrogType == MyDispose.leftJump) {
						if (man.superMan) {
							obg.gameCanvas.gameScoreSet(100);
							frog[i].FrogType = -13 - Math.abs(r.nextInt() % 4);
						} else {
							man.manType = MyDispose.leftOver;
							man.manFrame = 8;
							man.count = 0;
							frog[i].FrogType = -12;
							frog[i].inMap = false;
							overMoveType = 0;
						}
						frog[i].count = 0;
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * The pause and menu keys are ignored once the level is lost or won, so the end sequences in
	 * animate cannot be interrupted. Each negative device code shares a branch with a keypad
	 * constant.
	 */
	public void keyPressed(int keyCode) {
		switch (keyCode) {
		case -7:
		case KEY_POUND:
			if (gameOver == false && gameWin == false) {
				isPaused = !isPaused;
			}
			break;
		case -6:
		case KEY_STAR:
			if (gameOver == false && gameWin == false) {
				// Leaving for the menu: a worker thread runs the return-to-intro work while the
				// wait form is shown, and the animator's gameState is set to 2.
				obg.intro.isShowSub = true;
				isContinue = true;
				Intro.introState = Intro.gBacktoIntro_4;
				obg.myThread = new MyThread(obg, Intro.gBacktoIntro_4);
				obg.myThread.start();
				obg.animator.gameState = 2;
				obg.display.setCurrent(obg.waitForm);
			}
			break;
		
		case -4:
			case KEY_NUM6:
                key = 3;  
				break;
		case -3:
		case KEY_NUM4:
               key = 4;    
			break;
		case -2:
		case KEY_NUM8:
			key = 2;
			break;
		case -1:
		case KEY_NUM2:
			key = 1;           
			break;
		}
	}

	/**
	 * Any listed key release clears the direction, including the menu, pause and NUM5 keys.
	 * Releasing a different key from the one held therefore also stops movement.
	 */
	public void keyReleased(int keyCode) {
		switch (keyCode) {
		case -1:
		case -2:
		case -3:
		case -4:
		case -5:
		case -6:
		case -7:
		case KEY_NUM2:
		case KEY_NUM4:
		case KEY_NUM5:
		case KEY_NUM6:
		case KEY_NUM8:
		case KEY_STAR:
		case KEY_POUND:
			key = 0;
			break;
		}
	}

	/**
	 * Branch priority is bonus, then game over, then win, then normal play. Normal play runs only
	 * if none of these is active and the game is not paused. The life-loss slide above them runs
	 * even while paused. repaint() is requested every tick whatever branch ran.
	 */
	public void animate() {
		MyDispose.bgAnimate(0);

		if (overMove == true) {
			if (overLife1Y < overLifeY) {
				overLife1X += 5;
				overLife1Y += 5;
			} else {
				// The icons pause for 5 ticks once aligned, then drop 3 px per tick. The sequence
				// ends when they pass 30 px below the screen, and check() blocks collisions until
				// then.
				lifeCount++;
				if (lifeCount > 4) {
					overLifeY += 3;
					overLife1Y += 3;
					if (overLifeY > MyDispose.gHeight + 30) {
						overMove = false;
					}
				}
			}
		}

		if (bonus == true) {
			// The icon rises 5 px per tick from y 100 until it is at or above 25, while count is
			// still 0. It then falls overSpeedY per tick and moves overSpeedX right until clamped
			// at tempOverX. When it reaches gHeight - 55, one life is added. With gHeight 320, the
			// fall speed set in the win branch is (320 - 80) / 10 = 24.
			if (count == 0 && overY > 25) {
				overY -= 5;
			} else {
				count++;
				if (overY < MyDispose.gHeight - 55) {
					overY += overSpeedY;
				} else {
					overY = MyDispose.gHeight - 55;
					obg.gameDate.life++;
					bonus = false;
					count = 0;
				}

				if (overX < tempOverX) {
					overX += overSpeedX;
				} else {
					overX = tempOverX;
				}
			}
		} else if (gameOver == true) {
			// From -110 the banner needs 11 steps of 20 to reach 110. It is then held for 20 more
			// ticks before control passes to the intro with the game-over state.
			if (overY < 100) {
				overY += 20;
			} else {
				count++;
				if (count >= 20) {
					isContinue = false;
					Intro.introState = Intro.gGameOver_41;
					obg.myThread = new MyThread(obg, Intro.gBacktoIntro_4);
					obg.myThread.start();
					obg.animator.gameState = 2;
					obg.display.setCurrent(obg.waitForm);
				}
			}

			
			
		} else if (gameWin == true) {
			// The win branch keeps tallying the pending score 25 per tick, and can still grant a
			// bonus life. The level is incremented only after the tally finishes and 20 ticks have
			// passed.
			if (obg.gameDate.allScore < obg.gameDate.tempGameScore) {
				obg.gameDate.allScore += 25;
				// A bonus triggers only when the running total lands exactly on a multiple of
				// 10000 and fewer than 4 lives remain. For example, with gWidth 240 and 2 lives,
				// tempOverX is 175, overX starts at 134 and overSpeedX is 41 / 10 = 4.
				if (obg.gameDate.allScore % 10000 == 0
						&& obg.gameDate.life < 4) {
					bonus = true;
					overX = MyDispose.gHalfWidth + 14;
					tempOverX = MyDispose.gWidth - 5 - 30 * obg.gameDate.life;
					overSpeedX = (tempOverX - overX) / 10;
					overSpeedY = (MyDispose.gHeight - 55 - 25) / 10;
					overY = 100;
					count = 0;
				}
			} else {
				count++;
				if (count >= 20) {
					obg.gameDate.level++;
					Intro.introState = Intro.gGameOver_41;
					obg.myThread = new MyThread(obg, Intro.gBacktoIntro_4);
					obg.myThread.start();
					obg.animator.gameState = 2;
					obg.display.setCurrent(obg.waitForm);
				}
			}
		} else if (isPaused == false) {
			if (man.superMan == true) {
				// The coin icon flies toward (60, 15), covering a fifth of the remaining distance
				// each tick. From y 110 the steps are 20, then 16 and so on. When the step would
				// round to 0, or y overshoots above 15, it snaps to the target. Only at exactly y
				// 15 does coinCount start counting.
				if (coinY > 15 && coinCount == 0) {
					if ((coinY - 10) / 5 != 0) {
						coinY -= (coinY - 10) / 5;
						if (coinX > 60) {
							coinX -= (coinX - 60) / 5;
						} else if (coinX < 60) {
							coinX += (60 - coinX) / 5;
						}
					} else {
						coinX = 60;
						coinY = 15;
					}
				} else if (coinY < 15 && coinCount == 0) {
					coinX = 60;
					coinY = 15;
				} else {
					coinCount++;
					// After 90 held ticks the icon drifts 5 px up and left per tick. Super mode
					// ends once it is above y -40, which takes 12 ticks from y 15.
					if (coinCount > 90) {
						coinX -= 5;
						coinY -= 5;
						if (coinY < -40) {
							man.superMan = false;
						}
					}
				}
			}
			if (obg.gameDate.allScore < obg.gameDate.tempGameScore) {
				obg.gameDate.allScore += 25;
				if (obg.gameDate.allScore % 10000 == 0
						&& obg.gameDate.life < 4) {
					bonus = true;
					overX = MyDispose.gHalfWidth - 14;
					tempOverX = MyDispose.gWidth - 5 - 30 * obg.gameDate.life;
					overSpeedX = (tempOverX - overX) / 10;
					overSpeedY = (MyDispose.gHeight - 70 - 25) / 10;
					overY = 100;
					count = 0;
				}
			}
			// A new direction is taken only while man.manType is below MyDispose.upJump, so a held
			// key does not change a move that is already under way.
			if (man.manType < MyDispose.upJump) {
				switch (key) {
				case 1:
					man.manGoUp();
					break;
				case 2:
					man.manGoDown();
					break;
				case 3:
					man.manGoRight();
					break;
				case 4:
					man.manGoLeft();
					break;
				default:
					break;
				}
			}

			// Spawn timeline: clouds reset at ticks 0, 50 and so on up to 450, which gives indexes
			// 0 to 9. Frogs start at 50, 100 and 150, dark clouds every 80 ticks from 80 to 400,
			// and the coin at tick 100. After tick 499 nothing more is scheduled here.
			if (gameCount < 500) {
				if (obg.gameDate.level >= 9 && gameCount == 100) {
					coin.rest();
				}
				if (obg.gameDate.level >= 15 && gameCount > 0 && gameCount < 410
						&& gameCount % 80 == 0) {
					restDarkCloud(gameCount / 80 - 1);
				}
				if (gameCount % 50 == 0) {
					restCloud(gameCount / 50);
				}
				if (gameCount >= 50 && gameCount <= 150 && gameCount % 50 == 0) {
					final int temp = gameCount / 50 - 1;
					if (temp < frogAmount) {
						restFrog(temp);
					}
				}
				gameCount++;
			}
			// Actors are animated in a fixed order after the spawns for this tick, so a slot reset
			// this tick also moves this tick.
			if (obg.gameDate.level >= 9) {
				coin.animate();
			}
			if (obg.gameDate.level >= 15) {
				for (int i = 0; i < darkCloud.length; i++) {
					darkCloud[i].animate();
				}
			}
			man.animate(); 
			for (int i = 0; i < frog.length; i++) {
				frog[i].animate();
			}
			for (int i = 0; i < cloud.length; i++) {
				cloud[i].animate();
			}			
		}
		this.repaint();
	}
}
