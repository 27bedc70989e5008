/*
 * Shared static state and drawing helpers for the screens: screen size fields (filled in by
 * WaitForm's constructor), a diagonally scrolling tiled background whose tile image cycles through
 * four phases, and image and digit drawing that tolerate missing images. start() sizes the tile
 * grids from the screen size, so it must run after that size is set. After that, bgAnimate
 * advances the shared offsets and phase, and paintGameBg reads them.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class MyDispose {

	/********字符串时请用new String(""),暂已定义如下几个字符串，如不想修改，则不需修改**********/
	static final String gName = "Hilbert";//版本名
	static final String gameSeries = "N60";//游戏系列
	/************************************************************************************/

	static int gHeight, gHalfHeight, gWidth, gHalfWidth;

	/***************************** 游戏画面里的用到的名字缩写表 ********************************/

	static final int colBlack = 0x000000;//黑
	static final int colWhite = 0xffffff;//白
	static final int colMyGreen = 0x90ff00;//绿草颜色
	static final int colRed = 0xff0000;//红色

	static final int cloudMove = 0, cloudRain = 1, cloudGo = 2, cloudWait = 3; //云的形态

	static final int upStand = 0, downStand = 1, leftStand = 2, rightStand = 3, upJump = 4,//高佬的动作
			downJump = 5, leftJump = 6, rightJump = 7, leftOver = 8, rightOver = 9, leftFly = 10, rightFly = 11,
			rightOver2 = 12, leftOver2 = 13;

	/********************************************************************************************/
	static boolean isSound;
	static Image[] gameBg = new Image[4];
	static int gameBgY[], gameBgX[], bgCountX, bgCountY;
	static int bgColor, bgColorCount;
	static int morningMaxCount = 200, nightMaxCount = 200, noonMaxCount = 200, eveningMaxCount = 200;

	/**
	 * 初始化创建图片
	 */
	static Image MyInstallImage(String s) {
		Image img = null;
		try {
			img = Image.createImage(s);
		} catch (Exception e) {
		}

		// Any load failure is swallowed and gives null, which MyDrawImage then skips.
		return img;
	}

	/**
	 * Draws num as exactly `digits` images from left to right, with leading zeros, by dividing by
	 * 10^(digits-i-1) at each step: num=123 with digits=4 draws 0,1,2,3. A value too wide clamps
	 * each quotient to 9 and leaves num unreduced, so 12345 with 4 digits draws 9999.
	 */
	static void drawNum(Graphics g, Image[] img, int x, int y, int anchor, int Spacing, int num, int digits) {
		int temp, tex, t;
		for (int i = 0; i < digits; i++) {
			tex = 1;
			for (t = 0; t < digits - i - 1; t++) {
				tex *= 10;
			}
			temp = num / tex;
			if (temp > 9) {
				temp = 9;
			} else {
				num %= tex;
			}
			g.drawImage(img[temp], x + i * Spacing, y, anchor);
		}
	}

	static void MyDrawImage(Graphics g, Image img, int x, int y, int anchor) {
		if (img != null) {
			g.drawImage(img, x, y, anchor);
		}
	}

	static void start() {
		try {
			gameBg = new Image[4];
			for (int i = 0; i < gameBg.length; i++) {
				gameBg[i] = Image.createImage("/gameBG" + i + ".png");
			}
		} catch (Exception e) {
		}
		// Each grid gets one extra tile at each end and starts one tile before 0, so the edges
		// stay covered under a scroll offset of up to 50 or 41. For example, gWidth 176 gives 5
		// columns at -51, 0, 51, 102, 153.
		gameBgX = new int[gWidth / 51 + 2];
		gameBgY = new int[gHeight / 42 + 2];
		for (int a = 0; a < gHeight / 42 + 2; a++) {
			gameBgY[a] = -42 + a * 42;
		}
		for (int i = 0; i < gWidth / 51 + 2; i++) {
			gameBgX[i] = -51 + i * 51;
		}
	}

	static void paintGameBg(Graphics g) {
		for (int a = 0; a < gameBgY.length; a++) {
			for (int i = 0; i < gameBgX.length; i++) {
				MyDrawImage(g, gameBg[bgColor], gameBgX[i] + bgCountX, gameBgY[a] + bgCountY, Graphics.TOP
						| Graphics.LEFT);
			}
		}
	}

	static void bgAnimate(int i) {
		bgCountX++;
		// The offsets wrap at the tile size (51 by 42), so the shifted grid repeats seamlessly.
		if (bgCountX >= 51) {
			bgCountX = 0;
		}
		bgCountY++;
		if (bgCountY >= 42) {
			bgCountY = 0;
		}
		if (i == 1) {
			bgColorCount++;
			// Each phase 0 to 3 lasts its own tick count (200 by default) before bgColor advances
			// and wraps back to 0.
			if ((bgColor == 0 && bgColorCount >= morningMaxCount) || (bgColor == 1 && bgColorCount >= noonMaxCount)
					|| (bgColor == 2 && bgColorCount >= eveningMaxCount)
					|| (bgColor == 3 && bgColorCount >= nightMaxCount)) {
				bgColorCount = 0;
				bgColor++;
				if (bgColor == 4) {
					bgColor = 0;
				}
			}
		}
	}

}
