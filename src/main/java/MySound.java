///音量调节：gameDate.levelBar 取 0..5
class MySound {
	static final int maxLevel = 5;
	Fama obg;

	MySound(Fama obj) {
		this.obg = obj;
	}

	/**
	 * levelBar stays within 0..maxLevel, and calls at either limit leave it unchanged.
	 */
	void addLevel() {
		if (obg.gameDate.levelBar < maxLevel) {
			obg.gameDate.levelBar++;
		}
	}

	void minusLevel() {
		if (obg.gameDate.levelBar > 0) {
			obg.gameDate.levelBar--;
		}
	}
}
