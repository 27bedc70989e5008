/*
 * A cloud waits off the right edge, then drifts left by speed pixels a frame and starts over once
 * it has left the screen. A rain cloud instead stops above a randomly chosen terrace and rains for
 * rainTime frames, turning any grass (2) there into rain water (6) and lowering Game.grassNum,
 * before drifting on. rest must run before animate, and paintCloud draws nothing until then or
 * while the cloud is waiting.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

///云：等一会儿，从右向左飘过；雨云停在一块梯田上下雨，把草地变成雨水
class Cloud {
	static final int cloudW = 40, cloudH = 20;

	Fama obg;
	int state = -1;	// rest 之前不出现
	boolean rain;
	int speed, rainTime, index, waitTime, cloudX, cloudY, count, rainCoo;

	Cloud(Fama obj) {
		this.obg = obj;
	}

	void rest(int speed, boolean rain, int rainTime, int i, int wait) {
		this.speed = speed;
		this.rain = rain;
		this.rainTime = rainTime;
		this.index = i;
		// The wait is counted in frames: a wait of 3 becomes 30 calls of animate.
		this.waitTime = wait * 10;
		again();
	}

	void again() {	// 回到右边等着
		state = MyDispose.cloudWait;
		count = 0;
		cloudX = MyDispose.gWidth;
		// Clouds sit in four bands eight pixels apart; for example, index 5 gives 5 % 4 * 8 = 8.
		cloudY = index % 4 * 8;
		if (rain) {
			MyMap m = obg.myMap;
			// This retries until the cell is a terrace, so the map needs at least one terrace or
			// the loop never ends.
			do {
				rainCoo = Math.abs(obg.gameCanvas.r.nextInt() % m.map.length);
			} while (!m.isTerrace(rainCoo));
		}
	}

	void animate() {
		count++;
		switch (state) {
		case MyDispose.cloudWait:
			if (count >= waitTime) {
				state = MyDispose.cloudMove;
			}
			break;
		case MyDispose.cloudMove:
		case MyDispose.cloudGo:
			cloudX -= speed;
			if (state == MyDispose.cloudMove && rain
					&& cloudX <= MyDispose.gHalfWidth + obg.myMap.mapX[rainCoo] + 12 - cloudW / 2) {
				state = MyDispose.cloudRain;
				count = 0;
				Game.rainNum++;
			} else if (cloudX < -cloudW) {
				again();
			}
			break;
		case MyDispose.cloudRain:
			if (obg.myMap.map[rainCoo] == 2) {	// 草地变成雨水
				obg.myMap.map[rainCoo] = 6;
				Game.grassNum--;
			}
			if (count >= rainTime) {
				state = MyDispose.cloudGo;
				Game.rainNum--;
			}
			break;
		}
	}

	void paintCloud(Graphics g, int x, int y) {
		if (state < 0 || state == MyDispose.cloudWait) {
			return;
		}
		Game game = obg.gameCanvas;
		if (state == MyDispose.cloudRain) {
			Image img = count % 3 == 0 ? game.rain1 : count % 3 == 1 ? game.rain2 : game.rain3;
			// Drops are drawn every 20 pixels from the bottom of the cloud down to 4 pixels below
			// the terrace's top.
			for (int ry = cloudY + cloudH; ry < obg.myMap.mapY[rainCoo] + 4; ry += 20) {
				MyDispose.MyDrawImage(g, img, cloudX + x + 5, ry + y, Graphics.TOP | Graphics.LEFT);
			}
		}
		MyDispose.MyDrawImage(g, index % 2 == 0 ? game.cloud1 : game.cloud2, cloudX + x, cloudY + y, Graphics.TOP
				| Graphics.LEFT);
	}
}
