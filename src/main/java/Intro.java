/*
 * Runs the start-up and menu screens on one full-screen canvas: the loading bars, the language
 * picker, the sound prompt, the intro picture, the main and in-game menus, the options, the score
 * tables, the about page, the confirmations, the game-over screen and the story text. The static
 * introState picks what paint draws and how each key handler reacts. Handlers change it either
 * directly or through rebuildGraphics, which clears the old screen's layout fields in release,
 * stores the new state and then fills the new layout in loader. Several states are one-frame
 * actions that paint carries out on its next call, such as starting a MyThread task, opening the
 * wait form or ending the MIDlet. Strings come from whichever of five language flags paint tests
 * first, and the menu music is an MMAPI Player whose volume follows gameDate.levelBar.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Intro extends Canvas {

	/**
	 * Owning MIDlet. It provides the display, waitForm, fonts, gameCanvas, gameDate, animator and
	 * the myThread slot, and showNotify reaches this canvas again through obg.intro.
	 */
	Fama obg;

	String text;
	/**
	 * Set to true each time a menu launches the instructions task.
	 */
	boolean isInst;
	/**
	 * Highlighted row, 0 to 4, in both language lists. keyUp and keyDown wrap it around, and
	 * keyFire stores row n as languageState n + 1.
	 */
	int languageNumber;
	/**
	 * Row labels for the language lists. The first-launch picker uses these initial English names,
	 * and the gMenuItem4_14 screen replaces them with a localized set on every frame.
	 */
	String[] language={"English","French","German","Spanish","Italian"} ; 

	/**
	 * Guard that keeps a nested showNotify from rebuilding the player while one rebuild is
	 * running.
	 */
	private boolean showNotifyOnGoing;
	/**
	 * introState codes for screens outside the g-prefixed set. They must differ from every other
	 * state code, including the literal 100 used for the story screen and the 1000 that
	 * rebuildGraphics treats specially.
	 */
	static final int isSet = 110;
	static final int isControlSound = 111;
	static final int isNewGame = 88;
	static final int newGame = 66;
	static final int selectLanguage = 50;
	static final int isHaveGames = 52;

	static final int isMoreGames = 11;
	static final int isokEXIT = 18;
	static final int isNoGames = 51;

	/**
	 * Codes that serve both as introState values and as task codes passed to MyThread. keyFire
	 * reaches the top-score screen by adding an offset to gMenuItem0_10, so the values 10 to 16
	 * have to stay consecutive.
	 */
	static final int gRestGame = -100;
	static final int gUnstIntroImg_n3 = -3;
	static final int gWait_n1 = -1;
	static final int gLoading_0 = 0;
	static final int gSound_1 = 1;
	static final int gIntro_2 = 2;
	static final int gMenu_3 = 3;
	static final int gBacktoIntro_4 = 4;
	static final int gBacktoGame_23 = 23;
	static final int gGotoGame_22 = 22;
	static final int gModeMenu_21 = 21;
	static final int gGoalScore_20 = 20;
	static final int gLoadingLogo_19 = 19;
	static final int gMenuItem6_16 = 16;
	static final int gSwitchSound_17 = 17;
	static final int gMenuItem0_10 = 10;
	static final int gMenuItem2_12 = 12;
	static final int gMenuItem3_13 = 13;
	static final int gMenuItem4_14 = 14;
	static final int gMenuItem5_15 = 15;

	static final int gSubmitScore_40 = 40;
	static final int gGameOver_41 = 41;
	static final int gBackMenuItem0_30 = 30;
	static final int gBackMenuItem1_31 = 31;
	static final int gBackMenuItem2_32 = 32;
	static final int gBackMenuItem3_33 = 33;

	/**
	 * Static, so every Intro instance shares it. restIntro puts it back to gLoading_0.
	 */
	static int introState = 0;

	Image startLogo;
	Image loading, soundImg, intro,
	menu,menuBtn1,menuBtn2,lose,win,sc,
	voice1, voice2, voice3, voice4,waplink,nowaplink;
	/**
	 * Digit images 0 to 9, loaded from /sc/<digit>.png and handed to MyDispose.drawNum on the
	 * game-over screen.
	 */
	Image[] scNum;

	/**
	 * sound1 is the looping intro music that soundonORoff starts and stops. sound3 is only
	 * prepared here and has its volume set alongside sound1.
	 */
	Player sound1, sound3;
	
	/**
	 * Pixel widths of the red fill in the two loading bars. Each grows by 2 on every paint of its
	 * screen.
	 */
	int count;
	int count1;
	/**
	 * Highlighted row of the main menu and the in-game menu. setInt1 plays the same role on the
	 * options screen.
	 */
	int setInt;

	/**
	 * Loading-bar geometry that loader computes for gLoading_0. paint moves to gLoadingLogo_19
	 * without going through rebuildGraphics, so the logo bar keeps these same values.
	 */
	int fuguLoadWidth;
	int fuguLoadHeight;
	int fuguLoadX;
	int fuguLoadY;

	/**
	 * Soft-label x positions set by loader. Only the two score screens draw at bntRIGHTX; the
	 * other screens use literal coordinates.
	 */
	int bntLEFTX;
	int bntRIGHTX;
	int textX;
	int textY;
	int textSpacing;
	int titleY;
	String bntLEFTstr;
	String bntRIGHTstr;
	String titleStr;
	String pressOk;

	VolumeControl control1, control3;
	String[] texts;

	/**
	 * Shared horizontal offset that many screens set per language just before they draw with it.
	 * The first-launch language picker uses whatever value is left over, which is 0 because no
	 * screen has set it yet.
	 */
	int dx;
	/**
	 * paint tests these flags in the order English, French, German, Spanish, Italian, and the
	 * first true one wins. Only the gMenuItem4_14 handler in keyFire clears the other four.
	 */
	public boolean isEnglish,isFrench,isGerman,isItalian,isSpanish;
	int setInt1;
	/**
	 * Rows for the score card. Index 0 is the header row, and the rest are rank labels and score
	 * strings.
	 */
	String[] tempTop;
	String[] tempScore;

	/**
	 * Score-card geometry: origin, row height (spring), text inset within a row (rectSpr) and bar
	 * width.
	 */
	int rectX;
	int rectY;
	int spring;
	int rectSpr;
	int rectWidth;
	/**
	 * Offset into tempTop for the first of the six rows that the gGoalScore_20 screen lists.
	 */
	int gsSelectIndex;//记录选中行
	int mode;
	/**
	 * When non-null, the gGoalScore_20 screen shows this text in upper case instead of the list.
	 */
	String rank;
	/**
	 * Page state for drawstr. keyUp and keyDown change page, and drawstr clamps it to the range 1
	 * to strPages.
	 */
	int page, strPages;
	/**
	 * When true, leaving the options screen with the star key goes back into the paused game
	 * instead of to the main menu. The in-game menu clears it for its continue and menu rows.
	 */
	boolean isShowSub; // 控制是否可以回到主菜单
	
	String urlName;

	/**
	 * Stores the full-screen size in MyDispose before loading anything, because loader centres the
	 * loading bar from gWidth. rebuildGraphics(gLoading_0) then computes the bar: on a 176 by 208
	 * screen, x = (176 - 100) / 2 = 38 and y = 208 - 20 = 188. If the audio setup fails, the
	 * exception is only printed, and the players or controls that were not created stay null.
	 */
	public Intro(Fama fama) {
		setFullScreenMode(true);
		// Read after setFullScreenMode(true), so the sizes are those of the full-screen canvas.
		MyDispose.gHeight = this.getHeight();
		MyDispose.gWidth = this.getWidth();
		MyDispose.gHalfHeight = MyDispose.gHeight/2;
		MyDispose.gHalfWidth = MyDispose.gWidth/2;
		obg = fama;

		restIntro();
		setFullScreenMode(true);
		installImage_intro();
		installImage_Menu();
		rebuildGraphics(gLoading_0);

		try {
			InputStream is1, is3;
			is1 = this.getClass().getResourceAsStream("/intro.mid");
			sound1 = Manager.createPlayer(is1, "audio/midi");

			is3 = this.getClass().getResourceAsStream("/beep.mid");
			sound3 = Manager.createPlayer(is3, "audio/midi");

			// prefetch already takes the player through the realized state, so the player is ready
			// to start at once when soundonORoff runs.
			sound1.prefetch();
			sound1.realize();// Ready for play
			// A loop count of -1 makes the player repeat without end until it is stopped.
			sound1.setLoopCount(-1);// set it cycle playing

			sound3.realize();
			sound3.prefetch();

			// The controls are fetched once here. soundonORoff sets both to the same level on
			// every frame while sound is on.
			control1 = (VolumeControl) sound1.getControl("VolumeControl");
			control3 = (VolumeControl) sound3.getControl("VolumeControl");

		} catch (IOException ioe) {
			System.out.println(ioe);
		} catch (MediaException me) {
			me.printStackTrace();
		}
	}
	
	/**
	 * Makes sure the music player exists again when the canvas comes back on screen. hideNotify
	 * closes the player and sets it to null, so the usual result is a fresh prefetched player,
	 * which the next paint starts if sound is enabled. Any failure is swallowed and leaves the
	 * player as it was.
	 */
	protected void showNotify() {
		if (!showNotifyOnGoing) {
			showNotifyOnGoing = true;
			try{
				// The raw states 0 and 300 match Player.CLOSED and Player.PREFETCHED, so an unused
				// or prefetched player is also thrown away and rebuilt.
				if(obg.intro.sound1 == null || 
						obg.intro.sound1.getState() == 0 || 
						obg.intro.sound1.getState() == 300){
					obg.intro.stopMelody1();
					InputStream is1 = this.getClass().getResourceAsStream("/intro.mid");
					obg.intro.sound1 = Manager.createPlayer(is1, "audio/midi");
					obg.intro.sound1.prefetch();
					obg.intro.sound1.setLoopCount(-1);// set it cycle playing
					obg.intro.control1 = (VolumeControl) obg.intro.sound1.getControl("VolumeControl");

				}
				
			}catch(Exception e){
			}
			showNotifyOnGoing = false;
		}
	}

	/**
	 * Closes the music entirely while the canvas is hidden, so that showNotify can rebuild it.
	 */
	protected void hideNotify() {
		stopMelody1();
	}

	/**
	 * Each teardown step sits in its own try block, so a failing stop still lets deallocate and
	 * close run. Each failure writes its step name through Game.addTextTest. Setting the field to
	 * null turns later calls into no-ops and tells showNotify to rebuild the player.
	 */
	public synchronized void stopMelody1() {
		if (sound1 != null) {
			try {
				sound1.stop();
			} catch (Exception e) {Game.addTextTest(" stop");}
			try {
				sound1.deallocate();
			} catch (Exception e) {
				Game.addTextTest(" deallo");
			}
			try {
				sound1.close();
			} catch (Exception e) {Game.addTextTest(" close");}
			sound1 = null;
		}
	}

	/**
	 * Same teardown as stopMelody1 for the second player, but failures are ignored without any
	 * logging.
	 */
	public synchronized void stopMelody3() {
		if (sound3 != null) {
			try {
				sound3.stop();
			} catch (Exception e) {}
			try {
				sound3.deallocate();
			} catch (Exception e) {}
			try {
				sound3.close();
			} catch (Exception e) {}
			sound3  = null;
		}

	}

	/**
	 * Called on every frame through animate. It first applies the sound setting and clears the
	 * canvas to black, 20 pixels past the bottom edge. It then draws the screen for introState or
	 * carries out that state's one-frame action. Screen strings are rebuilt on every frame from
	 * the language flags, so a language change shows up on the next frame.
	 */
	public void paint(Graphics g) {
System.out.println("gameover=="+obg.gameCanvas.gameOver);
System.out.println("isShow=="+obg.gameDate.isShow);
System.out.println("first=="+obg.gameDate.first);
		
		// Runs on every frame. With sound on, it restarts the music if it stopped and sets the
		// volume to levelBar * 20; for example, levelBar 3 gives level 60 on the 0 to 100
		// VolumeControl scale.
		soundonORoff(MyDispose.isSound);	
		g.setClip(0, 0, MyDispose.gWidth, MyDispose.gHeight + 20);
		g.setColor(MyDispose.colBlack);
		g.fillRect(0, 0, MyDispose.gWidth, MyDispose.gHeight + 20);

		switch (introState) {
		case gLoading_0:
			// With a bar 100 pixels wide, count reaches 102 on frame 51 and the state moves to the
			// logo. That last frame still draws this screen.
			count += 2;
			if (count > fuguLoadWidth) {
				introState = gLoadingLogo_19;
			}
			g.setColor(MyDispose.colWhite);
			g.fillRect(0, 0,MyDispose.gWidth , MyDispose.gHeight);

			MyDispose.MyDrawImage(g, loading,MyDispose.gHalfWidth , MyDispose.gHalfHeight, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(MyDispose.colBlack);
			g.drawRect(fuguLoadX, fuguLoadY, fuguLoadWidth, fuguLoadHeight);
			g.setColor(MyDispose.colRed);
			// Fill width is count - 1, so the first frame (count 2) shows a 1-pixel bar.
			g.fillRect(fuguLoadX + 1, fuguLoadY + 1, count - 1, fuguLoadHeight - 1);
			break;
		case gLoadingLogo_19:
			count1 += 2;
			if (count1 > fuguLoadWidth) {
				// languageState 0 means no language has been stored yet, so the picker comes
				// before the sound prompt. Values 1 to 5 set the matching flag directly, but they
				// do not clear the other four flags.
				if(obg.gameDate.languageState==0){
					introState = selectLanguage;
				}else{
					introState = gSound_1;
				}
				switch(obg.gameDate.languageState){
				case 1:
					isEnglish=true;
					break;
				case 2:
					isFrench=true;
					break;
				case 3:
					isGerman=true;
					break;
				case 4:
					isSpanish=true;
					break;
				case 5:
					isItalian=true;
					break;
				}
			}	
			g.setColor(MyDispose.colWhite);
			g.fillRect(0, 0, MyDispose.gWidth, MyDispose.gHeight);

			MyDispose.MyDrawImage(g, startLogo, MyDispose.gHalfWidth, MyDispose.gHalfHeight, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(MyDispose.colBlack);
			g.drawRect(fuguLoadX, fuguLoadY, fuguLoadWidth, fuguLoadHeight);
			g.setColor(MyDispose.colRed);
			g.fillRect(fuguLoadX + 1, fuguLoadY + 1, count1 - 1, fuguLoadHeight - 1);
			break;
		case gSound_1:
			// Keeps the menu highlight on the first row for when the menu opens after the intro.
			setInt=0;
			if(isEnglish){
				// The prompt image is loaded once, from the folder of the current language, and
				// stays cached until unInstallImage_intro drops it.
				if(soundImg==null){
					soundImg = MyDispose.MyInstallImage("/soundImg.png");
				}
				bntLEFTstr = "Yes(*)";
				bntRIGHTstr = "(#)No";
				// How far from the right edge the right label starts. It is set per language to
				// fit the width of that label.
				dx=28;
			}else if(isFrench){
				if(soundImg==null){
					soundImg = MyDispose.MyInstallImage("/French/soundImg.png");
				}
				bntLEFTstr = "Oui(*)";
				bntRIGHTstr = "(#)Non";
				dx=35;
			}else if(isGerman){
				if(soundImg==null){
					soundImg = MyDispose.MyInstallImage("/German/soundImg.png");
				}
				bntLEFTstr = "Ja(*)";
				bntRIGHTstr = "(#)Nein";
				dx=37;
			}else if(isSpanish){
				if(soundImg==null){
					soundImg = MyDispose.MyInstallImage("/Spanish/soundImg.png");
				}
				bntLEFTstr = "Sí(*)";
				bntRIGHTstr = "(#)No";
				dx=28;
			}else if(isItalian){
				if(soundImg==null){
					soundImg = MyDispose.MyInstallImage("/Italian/soundImg.png");
				}
				bntLEFTstr = "Sì(*)";
				bntRIGHTstr = "(#)No";
				dx=28;
			}

			g.setColor(MyDispose.colWhite);
			g.fillRect(0, 0, MyDispose.gWidth, MyDispose.gHeight);

			MyDispose.MyDrawImage(g, soundImg, MyDispose.gHalfWidth , MyDispose.gHalfHeight, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(MyDispose.colBlack);
			g.fillRect(0, MyDispose.gHeight - 15, MyDispose.gWidth, 15);
			// Star answers yes and pound answers no (see keySoft1_Star and keySoft2_Pound). Both
			// then go on to gIntro_2.
			obg.fontWhite.drawString(g, bntRIGHTstr, MyDispose.gWidth - dx, MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			obg.fontWhite.drawString(g, bntLEFTstr, 2, MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			break;
		// One-frame step: frees the intro images, then opens the main menu. introState is -3 at
		// this point, so rebuildGraphics does not redirect to the story screen.
		case gUnstIntroImg_n3:

			unInstallImage_intro();
			rebuildGraphics(gMenu_3);
			setInt=0;

			break;

		case gIntro_2:
			if(isEnglish){
				pressOk="Press OK";
				dx=20;
			}else if(isFrench){
				pressOk="Appuyez sur OK";
				dx=40;
			}else if(isGerman){
				pressOk="Drücken Sie OK";
				dx=40;
			}else if(isSpanish){
				pressOk="Pulsar OK";
				dx=20;
			}else if(isItalian){
				pressOk="Premi OK";
				dx=30;
			}
			soundonORoff(MyDispose.isSound);
			// Once unInstallImage_intro has cleared the image, this screen skips ahead to the
			// unload step on its own.
			if (intro != null) {
				MyDispose.MyDrawImage(g, intro, MyDispose.gHalfWidth, MyDispose.gHalfHeight, Graphics.HCENTER | Graphics.VCENTER);
				obg.fontWhite.drawString(g, pressOk, MyDispose.gHalfWidth-dx, MyDispose.gHeight-15, Graphics.TOP | Graphics.LEFT);
			} else {
				introState = gUnstIntroImg_n3;
				setInt = 0;
			}
			break;
		case gMenu_3:
			// The menu layout is assigned on every frame, and the About screen later reuses these
			// same values.
			textX = 11;
			textY = 60;
			textSpacing = 17;
			if(isEnglish){
				// There are four layouts in each language. A WAP-LINK application property adds a
				// more-games row after New Game. isContinue adds a leading continue row, and so
				// does a finished first game that is not over, whenever isShow is not 1. The row
				// indices in keyFire must match these lists; for example, with WAP-LINK set and no
				// continue row, Top Score is row 3.
				if(obg.getAppProperty("WAP-LINK")==null){
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Continue game","New Game", "Instructions", "Top Score", "Options", "About","Exit"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"New Game", "Instructions", "Top Score", "Options", "About","Exit"};
						}else{
							texts = new String[]{"Continue","New Game", "Instructions", "Top Score", "Options", "About","Exit"};
						}
					}
				}else{
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Continue Game","New Game", "More games", "Instructions", "Top Score", "Options", "About","Exit"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"New Game", "More games", "Instructions", "Top Score", "Options", "About","Exit"};
						}else{
							texts = new String[]{"Continue","New Game","More games", "Instructions", "Top Score", "Options", "About","Exit"};
						}
					}
				}
			}else if(isFrench){
				if(obg.getAppProperty("WAP-LINK")==null){
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Continuer le jeu","Nouvelle Partie", "Instructions", "Meilleurs Scores", "Options", "A propos de","Quitter"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"Nouvelle Partie", "Instructions", "Meilleurs Scores", "Options", "A propos de","Quitter"};
						}else{
							texts = new String[]{"Continuer","Nouvelle Partie", "Instructions", "Meilleurs Scores", "Options", "A propos de","Quitter"};
						}
					}
				}else{
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Continuer le jeu","Nouvelle Partie","Plus de jeux", "Instructions", "Meilleurs Scores", "Options", "A propos de","Quitter"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"Nouvelle Partie", "Plus de jeux", "Instructions", "Meilleurs Scores", "Options", "A propos de","Quitter"};
						}else{
							texts = new String[]{"Continuer","Nouvelle Partie","Plus de jeux", "Instructions", "Meilleurs Score", "Options", "A propos de","Quitter"};
						}
					}
				}
			}else if(isGerman){
				if(obg.getAppProperty("WAP-LINK")==null){
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Spiel fortsetzen","Neues Spiel", "Spielanleitung", "Höchstpunkte", "Optionen", "Über","Beenden"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"Neues Spiel", "Spielanleitung", "Höchstpunkte", "Optionen", "Über","Beenden"};
						}else{
							texts = new String[]{"weiterspielen","Neues Spiel", "Spielanleitung", "Höchstpunkte", "Optionen", "Über","Beenden"};
						}
					}
				}else{
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Spiel fortsetzen","Neues Spiel","Mehr Spiele", "Spielanleitung", "Höchstpunkte", "Optionen", "Über","Beenden"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"Neues Spiel", "Mehr Spiele", "Spielanleitung", "Höchstpunkte", "Optionen", "Über","Beenden"};
						}else{
							texts = new String[]{"weiterspielen","Neues Spiel", "Mehr Spiele","Spielanleitung", "Höchstpunkte", "Optionen", "Über","Beenden"};
						}
					}
				}
			}else if(isSpanish){
				if(obg.getAppProperty("WAP-LINK")==null){
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Siga el juego","Nueva partida", "Instrucciones", "Mejores scores", "Opciones", "Sobre","Salir"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"Nueva partida", "Instrucciones", "Mejores scores", "Opciones", "Sobre","Salir"};
						}else{
							texts = new String[]{"Sigue","Nueva partida", "Instrucciones", "Mejores scores", "Opciones", "Sobre","Salir"};
						}
					}
				}else{
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Siga el juego","Nueva partida","Más juegos", "Instrucciones", "Mejores scores", "Opciones", "Sobre","Salir"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"Nueva partida", "Más juegos", "Instrucciones", "Mejores scores", "Opciones", "Sobre","Salir"};
						}else{
							texts = new String[]{"Sigue","Nueva partida","Más juegos", "Instrucciones", "Mejores scores", "Opciones", "Sobre","Salir"};
						}
					}
				}
			}else if(isItalian){
				if(obg.getAppProperty("WAP-LINK")==null){
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Continua partita","Nuova partita", "Istruzioni", "Punteggi migliori", "Opzioni", "Info su","Esci"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"Nuova partita", "Istruzioni", "Punteggi migliori", "Opzioni", "Info su","Esci"};
						}else{
							texts = new String[]{"Continua","Nuova partita", "Istruzioni", "Punteggi migliori", "Opzioni", "Info su","Esci"};
						}
					}
				}else{
					if (obg.gameCanvas.isContinue) {
						texts = new String[]{"Continua partita","Nuova partita","Altri giochi", "Istruzioni", "Punteggi migliori", "Opzioni", "Info su","Esci"};	
					} else {
						if((obg.gameDate.first==0)||obg.gameCanvas.gameOver||(obg.gameDate.isShow==1)){
							texts = new String[]{"Nuova partita", "Altri giochi", "Istruzioni", "Punteggi migliori", "Opzioni", "Info su","Esci"};
						}else{
							texts = new String[]{"Continua","Nuova partita","Altri giochi", "Istruzioni", "Punteggi migliori", "Opzioni", "Info su","Esci"};
						}
					}
				}
			}
			soundonORoff(MyDispose.isSound);
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT | Graphics.TOP);
			drawText(g, textX, textY, textSpacing, setInt, Graphics.LEFT | Graphics.TOP);
			break;
		// One-frame action that opens the game. With isContinue set it starts the task to resume
		// (gBacktoGame_23); otherwise it starts a fresh-game task (gGotoGame_22). The wait form
		// covers the switch in both cases.
		case gMenuItem0_10: //continue game
			
			Fama.pause=2;
			if (obg.gameCanvas.isContinue) {
				soundonORoff(false);
				obg.myThread = new MyThread(obg, gBacktoGame_23);
				obg.myThread.start();
				obg.animator.gameState = 2;
				obg.display.setCurrent(obg.waitForm);
			} else {
				soundonORoff(false);
				obg.myThread = new MyThread(obg, gGotoGame_22);
				obg.myThread.start();
				obg.animator.gameState = 2;
				obg.display.setCurrent(obg.waitForm);
			}
			break;
		// Only the more-games menu row, which appears when the WAP-LINK property exists, leads
		// here. A value of no in any letter case shows the no-games screen; anything else is kept
		// as the address to offer.
		case isMoreGames: // more games
			if(obg.getAppProperty("WAP-LINK").equals("NO")|| 
					obg.getAppProperty("WAP-LINK").equals("No")||
					obg.getAppProperty("WAP-LINK").equals("no")||
					obg.getAppProperty("WAP-LINK").equals("nO")){
				introState=isNoGames;
			} else {
				introState=isHaveGames;
				urlName=obg.getAppProperty("WAP-LINK");

			}
			break;
		case gMenuItem3_13://top score
			if(isEnglish){
				titleStr="Top 5";
				bntRIGHTstr="Menu(*)";

			}else if(isFrench){
				titleStr="Top 5";
				bntRIGHTstr="Menu(*)";

			}else if(isGerman){
				titleStr="Top 5";
				bntRIGHTstr="Menü(*)";
			}else if(isSpanish){
				titleStr="Top 5";
				bntRIGHTstr="Menú(*)";
			}else if(isItalian){
				titleStr="Top 5";
				bntRIGHTstr="Menu(*)";
			}

			// Row contents come from tempTop and tempScore, which loader fills when
			// rebuildGraphics enters this state.
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			// The title starts 25 pixels left of centre, at the titleY that loader set.
			obg.fontWhite.drawString(g, titleStr, MyDispose.gHalfWidth-25, titleY, Graphics.LEFT
					| Graphics.TOP);

			drawScoreCard(g);
			obg.fontWhite.drawString(g, bntRIGHTstr, bntRIGHTX,
					MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);

			break;
		// Language setting from the options menu. Fire applies the highlighted row, star returns
		// to options and pound returns to the main menu.
		case gMenuItem4_14:  //select language
			if(isEnglish){
				bntRIGHTstr="Back(*)";
				dx=60;
			}else if(isFrench){
				bntRIGHTstr="Retour(*)";
				dx=60;
			}else if(isGerman){
				bntRIGHTstr="Zurück(*)";
				dx=65;
			}else if(isSpanish){
				bntRIGHTstr="Atrás(*)";
				dx=45;
			}else if(isItalian){
				bntRIGHTstr="Indietro(*)";
				dx=50;
			}
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			

			if(isEnglish){
				language=new String[]{"English","French","German","Spanish","Italian"};
			}else if(isFrench){
				language=new String[]{"Anglais","Français","Allemand","Espagnol","Italien"};
			}else if(isGerman){
				language=new String[]{"English","Français","Deutsch","Español","Italiano"};
			}else if(isSpanish){
				language=new String[]{"English","Français","Deutsch","Español","Italiano"};
			}else if(isItalian){
				language=new String[]{"English","Français","Deutsch","Español","Italiano"};
			}
			// dx is recomputed for each row before that row is drawn. Non-zero values shift the
			// label 15 pixels further left.
			for(int i=0;i<language.length;i++){
				if(isEnglish){
					if(i==1|i==4){ // 判断画框大小
						dx=0;
					}else{
						dx=0;
					}
				}else if(isFrench){
					if(i==1){
						dx=15;
					}else{
						dx=0;
					}
				}else if(isGerman){
					if(i==1|i==3){
						dx=15;
					}else{
						dx=0;
					}
				}else if(isSpanish){
					if(i==1|i==3){
						dx=15;
					}else{
						dx=0;
					}
				}else if(isItalian){
					if(i==1|i==3){
						dx=15;
					}else{
						dx=0;
					}
				}
				if(i==languageNumber){
					g.setColor(MyDispose.colRed);
					// Row i's box begins at gHalfHeight + 20 * i - 35, and its label is centred 8
					// pixels lower. With gHalfHeight 104, row 0 spans y 69 to 87 and row 4 begins
					// at 149.
					g.fillRect(MyDispose.gHalfWidth-65 , MyDispose.gHalfHeight+i*20-35, 116, 19);
					obg.fontWhite.drawString(g, language[i], MyDispose.gHalfWidth-10-dx , MyDispose.gHalfHeight+i*20-27, Graphics.VCENTER| Graphics.HCENTER);
				}else{
					g.setColor(0x00ffff00);
					g.fillRect(MyDispose.gHalfWidth-65 , MyDispose.gHalfHeight+i*20-35, 116, 19);
					obg.fontBlack.drawString(g, language[i], MyDispose.gHalfWidth-10-dx , MyDispose.gHalfHeight+i*20-27, Graphics.VCENTER| Graphics.HCENTER);
				}
			}
			// The label named for the right soft key is drawn at the left edge, x 12.
			obg.fontWhite.drawString(g, bntRIGHTstr, 12,
					MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			break;
		// Draws the lines without a highlight, using the text layout that the previous screen left
		// behind. Coming from the main menu, which sets x 11, y 60 and spacing 17 on every frame,
		// the lines start at x 15.
		case gMenuItem5_15: // About
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			if(isEnglish){
				texts = new String[]{"Credits","","Developed by Examplesoft","Published by Sample Games","","V01.00.15"};
				bntRIGHTstr="Menu(*)";
			}else if(isFrench){
				texts = new String[]{"Crédits","","Développé par Examplesoft","Publié par Sample Games","","V01.00.15"};
				bntRIGHTstr="Menu(*)";
			}else if(isGerman){
				texts = new String[]{"Abspann","","Vertrieben von Examplesoft","Herausgegeben von","Sample Games","","V01.00.15"};
				bntRIGHTstr="Menü(*)";
			}else if(isSpanish){
				texts = new String[]{"Créditos","","Desarrollado por Examplesoft ","Publicado por Sample Games","","V01.00.15"};
				bntRIGHTstr="Menú(*)";
			}else if(isItalian){
				texts = new String[]{"Riconoscimenti","","Sviluppato da Examplesoft","Pubblicato da Sample Games","","V01.00.15"};
				bntRIGHTstr="Menu(*)";
			}
			drawText(g, textX+4, textY, textSpacing, Graphics.LEFT | Graphics.TOP);
			obg.fontWhite.drawString(g, bntRIGHTstr, 12,
					MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			break;

		// One-frame action reached after the exit confirmation. It stops the music and then ends
		// the MIDlet.
		case isokEXIT:
			soundonORoff(false);
			obg.destroyApp(false);
			obg.notifyDestroyed();
			break;
		// Exit confirmation. Star means no and returns to the menu; pound means yes and moves to
		// isokEXIT.
		case gMenuItem6_16: //exit
			g.setColor(MyDispose.colWhite);
			g.fillRect(0, 0, MyDispose.gWidth , MyDispose.gHeight);

			if(isEnglish){
				obg.fontBlack.drawString(g, "Exit?", MyDispose.gWidth/2 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "No(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Yes(#)", MyDispose.gWidth -35, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}else if(isFrench){
				obg.fontBlack.drawString(g, "Quitter?", MyDispose.gWidth/2 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "Non(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Oui(#)", MyDispose.gWidth -32, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}else if(isGerman){
				obg.fontBlack.drawString(g, "Beenden?", MyDispose.gWidth/2 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "Nein(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Ja(#)", MyDispose.gWidth -26, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}else if(isSpanish){
				obg.fontBlack.drawString(g, "Salir?", MyDispose.gWidth/2 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "No(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Sí(#)", MyDispose.gWidth -25, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}else if(isItalian){
				obg.fontBlack.drawString(g, "Esci?", MyDispose.gWidth/2 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "No(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Sì(#)", MyDispose.gWidth -25, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}


			break;
		// Same layout as the top-five table. drawScoreCard shows either rank or six rows of
		// tempTop starting at gsSelectIndex, and the localized title here replaces the one loader
		// set.
		case gGoalScore_20: // highest score
			if(isEnglish){
				titleStr="Top 6";
				bntRIGHTstr="Menu(*)";

			}else if(isFrench){
				titleStr="Haut 6";
				bntRIGHTstr="Menu(*)";

			}else if(isGerman){
				titleStr="Top 6";
				bntRIGHTstr="Menü(*)";
			}else if(isSpanish){
				titleStr="Top 6";
				bntRIGHTstr="Menú(*)";
			}else if(isItalian){
				titleStr="Top 6";
				bntRIGHTstr="Menu(*)";
			}

			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			obg.fontWhite.drawString(g, titleStr, MyDispose.gHalfWidth-25, titleY, Graphics.LEFT
					| Graphics.TOP);

			drawScoreCard(g);
			obg.fontWhite.drawString(g, bntRIGHTstr, bntRIGHTX,
					MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			break;
		case gModeMenu_21:
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			// Rows start at y 140 with a spacing of 30, and mode marks the highlighted row. Fire
			// starts a game.
			drawText(g, 20, 140, 30, mode, Graphics.LEFT | Graphics.TOP);
			break;
		// One-frame action: resets the level, the scores, the lives (to 3) and isShow, then starts
		// the fresh-game task with the music stopped.
		case newGame:
			obg.gameDate.level = 0;
			obg.gameDate.allScore = 0;
			obg.gameDate.tempGameScore=0;
			obg.gameDate.life=3;
			obg.gameDate.isShow=0;
			soundonORoff(false);
			obg.myThread = new MyThread(obg, gGotoGame_22);
			obg.myThread.start();
			obg.animator.gameState = 2;
			obg.display.setCurrent(obg.waitForm);
			break;
		// Star returns to the menu, and pound moves to newGame, which performs the reset.
		case isNewGame: // confirm starting a new game
			g.setColor(MyDispose.colWhite);
			g.fillRect(0, 0, MyDispose.gWidth , MyDispose.gHeight);

			if(isEnglish){
				obg.fontBlack.drawString(g, "Are you sure?", MyDispose.gWidth/2 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "No(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Yes(#)", MyDispose.gWidth -35, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}else if(isFrench){
				obg.fontBlack.drawString(g, "Etes vous sûr?", MyDispose.gWidth/2-30 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "Non(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Oui(#)", MyDispose.gWidth -32, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}else if(isGerman){
				obg.fontBlack.drawString(g, "Sicher?", MyDispose.gWidth/2 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "Nein(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Ja(#)", MyDispose.gWidth -26, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}else if(isSpanish){
				obg.fontBlack.drawString(g, "¿Seguro?", MyDispose.gWidth/2-20 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "No(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Sí(#)", MyDispose.gWidth -25, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}else if(isItalian){
				obg.fontBlack.drawString(g, "Sei sicuro?", MyDispose.gWidth/2 , MyDispose.gHeight/2,Graphics.VCENTER| Graphics.HCENTER);
				obg.fontBlack.drawString(g, "No(*)", 2, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
				obg.fontBlack.drawString(g, "Sì(#)", MyDispose.gWidth -25, MyDispose.gHeight-15, Graphics.TOP| Graphics.LEFT);
			}
			break;
		// Forwards to gMenuItem0_10 with isContinue unchanged, so a suspended game resumes.
		case gBackMenuItem0_30: //continue game
			introState = gMenuItem0_10;
			break;
		case gBackMenuItem1_31:
			// Clearing isContinue makes gMenuItem0_10 start a fresh game instead of resuming.
			obg.gameCanvas.isContinue=false;
			introState = gMenuItem0_10;
			break;
		// Returns from the in-game menu to the main menu with the first row highlighted, because
		// setInt is reset after rebuildGraphics has run.
		case gBackMenuItem2_32:
			rebuildGraphics(gMenu_3);
			setInt=0;
			break;
		// Offer to open the more-games address. Star opens it and exits; pound returns to the
		// menu.
		case isHaveGames: //有游戏
			g.drawImage(waplink, 0, 0, Graphics.LEFT | Graphics.TOP);
			if(isEnglish){
				bntLEFTstr = "Yes(*)";
				bntRIGHTstr = "(#)No";
				dx=28;
			}else if(isFrench){
				bntLEFTstr = "Oui(*)";
				bntRIGHTstr = "(#)Non";
				dx=35;
			}else if(isGerman){
				bntLEFTstr = "Ja(*)";
				bntRIGHTstr = "(#)Nein";
				dx=37;
			}else if(isSpanish){
				bntLEFTstr = "Sí(*)";
				bntRIGHTstr = "(#)No";
				dx=28;
			}else if(isItalian){
				bntLEFTstr = "Sì(*)";
				bntRIGHTstr = "(#)No";
				dx=28;
			}

			obg.fontWhite.drawString(g, bntRIGHTstr, MyDispose.gWidth - dx, MyDispose.gHeight-15, Graphics.TOP | Graphics.LEFT);
			obg.fontWhite.drawString(g, bntLEFTstr, 2, MyDispose.gHeight-15, Graphics.TOP | Graphics.LEFT);


			break;
		// Only the pound key acts here; it goes back to the menu.
		case isNoGames:
			g.drawImage(nowaplink, 0, 0, Graphics.LEFT | Graphics.TOP);
			if(isEnglish){
				bntRIGHTstr = "Back(#)";
				dx=40;
			}else if(isFrench){
				bntRIGHTstr = "Retour(#)";
				dx=48;
			}else if(isGerman){
				bntRIGHTstr = "Zurück(#)";
				dx=48;
			}else if(isSpanish){
				bntRIGHTstr = "Atrás(#)";
				dx=43;
			}else if(isItalian){
				bntRIGHTstr = "Indietro(#)";
				dx=52;
			}

			obg.fontWhite.drawString(g, bntRIGHTstr, MyDispose.gWidth - dx, MyDispose.gHeight-15, Graphics.TOP | Graphics.LEFT);
			break;
		// Shown both when the game is lost and when a level is cleared. The gameOver flag picks
		// the picture and the left label. Each picture is loaded once, from the folder of the
		// current language, and stays in its field until unInstallImage_Menu clears it.
		case gGameOver_41:
			if(isEnglish){
				if(lose==null){
					lose = MyDispose.MyInstallImage("/lose.png");
				}
				if(sc==null){
					sc = MyDispose.MyInstallImage("/sc.png");
				}
				if(win==null){
					win = MyDispose.MyInstallImage("/win.png"); 				
				}
				if(obg.gameCanvas.gameOver){
					bntLEFTstr = "(#)Play Again";
					dx=68;
				}else{
					bntLEFTstr = "(#)Next Level";
					dx=68;
				}
				bntRIGHTstr="Menu(*)";
			}else if(isFrench){
				if(lose==null){
					lose = MyDispose.MyInstallImage("/French/lose.png");
				}
				if(sc==null){
					sc = MyDispose.MyInstallImage("/French/sc.png");
				}
				if(win==null){
					win = MyDispose.MyInstallImage("/French/win.png");			
				}
				if(obg.gameCanvas.gameOver){
					bntLEFTstr = "(#)Rejouer";
					dx=50;
				}else{
					bntLEFTstr = "(#)Niveau suivant";
					dx=90;
				}	
				bntRIGHTstr="Menu(*)";
			}else if(isGerman){
				if(lose==null){
					lose = MyDispose.MyInstallImage("/German/lose.png");
				}
				if(sc==null){
					sc = MyDispose.MyInstallImage("/German/sc.png");
				}
				if(win==null){
					win = MyDispose.MyInstallImage("/German/win.png"); 			
				}
				if(obg.gameCanvas.gameOver){
					bntLEFTstr = "(#)Nochmal spielen";
					dx=95;
				}else{
					bntLEFTstr = "(#)Nächstes Level";
					dx=95;
				}
				bntRIGHTstr="Menü(*)";
			}else if(isSpanish){
				if(lose==null){
					lose = MyDispose.MyInstallImage("/Spanish/lose.png");
				}
				if(sc==null){
					sc = MyDispose.MyInstallImage("/Spanish/sc.png");
				}
				if(win==null){
					win = MyDispose.MyInstallImage("/Spanish/win.png");
				}
				if(obg.gameCanvas.gameOver){
					bntLEFTstr = "(#)Juega de nuevo";
					dx=95;
				}else{
					bntLEFTstr = "(#)Nivel Siguiente";
					dx=90;
				}
				bntRIGHTstr="Menú(*)";
			}else if(isItalian){
				if(lose==null){
					lose = MyDispose.MyInstallImage("/Italian/lose.png");
				}
				if(sc==null){
					sc = MyDispose.MyInstallImage("/Italian/sc.png");
				}
				if(win==null){
					win = MyDispose.MyInstallImage("/Italian/win.png");
				}
				if(obg.gameCanvas.gameOver){
					bntLEFTstr = "(#)Rigioca";
					dx=50;
				}else{
					bntLEFTstr = "(#)Livello successivo";
					dx=105;
				}
				bntRIGHTstr="Menu(*)";
			}
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			// Pictures are right-aligned 25 pixels in from the right edge. Spanish and Italian
			// place them 5 pixels higher and the score 10 pixels higher, with a smaller gap before
			// the digits.
			if(obg.gameCanvas.gameOver){
				if(isSpanish||isItalian){
					MyDispose.MyDrawImage(g, lose, MyDispose.gWidth-25, 45, Graphics.TOP | Graphics.RIGHT);
				}else{
					MyDispose.MyDrawImage(g, lose, MyDispose.gWidth-25, 50, Graphics.TOP | Graphics.RIGHT);
				}
			}else{
				if(isSpanish||isItalian){
					MyDispose.MyDrawImage(g, win, MyDispose.gWidth-25, 45, Graphics.TOP | Graphics.RIGHT);
				}else{
					MyDispose.MyDrawImage(g, win, MyDispose.gWidth-25, 50, Graphics.TOP | Graphics.RIGHT);
				}
			}
			obg.fontWhite.drawString(g, bntRIGHTstr, 12,
					MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			if(isSpanish||isItalian){
				MyDispose.MyDrawImage(g, sc, 80, MyDispose.gHalfHeight+10, Graphics.TOP
						| Graphics.HCENTER);
				// The total score in gameDate.allScore is drawn with the digit images loaded in
				// installImage_Menu.
				MyDispose.drawNum(g, scNum, 20, 40+MyDispose.gHalfHeight+10, 20, 30, obg.gameDate.allScore, 5);
				
			}else{
				MyDispose.MyDrawImage(g, sc, 80, MyDispose.gHalfHeight+20, Graphics.TOP
						| Graphics.HCENTER);
				MyDispose.drawNum(g, scNum, 20, 20 + MyDispose.gHalfHeight+20, 20, 30, obg.gameDate.allScore, 5);
			}
			
			// From level 21 on, the replay or next-level label is hidden. keySoft2_Pound applies
			// the same limit.
			if (obg.gameDate.level < 21) {
				if(isGerman){
					// German draws from the top-left, at gWidth minus its own dx; the other
					// languages anchor their label 5 pixels in from the bottom-right corner.
					obg.fontWhite.drawString(g, bntLEFTstr, MyDispose.gWidth - dx, MyDispose.gHeight-20, Graphics.TOP | Graphics.LEFT);
				}else {
					obg.fontWhite.drawString(g, bntLEFTstr, MyDispose.gWidth -5, MyDispose.gHeight-5, Graphics.BOTTOM | Graphics.RIGHT);
				}
			}
			break;
		// First-launch picker. It shows the initial English names of the language field, and fire
		// stores the highlighted row and moves to the sound prompt.
		case selectLanguage:
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			for(int i=0;i<language.length;i++){
				if(i==languageNumber){
					g.setColor(MyDispose.colRed);
					g.fillRect(MyDispose.gHalfWidth-65 , MyDispose.gHalfHeight+i*20-35, 116, 19);
					obg.fontWhite.drawString(g, language[i], MyDispose.gHalfWidth-10-dx , MyDispose.gHalfHeight+i*20-27, Graphics.VCENTER| Graphics.HCENTER);
				}else{
					g.setColor(0x00ffff00);
					g.fillRect(MyDispose.gHalfWidth-65 , MyDispose.gHalfHeight+i*20-35, 116, 19);
					obg.fontBlack.drawString(g, language[i], MyDispose.gHalfWidth-10-dx , MyDispose.gHalfHeight+i*20-27, Graphics.VCENTER| Graphics.HCENTER);
				}
			}
			break;
		// Options menu with two rows, using setInt1 for the highlight. Row 0 opens the language
		// screen and row 1 opens the sound control.
		case isSet: // options menu
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			if(isEnglish){
				texts = new String[]{"Language","Sound Settings"};
				bntRIGHTstr="Menu(*)";
			}else if(isFrench){
				texts = new String[]{"Langue","Son"};
				bntRIGHTstr="Menu(*)";
			}else if(isGerman){
				texts = new String[]{"Sprache","Ton"};
				bntRIGHTstr="Menü(*)";
			}else if(isSpanish){
				texts = new String[]{"Idioma","Sonido"};
				bntRIGHTstr="Menú(*)";
			}else if(isItalian){
				texts = new String[]{"Lingua","Audio"};
				bntRIGHTstr="Menu(*)";
			}
			drawText(g, 24, 70, 20, setInt1, Graphics.LEFT | Graphics.TOP);
			obg.fontWhite.drawString(g, bntRIGHTstr, 12,
					MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			break;
		// Single-row sound control. Fire toggles sound, and left and right change the level while
		// sound is on.
		case isControlSound: //控制声音的menu
			textX = 24;
			textY = 70;
			textSpacing = 20;
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			if(isEnglish){
				bntRIGHTstr="Back(*)";
				texts = new String[]{"Sound(on)","Sound(off)"};	
			}else if(isFrench){
				bntRIGHTstr="Retour(*)";
				texts = new String[]{"Son  [OUI]","Son  [NON]"};	
			}else if(isGerman){
				bntRIGHTstr="Zurück(*)";
				texts = new String[]{"Ton [EIN]","Ton [AUS]"};	
			}else if(isSpanish){
				bntRIGHTstr="Atrás(*)";
				texts = new String[]{"Sonido [sí]","Sonido [no]"};	
			}else if(isItalian){
				bntRIGHTstr="Indietro(*)";
				texts = new String[]{"Audio [sì]","Audio [no]"};	
			}
			soundonORoff(MyDispose.isSound);
			g.setColor(MyDispose.colRed);
			g.fillRect(textX, textY, 138, 19);
			obg.fontWhite.drawString(g, bntRIGHTstr, 12,
					MyDispose.gHeight - 15, Graphics.TOP | Graphics.LEFT);
			if (MyDispose.isSound) {
				obg.fontWhite.drawString(g, texts[0], textX, textY, Graphics.LEFT
						| Graphics.TOP);
				MyDispose.MyDrawImage(g, voice1, textX + 69, textY + 2, Graphics.LEFT | Graphics.TOP);
				// The clip reveals only 5 * levelBar pixels of the full-level image; for example,
				// levelBar 3 shows 15 pixels over the empty bar drawn just before.
				g.setClip(textX + 78, textY + 3, 5 * obg.gameDate.levelBar, 15);
				MyDispose.MyDrawImage(g, voice2, textX + 78, textY + 3, Graphics.LEFT | Graphics.TOP);
			} else {
				obg.fontWhite.drawString(g, texts[1], textX, textY, Graphics.LEFT
						| Graphics.TOP);
			}
			// Restores the full-screen clip, so that later drawing in this frame is not cut to the
			// volume strip.
			g.setClip(0, 0, MyDispose.gWidth, MyDispose.gHeight);
			break;
		// Pause menu with four rows. Its layout comes from loader when it is entered through
		// rebuildGraphics (x 11, y 80, spacing 17).
		case gBacktoIntro_4: // in-game menu
			if(isEnglish){
				texts = new String[]{"Continue game","Options", "Instructions","Menu"};		
			}else if(isFrench){
				texts = new String[]{"Continuer le jeu","Options", "Instructions", "Menu"};		
			}else if(isGerman){
				texts = new String[]{"Spiel fortsetzen","Optionen", "Spielanleitung","Menü"};	
			}else if(isSpanish){
				texts = new String[]{"Siga el juego","Opciones", "Instrucciones","Menú"};	
			}else if(isItalian){
				texts = new String[]{"Continua partita","Opzioni", "Istruzioni","Menu"};	
			}
			soundonORoff(MyDispose.isSound);
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			drawText(g, textX, textY, textSpacing,setInt, Graphics.LEFT | Graphics.TOP);
			break;

		// Story text, shown when rebuildGraphics redirects away from the main menu while its first
		// row is highlighted. Fire moves to gMenuItem0_10, which starts the game.
		case 100: // story text
			textX = 12;
			textY = 45;
			textSpacing = 12;

			if(isEnglish){
				texts = new String[]{"Hillbert is havin’ a mighty ","tough time getting them","rice terraces harvested. If its",
						"not the blessed rain and","lightening, it’s them darn",
						"frogs that are givin him a","whuppin. So could y'all help",
						"Hillbert git his work done","before he is plumb tuckered",
						"out."};	
				pressOk="Press Ok";
			}else if(isFrench){
				texts = new String[]{"Hillbert rencontre des ","difficultés à récolter","le riz de ses rizières en",
						"terrasse. Quand ce ne sont ","pas les pluies et les éclairs, ",
						"ce sont ces maudites ","grenouilles qui l'attaquent!","Aussi, aidez Hillbert à",
						"finir sa récolte sans se","faire toucher!",};
				pressOk="Appuyez sur Ok";
			}else if(isGerman){
				texts = new String[]{"Hillbert stehen ziemlich","schwere Zeiten bevor,","denn er muss seine Reisfelder",
						"ernten. Wenn ihm nicht der ","liebe Regen oder Blitze das",
						" Leben schwer machen, dann  ","sind es die nervigen Frösche,  ",
						"die ihn zur Weißglut bringen. ","Könntet ihr bitte alle Hillbert  ",
						"bei seiner Arbeit helfen,bevor ","er völlig durchdreht?!"};	
				pressOk="Drücken Sie OK";
			}else if(isSpanish){
				texts = new String[]{"Hillbert conoce tiempos","difíciles para mantener sus","terrazas de cultivos. Si no es",
						"la lluvia son los rayos o","las ranas que lo persiguen.",
						"Ayuda a Hilbert para realizar","sus tareas antes que él este ","totalmente agotado."};	
				pressOk="Pulse Ok";
			}else if(isItalian){
				texts = new String[]{"Hillbert sta sudando sette","camicie per raccogliere il","riso nelle risaie a terrazza.",
						"Quando non piove e non ","tuona, sono le maledette  ",
						"rane a dargli fastidio. Aiuta ","Hillbert a fare il suo lavoro, ",
						"prima che arrivi allo stremo."};	
				pressOk="Premere Ok";
			}
			MyDispose.MyDrawImage(g, menu, 0, 0, Graphics.LEFT
					| Graphics.TOP);
			drawText(g, textX, textY, textSpacing, Graphics.LEFT | Graphics.TOP);
			// dx here is whatever the last screen to set it left behind.
			obg.fontWhite.drawString(g, pressOk, MyDispose.gHalfWidth-dx, MyDispose.gHeight-15, Graphics.TOP | Graphics.LEFT);
			break;
		}

	}
	
	/**
	 * Any exception is swallowed, including the NullPointerException raised after stopMelody1 has
	 * cleared sound1, so the call then has no effect. Both players get the same volume, levelBar *
	 * 20.
	 */
	void soundonORoff(boolean on) {
		try{
		if (on) {
			sound1.start();
			control1.setLevel(obg.gameDate.levelBar*20);
			control3.setLevel(obg.gameDate.levelBar*20);
		} else {
			sound1.stop();

		}
		}catch(Exception e){}
	}

	/**
	 * Each direction or action has a keypad digit and a second, negative code that go to the same
	 * handler. The handlers only change state and fields, and the screen shows the change on the
	 * next paint.
	 */
	public void keyPressed(int keyCode) {

		switch (keyCode) {
		case KEY_NUM2:
		case -1:
			keyUp();
			break;
		case KEY_NUM8:
		case -2:
			keyDown();
			break;
		case KEY_NUM6:
		case -4:
			keyRight();
			break;
		case KEY_NUM4:
		case -3:
			keyLeft();
			break;
		case KEY_POUND:
		case -7:
			keySoft2_Pound();
			break;
		case KEY_STAR:
		case -6:
			keySoft1_Star();
			break;
		case KEY_NUM5:
		case -5:
			keyFire();
			break;

		}

	}

	/**
	 * Drives the frame loop. The timed loading bars and the one-frame state actions all advance
	 * only when paint runs.
	 */
	void animate() {
		repaint();
	}

	/**
	 * Returns to the first loading screen with both bar counters and both menu highlights at zero,
	 * and clears texts. Images and the language flags are left alone.
	 */
	void restIntro() {
		introState = gLoading_0;
		count = 0;
		count1 = 0;
		setInt1=0;
		setInt = 0;
		texts=null;
	}

	/**
	 * Images for the loading, logo and intro screens. unInstallImage_intro drops them once the
	 * menu opens.
	 */
	void installImage_intro() {
		startLogo = MyDispose.MyInstallImage("/fuguLogo.png");
		loading = MyDispose.MyInstallImage("/loading.png");
		intro = MyDispose.MyInstallImage("/intro.png");

	}

	/**
	 * The first exception ends the loading silently, so any image after the failing one stays
	 * null. The digit array is allocated first, so it exists even when a digit image fails.
	 */
	void installImage_Menu() {
		try {
			scNum = new Image[10];
			voice1 = MyDispose.MyInstallImage("/vol0.png");
			voice2 = MyDispose.MyInstallImage("/vol1.png");
			menu = MyDispose.MyInstallImage("/menu.png");
			waplink = MyDispose.MyInstallImage("/WapLink1.png");
			nowaplink = MyDispose.MyInstallImage("/NoWapLink1.png");
			for (int i = 0; i < 10; i++) {
				scNum[i] = MyDispose.MyInstallImage("/sc/" + i + ".png");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Called once, when leaving the intro. It also drops the sound-prompt image, so a later
	 * language change would load the matching one again.
	 */
	void unInstallImage_intro() {
		soundImg = null;
		startLogo = null;
		loading = null;
		intro = null;
	}

	/**
	 * Drops the menu, volume, result and digit images. Screens that load lazily will load them
	 * again; menu, voice1, voice2 and scNum are loaded only by installImage_Menu.
	 */
	void unInstallImage_Menu() {
		voice1 = null;
		voice2 = null;
		voice3 = null;
		voice4 = null;
		menu = null;
		lose=null;
		win=null;
		sc=null;
		scNum = null;
	}

	/**
	 * Draws each texts line in white at a fixed spacing. texts must be non-null.
	 */
	void drawText(Graphics g, int x, int y, int Spacing, int drawMode) {
		for (int i = 0; i < texts.length; i++) {
			obg.fontWhite.drawString(g, texts[i], x, y + i * Spacing, drawMode);
		}
	}

	/**
	 * Every row gets a 130 by 15 bar: red with white text for the highlighted index and yellow
	 * with black text for the others. Text is inset 2 pixels, and the parameter setInt hides the
	 * field of the same name.
	 */
	void drawText(Graphics g, int x, int y, int Spacing, int setInt, int drawMode) {
		for (int i = 0; i < texts.length; i++) {
			if (i == setInt) {
				g.setColor(MyDispose.colRed);
				g.fillRect(x, y + i * Spacing, 130, 15);
				obg.fontWhite.drawString(g, texts[i], x+2, y + i * Spacing, drawMode , 1);
			} else {
				g.setColor(0x00ffff00);
				g.fillRect(x, y + i * Spacing, 130, 15);
				obg.fontBlack.drawString(g, texts[i], x+2, y + i * Spacing, drawMode , 1);
			}
		}
	}
	
	
	/**
	 *   字符滚动
	 * @param gra 图形对象
	 * @param str 字符串数组
	 * @param x X坐标
	 * @param y Y坐标
	 * @param lines 显示行数
	 * @param lineSpace 行间距
	 */
	void drawstr(Graphics gra, String str[], int x, int y, int lines,
			int lineSpace, int n) {

		// Page count is the number of lines divided by lines per page, rounded up; for example, 10
		// lines at 4 per page gives 3 pages. page is then clamped into the range 1 to strPages.
		if (str.length % lines == 0) {
			strPages = str.length / lines;
		} else {
			strPages = str.length / lines + 1;
		}
		if (page < 1) {
			page = 1;
		}
		if (page > strPages) {
			page = strPages;
		}
		// Draws the lines of the current page. Setting i to 100 after the last string ends the
		// loop early on a partly filled last page: with page 3 of 4-line pages, i runs 8 and 9,
		// then jumps to 100 and the loop exits.
		for (int i = page * lines - lines; i < page * lines; i++) {
			obg.fontWhite.drawString(gra, str[i], x, y
					+ (i - page * lines + lines) * lineSpace, 17);
			if (i == str.length - 1) {
				i = 100;
			}
		}
		// The page markers sit at bottom centre. The first page shows only the top-anchored one
		// (17 = TOP | HCENTER), the last page only the bottom-anchored one (33 = BOTTOM |
		// HCENTER), middle pages both, and a single page neither.
		if (page == 1 && strPages != 1) {

			obg.fontWhite
					.drawString(gra, "}", MyDispose.gHalfWidth, MyDispose.gHeight - 12, 17);
		} else if (page == strPages && strPages != 1) {
			obg.fontWhite
					.drawString(gra, "{", MyDispose.gHalfWidth, MyDispose.gHeight - 12, 33);

		} else if (strPages > 1) {

			obg.fontWhite
					.drawString(gra, "}", MyDispose.gHalfWidth, MyDispose.gHeight - 12, 17);
			obg.fontWhite
					.drawString(gra, "{", MyDispose.gHalfWidth, MyDispose.gHeight - 12, 33);
		}
	}
	
	/**
	 * 画记分牌
	 * @param g
	 */
	void drawScoreCard(Graphics g){
		// Draws five bars that alternate between two greys, starting one row below rectY so that
		// the header row stays on the background. With loader's values (rectY 70, spring 20) the
		// bars start at y 90, 110, 130, 150 and 170, each 130 wide.
		for(int i=0;i<=4;i++){
			
			if(i%2==1){
				g.setColor(62, 62, 62);
			}else{
				g.setColor(42, 42, 42);
			}
			g.fillRect(rectX, rectY+spring*i+spring, rectWidth, spring);
			
		}
		
		// Only the two score screens draw text. Any other state gets just the bars.
		switch(introState){
		case gMenuItem3_13:
			// Only the header row is localized; the other rows keep the values loader built.
			if(isEnglish){
				tempTop[0]="Top";
				tempScore[0]="Score";
			}else if(isFrench){
				tempTop[0]="Top";
				tempScore[0]="Score";
			}else if(isGerman){
				tempTop[0]="Top";
				tempScore[0]="Punkte";
			}else if(isSpanish){
				tempTop[0]="Top";
				tempScore[0]="Score";
			}else if(isItalian){
				tempTop[0]="Top";
				tempScore[0]="Punteggio";
			}

			for(int i=0;i<tempTop.length;i++){
				// Rank text is centred at rectX + rectWidth / 6 and score text at rectX +
				// rectWidth / 3 * 2. With loader's values that is x 39 and x 104 (18 + 43 * 2,
				// using integer division), and row i is at y 75 + 20 * i.
				obg.fontWhite.drawString(g, tempTop[i], rectX+rectWidth/6, rectY+i*spring+rectSpr, 17);
				obg.fontWhite.drawString(g, tempScore[i], rectX+rectWidth/3*2, rectY+i*spring+rectSpr, 17);
			}
			break;
		case gGoalScore_20:
			if(rank!=null){
				obg.fontWhite.drawString(g, rank.toUpperCase(), 15, rectY+5, Graphics.TOP| Graphics.LEFT);
			}else{
				// Needs at least gsSelectIndex + 6 entries in tempTop. Row i is drawn at y rectY +
				// 20 * i - 5, which is 65 + 20 * i with loader's values.
				for(int i=0;i<6;i++){
					obg.fontWhite.drawString(g, tempTop[i+gsSelectIndex], 15, rectY+i*spring+spring+rectSpr-30, Graphics.TOP| Graphics.LEFT);
				}
			}
			break;
		}

	}

	/**
	 * Moves the highlight up, wrapping from the top row to the bottom; for example, with 7 menu
	 * rows, row 0 goes to row 6. On the paged screens it only lowers page, and drawstr clamps it
	 * later.
	 */
	void keyUp() {
		switch (introState) {
		case gMenu_3:
		case gBacktoIntro_4:
			setInt = setInt <= 0 ? (setInt + (texts.length - 1)) : --setInt;
			break;
		case gMenuItem2_12:
		case 100:
			page--;

			break;
		case gModeMenu_21:
			mode = mode <= 0 ? (mode + (texts.length - 1)) : (mode - 1);
			break;
		case isSet:
			setInt1 = setInt1 <= 0 ? (setInt1 + (texts.length - 1)) : --setInt1;
			break;
		case selectLanguage:
		case gMenuItem4_14:
			// Wraps across the five hard-coded language rows.
			if(languageNumber>0){
				languageNumber--;
			}else{
				languageNumber=4;
			}
			break;
		}
	}

	/**
	 * Moves the highlight down, wrapping from the last row to row 0. The row count comes from
	 * texts as it was built by the most recent paint.
	 */
	void keyDown() {
		switch (introState) {
		case gMenu_3:
		case gBacktoIntro_4:
			setInt = setInt >= (texts.length - 1) ? 0 : setInt + 1;
			break;
		case gMenuItem2_12:
		case 100:
			page++;
			break;
		case gModeMenu_21:
			mode = mode >= (texts.length - 1) ? 0 : mode + 1;
			break;
		case isSet:
			setInt1 = setInt1 >= (texts.length - 1) ? 0 : setInt1 + 1;

			break;
		case selectLanguage:
		case gMenuItem4_14:
			if(languageNumber<4){
				languageNumber++;
			}else{
				languageNumber=0;
			}
			break;
		}
	}

	/**
	 * Carries out the highlighted choice. Most choices set introState directly, so loader does not
	 * run for the new state. Choices that open screens needing a layout go through
	 * rebuildGraphics, and the instructions choice starts a MyThread task behind the wait form.
	 */
	void keyFire() {
		switch (introState) {
		// Skips the intro. The unload step then opens the main menu with both highlights at 0.
		case gIntro_2:
			introState = gUnstIntroImg_n3;
			setInt = 0;
			setInt1=0;
			break;
		case gMenu_3:
			// The four switch blocks below mirror the four menu layouts built in paint. In every
			// layout, Top Score is reached by adding an offset to gMenuItem0_10 that makes the
			// result 13.
			if(obg.getAppProperty("WAP-LINK")==null){
				if (obg.gameCanvas.isContinue) {
					switch (setInt) {
					case 0:
						// The game is unpaused before the continue path resumes it.
						obg.gameCanvas.isPaused = false;
						introState = gBackMenuItem0_30;
						break;
					case 1:
						obg.gameCanvas.isPaused = false;
						introState = isNewGame;
						break;
					case 2:
						obg.myThread = new MyThread(obg, gMenuItem2_12);
						obg.myThread.start();
						obg.animator.gameState = 2;
						System.out.println("obg");
						obg.display.setCurrent(obg.waitForm);
						isInst=true;
						break;
					case 3:
						rebuildGraphics(gMenuItem0_10 + setInt);
						break;
					case 4:
						introState = isSet;
						break;
					case 5:
						introState = gMenuItem5_15;
						break;
					case 6:
						introState = gMenuItem6_16;
						break;
					}

				} else {
					// Uses the non-short-circuit |, which gives the same result as paint's ||
					// test. The two tests have to agree for the rows to line up.
					if (obg.gameDate.first==0 | obg.gameCanvas.gameOver|(obg.gameDate.isShow==1)) {
						switch (setInt) {
						case 0:
							// Counting the first game means the menu can show a continue row once
							// this game ends without a game over.
							obg.gameDate.first++;
							obg.gameCanvas.isPaused = false;
							introState = newGame;
							break;
						case 1:
							obg.myThread = new MyThread(obg, gMenuItem2_12);
							obg.myThread.start();
							obg.animator.gameState = 2;
							System.out.println("obg");
							obg.display.setCurrent(obg.waitForm);
							isInst=true;
							break;
						case 2:
							// In this layout Top Score is row 2, so 1 is added: 10 + 2 + 1 = 13.
							rebuildGraphics(gMenuItem0_10 + setInt + 1);
							break;
						case 3:
							introState = isSet;
							break;
						case 4:
							introState = gMenuItem5_15;
							break;
						case 5:
							introState = gMenuItem6_16;
							break;
						}
					} else {
						switch (setInt) {
						case 0:
							obg.gameCanvas.isPaused = false;
							introState = gBackMenuItem0_30;
							break;
						case 1:
							obg.gameCanvas.isPaused = false;
							introState = isNewGame;
							break;
						case 2:
							obg.myThread = new MyThread(obg, gMenuItem2_12);
							obg.myThread.start();
							obg.animator.gameState = 2;
							System.out.println("obg");
							obg.display.setCurrent(obg.waitForm);
							isInst=true;
							break;
						case 3:
							rebuildGraphics(gMenuItem0_10 + setInt);
							break;
						case 4:
							introState = isSet;
							break;
						case 5:
							introState = gMenuItem5_15;
							break;
						case 6:
							introState = gMenuItem6_16;
							break;
						}
					}
				}
			}else {

				if (obg.gameCanvas.isContinue) {
					switch (setInt) {
					case 0:
						obg.gameCanvas.isPaused = false;
						introState = gBackMenuItem0_30;
						break;
					case 1:
						obg.gameCanvas.isPaused = false;
						introState = isNewGame;
						break;
					case 2:
						introState=isMoreGames;
						break;
					case 3:
						obg.myThread = new MyThread(obg, gMenuItem2_12);
						obg.myThread.start();
						obg.animator.gameState = 2;
						System.out.println("obg");
						obg.display.setCurrent(obg.waitForm);
						isInst=true;
						break;
					case 4:
						// In this layout Top Score is row 4, so 1 is taken off: 10 + 4 - 1 = 13.
						rebuildGraphics(gMenuItem0_10 + setInt - 1);
						break;
					case 5:
						introState = isSet;
						break;
					case 6:
						introState = gMenuItem5_15;
						break;
					case 7:
						introState = gMenuItem6_16;
						break;
					}

				} else {
					System.out.println("first=="+obg.gameDate.first);
					if (obg.gameDate.first==0 | obg.gameCanvas.gameOver|(obg.gameDate.isShow==1)) {
						switch (setInt) {
						case 0:
							obg.gameDate.first++;
							obg.gameCanvas.isPaused = false;
							introState = newGame;
							break;
						case 1:
							introState=isMoreGames; 
							break;
						case 2:
							obg.myThread = new MyThread(obg, gMenuItem2_12);
							obg.myThread.start();
							obg.animator.gameState = 2;
							System.out.println("obg");
							obg.display.setCurrent(obg.waitForm);
							isInst=true;
							break;
						case 3:
							rebuildGraphics(gMenuItem0_10 + setInt);
							break;
						case 4:
							introState = isSet;
							break;
						case 5:
							introState = gMenuItem5_15;
							break;
						case 6:
							introState = gMenuItem6_16;
							break;
						}
					} else {
						switch (setInt) {
						case 0:
							obg.gameCanvas.isPaused = false;
							introState = gBackMenuItem0_30;
							break;
						case 1:
							obg.gameCanvas.isPaused = false;
							introState = isNewGame;
							break;
						case 2:
							introState=isMoreGames; 
							break;
						case 3:
							obg.myThread = new MyThread(obg, gMenuItem2_12);
							obg.myThread.start();
							obg.animator.gameState = 2;
							System.out.println("obg");
							obg.display.setCurrent(obg.waitForm);
							isInst=true;
							break;
						case 4:
							rebuildGraphics(gMenuItem0_10 +setInt-1);
							break;
						case 5:
							introState = isSet;
							break;
						case 6:	
							introState = gMenuItem5_15;
							break;
						case 7:
							introState = gMenuItem6_16;
							break;
						}
					}

				}
			}
			break;

		// The rows are continue, options, instructions and main menu.
		case gBacktoIntro_4: //游戏中的菜单
				switch (setInt) {
				case 0:
					obg.gameCanvas.isPaused = false;
					introState = gBackMenuItem0_30;
					// Clearing isShowSub makes a later star press on the options screen return to
					// the main menu, not to the game.
					isShowSub=false;
					break;
				case 1:
					introState = isSet;

					break;
				case 2:
					obg.myThread = new MyThread(obg, gMenuItem2_12);
					obg.myThread.start();
					obg.animator.gameState = 2;
					System.out.println("obg");
					obg.display.setCurrent(obg.waitForm);
					isInst=true;
					break;
				case 3:
					introState = gBackMenuItem2_32;
					isShowSub=false;
					break;

				}

			break;
		case gModeMenu_21:
			obg.myThread = new MyThread(obg, gGotoGame_22);
			obg.myThread.start();
			obg.animator.gameState = 2;
			obg.display.setCurrent(obg.waitForm);
			break;
		// At first launch all flags are still false, so setting one is enough. Row n is stored as
		// languageState n + 1 and carries over to later sessions through gameDate.
		case selectLanguage:
			introState = gSound_1;
			if(languageNumber==0){
				obg.gameDate.languageState=1;
				isEnglish=true;
			}else if(languageNumber==1){
				obg.gameDate.languageState=2;
				isFrench=true;
			}else if(languageNumber==2){
				obg.gameDate.languageState=3;
				isGerman=true;
			}else if(languageNumber==3){
				obg.gameDate.languageState=4;
				isSpanish=true;
			}else if(languageNumber==4){
				obg.gameDate.languageState=5;
				isItalian=true;
			}
			
			break;
		case gMenuItem4_14:
			// The next state is chosen before languageState is updated: with no stored language it
			// goes to the main menu, otherwise back to options.
			if(obg.gameDate.languageState==0){
				introState = gMenu_3;
			}else {
				introState = isSet;
			}
			// Sets exactly one flag, so the new language wins the first-true test in paint.
			if(languageNumber==0){
				obg.gameDate.languageState=1;
				isEnglish=true;
				isFrench=false;
				isGerman=false;
				isItalian=false;
				isSpanish=false;
			}else if(languageNumber==1){
				obg.gameDate.languageState=2;
				isFrench=true;
				isEnglish=false;
				isGerman=false;
				isItalian=false;
				isSpanish=false;
			}else if(languageNumber==2){
				obg.gameDate.languageState=3;
				isGerman=true;
				isEnglish=false;
				isFrench=false;
				isItalian=false;
				isSpanish=false;
			}else if(languageNumber==3){
				obg.gameDate.languageState=4;
				isSpanish=true;
				isEnglish=false;
				isFrench=false;
				isGerman=false;
				isItalian=false;
			}else if(languageNumber==4){
				obg.gameDate.languageState=5;
				isItalian=true;
				isEnglish=false;
				isFrench=false;
				isGerman=false;
				isSpanish=false;
			}
			break;
		case 100:
			introState=gMenuItem0_10;
			break;
		// Row 0 goes through rebuildGraphics so that loader sets the language screen's layout. For
		// row 1, setInt1 is reset afterwards so that the checks in keyLeft and keyRight pass on
		// the sound screen.
		case isSet:
			if(setInt1==0){
				rebuildGraphics(gMenuItem4_14);
			}else{
				rebuildGraphics(isControlSound);
				setInt1=0;
			}
			break;
		case isControlSound:
			// On the next frame, paint's soundonORoff starts or stops the music to match.
			if (MyDispose.isSound ) {
				MyDispose.isSound = false;
			} else {
				MyDispose.isSound = true;
			}
			break;
		}
	}

	/**
	 * Switches screens in three steps: release clears the fields of the screen being left, the new
	 * state is stored, and loader sets up the new screen. If it is called while the main menu is
	 * showing with its first row highlighted, the requested state is replaced by the story screen
	 * (100). A request for 1000 always ends on the main menu.
	 */
	void rebuildGraphics(int i) {
		release();

if(setInt==0&introState==gMenu_3){
	introState=100;
}else{

	introState = i;
}
		if (i == 1000) {
			introState = gMenu_3;
		}

		loader();
	}

	/**
	 * Clears the layout fields of the state being left. States that are not listed keep their
	 * fields as they are.
	 */
	void release() {
		switch (introState) {
		case gSound_1:
			bntLEFTstr = null;
			bntRIGHTstr = null;
			bntLEFTX = 0;
			bntRIGHTX = 0;
			break;
		case gMenu_3:
		case gBacktoIntro_4:
		case 100:
			textX = 0;
			textY = 0;
			textSpacing = 0;
			texts=null;
			 
			break;
		case gMenuItem2_12:
			textX = 0;
			textY = 0;
			textSpacing = 0;
			titleStr=null;
			titleY = 0;
			bntRIGHTstr=null;
			bntRIGHTX = 24;
			texts=null;
			break;
		case gMenuItem4_14:
			textX=0;
			textY=0;
			textSpacing=0;
			bntRIGHTstr=null;
			bntLEFTstr=null;
			bntRIGHTX = 0;
			bntLEFTX = 0;
			texts=null;
			break;
		case gMenuItem5_15:
			textX=0;
			textY=0;
			textSpacing=0;
			titleStr=null;
			titleY = 0;
			bntRIGHTstr=null;
			bntRIGHTX = 0;
			texts=null;
			break;
		case gMenuItem3_13:
			rectX=0;
			rectY=0;
			spring=0;
			rectSpr=0;
			rectWidth=0;
			titleStr=null;
			titleY = 0;
			bntRIGHTstr=null;
			bntRIGHTX = 0;
			tempTop=null;
			tempScore=null;
			break;
		case gLoading_0:
			fuguLoadWidth = 0;
			fuguLoadHeight = 0;
			fuguLoadX = 0;
			fuguLoadY = 0;
			setInt = 0;
			count = 0;
			break;
		case gLoadingLogo_19:
			fuguLoadWidth = 0;
			fuguLoadHeight = 0;
			fuguLoadX = 0;
			fuguLoadY = 0;
			setInt = 0;
			count1 = 0;
			break;
		case gGoalScore_20:
			rectX=0;
			rectY=0;
			spring=0;
			rectSpr=0;
			rectWidth=0;
			titleStr=null;
			titleY = 0;
			bntRIGHTstr=null;
			bntRIGHTX = 0;
			tempTop=null;
			break;
		case gGameOver_41:
			bntRIGHTstr=null;
			bntLEFTstr=null;
			bntRIGHTX = 0;
			bntLEFTX = 0;
			break;
		}
	}

	/**
	 * Sets the layout fields for the state just entered. A few cases act instead of laying out:
	 * gMenuItem2_12 starts the instructions task at once, and gSwitchSound_17 toggles sound and
	 * calls rebuildGraphics again for the main menu.
	 */
	void loader() {
		switch (introState) {
		case gLoading_0:
			fuguLoadWidth = 100;
			fuguLoadHeight = 8;

			// Centres a 100-pixel bar and places it one tenth of the screen height above the
			// bottom edge.
			fuguLoadX = (MyDispose.gWidth - fuguLoadWidth) / 2;
			fuguLoadY = MyDispose.gHeight - MyDispose.gHeight / 10;
			break;
		case gSound_1:
			bntLEFTstr = "Yes(*)";
			bntRIGHTstr = "(#)No";

			bntLEFTX = 20;
			bntRIGHTX = MyDispose.gWidth - 20;
			break;
		case gBacktoIntro_4:
			textX = 11;
			textY = 80;
			textSpacing = 17;
			break;
		case gMenuItem2_12:
			obg.myThread = new MyThread(obg, gMenuItem2_12);
			obg.myThread.start();
			obg.animator.gameState = 2;
			obg.display.setCurrent(obg.waitForm);
			break;
		case gMenuItem3_13:
			rectX=18;
			rectY=70;
			spring=20;
			rectSpr=5;
			rectWidth=130;
			titleStr="Top 5";
			titleY = 50;
			bntRIGHTstr="Menu(*)";
			bntRIGHTX = 12;
			// Header row plus ranks 1 to 5. tempScore below turns the first five entries of
			// gameDate.GScore into strings, so GScore needs at least five entries.
			tempTop=new String[]{"Top","1","2","3","4","5"};
		
			tempScore=new String[]{"Score",obg.gameDate.GScore[0]+"",obg.gameDate.GScore[1]+"",obg.gameDate.GScore[2]+"",obg.gameDate.GScore[3]+"",obg.gameDate.GScore[4]+""};
			
			break;
		case gMenuItem4_14:
			textX = 20;
			textY = 80;
			textSpacing = 15;
			titleY = 50;
			bntRIGHTX = 12;
			bntLEFTX = MyDispose.gWidth - 20;
			break;
		case gMenuItem5_15:
			textX = 20;
			textY = 50;
			textSpacing = 12;
			titleY = 50;
			bntRIGHTX = 12;
			break;
		case gSwitchSound_17:
			if (MyDispose.isSound) {
				MyDispose.isSound = false;
			} else {
				MyDispose.isSound = true;
			}
			rebuildGraphics(gMenu_3);
			break;

		case gGoalScore_20:
			rectX=18;
			rectY=70;
			spring=20;
			rectSpr=5;
			rectWidth=130;
			// paint replaces this title with its localized one on every frame.
			titleStr="Global Scorecard";
			titleY = 50;
			bntRIGHTstr="Menu(*)";
			 bntRIGHTX = 12;
			break;
		case gGameOver_41:
			bntRIGHTX = 12;
			bntLEFTX = MyDispose.gWidth - 40;
			break;
		}
	}

	/**
	 * Raises the volume through mySound, but only on the sound screen, with row 0 selected and
	 * sound on.
	 */
	void keyRight() {
		switch (introState) {
		case isControlSound:
			if (setInt1==0&&MyDispose.isSound) {
				obg.mySound.addLevel();
				break;
			}
		}
	}
	
	/**
	 * Lowers the volume under the same conditions as keyRight.
	 */
	void keyLeft() {
		switch (introState) {
		case isControlSound:
			if (setInt1==0&&MyDispose.isSound) {
				obg.mySound.minusLevel();
				break;
			}
		}
	}

	/**
	 * Star key. It is the yes answer on the sound prompt and the more-games offer, and the back or
	 * no key on most other screens.
	 */
	void keySoft1_Star() {
		switch (introState) {
		case gSound_1:
			MyDispose.isSound = true;
			rebuildGraphics(gIntro_2);
			break;
		case gMenuItem5_15:
		case gGoalScore_20:
		case gMenuItem3_13:
		case gMenuItem6_16:
		case isNewGame:
			rebuildGraphics(gMenu_3);
			break;
		case gGameOver_41:
			// A lost game records its total as recordScore, zeroes the running scores and saves
			// before returning to the menu. A cleared level returns without saving.
			if (obg.gameCanvas.gameOver) {
				obg.gameDate.recordScore = obg.gameDate.allScore;
				obg.gameDate.allScore = 0;
				obg.gameDate.tempGameScore=0;
				obg.gameDate.SaveGameData();
			}

			rebuildGraphics(gMenu_3);
			break;
		case gBackMenuItem3_33:
			rebuildGraphics(gBacktoIntro_4);
			break;
		case isSet:
			if(!isShowSub){
				rebuildGraphics(gMenu_3);
			}else{
				// isShowSub set means the options screen was opened from the paused game, so the
				// game is flagged to continue and the pause-menu task starts behind the wait form.
				obg.gameCanvas.isContinue=true;
				introState=gBacktoIntro_4;
				obg.myThread = new MyThread(obg, gBacktoIntro_4);
				obg.myThread.start();
				obg.animator.gameState = 2;
				obg.display.setCurrent(obg.waitForm);
			}
			break;
		case isHaveGames:
			// Turns the sound flag off, asks the platform to open the saved address, and then ends
			// the MIDlet even if the request failed.
			MyDispose.isSound=false;
			try{
			obg.platformRequest("http://" + urlName);
			}catch(ConnectionNotFoundException e){
				e.printStackTrace();
			}
			soundonORoff(false);
			obg.destroyApp(false);
			obg.notifyDestroyed();
			break;
		case gMenuItem4_14:
		case isControlSound:
			rebuildGraphics(isSet);
			break;
		}
	}

	/**
	 * Pound key. It is the no answer on the sound prompt and the yes answer on the exit and
	 * new-game confirmations.
	 */
	void keySoft2_Pound() {
		switch (introState) {
		case gSound_1:
			MyDispose.isSound = false;
			rebuildGraphics(gIntro_2);
			break;
		case gMenuItem4_14:
			rebuildGraphics(gMenu_3);
			break;
		case gMenuItem6_16:
		case gBackMenuItem3_33:
			rebuildGraphics(isokEXIT);
			break;
		case isNoGames:
			rebuildGraphics(gMenu_3);
			break;
		case isHaveGames:
			rebuildGraphics(gMenu_3);
			break;
		case isNewGame:
			introState = newGame;
			break;
		case gGameOver_41:
			if (obg.gameCanvas.gameOver) {
				obg.gameDate.recordScore = obg.gameDate.allScore;
				obg.gameDate.allScore = 0;
				obg.gameDate.tempGameScore=0;
				obg.gameDate.SaveGameData();
			}
			// Below level 21, a lost game restarts with 3 lives through gGotoGame_22, while a
			// cleared level continues through the gRestGame task. At level 21 or above, pound only
			// saves the score.
			if (obg.gameDate.level < 21) {
				if (obg.gameCanvas.gameOver) {
					obg.gameDate.life = 3;
					obg.gameDate.isShow=0;
					obg.myThread = new MyThread(obg, gGotoGame_22);
				} else {
					obg.myThread = new MyThread(obg, gRestGame);
				}
				obg.gameCanvas.isPaused = false;
				obg.myThread.start();
				obg.animator.gameState = 2;
				obg.display.setCurrent(obg.waitForm);
			}
			break;
		}
	}

}
