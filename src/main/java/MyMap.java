import java.io.DataInputStream;

///地图：每格一个值，0 空, 1 土, 2 草, 3 水, 4 左边气球, 5 右边气球, 6 雨水
class MyMap {
	int[] map, mapX, mapY;
	int mapW = 9;	// 行宽：上 -1, 下 +1, 左 +mapW, 右 -mapW

	void getMap(String name) {
		// Always 81 cells. A short or missing resource leaves the rest 0 (empty).
		map = new int[mapW * mapW];
		try {
			DataInputStream in = new DataInputStream(getClass().getResourceAsStream(name));
			for (int i = 0; i < map.length; i++) {
				map[i] = in.readByte();
			}
			in.close();
		} catch (Exception e) {
		}
		// Grass cells in the file are not counted.
		Game.grassNum = 0;
	}

	void getMapXY() {
		mapX = new int[map.length];
		mapY = new int[map.length];
		for (int i = 0; i < map.length; i++) {
			int a = i % mapW, b = i / mapW;
			// top() = 10 (a 1, b 1) gives x -12, y 40.
			mapX[i] = (a - b) * 12 - 12;
			mapY[i] = 40 + (a + b - 2) * 20;
		}
	}

	int top() {	// 金字塔顶
		return mapW + 1;
	}

	boolean isTerrace(int coo) {	// 金字塔上的格
		// Empty cells, balloons and indexes off the map are not terraces.
		return coo >= 0 && coo < map.length && (map[coo] == 1 || map[coo] == 2 || map[coo] == 3 || map[coo] == 6);
	}

	int step(int dir) {	// 方向 0 上, 1 下, 2 左, 3 右 的格差
		switch (dir) {
		case 0:
			return -1;
		case 1:
			return 1;
		case 2:
			return mapW;
		default:
			return -mapW;
		}
	}
}
