import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void firstRunShowsLanguageSoundIntroAndMenu() throws Exception {
		Phone p = Phone.firstRun(null);
		p.toMenu(0, Phone.POUND);
		p.frames(2);
		assertArrayEquals(new String[] { "New Game", "Instructions", "Top Score", "Options", "About", "Exit" }, p.fama.intro.texts);
	}
}
