/*
 * Draws text in one color with the small system font, working out alignment itself so that extra
 * spacing between letters is included.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

///用手机字体以一种颜色画字；VCENTER 按字体高度居中
class MyFont {
	int color;
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	MyFont(int color) {
		this.color = color;
	}

	void drawString(Graphics g, String s, int x, int y, int anchor) {
		drawString(g, s, x, y, anchor, 0);
	}

	void drawString(Graphics g, String s, int x, int y, int anchor, int spacing) {
		// VCENTER is turned into TOP after moving up half the font height, since MIDP text drawing
		// does not accept VCENTER.
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= font.getHeight() / 2;
			anchor = anchor - Graphics.VCENTER + Graphics.TOP;
		}
		// Spacing is added after every character, the last included. For "AB" with spacing 2, the
		// width grows by 4.
		int width = font.stringWidth(s) + spacing * s.length();
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= width / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= width;
		}
		// The horizontal shift is already applied, so drawing always anchors on the left.
		anchor = (anchor & ~(Graphics.HCENTER | Graphics.RIGHT)) | Graphics.LEFT;
		g.setColor(color);
		g.setFont(font);
		if (spacing == 0) {
			g.drawString(s, x, y, anchor);
			return;
		}
		for (int i = 0; i < s.length(); i++) {	// 字间距
			g.drawChar(s.charAt(i), x, y, anchor);
			x += font.charWidth(s.charAt(i)) + spacing;
		}
	}
}
