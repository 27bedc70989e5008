/*
 * Shows a five-page animated instructions screen on a full-screen canvas, with text in one of five
 * languages chosen by flags on obg.intro. gameInstallimage must run before the canvas is painted,
 * because paint draws the loaded images and the man; gameUninstallimage drops them and resets the
 * page. The page shown is picked by status. Each page is animated by usertime and count, which
 * paint itself advances, so animate sets the pace by stepping the man and asking for a repaint.
 * keyPressed moves to the next page on '#' and wraps after the last one, or leaves on '*' by
 * starting a MyThread and showing the wait form.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Inst extends Canvas
{
	/**
	 * The animated figure used on every page; a new one is built on each gameInstallimage call and
	 * set to null on uninstall.
	 */
	Man man;
	/**
	 * Current page, 0 to 4. keyPressed wraps it back to 0 after 4. Any other value paints only the
	 * common background and soft key labels.
	 */
	int status;
	Image number, soil, cloud, hit, lightning, balloon,grass;
	Fama obg;
	/**
	 * usertime and count are per-page frame counters that paint increments and keyPressed clears
	 * on each page change. manFrame holds the man's frame chosen during the balloon phase of page
	 * 3, so the same frame is applied again on every paint until the next step.
	 */
	int usertime, count, manFrame;
	Sprite frog;
	MyDispose mydispose;
	/**
	 * Top-left corners of the three soil tiles: index 0 at (70,65), index 1 at (58,85), index 2 at
	 * (82,85). Index 1 is the tile shown green on pages 1 to 3.
	 */
	int [] posx = {70,58,82};
	int [] posy = {65,85,85};
	/**
	 * Four points the balloon and man step through on page 3, each higher than the one before,
	 * from (45,60) up to (62,43).
	 */
	int [] x = {45,50,65,62};
	int [] y = {60,55,50,43};

	public Inst(Fama fama)
	{
		super();
	     // The screen size goes into MyDispose statics that paint reads everywhere. The half
	     // values use integer division, so a 175-pixel height gives a half height of 87.
	     setFullScreenMode(true);
		MyDispose.gHeight = this.getHeight();
		MyDispose.gWidth = this.getWidth();
		MyDispose.gHalfHeight = MyDispose.gHeight / 2;
		MyDispose.gHalfWidth = MyDispose.gWidth / 2;
				this.obg = fama;
	}
	
	void gameInstallimage()
	{
		// rest is called on the new man here and again when the pages wrap, so page 0 starts from
		// the state rest leaves.
		man = new Man(obg);man.rest();
		number= MyDispose.MyInstallImage("/inst.png");
		soil= MyDispose.MyInstallImage("/soil.png");
		cloud= MyDispose.MyInstallImage("/darkCloud1.png");
		hit= MyDispose.MyInstallImage("/hit.png");
		lightning= MyDispose.MyInstallImage("/lightning1.png");
		balloon= MyDispose.MyInstallImage("/balloon.png");
		grass= MyDispose.MyInstallImage("/grass.png");
		
		man.installImage();
		try
		{
			// The frog sheet is cut into 22x21 frames; on IOException the trace is printed and
			// frog is not assigned.
			frog=new Sprite(Image.createImage("/frog.png"),22,21);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
	}
	
	void gameUninstallimage()
	{
		// Clears image and sprite references and resets status and usertime, so the next showing
		// starts on page 0 with a fresh counter.
		number= null;
		soil= null;
		cloud= null;
		hit=null;
		lightning=null;
		balloon=null;man = null;
		frog = null;
		grass = null;
		status = 0;usertime = 0;
		
	}
	
	protected void showNotify()
	{
			// Visibility changes are forwarded to the intro object.
			obg.intro.showNotify();
	}
	
	protected void hideNotify()
	{
			obg.intro.hideNotify();
	}
	
	protected void paint(Graphics g)
	{
		
		g.setColor(0, 0, 0);
		// The fill and the clip both reach 20 rows below the reported screen height.
		g.fillRect(0, 0, MyDispose.gWidth, MyDispose.gHeight+20);
		g.setClip(0, 0, MyDispose.gWidth, MyDispose.gHeight+20);
		
		g.setColor(MyDispose.colBlack);g.fillRect(0, 0, MyDispose.gWidth, MyDispose.gHeight+20);
				// The sound state from MyDispose.isSound is passed to the intro object on every
				// repaint.
				obg.intro.soundonORoff(MyDispose.isSound);
				// The language flags are tested in a fixed order, so the first true one wins. If
				// none is set, neither the soft key labels nor the page text are drawn.
				if (obg.intro.isEnglish)
				{
					obg.fontWhite.drawString(g, "Menu(*)", 2, MyDispose.gHeight-15, Graphics.LEFT | Graphics.TOP);
					obg.fontWhite.drawString(g, "Next(#)", MyDispose.gWidth-5, MyDispose.gHeight-5, Graphics.RIGHT | Graphics.BOTTOM);
				}
				else if(obg.intro.isFrench)
				{
					obg.fontWhite.drawString(g, "Menu(*)", 2, MyDispose.gHeight-15, Graphics.LEFT | Graphics.TOP);
					obg.fontWhite.drawString(g, "Suivant(#)", MyDispose.gWidth-5, MyDispose.gHeight-5, Graphics.RIGHT | Graphics.BOTTOM);	
				}
				else if(obg.intro.isGerman)
				{
					obg.fontWhite.drawString(g, "Menü(*)", 2, MyDispose.gHeight-15, Graphics.LEFT | Graphics.TOP);
					obg.fontWhite.drawString(g, "Nächstes(#)", MyDispose.gWidth-50, MyDispose.gHeight-5, Graphics.RIGHT | Graphics.BOTTOM);
				}
				else if(obg.intro.isSpanish)
				{
					obg.fontWhite.drawString(g, "Menú(*)", 2, MyDispose.gHeight-15, Graphics.LEFT | Graphics.TOP);
					obg.fontWhite.drawString(g, "Siguiente(#)", MyDispose.gWidth-5, MyDispose.gHeight-5, Graphics.RIGHT | Graphics.BOTTOM);	
				}
				else if(obg.intro.isItalian)
				{
					obg.fontWhite.drawString(g, "Menu(*)", 2, MyDispose.gHeight-15, Graphics.LEFT | Graphics.TOP);
					obg.fontWhite.drawString(g, "Avanti(#)", MyDispose.gWidth-5, MyDispose.gHeight-5, Graphics.RIGHT | Graphics.BOTTOM);	
				}
		// Each case draws one page on top of the background and labels drawn above.
		switch ( status)
		{
		case 0:
			g.drawImage(number, MyDispose.gHalfWidth, MyDispose.gHalfHeight, Graphics.HCENTER | Graphics.VCENTER);
			if (obg.intro.isEnglish)
			{
				obg.fontWhite.drawString(g, "Use the keys of your mobile", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "(2,4,6,8) to control Hilbert", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
				
			}
			else if (obg.intro.isFrench)
			{
				obg.fontWhite.drawString(g, "Utilisez les touches (2,4,6,8)", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "pour contrôler Hillbert", MyDispose.gHalfWidth- 60, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
				
			}else if (obg.intro.isGerman)
			{
				obg.fontWhite.drawString(g, "Benutzen sie die Tasten (2,4,6,8)", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "um Hillbert zu steuern.", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
				
			}else if (obg.intro.isSpanish)
			{
				obg.fontWhite.drawString(g, "Utiliza las teclas (2,4,6,8) de tu", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "móvil  para controlar Hillbert", MyDispose.gHalfWidth- 70, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
				
			}else if (obg.intro.isItalian)
			{
				obg.fontWhite.drawString(g, "Usa i tasti del cellulare (2,4,6,8) ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "per spostare Hillbert.", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
				
			}
			break;
		case 1:
			for (int i = 0; i < posx.length; i++) {
				g.drawImage(soil, posx[i], posy[i], Graphics.LEFT | Graphics.TOP);
			}
			// usertime is tested before the increment below, so the middle tile turns green from
			// the sixth paint of this page, when usertime is 5.
			if (usertime > 4) g.drawImage(grass, posx[1], posy[1], Graphics.LEFT | Graphics.TOP);
			man.paintMan(g, 85, 25);
			// The man is sent left on the first two paints only, when usertime is 0 and 1; after
			// that the counter keeps rising with no further effect on this page.
			if( usertime++ < 2) man.manGoLeft();
			if (obg.intro.isEnglish)
			{
				obg.fontWhite.drawString(g, "Jump from square to square to", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "change the colour to green", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isFrench)
			{
				obg.fontWhite.drawString(g, "Sautez d'une zone à une autre ", MyDispose.gHalfWidth-70, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "pour les colorer en vert", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isGerman)
			{
				obg.fontWhite.drawString(g, "Hüpfen sie von Rechteck ", MyDispose.gHalfWidth - 60, MyDispose.gHeight - 80, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "zu Rechteck um die Farbe", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "in grün zu ändern.", MyDispose.gHalfWidth-40, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isSpanish)
			{
				obg.fontWhite.drawString(g, "Salta de campo en campo para ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "cambiar el color en verde", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isItalian)
			{
				obg.fontWhite.drawString(g, "Salta nei riquadri per ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "colorarli di verde.", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			break;
		case 2:
			// The test uses the old value and the cloud position uses the incremented one. While
			// the counter runs from 1 to 40, the cloud slides left from x=234 to x=0 at 6 pixels
			// per paint. The paint that finds it at 40 resets it to 0 and draws no cloud, which
			// gives a 41-paint cycle.
			if (usertime++ < 40)									
			{
				MyDispose.MyDrawImage(g, cloud,240-(usertime * 6), 20, Graphics.LEFT | Graphics.TOP);										
			}
			else
			{
				usertime = 0;
			}
			for (int i = 0; i < posx.length; i++) {
				g.drawImage(soil, posx[i], posy[i], Graphics.LEFT | Graphics.TOP);
				g.drawImage(grass, posx[1], posy[1], Graphics.LEFT | Graphics.TOP);
			}
			man.paintMan(g, 85, 25);
			// The frog stays on frame 0 at the fixed spot (83,72).
			frog.setFrame(0);frog.setPosition(83,72);
			frog.paint(g);
			// Within each cycle the bolt shows for usertime 10 to 24, moving 7 pixels left and 2
			// down per paint; at 20 it sits at (100,40). The hit image then shows for 26 to 32. At
			// 25 and from 33 to 40 neither is drawn.
			if ((usertime ) > 9 && (usertime) < 25)																
			{
				MyDispose.MyDrawImage(g, lightning, 240-(usertime * 7), usertime*2, Graphics.LEFT | Graphics.TOP);			
			}
			else if ((usertime) > 25 && (usertime )< 33)																
			{
				MyDispose.MyDrawImage(g, hit, 40, 50, Graphics.LEFT | Graphics.TOP);			
			}
			if (obg.intro.isEnglish)
			{
				obg.fontWhite.drawString(g, "Avoid the frogs and  ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "the lightning bolts", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isFrench)
			{
				obg.fontWhite.drawString(g, "Evitez les grenouilles", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "et les éclairs!", MyDispose.gHalfWidth-30, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isGerman)
			{
				obg.fontWhite.drawString(g, "Meiden sie die Frösche ", MyDispose.gHalfWidth-60, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "und die Blitze.", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isSpanish)
			{
				obg.fontWhite.drawString(g, "Evita las ranas y ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "los rayos.", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isItalian)
			{
				obg.fontWhite.drawString(g, "Evita le rane e i ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "fulmini.", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			break;
		case 3:
			for (int i = 0; i < posx.length; i++) {
				g.drawImage(soil, posx[i], posy[i], Graphics.LEFT | Graphics.TOP);
				g.drawImage(grass, posx[1], posy[1], Graphics.LEFT | Graphics.TOP);
			}
			// count rises on every paint together with usertime, so the two hold the same value
			// until count is reset at 24.
			count++;
			// During the first 8 paints the balloon hangs over the first point. When the
			// incremented counter reaches 4 and then 8, the man sprite is moved under it, the
			// second time 8 pixels higher. manFrame is recorded here, but setFrame is applied only
			// in the next phase.
			if (usertime++ < 8) {
				g.drawImage(balloon, x[0]+10, y[0]-30, Graphics.LEFT|Graphics.TOP);
				if (usertime==4) {
					manFrame = 2;
					man.spMan.setPosition(x[0], y[0]);
				}
				else if (usertime==8) {
					manFrame = 4;
					man.spMan.setPosition(x[0], y[0]-8);
				}
			}
			else if ((usertime) < 30)																
			{
				// count/4 picks which point shows a balloon: count 12 to 15 gives index 0, 16 to
				// 19 index 1, 20 to 23 index 2, and 24 index 3. Below 12 no balloon is drawn.
				for (int i = 0; i < x.length; i++) {
					if (count/4==(i+3)) {
						g.drawImage(balloon, x[i]+10, y[i]-30, Graphics.LEFT|Graphics.TOP);
					}
				}		
				// Every fourth paint from count 12, the man moves to the next point, offset 6
				// right and 7 up, using frames 6, 7, 6 and 5. At 24 count is reset. The reset runs
				// after the balloon loop, so the last balloon is still drawn on that paint.
				if (count==12) {
					manFrame = 6;
					man.spMan.setPosition(x[0]+6, y[0]-7);
				}
				else if (count==16) {
					manFrame = 7;
					man.spMan.setPosition(x[1]+6, y[1]-7);
				}
				else if (count==20) {
					manFrame = 6;
					man.spMan.setPosition(x[2]+6, y[2]-7);
				}
				else if (count==24) {
					manFrame = 5;
					man.spMan.setPosition(x[3]+6, y[3]-7);
					count = 0;
				}
				man.spMan.setFrame(manFrame);
			}
			else if(usertime>=30){
				man.paintMan(g, 95, 5);	
				g.drawImage(grass, posx[0], posy[0], Graphics.LEFT | Graphics.TOP);
			}
			// spMan is painted in every phase, using the position and frame set by the branches
			// above.
			man.spMan.paint(g);
			frog.setFrame(0);frog.setPosition(83,72);
			frog.paint(g);
			if (obg.intro.isEnglish)
			{
				obg.fontWhite.drawString(g, "Grab hold of the hot air", MyDispose.gHalfWidth, MyDispose.gHeight - 80, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "balloons to escape from ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "the frogs following you", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.TOP);
			}
			else if (obg.intro.isFrench)
			{
				obg.fontWhite.drawString(g, "Attrapez les ballons pour", MyDispose.gHalfWidth, MyDispose.gHeight - 80, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "échapper aux grenouilles ", MyDispose.gHalfWidth-50, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "qui vous poursuivent", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.TOP);
			}
			else if (obg.intro.isGerman)
			{
				obg.fontWhite.drawString(g, "Halten sie sich an den ", MyDispose.gHalfWidth, MyDispose.gHeight - 80, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "Ballons fest,um vor den ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "Fröschen zu fliehen.", MyDispose.gHalfWidth-50, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.TOP);
			}
			else if (obg.intro.isSpanish)
			{
				obg.fontWhite.drawString(g, "Utiliza el aire de los ", MyDispose.gHalfWidth, MyDispose.gHeight - 80, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "globos para escapar de las", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "ranas que te persiguen", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.TOP);
			}
			else if (obg.intro.isItalian)
			{
				obg.fontWhite.drawString(g, "Aggrappati ai palloncini ", MyDispose.gHalfWidth, MyDispose.gHeight - 80, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "d'aria calda per sfuggire alle ", MyDispose.gHalfWidth, MyDispose.gHeight - 65, Graphics.HCENTER | Graphics.TOP);
				obg.fontWhite.drawString(g, "rane che ti inseguono.", MyDispose.gHalfWidth, MyDispose.gHeight - 50, Graphics.HCENTER | Graphics.TOP);
			}
			break;
		case 4:
			for (int i = 0; i < posx.length; i++) {
				g.drawImage(soil, posx[i], posy[i], Graphics.LEFT | Graphics.TOP);
				// On this page all three tiles are drawn green.
				g.drawImage(grass, posx[i], posy[i], Graphics.LEFT | Graphics.TOP);
			}
			
			man.paintMan(g, 95, 5);
			if (obg.intro.isEnglish)
			{
				obg.fontWhite.drawString(g, "Earn a bonus life every", MyDispose.gHalfWidth, MyDispose.gHeight - 70, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "10,000 points", MyDispose.gHalfWidth, MyDispose.gHeight - 55, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isFrench)
			{
				obg.fontWhite.drawString(g, "Gagnez une vie tous les ", MyDispose.gHalfWidth, MyDispose.gHeight - 70, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, " 10 000", MyDispose.gHalfWidth, MyDispose.gHeight - 55, Graphics.HCENTER | Graphics.VCENTER);				
			}
			else if (obg.intro.isGerman)
			{
				obg.fontWhite.drawString(g, "Jedesmal wenn sie 10.000", MyDispose.gHalfWidth, MyDispose.gHeight - 70, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "Punkte erreicht haben, ", MyDispose.gHalfWidth, MyDispose.gHeight - 55, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "erhalten sie ein Bonusleben", MyDispose.gHalfWidth, MyDispose.gHeight - 40, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isSpanish)
			{
				obg.fontWhite.drawString(g, "Gana una bonificación de ", MyDispose.gHalfWidth-60, MyDispose.gHeight - 70, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "vida cada 10,000 puntos", MyDispose.gHalfWidth, MyDispose.gHeight - 55, Graphics.HCENTER | Graphics.VCENTER);
			}
			else if (obg.intro.isItalian)
			{
				obg.fontWhite.drawString(g, "Ottieni una vita extra ", MyDispose.gHalfWidth, MyDispose.gHeight - 70, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, "ogni 10.000 punti.", MyDispose.gHalfWidth, MyDispose.gHeight - 55, Graphics.HCENTER | Graphics.VCENTER);
			}
			
			break;
		default:
			break;
		}
	}
	
	protected void keyPressed(int keyCode)
	{
		// left soft key or '*' leaves the instructions, right soft key or '#' shows the next page
		if (keyCode == Canvas.KEY_STAR || keyCode==-6)
		{
			// The two exits differ by intro.isShowSub. Without it, a MyThread is started with
			// 1000. With it, the game canvas is flagged to continue, and gBacktoIntro_4 is both
			// stored in Intro.introState and passed to the thread. Both exits set
			// animator.gameState to 2 and show the wait form.
			if (!obg.intro.isShowSub){
			obg.myThread = new MyThread(obg,1000);
			obg.myThread.start();
			obg.animator.gameState = 2;
			obg.display.setCurrent(obg.waitForm);
		}else {
			obg.gameCanvas.isContinue =true;
			Intro.introState = Intro.gBacktoIntro_4;
			obg.myThread = new MyThread(obg, Intro.gBacktoIntro_4);
			obg.myThread.start();
			obg.animator.gameState = 2;
			obg.display.setCurrent(obg.waitForm);
		}
		// Cleared on either exit.
		obg.intro.isInst = false;
		}
		else if (keyCode == Canvas.KEY_POUND || keyCode == -7)
		{
			// Both counters are zeroed so the new page's animation starts from its first frame.
			status++;
			usertime = 0;
			count = 0;
			// After page 4 the pages wrap to 0, and the man is put back with rest so page 0 starts
			// as it did after loading.
			if (status > 4)
			{
				status = 0;
				man.rest();
			}
		}
	}
	
	
	
	/**
	 * Steps the man's animation and queues a repaint. Because paint advances usertime and count,
	 * the page animations move at the rate paints actually happen, and the platform may merge
	 * several queued repaints into one.
	 */
	void animate()
	{
		man.animate();
		repaint();
	}
	
}
