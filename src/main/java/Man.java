/*
 * The player figure on the map. A direction starts a hop only from a standing type. After jumpTime
 * frames, animate moves manCoo one map step, turns the jump type into the matching stand type, and
 * calls land. land changes the terrace by Game.logicLevel, adds points, and can start a fall, a
 * balloon flight or a win. A fall or flight ends with rest, which puts him back on the top cell.
 * paintMan works out the drawn position from the type and count.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

///高佬：在梯田上跳，落地改变梯田
class Man {
	static final int jumpTime = 4, flyTime = 20, overTime = 15, backTime = 10, newManTime = 30;
	/**
	 * This is the on-screen offset of a whole hop, indexed like MyMap.step. For example, at count
	 * 2 of a down hop, paintMan adds 12*2/4 = 6 to x and 20*2/4 - 2*2*3 = -2 to y.
	 */
	static final int[] jumpX = { -12, 12, -12, 12 }, jumpY = { -20, 20, 20, -20 };	// 上 下 左 右

	Fama obg;
	Sprite spMan;
	int manType, manFrame, count, manCoo, newTime;
	boolean newMan, superMan;

	Man(Fama obj) {
		this.obg = obj;
	}

	void installImage() {
		spMan = new Sprite(MyDispose.MyInstallImage("/man.png"), 16, 24);
	}

	void unInstallImage() {
		spMan = null;
	}

	void rest() {	// 站在金字塔顶
		manCoo = obg.myMap.top();
		manType = MyDispose.downStand;
		manFrame = manType;
		count = 0;
	}

	void manGoUp() {
		jump(MyDispose.upJump);
	}

	void manGoDown() {
		jump(MyDispose.downJump);
	}

	void manGoLeft() {
		jump(MyDispose.leftJump);
	}

	void manGoRight() {
		jump(MyDispose.rightJump);
	}

	void jump(int type) {
		// Only a type below upJump starts a hop, so keys pressed during a hop, fall or flight are
		// ignored.
		if (manType < MyDispose.upJump) {
			manType = type;
			manFrame = type;
			count = 0;
		}
	}

	void animate() {
		// newTime counts down the blinking period after a lost life.
		if (newMan && --newTime <= 0) {
			newMan = false;
		}
		count++;
		switch (manType) {
		case MyDispose.upJump:
		case MyDispose.downJump:
		case MyDispose.leftJump:
		case MyDispose.rightJump:
			if (count >= jumpTime) {
				// The jump type minus upJump gives the direction index (0 up, 1 down, 2 left, 3
				// right) that MyMap.step expects.
				manCoo += obg.myMap.step(manType - MyDispose.upJump);
				manType -= MyDispose.upJump;
				manFrame = manType;
				count = 0;
				land();
			}
			break;
		case MyDispose.leftFly:
		case MyDispose.rightFly:
			if (count >= flyTime) {
				rest();
			}
			break;
		case MyDispose.leftOver:
		case MyDispose.rightOver:
			// The test is ==, so gameOverSet runs once, at frame 15, even though count keeps
			// rising.
			if (count == overTime) {
				obg.gameCanvas.gameOverSet();
			}
			break;
		case MyDispose.rightOver2:
		case MyDispose.leftOver2:
			if (count >= overTime + backTime) {
				rest();
				newMan = true;
				newTime = newManTime;
			}
			break;
		}
	}

	void land() {	// 落地：按 Game.logicLevel 改变梯田
		// The instructions screen reuses Man, so only gameState 1 changes the map.
		if (obg.animator.gameState != 1) {	// 游戏帮助里的示范不改地图
			return;
		}
		Game game = obg.gameCanvas;
		int[] map = obg.myMap.map;
		switch (map[manCoo]) {
		case 0:	// 掉下去
			// The side he falls to follows the stand type he landed in.
			manType = manType == MyDispose.upStand || manType == MyDispose.leftStand ? MyDispose.leftOver
					: MyDispose.rightOver;
			manFrame = 8;
			game.overMoveType = 1;
			break;
		case 4:
		case 5:	// 气球带他回到顶上
			manType = map[manCoo] == 4 ? MyDispose.leftFly : MyDispose.rightFly;
			manFrame = manType - 4;
			map[manCoo] = 0;
			break;
		case 1:
			// Soil turns to grass on even logicLevel and to water on odd.
			map[manCoo] = game.logicLevel % 2 == 0 ? 2 : 3;
			break;
		case 2:
			// From logicLevel 2 on, landing on grass undoes it: back to soil on level 2 and to
			// water above it. The return skips scoring.
			if (game.logicLevel >= 2) {
				map[manCoo] = game.logicLevel == 2 ? 1 : 3;
				Game.grassNum--;
			}
			return;
		case 3:
		case 6:
			map[manCoo] = 2;
			break;
		}
		// Every cell that becomes grass is worth 25 points; when grassNum reaches maxGrassNum the
		// level is won.
		if (map[manCoo] == 2) {
			game.gameScoreSet(25);
			Game.grassNum++;
			if (Game.grassNum == Game.maxGrassNum) {
				game.gameWinSet();
			}
		}
	}

	void paintMan(Graphics g, int x, int y) {
		int px = x + obg.myMap.mapX[manCoo] + 4, py = y + obg.myMap.mapY[manCoo] - 16;
		switch (manType) {
		case MyDispose.upJump:
		case MyDispose.downJump:
		case MyDispose.leftJump:
		case MyDispose.rightJump:
			px += jumpX[manType - MyDispose.upJump] * count / jumpTime;
			// The subtracted term lifts the hop: at count 2 of 4 it is 2*2*3 = 12 pixels, and it
			// is 0 at both ends of the hop.
			py += jumpY[manType - MyDispose.upJump] * count / jumpTime - count * (jumpTime - count) * 3;
			break;
		case MyDispose.leftFly:
		case MyDispose.rightFly:
			int top = obg.myMap.top();
			px += (obg.myMap.mapX[top] - obg.myMap.mapX[manCoo]) * count / flyTime;
			// Halfway through the flight (count 10 of 20), the arc adds 10*10/5 = 20 pixels of
			// lift.
			py += (obg.myMap.mapY[top] - obg.myMap.mapY[manCoo]) * count / flyTime - count * (flyTime - count) / 5;
			MyDispose.MyDrawImage(g, obg.gameCanvas.balloon, px + 2, py - 28, Graphics.TOP | Graphics.LEFT);
			break;
		case MyDispose.leftOver:
		case MyDispose.rightOver:
			if (obg.myMap.map[manCoo] == 0) {	// 掉下去
				py += count * 10;
			} else if (obg.gameCanvas.overMoveType == 0) {	// 被青蛙抓住
				MyDispose.MyDrawImage(g, obg.gameCanvas.frogOver, px + 8, py, Graphics.BOTTOM | Graphics.HCENTER);
			}
			break;
		case MyDispose.rightOver2:
		case MyDispose.leftOver2:
			return;
		}
		// While newMan is set, he is hidden on odd newTime values, so he blinks.
		if (newMan && newTime % 2 == 1) {	// 刚回来：闪烁
			return;
		}
		spMan.setFrame(manFrame);
		spMan.setPosition(px, py);
		spMan.paint(g);
	}
}
