/*
 * Saved game state. The constructor reads one record holding nine ints followed by the five top
 * scores. SaveGameData first merges recordScore into the top-five table, which is kept in falling
 * order, clears it, and then writes every field back in the same order to record 1, adding the
 * record if the store is empty. Any exception silently leaves the defaults in place (levelBar 3,
 * everything else 0) or skips the save. The read order and the write order must stay in step.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

///游戏存档，保存在手机的 RecordStore 里
class GameDate {
	static final String storeName = "HilbertData";

	int level, life, allScore, tempGameScore, first, isShow, languageState, levelBar = 3, recordScore;
	int[] GScore = new int[5];

	GameDate() {
		try {
			RecordStore rs = RecordStore.openRecordStore(storeName, true);
			if (rs.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				level = in.readInt();
				life = in.readInt();
				allScore = in.readInt();
				tempGameScore = in.readInt();
				first = in.readInt();
				isShow = in.readInt();
				languageState = in.readInt();
				levelBar = in.readInt();
				recordScore = in.readInt();
				for (int i = 0; i < GScore.length; i++) {
					GScore[i] = in.readInt();
				}
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	void SaveGameData() {
		// The comparison is strict, so a score equal to the fifth entry is not added.
		if (recordScore > GScore[GScore.length - 1]) {	// 新成绩进入前五名
			int i = GScore.length - 1;
			// For example, with {900,700,500,300,100} and 600, the loop moves 300 and 500 down one
			// place, stops at 700, and stores 600 at index 2, giving {900,700,600,500,300}.
			for (; i > 0 && GScore[i - 1] < recordScore; i--) {
				GScore[i] = GScore[i - 1];
			}
			GScore[i] = recordScore;
		}
		// recordScore is cleared before writing, so a score already merged is not counted again on
		// a later save.
		recordScore = 0;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(level);
			out.writeInt(life);
			out.writeInt(allScore);
			out.writeInt(tempGameScore);
			out.writeInt(first);
			out.writeInt(isShow);
			out.writeInt(languageState);
			out.writeInt(levelBar);
			out.writeInt(recordScore);
			for (int i = 0; i < GScore.length; i++) {
				out.writeInt(GScore[i]);
			}
			byte[] b = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore(storeName, true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, b, 0, b.length);
			} else {
				rs.addRecord(b, 0, b.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
