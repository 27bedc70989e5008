/*
 * A full-screen loading canvas shown while a MyThread job runs. Its constructor records the screen
 * size into MyDispose, and paint draws the scrolling background, a progress bar and the info text.
 * animate runs each tick: it moves the bar toward MyThread.count and, once the job is over, picks
 * the next screen and game state by the job's type.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class WaitForm extends Canvas {	//过渡界面类
	Fama obg;	// 主类变量
	static String info = " ";

	int count; //进度条进度
	int speed; //进度条动画速度

	public WaitForm(Fama obj) {	//构造函数
		super.setFullScreenMode(true);
		// Must be constructed before MyDispose.start(), which sizes its tile grids from these
		// values.
		MyDispose.gHeight = this.getHeight();
		MyDispose.gWidth = this.getWidth();
		MyDispose.gHalfHeight = MyDispose.gHeight / 2;
		MyDispose.gHalfWidth = MyDispose.gWidth / 2;
		this.obg = obj;
		speed = 1; //进度条动画速度，值越大越快
	}

	public void paint(Graphics g) {
		g.setClip(0, 0, MyDispose.gWidth, MyDispose.gHeight + 20);
		g.setColor(MyDispose.colBlack);
		g.fillRect(0, 0, MyDispose.gWidth, MyDispose.gHeight + 20);

		//游戏开始时，屏幕底部有一个条子，如果不用，将以下四句注释
		MyDispose.paintGameBg(g);// 背景移动
		g.setColor(MyDispose.colWhite);// 设能白色
		// The bar is 3 px tall, sits 15 px above the bottom, and is count px wide.
		g.fillRect(0, MyDispose.gHeight - 15, count, 3); //进度条

		obg.fontWhite.drawString(g, info, MyDispose.gHalfWidth, MyDispose.gHeight - 30, Graphics.TOP | Graphics.LEFT);
	}

	//场景图片处理小函数
	void setBg(int i) {
		// 0 restores the default phase lengths and starts at the first phase; 1 copies the game
		// canvas's current phase so the background carries on.
		switch (i) {
		case 0:
			MyDispose.morningMaxCount = 200;
			MyDispose.noonMaxCount = 200;
			MyDispose.nightMaxCount = 200;
			MyDispose.eveningMaxCount = 200;
			MyDispose.bgColor = 0;
			MyDispose.bgColorCount = 0;
			break;
		case 1:
			MyDispose.bgColor = obg.gameCanvas.bgColor;
			break;
		}
	}
	//过渡动画程序
	void animate() {
		MyDispose.bgAnimate(1);
		if (obg.myThread != null && obg.myThread.over) {
			// Once loading is over, the bar jumps 25 px per tick; with a width of 176 it goes from
			// 34 to 184 in 6 ticks, and the next tick switches screens.
			if (count < MyThread.count) {
				count += 25; // 最简单快速的线程动画方法，+25
			} else {
				switch (obg.myThread.type) {
				case 20:
					setBg(0);
					count = 0;
					// Dropping the thread sends later ticks to the else branch until a new job is
					// set.
					obg.myThread = null; //是结束线程
					obg.animator.gameState = 0;
					obg.display.setCurrent(obg.intro); //切换到该界面，并显示
					break;
				case Intro.gBacktoGame_23:
					setBg(1);
					count = 0;
					obg.myThread = null;
					obg.animator.gameState = 1;
					obg.display.setCurrent(obg.gameCanvas);
					break;
				case Intro.gMenuItem2_12:
					setBg(1);
					count = 0;
					obg.myThread = null;
					obg.animator.gameState = 3;
					obg.display.setCurrent(obg.inst);
					break;
				case 1000:
					setBg(1);
					count = 0;
					obg.myThread = null;
					obg.animator.gameState = 0;
					obg.display.setCurrent(obg.intro);
					break;
				case Intro.gBacktoIntro_4:
					setBg(0);
					count = 0;
					obg.myThread = null;
					obg.animator.gameState = 0;
					obg.display.setCurrent(obg.intro);
					break;
				case Intro.gRestGame:
					setBg(1);
					count = 0;
					obg.myThread = null;
					obg.animator.gameState = 1;
					obg.display.setCurrent(obg.gameCanvas);
					break;
				case Intro.gGotoGame_22:
					setBg(1);
					count = 0;
					obg.myThread = null;
					obg.animator.gameState = 1;
					obg.display.setCurrent(obg.gameCanvas);
					break;
				}
			}
		} else {
			// While loading, the bar creeps by speed but stays 10 px short of the current target,
			// for example stopping at 34 when the target is 44.
			if (count < MyThread.count - 10) {
				count += speed;
			}
		}
		this.repaint();
	}

}
