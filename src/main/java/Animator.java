///动画线程：每帧调用 gameState 所指界面的 animate()
public class Animator extends Thread {
	Fama obg;
	int gameState; // 0 菜单, 1 游戏, 2 过渡界面, 3 游戏帮助
	volatile boolean running = true;

	public Animator(Fama obj) {
		this.obg = obj;
	}

	public void run() {
		while (running) {
			step();
			try {
				sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * One frame for the screen chosen by gameState; a value outside 0 to 3 animates nothing.
	 * Callers may invoke step directly to drive single frames.
	 */
	void step() {
		switch (gameState) {
		case 0:
			obg.intro.animate();
			break;
		case 1:
			obg.gameCanvas.animate();
			break;
		case 2:
			obg.waitForm.animate();
			break;
		case 3:
			obg.inst.animate();
			break;
		}
	}
}
