/*
 * Keeps all shared state of a three-reel, six-symbol slot game in one Application subclass: scaled
 * bitmaps, buttons, reel sprites, bet, cash and sounds. loadimages must run first, once sirina,
 * visinaekrana, fromtop and tf are set, because it derives the scale, cell height and vertical
 * offset that initSprites and the spin code rely on; loadZvuk must run before any sviraj call. A
 * spin starts in startAnimation, which takes the bet and disables the buttons. When the reels
 * stop, stopAnimation reads the symbol on the result row of each reel, prices the outcome and
 * schedules the highlight and the coin count on Handlers. countit then moves the win into cash
 * tick by tick, and enableKey turns the buttons back on.
 */
package com.taldeno.slot777;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Singleton extends Application 
{ 
	public static final int framerate=28;
	private static Singleton instance;
	/**
	 * nr is the reel count and ns the number of symbols per reel; every per-reel array and the sp
	 * grid are sized from them, but loadimages and initSprites fill exactly 6 symbols and 3 reels
	 * by hand.
	 */
	public static final int nr=3;
	public static final int ns=6;

	public SlotActivity act;
	public long imei;
	public Bitmap gover,info,maska,pozadina,wins,mg[]=new Bitmap[5],slike[]=new Bitmap[ns],winbmp[]=new Bitmap[nr];
	public boolean winsc=false,govers=false;    // mg-more games
	public Bitmap wall[]=new Bitmap[24];
	/**
	 * Indexed as sp[reel][symbol]; initSprites creates all 18 sprites.
	 */
	public Sprite sp[][]= new Sprite[nr][ns];
	/**
	 * Fields rather than locals, used as loop counters by stopAnimation.
	 */
	int reelIndex;
	int symbolIndex;
	public float pz1,pz2,pz3;
	/**
	 * Both are set in loadimages; sbp is the top y of the row whose symbols count as the spin
	 * result.
	 */
	float mspeed,sbp;  //mspeed-speed of animation, sbp-settling bottom point
	public int brojniti=0;
	public boolean anim=false,stopanim=true,startanim=false;
	public float speed[]=new float[nr],dstep=1; //dstep-step for usporavanje
	public int speedtick=0,stoptick[]=new int[nr];
	int max1,max2,max3,bar;
	public boolean usporavanje[]=new boolean[nr], reel[]=new boolean[nr]; //reel - da li se kotur usporava
	public int reelstep[]=new int[nr];
	/**
	 * visina starts at 128 but loadimages replaces it with the scaled cell height; maximum is set
	 * in initSprites as the lowest sprite position.
	 */
	public float visina=128,maximum=0;  //maximum kad se reels potencijalno zaustavljaju
	Random rnd=new Random();
	/**
	 * Per reel, score holds the tip of the sprite found on the result row and poz holds that
	 * sprite's index in sp.
	 */
	int score[]= new int[nr];
	public int sirina=0,duzinatrake=0;
	int visinaekrana,vismask,sirmask;
	public float scale=0;   //offset-Y offset for icit
	int fromtop,offset; //fromtop-y offset for sprites from top
	public boolean played[]=new boolean[nr]; // da li je icita odsvirala zvuk
	/**
	 * 200 cash and a bet of 1 are also the values restartgame and the game-over branch restore.
	 */
	public int bet=1,maxbet=10,win=0,cash=200;
	/**
	 * moneycounts is the number of count ticks still to run; lastbet keeps the bet of the last
	 * stopped spin so countit can restore it after bet was clamped to 0.
	 */
	int moneycounts,lastbet;   //	moneyconts - broj planovanje umanjenja novca za neki broj oduzimanja iz vaterati (win)
	boolean done=false,triling=false;
	Taster spin,bone,bmax,mutet,wboard,lboard,achi;
	MoreGamesTaster moregame;
	public Typeface tf; // tf-typeface za tekstove
	Tekst bettext,wintext,cashtext;
	Rect rectmaska;
	long pauza;
	/**
	 * winloop is true while a count is scheduled; setting prekiniodbrojavanj makes the next
	 * countit stop without paying.
	 */
	boolean winloop=false,prekiniodbrojavanj;// pauza-broj do brzine animiranja uvecavanja novca
	/**
	 * umanji is the amount moved from win to cash on each tick.
	 */
	int umanji,coinsound=4,winanimsek;      //winanimsek-trajanje celog loop-a winanim, coinsound-zvuk novcica pri dodavanju/oduzima
	int poz[]=new int[nr];   //pozicija wina, za animaciju dobitka

    boolean infoon=true;
	int nol=0,kadpokazatirateno=40;
	int kadpokazatiratedan=345600000;
	boolean rate=true,firstload=true;
	long prvopokretanje=0,rekord=0,gprekord=0,dlyrekord=0;
	Map<String, Boolean> AchSt=new HashMap<>();
	
	boolean donelogin=false;
	boolean moregames=false,wallloaded=false;

	Market market=Market.GPlay;
	boolean LGP=true;
	public boolean amazon=false,huawei=false;
	
	enum Market
    { GPlay, Amazon,Samung,Huawei,Test,Debug;}
	

	@Override
	public void onCreate() {
		super.onCreate();
	}
	/**
	 * Creates the object with new on the first call and returns that same object on later calls.
	 */
	public static Singleton getInstance(){
		   if(instance == null) instance = new Singleton();
		   return instance;
	}
	
	/**
	 * Layout is designed for a 480 by 640 area and scaled to the real width; sirina, visinaekrana,
	 * fromtop and tf must be set before this runs.
	 */
	public void loadimages(Resources res)
	{	
		// For example, sirina 1080 gives scale 2.25, a 1080 by 1440 mask and visina 288.
		scale=sirina/480f;
		sirmask=(int)(480f*scale);
		vismask=(int)(640f*scale);		
		
		// With 160 or more spare pixels the mask is centred, with 80 to 159 it starts 80 down, and
		// with less it takes all the spare space; for a 1920-high screen and a 1440-high mask, 480
		// spare gives offset 240.
		int preostalavisina=visinaekrana-vismask;
		if (preostalavisina>=160)
		{
			offset=(visinaekrana-vismask)/2;
		}
		else if (preostalavisina>=80)
		{
			offset=80;
		}
		else 
			offset=preostalavisina;		
		
		// visina is truncated to whole pixels before the strip length duzinatrake, six cells, is
		// derived from it.
		visina=(int) (128f * scale);
		duzinatrake=(int) (visina * ns);
		// The three reel x positions are 132 base units apart, one 128-wide cell plus a 4-unit
		// gap.
		pz1=44.f * scale;
		pz2=176.f * scale;
		pz3=308.f * scale;
		// mspeed is a third of a 128 cell, scaled.
		mspeed=(42.6666667f * scale);
		// fromtop is increased by offset in place, so each further call shifts it again; sbp is
		// then the top of the third visible row.
		sbp=2 * visina + (fromtop += offset);
		
		// Each bitmap is decoded at resource size and replaced by a copy scaled to the mask size;
		// only the background is stretched to the full screen height.
		maska = BitmapFactory.decodeResource(res, R.drawable.maska);
		maska = Bitmap.createScaledBitmap(maska, sirmask, vismask, true);
		
		info = BitmapFactory.decodeResource(res, R.drawable.info);
		info = Bitmap.createScaledBitmap(info, sirmask, vismask, true);
		
		pozadina = BitmapFactory.decodeResource(res, R.drawable.bga);
		pozadina = Bitmap.createScaledBitmap(pozadina, sirmask, visinaekrana, true);
		
		// Symbol images are square, one cell wide and high.
		slike[0] = BitmapFactory.decodeResource(res, R.drawable.a);
		slike[0] = Bitmap.createScaledBitmap(slike[0], (int)visina, (int)visina, true);
		slike[1] = BitmapFactory.decodeResource(res, R.drawable.b);
		slike[1] = Bitmap.createScaledBitmap(slike[1], (int)visina, (int)visina, true);
		slike[2] = BitmapFactory.decodeResource(res, R.drawable.c);
		slike[2] = Bitmap.createScaledBitmap(slike[2], (int)visina, (int)visina, true);
		slike[3] = BitmapFactory.decodeResource(res, R.drawable.d);
		slike[3] = Bitmap.createScaledBitmap(slike[3], (int)visina, (int)visina, true);
		slike[4] = BitmapFactory.decodeResource(res, R.drawable.e);
		slike[4] = Bitmap.createScaledBitmap(slike[4], (int)visina, (int)visina, true);
		slike[5] = BitmapFactory.decodeResource(res, R.drawable.f);
		slike[5] = Bitmap.createScaledBitmap(slike[5], (int)visina, (int)visina, true);
		
		winbmp[0] = BitmapFactory.decodeResource(res, R.drawable.winw);
		winbmp[0] = Bitmap.createScaledBitmap(winbmp[0], (int)visina, (int)visina, true);
		winbmp[1] = BitmapFactory.decodeResource(res, R.drawable.wini);
		winbmp[1] = Bitmap.createScaledBitmap(winbmp[1], (int)visina, (int)visina, true);
		winbmp[2] = BitmapFactory.decodeResource(res, R.drawable.winn);
		winbmp[2] = Bitmap.createScaledBitmap(winbmp[2], (int)visina, (int)visina, true);
		
		wins= BitmapFactory.decodeResource(res, R.drawable.wins);
		wins=Bitmap.createScaledBitmap(wins, sirmask, vismask, true);
		
		gover=BitmapFactory.decodeResource(res, R.drawable.gameover);
		gover=Bitmap.createScaledBitmap(gover, sirmask, vismask, true);
		
		// spin starts with its bmpd image as the current bmpp, while bone and bmax start with bmp.
		spin = new Taster(245,550,610, 440, scale);
		spin.bmp = BitmapFactory.decodeResource(res, R.drawable.spin);
		spin.bmp=Bitmap.createScaledBitmap(spin.bmp,spin.width,spin.height,true);

		spin.bmpd = BitmapFactory.decodeResource(res, R.drawable.spind);
		spin.bmpd=Bitmap.createScaledBitmap(spin.bmpd,spin.width,spin.height,true);
		
		spin.bmpp=spin.bmpd;
				
		bone = new Taster(40,550,610, 137, scale);
		bone.bmp = BitmapFactory.decodeResource(res, R.drawable.beta);
		bone.bmp=Bitmap.createScaledBitmap(bone.bmp,bone.width,bone.height,true);
		bone.bmpd = BitmapFactory.decodeResource(res, R.drawable.betad);
		bone.bmpd=Bitmap.createScaledBitmap(bone.bmpd,bone.width,bone.height,true);
		bone.bmpp = bone.bmp;
		
		bmax = new Taster(143, 550, 610, 240, scale);
		bmax.bmp = BitmapFactory.decodeResource(res, R.drawable.betmax);
		bmax.bmp=Bitmap.createScaledBitmap(bmax.bmp,bmax.width,bmax.height,true);
		
		bmax.bmpd = BitmapFactory.decodeResource(res, R.drawable.betmaxd);
		bmax.bmpd=Bitmap.createScaledBitmap(bmax.bmpd,bmax.width,bmax.height,true);
		
		bmax.bmpp = bmax.bmp;
				
		mutet = new Taster(388, 135, 207, 460, scale);
		mutet.bmp = BitmapFactory.decodeResource(res, R.drawable.nota);
		mutet.bmp=Bitmap.createScaledBitmap(mutet.bmp,mutet.width,mutet.height,true);
		mutet.bmpd = BitmapFactory.decodeResource(res, R.drawable.notad);
		mutet.bmpd=Bitmap.createScaledBitmap(mutet.bmpd,mutet.width,mutet.height,true);
		
		// wboard, achi and lboard use the same image for all three states.
		wboard=new Taster(20,135, 207, 92, scale);
		wboard.bmp=BitmapFactory.decodeResource(res, R.drawable.winboard);
		wboard.bmp=Bitmap.createScaledBitmap(wboard.bmp, wboard.width, wboard.height, true);
		wboard.bmpd=BitmapFactory.decodeResource(res, R.drawable.winboard);
		wboard.bmpd=Bitmap.createScaledBitmap(wboard.bmpd, wboard.width, wboard.height, true);
		wboard.bmpp=BitmapFactory.decodeResource(res, R.drawable.winboard);
		wboard.bmpp=Bitmap.createScaledBitmap(wboard.bmpp, wboard.width, wboard.height, true);
		
		achi = new Taster(25, 70, 120, 75, scale);
		achi.bmp=BitmapFactory.decodeResource(res,R.drawable.achi);
		achi.bmp=Bitmap.createScaledBitmap(achi.bmp,achi.width,achi.height,true);
		achi.bmpd=BitmapFactory.decodeResource(res,R.drawable.achi);
		achi.bmpd=Bitmap.createScaledBitmap(achi.bmpd,achi.width,achi.height,true);
		achi.bmpp=BitmapFactory.decodeResource(res,R.drawable.achi);
		achi.bmpp=Bitmap.createScaledBitmap(achi.bmpp,achi.width,achi.height,true);
		
		lboard=new Taster(405, 70, 120, 455, scale);
		lboard.bmp=BitmapFactory.decodeResource(res,R.drawable.lbr);
		lboard.bmp=Bitmap.createScaledBitmap(lboard.bmp,lboard.width,lboard.height,true);
		lboard.bmpd=BitmapFactory.decodeResource(res,R.drawable.lbr);
		lboard.bmpd=Bitmap.createScaledBitmap(lboard.bmpd,lboard.width,lboard.height,true);
		lboard.bmpp=BitmapFactory.decodeResource(res,R.drawable.lbr);
		lboard.bmpp=Bitmap.createScaledBitmap(lboard.bmpp,lboard.width,lboard.height,true);
		
		// The 24 wall images share the wboard size.
		wall[0] = BitmapFactory.decodeResource(res, R.drawable.gaa);
		wall[0] = Bitmap.createScaledBitmap(wall[0], wboard.width, wboard.height, true);
		wall[1] = BitmapFactory.decodeResource(res, R.drawable.gab);
		wall[1] = Bitmap.createScaledBitmap(wall[1], wboard.width, wboard.height, true);
		wall[2] = BitmapFactory.decodeResource(res, R.drawable.gac);
		wall[2] = Bitmap.createScaledBitmap(wall[2], wboard.width, wboard.height, true);
		wall[3] = BitmapFactory.decodeResource(res, R.drawable.gad);
		wall[3] = Bitmap.createScaledBitmap(wall[3], wboard.width, wboard.height, true);
		wall[4] = BitmapFactory.decodeResource(res, R.drawable.gae);
		wall[4] = Bitmap.createScaledBitmap(wall[4], wboard.width, wboard.height, true);
		wall[5] = BitmapFactory.decodeResource(res, R.drawable.gaf);
		wall[5] = Bitmap.createScaledBitmap(wall[5], wboard.width, wboard.height, true);
		
		wall[6] = BitmapFactory.decodeResource(res, R.drawable.gah);
		wall[6] = Bitmap.createScaledBitmap(wall[6],wboard.width, wboard.height, true);
		wall[7] = BitmapFactory.decodeResource(res, R.drawable.gai);
		wall[7] = Bitmap.createScaledBitmap(wall[7],wboard.width, wboard.height, true);
		wall[8] = BitmapFactory.decodeResource(res, R.drawable.gba);
		wall[8] = Bitmap.createScaledBitmap(wall[8],wboard.width, wboard.height, true);
		wall[9] = BitmapFactory.decodeResource(res, R.drawable.gbb);
		wall[9] = Bitmap.createScaledBitmap(wall[9],wboard.width, wboard.height, true);
		wall[10] = BitmapFactory.decodeResource(res, R.drawable.gbc);
		wall[10] = Bitmap.createScaledBitmap(wall[10],wboard.width, wboard.height, true);
		wall[11] = BitmapFactory.decodeResource(res, R.drawable.gbd);
		wall[11] = Bitmap.createScaledBitmap(wall[11],wboard.width, wboard.height, true);
		
		wall[12] = BitmapFactory.decodeResource(res, R.drawable.gbe);
		wall[12] = Bitmap.createScaledBitmap(wall[12], wboard.width, wboard.height, true);
		wall[13] = BitmapFactory.decodeResource(res, R.drawable.gbf);
		wall[13] = Bitmap.createScaledBitmap(wall[13], wboard.width, wboard.height, true);
		wall[14] = BitmapFactory.decodeResource(res, R.drawable.gbh);
		wall[14] = Bitmap.createScaledBitmap(wall[14], wboard.width, wboard.height, true);
		wall[15] = BitmapFactory.decodeResource(res, R.drawable.gbi);
		wall[15] = Bitmap.createScaledBitmap(wall[15], wboard.width, wboard.height, true);
		wall[16] = BitmapFactory.decodeResource(res, R.drawable.gca);
		wall[16] = Bitmap.createScaledBitmap(wall[16], wboard.width, wboard.height, true);
		wall[17] = BitmapFactory.decodeResource(res, R.drawable.gcb);
		wall[17] = Bitmap.createScaledBitmap(wall[17], wboard.width, wboard.height, true);
		
		wall[18] = BitmapFactory.decodeResource(res, R.drawable.gcc);
		wall[18] = Bitmap.createScaledBitmap(wall[18],wboard.width, wboard.height, true);
		wall[19] = BitmapFactory.decodeResource(res, R.drawable.gcd);
		wall[19] = Bitmap.createScaledBitmap(wall[19],wboard.width, wboard.height, true);
		wall[20] = BitmapFactory.decodeResource(res, R.drawable.gce);
		wall[20] = Bitmap.createScaledBitmap(wall[20],wboard.width, wboard.height, true);
		wall[21] = BitmapFactory.decodeResource(res, R.drawable.gch);
		wall[21] = Bitmap.createScaledBitmap(wall[21],wboard.width, wboard.height, true);
		wall[22] = BitmapFactory.decodeResource(res, R.drawable.gci);
		wall[22] = Bitmap.createScaledBitmap(wall[22],wboard.width, wboard.height, true);
		wall[23] = BitmapFactory.decodeResource(res, R.drawable.gcf);
		wall[23] = Bitmap.createScaledBitmap(wall[23],wboard.width, wboard.height, true);
				
		// The mg strips are three wboard widths wide and one high.
		mg[0]= BitmapFactory.decodeResource(res, R.drawable.mga);
		mg[0]=Bitmap.createScaledBitmap(mg[0], wboard.width*3, wboard.height, true);	
		
		mg[1]= BitmapFactory.decodeResource(res, R.drawable.mgb);
		mg[1]=Bitmap.createScaledBitmap(mg[1], wboard.width*3, wboard.height, true);
		mg[2]= BitmapFactory.decodeResource(res, R.drawable.mgc);
		mg[2]=Bitmap.createScaledBitmap(mg[2], wboard.width*3, wboard.height, true);
		
		mg[3]= BitmapFactory.decodeResource(res, R.drawable.mgd);
		mg[3]=Bitmap.createScaledBitmap(mg[3], wboard.width*3, wboard.height, true);
		
		mg[4]= BitmapFactory.decodeResource(res, R.drawable.mge);
		mg[4]=Bitmap.createScaledBitmap(mg[4], wboard.width*3, wboard.height, true);
			
		moregame=new MoreGamesTaster(20, 141, 420, 212, scale);
		
		// The text fields take tf, which must already be loaded.
		bettext=new Tekst(44,477, 517, 111,scale ,2,tf);
		wintext=new Tekst(130,477,517,245,scale,5,tf);
		cashtext=new Tekst(261,477, 517, 435,scale,8,tf);
		// The mask rectangle is shifted down by the same offset as the sprites.
		rectmaska=new Rect(0,offset,sirmask,vismask+offset);
		
	}
	/**
	 * Sounds are registered under ids 1 to 6; spin plays 6, a win plays 2 or 3 and coin ticks play
	 * 4 or 5.
	 */
	public void loadZvuk(Context con)
	{
		player=new Zvuk(3);
		player.inicijalizacija(con, 10);
		
		player.dodajZvuk(1, R.raw.klaka);
		player.dodajZvuk(2, R.raw.dobitak);
		player.dodajZvuk(3, R.raw.smallwin);
		player.dodajZvuk(4, R.raw.na);
		player.dodajZvuk(5, R.raw.nb);
		player.dodajZvuk(6, R.raw.spin);
	}
	Zvuk player;
	/**
	 * player is null until loadZvuk runs, so calling this earlier throws.
	 */
	public void sviraj(int i)
	{
		player.svirajR(i);
	}
	public void muteS(boolean ton) //da li je mute
	{
		player.setMute(ton);
	}
	/**
	 * Stacks the six symbols of each reel one cell apart, all reels in the same order, and resets
	 * speed to 1.
	 */
	public void initSprites()
	{
		// max1 is drawn from 21 to 26, max2 from 30 to 35 and max3 from 39 to 44.
		max1=rnd.nextInt(6)+21;max2=rnd.nextInt(6)+30;max3=rnd.nextInt(6)+39;
		speed[0]=1;
		speed[1]=1;
		speed[2]=1;
		// Symbols 2, 1 and 0 sit on the three rows from fromtop down, symbols 3 and 4 above them
		// off the top, and symbol 5 one row below symbol 0.
		sp[0][0]=new Sprite(pz1,2*visina+fromtop,0,1,slike[0]);
		sp[1][0]=new Sprite(pz2,2*visina+fromtop,1,1,slike[0]);
		sp[2][0]=new Sprite(pz3,2*visina+fromtop,2,1,slike[0]);
		sp[0][1]=new Sprite(pz1,visina+fromtop,0,2,slike[1]);
		sp[1][1]=new Sprite(pz2,visina+fromtop,1,2,slike[1]);
		sp[2][1]=new Sprite(pz3,visina+fromtop,2,2,slike[1]);
		sp[0][2]=new Sprite(pz1,fromtop,0,3,slike[2]);
		sp[1][2]=new Sprite(pz2,fromtop,1,3,slike[2]);
		sp[2][2]=new Sprite(pz3,fromtop,2,3,slike[2]);
		sp[0][3]=new Sprite(pz1,fromtop-visina,0,4,slike[3]);
		sp[1][3]=new Sprite(pz2,fromtop-visina,1,4,slike[3]);
		sp[2][3]=new Sprite(pz3,fromtop-visina,2,4,slike[3]);
		sp[0][4]=new Sprite(pz1,fromtop-2*visina,0,5,slike[4]);
		sp[1][4]=new Sprite(pz2,fromtop-2*visina,1,5,slike[4]);
		sp[2][4]=new Sprite(pz3,fromtop-2*visina,2,5,slike[4]);
		sp[0][5]=new Sprite(pz1,3*visina+fromtop,0,6,slike[5]);
		sp[1][5]=new Sprite(pz2,3*visina+fromtop,1,6,slike[5]);
		sp[2][5]=new Sprite(pz3,3*visina+fromtop,2,6,slike[5]);
		
		// maximum is fromtop plus four cells, the bottom edge of the lowest sprite.
		maximum=fromtop+3*visina+visina;
		// dstep is a fifteenth of a cell.
		dstep=visina/15f;
	}
	/**
	 * Needs act, the sprites and the buttons to exist; it only resets state and does not move any
	 * sprite.
	 */
	public void startAnimation()
	{   
		// poz still holds the winning indices of the previous stop, or 0 before the first one.
		sp[0][poz[0]].setwin(false); //ugasi sve prethodno upaljene
		sp[1][poz[1]].setwin(false);
		sp[2][poz[2]].setwin(false);
			
		// Cancels the highlight loop that winanim reschedules on okidaca.
		okidaca.removeCallbacks(winAnimRunnable);
		act.testShouldShowInterstital();
		max1=rnd.nextInt(6)+21;max2=rnd.nextInt(6)+30;max3=rnd.nextInt(6)+39;
		sviraj(6);
		stopanim=false;
		startanim=true;
		spin.pressed=false;
		bone.pressed=false;
		bmax.pressed=false;
		spin.enabled=false;
		bone.enabled=false;
		bmax.enabled=false;
		// The stake is taken now, before the result is known.
		cash-=bet;
		win=0;
		// Per-reel stepping, slowing, stop-tick and sound flags all go back to their start values
		// for the new spin.
		reelstep[0]=1;reelstep[1]=1;reelstep[2]=1;
		usporavanje[2]=false; usporavanje[1]=false; usporavanje[0]=false;
		stoptick[2]=0; stoptick[1]=0; stoptick[0]=0;
		played[0]=false; played[1]=false; played[2]=false; 
	}
	/**
	 * Resets money, speeds and sprites to the starting layout and re-enables the buttons.
	 */
	public void restartgame()
	{	prekiniodbrojavanj=true;
		okidac.removeCallbacks(countRunnable); // the old win is not paid into the new balance
		win=0;bet=1;cash=200;
		speed[0]=0;speed[1]=0;speed[2]=0;
		speedtick=0;
		startanim=false;stopanim=false;anim=false;
		initSprites();
		done=false;
		spin.enabled=true;
		bone.enabled=true;
		bmax.enabled=true;
		prekiniodbrojavanj=false;
	}
	public void stopAnimation()
	{
		// Saved so countit can restore the bet if it is clamped to 0 below.
		lastbet=bet;
		speed[0]=0;speed[1]=0;speed[2]=0;
		speedtick=0;
		startanim=false;
		stopanim=false;
		anim=false;
		for (reelIndex=0;reelIndex<nr;reelIndex++)
			for(symbolIndex=0;symbolIndex<ns;symbolIndex++)
			{
				// The sprite whose top lies in the cell starting at sbp is the result for that
				// reel; its tip becomes the score.
				if ( (sp[reelIndex][symbolIndex].y>=sbp)&&(sp[reelIndex][symbolIndex].y <= sbp + visina -1))
					{
						score[reelIndex]=sp[reelIndex][symbolIndex].tip;
						poz[reelIndex]=symbolIndex;//pozicija win javlja KOJE JE TO ARRAY POLJE
					}
			}
		//BarCount
		bar=0;
		// Symbol type 2 is the bar; one or two bars anywhere pay a small win.
		for(reelIndex=0;reelIndex<nr;reelIndex++)
			if (score[reelIndex]==2) bar++;
		int tip=0;
		
		// Default delay in ms between count ticks for small wins.
		pauza=180;
		// Small wins move 1 per tick, so bet 10 with two bars gives win 20 counted in 20 ticks of
		// 180 ms, 3.6 s.
		if (bar==1) { moneycounts=win=bet; umanji=1;tip=3;coinsound=4; }
		if (bar==2) { moneycounts=win=bet*2;umanji=1;tip=3;coinsound=4; }
		// Three equal symbols replace any bar win; three bars reach case 2 here rather than the
		// bar branches.
		if ((score[0]==score[1]) && (score[1]==score[2]) )
		{
			if (bet > 0)
			moneycounts = win / (bet * 2);
			switch (score[0])
			{
			case 1:
				// Every multiplier is a multiple of 5, so win/5 ticks of 5 bring win exactly to 0;
				// bet 2 on type 3 gives 150 in 30 ticks of 70 ms.
				moneycounts=win=100*bet;pauza=60;moneycounts=moneycounts/5;umanji=5;coinsound=5;break;
			case 2:
				moneycounts=win=10*bet;pauza=150;moneycounts=moneycounts/5;umanji=5;coinsound=5;break;//bar
			case 3:
				moneycounts=win=75*bet;pauza=70;moneycounts=moneycounts/5;umanji=5;coinsound=5;break;
			case 4:
				moneycounts=win=20*bet;pauza=90;moneycounts=moneycounts/5;umanji=5;coinsound=5;break;
			case 5:
				moneycounts=win=50*bet;pauza=120;moneycounts=moneycounts/5;umanji=5;coinsound=5;break;
			case 6:
				moneycounts=win=30*bet;pauza=90;moneycounts=moneycounts/5;umanji=5;coinsound=5;break;
			}	
			// Type 2 selects the big-win sound and the highlight animation.
			tip=2;
		}
		// The sequence 1, 5, 3 across the reels overrides everything above with a 200 times win.
		if ((score[0]==1)&&(score[1]==5)&&(score[2]==3))
						{
							moneycounts=win=200*bet;pauza=60;moneycounts=moneycounts/5;umanji=5;coinsound=5;tip=2;
						}
		
		// Big wins start the highlight after 300 ms and the count after 1200 ms; small wins only
		// count, after 1000 ms.
		if (tip!=0)
		{
			sviraj(tip);//play win sound, if bar start coincount		
		if (tip!=3)
			{
				winanimsek=0;
				winloop=true;
				okidac.postDelayed(winAnimRunnable,300);
				okidac.postDelayed(countRunnable,1200);
			}
		else
			{
				winloop=true;
				okidac.postDelayed(countRunnable,1000);
			}
		}
						
		else	
				{
	                // With no win the buttons come back after 650 ms; with a win countit
	                // re-enables them when the count ends.
	                act.showInterstital();
					handler.postDelayed(enableKey, 650);
				}
		
		// The stake was already taken at spin start. Clamping bet to what is left keeps the next
		// spin from pushing cash below zero, though it can leave bet at 0 when cash is 0.
		if (bet>cash)
		
				bet=cash;
			
		// Out of money with no win shows game over and restores the starting bet, cash and reels.
		if ( (cash==0)&&(tip==0))
			{
	             govers=true;
	             win=0;bet=1;cash=200;
	             initSprites();
	        }
	
	}
	
	/**
	 * Handler() binds to the looper of the thread that constructs the object, so it must be built
	 * on a looper thread.
	 */
	private Handler okidac = new Handler();
	

	private Runnable countRunnable = new Runnable()
	{
		public void run()
		{
		countit();
		}
	};
	void countit()
	{ 
		
	  // A set flag ends the count loop without paying the rest of win into cash.
	  if (prekiniodbrojavanj)
	  {
		  winloop=false;
		  okidac.removeCallbacks(countRunnable);
		  
	  }
	  else if (moneycounts>0)
	  {   sviraj(coinsound);
		  // Each tick moves umanji from win to cash and reschedules itself after pauza ms. For
		  // example, bet 1 on type 1 gives win 100 and 20 ticks of 5 at 60 ms, about 1.2 s.
		  moneycounts--; win-=umanji;cash+=umanji;  okidac.postDelayed(countRunnable,pauza);
	  }		
	  else
	  {
		  // Count finished: win is 0 and the buttons come back after 500 ms.
		  okidac.removeCallbacks(countRunnable);
		  winloop=false;
		  handler.postDelayed(enableKey, 500);
	  }
		
	  // Undoes a bet clamped to 0 once the count has put money back.
	  if ((cash>0)&&(bet==0))
			bet=lastbet;  
		// rekord is a high-water mark of cash, checked on every count tick.
		recordcheck();
		
	}
	private Handler okidaca = new Handler();
	
	private Runnable winAnimRunnable = new Runnable()
	{
		public void run()
		{
		   winanim();
		}
	};
	/**
	 * Runs eight times, 300 ms apart, calling setwin on the three result sprites; the ninth run
	 * sees winanimsek 8 and stops.
	 */
	void winanim()
	 {
		if (winanimsek<=7)
		 {   
			winanimsek++; 
			sp[0][poz[0]].setwin();sp[1][poz[1]].setwin();sp[2][poz[2]].setwin(); 
			okidaca.postDelayed(winAnimRunnable,300);
		 }
		else
			okidaca.removeCallbacks(winAnimRunnable);
	 }
	
	Handler handler = new Handler();
	/**
	 * Clears done and enables spin, bet-one and bet-max; it is posted after a losing spin and
	 * after a finished count.
	 */
	Runnable enableKey = new Runnable(){
	    public void run(){
	     done=false;
	     
	    	 spin.enabled=true;
			 
			 bone.enabled=true;
			 bmax.enabled=true;
	     
	    }
	};
	void printit(String a,String b)
	{
		Log.i(a,b);
		
	}
	/**
	 * Steps bet up by 1 and wraps to 1 on reaching maxbet or cash; with maxbet 10 and cash 4 the
	 * cycle is 1, 2, 3, 4, 1.
	 */
	public void addBet()
	{
		if ((bet==maxbet)||(bet==cash)) //reset
			bet=1;
		else
		bet++;
	}
	/**
	 * Jumps to the smaller of maxbet and cash, or back to 1 if bet is already there; with cash 7
	 * it goes to 7, then 1.
	 */
	public void maxBet()
	{   
		if ((bet==maxbet)||(bet==cash)) //reset
			bet=1;
		else
		{
			if (maxbet>cash)
				bet=cash;
			else
				bet=maxbet;
		}
		
	}
	/**
	 * Raises rekord to cash whenever cash is higher.
	 */
	void recordcheck()
	{
		if (cash>rekord)
			rekord=cash;
	
	}
}
