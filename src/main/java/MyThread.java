///异步方法类，可放入多个调用函数
public class MyThread extends Thread {
	/**
	 * Static so that WaitForm.animate can read it as the progress bar's target. Each step sets it
	 * to a fraction of gWidth and ends at gWidth; with a width of 176, gRestGame gives 35, 44, 58,
	 * 116, 176.
	 */
	static int count = 0; //进度条的进度值，
	int type;
	Fama obg;
	/**
	 * Set only as the last step of a case; WaitForm waits for it before switching screens.
	 */
	boolean over;

	//obj为主类，树立也是主类变量,i相当于函数标签，由数字表示
	public MyThread(Fama obj, int i) {
		this.obg = obj;
		this.type = i;
		over = false;
	}

	///简化了线程方法，通过switch分流各线程方法，通过count值跳转
	public void run() {
		// type is a job id, and the same ids pick the target screen in WaitForm.animate; a type
		// with no case here leaves over false.
		switch (type) {
		case Intro.gRestGame:
			count = MyDispose.gWidth / 5; //起点数值
			obg.intro.unInstallImage_Menu();
			count = MyDispose.gWidth / 4;
			obg.myMap.getMap("/map.mo");
			count = MyDispose.gWidth / 3;
			obg.gameCanvas.gameStart();
			count = MyDispose.gWidth / 3 * 2;
			obg.gameCanvas.installImage();
			count = MyDispose.gWidth; //终点数值
			over = true;
			break;
		case Intro.gBacktoIntro_4:
			count = MyDispose.gWidth / 4;
			obg.gameCanvas.unInstallImage();
			count = MyDispose.gWidth / 3;
			obg.intro.installImage_Menu(); // 新建
			obg.intro.rebuildGraphics(Intro.introState);
			count = MyDispose.gWidth;
			over = true; //切换成菜单
			break;
		case Intro.gMenuItem2_12:
			count = MyDispose.gWidth / 5;
			obg.intro.unInstallImage_Menu();
			count = MyDispose.gWidth / 4;
			if (obg.myMap.map == null) { // 游戏中看帮助时不重置地图
				obg.myMap.getMap("/map.mo"); // 初始化地图
			}
			// The coordinates are built only once and reused on later visits.
			if (obg.myMap.mapX == null) {
				obg.myMap.getMapXY(); // 初始化地图
			}
			count = MyDispose.gWidth / 3;
			obg.inst.gameInstallimage();
			count = MyDispose.gWidth;
			over = true; //切换成游戏帮助
			break;
		case 1000:
			count = MyDispose.gWidth / 5;
			obg.inst.gameUninstallimage();
			count = MyDispose.gWidth / 4;
			obg.intro.rebuildGraphics(1000);
			count = MyDispose.gWidth / 3;
			obg.intro.installImage_Menu(); // 新建
			count = MyDispose.gWidth;
			over = true; //切换成菜单
			break;
		case Intro.gGotoGame_22:
			count = MyDispose.gWidth / 5;
			obg.intro.unInstallImage_Menu();
			count = MyDispose.gWidth / 4;
			obg.myMap.getMap("/map.mo");
			// The map is reloaded on every new game, but its coordinates are built only once.
			if (obg.myMap.mapX == null) {
				obg.myMap.getMapXY();
			}
			count = MyDispose.gWidth / 3;
			obg.gameCanvas.gameRest();
			obg.gameCanvas.gameStart();
			count = MyDispose.gWidth / 3 * 2;
			obg.gameCanvas.installImage();
			count = MyDispose.gWidth;
			over = true;
			break;
		case Intro.gBacktoGame_23:
			count = MyDispose.gWidth / 4;
			obg.intro.unInstallImage_Menu();
			count = MyDispose.gWidth / 3;
			obg.gameCanvas.installImage();
			count = MyDispose.gWidth;
			obg.gameCanvas.isContinue = false;
			over = true;
			break;
		}
	}
}
