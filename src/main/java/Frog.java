/*
 * Moves a frog on the terrace grid that hops toward the man. It waits frogWaitTime ticks between
 * hops. A hop plays over jumpTime ticks before FrogCoo changes, and landing off the terraces sends
 * the frog out of the map. After backTime ticks out, rest puts it back on a random upper terrace.
 * FrogType is the sprite frame and a state at once: values from upJump up mean hopping in a
 * direction, -12 means out, and -13 and below select a knocked-away direction.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

///青蛙：跳向高佬，离开地图后过一会儿自己回来
class Frog {
	static final int jumpTime = 4, knockTime = 10, backTime = 60;
	static final int[] knockX = { -8, 8, -8, 8 }, knockY = { -8, -8, 8, 8 };	// 被打飞的四个方向

	Fama obg;
	Sprite spFrog;
	boolean inMap;
	int FrogType, FrogCoo, count;
	int index = -1;	// 第几只青蛙，rest 之后才有
	int leave = -1;	// 跟着气球跳下去的方向

	Frog(Fama obj) {
		this.obg = obj;
	}

	void installImage() {
		spFrog = new Sprite(MyDispose.MyInstallImage("/frog.png"), 22, 21);
	}

	void unInstallImage() {
		spFrog = null;
	}

	void rest(int i) {	// 落到金字塔上面三行，不落在高佬身上
		index = i;
		MyMap m = obg.myMap;
		int coo;
		do {
			// a is 1..3 and b is 1..4-a, so a+b never exceeds 4. For example, a=3 forces b=1.
			int a = 1 + Math.abs(obg.gameCanvas.r.nextInt() % 3);
			int b = 1 + Math.abs(obg.gameCanvas.r.nextInt() % (4 - a));
			coo = b * m.mapW + a;
		} while (coo == obg.gameCanvas.man.manCoo || !m.isTerrace(coo));
		FrogCoo = coo;
		FrogType = MyDispose.downStand;
		count = 0;
		leave = -1;
		inMap = true;
	}

	void animate() {
		if (index < 0) {
			return;
		}
		Man man = obg.gameCanvas.man;
		MyMap m = obg.myMap;
		count++;
		// check(index) below still runs each tick while the frog is out of the map.
		if (!inMap) {
			if (count >= backTime) {
				rest(index);
			}
		} else if (FrogType <= -13) {	// 被强壮的高佬打飞
			if (count >= knockTime) {
				out();
			}
		} else if (FrogType >= MyDispose.upJump) {
			if (count >= jumpTime) {
				// Subtracting upJump turns the hop type back into the matching standing direction.
				FrogCoo += m.step(FrogType - MyDispose.upJump);
				FrogType -= MyDispose.upJump;
				count = 0;
				if (!m.isTerrace(FrogCoo)) {
					out();
				}
			}
		} else {
			// Once the man flies, leave is fixed to one direction. The frog then hops that way on
			// every landing until it leaves the terraces, and rest clears leave.
			if (leave < 0 && (man.manType == MyDispose.leftFly || man.manType == MyDispose.rightFly)) {
				leave = man.manType == MyDispose.leftFly ? MyDispose.upStand : MyDispose.rightStand;
			}
			if (leave >= 0) {
				jump(leave);
			} else if (count >= obg.gameCanvas.frogWaitTime) {
				chase(man.manCoo);
			}
		}
		obg.gameCanvas.check(index);
	}

	void chase(int coo) {	// 向高佬跳一格，先走差得多的方向，只跳到梯田上
		MyMap m = obg.myMap;
		// da is the column difference and db the row difference. For a frog in column 1 row 1 and
		// the man in column 3 row 2, da=2 and db=1, so the column move is tried first. Ties also
		// keep the column first.
		int da = coo % m.mapW - FrogCoo % m.mapW, db = coo / m.mapW - FrogCoo / m.mapW;
		int first = da < 0 ? MyDispose.upStand : MyDispose.downStand;
		int second = db < 0 ? MyDispose.rightStand : MyDispose.leftStand;
		if (Math.abs(db) > Math.abs(da)) {
			int t = first;
			first = second;
			second = t;
			t = da;
			da = db;
			db = t;
		}
		// If neither hop lands on a terrace, the frog stays put and retries next tick, because
		// count is not reset.
		if (da != 0 && m.isTerrace(FrogCoo + m.step(first))) {
			jump(first);
		} else if (db != 0 && m.isTerrace(FrogCoo + m.step(second))) {
			jump(second);
		}
	}

	void jump(int dir) {
		FrogType = dir + MyDispose.upJump;
		count = 0;
	}

	void out() {	// 离开地图，过一会儿回来
		inMap = false;
		FrogType = -12;
		count = 0;
	}

	void paintFrog(Graphics g, int x, int y) {
		int px = x + obg.myMap.mapX[FrogCoo] + 1, py = y + obg.myMap.mapY[FrogCoo] - 12;
		int frame = FrogType;
		if (FrogType >= MyDispose.upJump) {
			px += Man.jumpX[FrogType - MyDispose.upJump] * count / jumpTime;
			// The arc subtracts count*(jumpTime-count)*3, lifting the frog 12 px at count 2 and 0
			// at both ends.
			py += Man.jumpY[FrogType - MyDispose.upJump] * count / jumpTime - count * (jumpTime - count) * 3;
		} else if (FrogType <= -13) {
			// A knocked frog slides 8 px per tick along each axis in its direction, for knockTime
			// ticks.
			px += knockX[-13 - FrogType] * count;
			py += knockY[-13 - FrogType] * count;
			frame = MyDispose.downJump;
		}
		spFrog.setFrame(frame);
		spFrog.setPosition(px, py);
		spFrog.paint(g);
	}
}
