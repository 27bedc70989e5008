/*
 * Drops a collectable star from above the screen onto a random terrace cell, then spins it in
 * place. rest places it, animate runs once per tick to move and spin it, and paintCoin draws it at
 * an offset.
 */
import javax.microedition.lcdui.Graphics;

///星星：落到一块梯田上转动，高佬跳上去就变强壮
class Coin {
	static final int dropSpeed = 10;

	Fama obg;
	boolean inMap;
	int coinType;	// 0 正在落下, 1..4 躺在那里转动，可以拿
	int coinCoo, coinX, coinY, count;

	Coin(Fama obj) {
		this.obg = obj;
	}

	/**
	 * Retries random cells until isTerrace accepts one, so the map must hold at least one terrace
	 * cell. The star starts 20 px above the top.
	 */
	void rest() {
		MyMap m = obg.myMap;
		do {
			coinCoo = Math.abs(obg.gameCanvas.r.nextInt() % m.map.length);
		} while (!m.isTerrace(coinCoo));
		coinX = MyDispose.gHalfWidth + m.mapX[coinCoo] + 4;
		coinY = -20;
		coinType = 0;
		count = 0;
		inMap = true;
	}

	void animate() {
		if (!inMap) {
			return;
		}
		int toY = obg.myMap.mapY[coinCoo] - 8;
		// While falling it moves 10 px per tick and snaps to 8 px above the cell's mapY. Then
		// count cycles coinType through 1..4, changing every two ticks: count 1→1, 2→2, 4→3, 6→4,
		// 8→1.
		if (coinType == 0) {
			coinY += dropSpeed;
			if (coinY >= toY) {
				coinY = toY;
				coinType = 1;
			}
		} else {
			count++;
			coinType = count / 2 % 4 + 1;
		}
	}

	void paintCoin(Graphics g, int x, int y) {
		if (!inMap) {
			return;
		}
		Game game = obg.gameCanvas;
		// Types 0 and 1 both use coinImg1.
		MyDispose.MyDrawImage(g, coinType == 2 ? game.coinImg2 : coinType == 3 ? game.coinImg3
				: coinType == 4 ? game.coinImg4 : game.coinImg1, coinX + x, coinY + y, Graphics.TOP | Graphics.LEFT);
	}
}
