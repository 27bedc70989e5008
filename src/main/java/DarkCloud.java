/*
 * Runs a storm cloud as a state machine that moves, rains, goes and waits, then moves again. It
 * starts at -1 and does nothing until rest. While moving, the cloud tracks the man's current cell,
 * locks onto it on arrival, and lowers a lightning bolt. When the bolt reaches that cell, a man
 * still standing there is put into his fall-over state and overMoveType is set to 2. The cloud
 * then drifts off left and waits waitTime ticks before restarting.
 */
import javax.microedition.lcdui.Graphics;

///乌云：飘到高佬头上停下，打下闪电；他还站在那里就被击中
class DarkCloud {
	static final int cloudW = 44, cloudH = 24, moveSpeed = 4, waitTime = 60, hitTime = 5;

	Fama obg;
	int state = -1;	// rest 之前不出现
	boolean struck;
	int lightSpeed, index, cloudX, cloudY, count, target, bolt;

	DarkCloud(Fama obj) {
		this.obg = obj;
	}

	void rest(int i, int lightSpeed) {
		this.index = i;
		this.lightSpeed = lightSpeed;
		state = MyDispose.cloudMove;
		cloudX = -cloudW;
		cloudY = 0;
		count = 0;
	}

	void animate() {
		Man man = obg.gameCanvas.man;
		MyMap m = obg.myMap;
		// count rises every tick in every state. It is reset only on state changes, and it also
		// drives the cloud's two-frame flicker.
		count++;
		switch (state) {
		case MyDispose.cloudWait:
			if (count >= waitTime) {
				rest(index, lightSpeed);
			}
			break;
		case MyDispose.cloudMove:	// 跟着高佬，到他头上停下
			// Recomputed each tick from manCoo, so the cloud keeps following a moving man. It
			// snaps once within moveSpeed, which stops it overshooting back and forth.
			int toX = MyDispose.gHalfWidth + m.mapX[man.manCoo] + 12 - cloudW / 2;
			if (Math.abs(toX - cloudX) <= moveSpeed) {
				cloudX = toX;
				target = man.manCoo;
				bolt = 0;
				state = MyDispose.cloudRain;
			} else {
				cloudX += toX > cloudX ? moveSpeed : -moveSpeed;
			}
			break;
		case MyDispose.cloudRain:	// 闪电落下
			// The bolt grows by lightSpeed*3 px per tick from the cloud's bottom edge. With
			// lightSpeed 2, cloudH 24 and a target mapY of 90, it lands when bolt ≥ 66, after 11
			// ticks.
			bolt += lightSpeed * 3;
			if (cloudY + cloudH + bolt >= m.mapY[target]) {
				// A man who jumped away, is a newMan, or is already in overMove is spared. Only
				// someone who stayed on the target cell is hit.
				struck = man.manCoo == target && man.manType < MyDispose.upJump && !man.newMan
						&& !obg.gameCanvas.overMove;
				if (struck) {
					man.manType = MyDispose.rightOver;
					man.manFrame = 8;
					man.count = 0;
					obg.gameCanvas.overMoveType = 2;
				}
				state = MyDispose.cloudGo;
				count = 0;
			}
			break;
		case MyDispose.cloudGo:
			cloudX -= moveSpeed;
			if (cloudX < -cloudW) {
				state = MyDispose.cloudWait;
				count = 0;
			}
			break;
		}
	}

	void paintDcloud(Graphics g, int x, int y) {
		if (state < 0 || state == MyDispose.cloudWait) {
			return;
		}
		Game game = obg.gameCanvas;
		int cx = cloudX + x + cloudW / 2;
		if (state == MyDispose.cloudRain) {
			// Tiles the bolt in 20 px segments that alternate between two images.
			for (int ly = 0; ly < bolt; ly += 20) {
				MyDispose.MyDrawImage(g, ly / 20 % 2 == 0 ? game.lightning1 : game.lightning2, cx, cloudY + y + cloudH + ly,
						Graphics.TOP | Graphics.HCENTER);
			}
		} else if (state == MyDispose.cloudGo && struck && count < hitTime) {
			MyDispose.MyDrawImage(g, game.hit, MyDispose.gHalfWidth + obg.myMap.mapX[target] + x + 12,
					obg.myMap.mapY[target] + y, Graphics.BOTTOM | Graphics.HCENTER);
		}
		MyDispose.MyDrawImage(g, count % 4 < 2 ? game.darkCloud1 : game.darkCloud2, cloudX + x, cloudY + y,
				Graphics.TOP | Graphics.LEFT);
	}
}
