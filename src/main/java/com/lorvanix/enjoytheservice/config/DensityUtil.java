/*
 * Sizes GridLayout cells so a fixed count of equal cells plus the gaps between them fill a pixel
 * width, and converts between dp, sp and pixels from a Context's display metrics. The grid helpers
 * return null on any exception, so callers must check the result.
 */
package com.lorvanix.enjoytheservice.config;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.GridLayout;

public class DensityUtil {
	public static GridLayout.LayoutParams getLayoutParamsWithContentHeight(int screenWidth,int per_row, int spacing, int position){
		// Gaps sit only between cells, so per_row-1 of them come off before dividing; e.g. 1080
		// px, 4 per row and spacing 12 give (1080-36)/4 = 261, and integer division drops any
		// remainder.
		try{
			//每个元素的宽度
			int width=(screenWidth-spacing*(per_row-1))/per_row;
			
			GridLayout.LayoutParams p=new GridLayout.LayoutParams();
			//宽
			p.width=(int)width;
			
			//position能被per_row整除时不设右边距
			if(position%per_row==0){
				// With positions counted from 1, multiples of per_row end a row, so they get no
				// right margin; every cell keeps a bottom gap.
				p.setMargins(0, 0, 0, spacing);
			}else{
				p.setMargins(0, 0, spacing, spacing);
			}
			
			return p;
		}catch(Exception ex){
			return null;
		}
	}
	
	public static GridLayout.LayoutParams getLayoutParams(int screenWidth,int per_row, int spacing, int position){
		try{
			//每个元素的宽度
			int width=(screenWidth-spacing*(per_row-1))/per_row;
			
			GridLayout.LayoutParams p=new GridLayout.LayoutParams();
			//宽和高
			p.width=(int)width;
			p.height=(int)width;
			
			//position能被per_row整除时不设右边距
			if(position%per_row==0){
				p.setMargins(0, 0, 0, spacing);
			}else{
				p.setMargins(0, 0, spacing, spacing);
			}
			
			return p;
		}catch(Exception ex){
			return null;
		}
	}
	
	//九宫格图片，每行3个
	public static GridLayout.LayoutParams getLayoutParamsOfPicture9(int screenWidth, int spacing, int position){
		// Fixed at three columns; e.g. 900 px with spacing 15 gives (900-30)/3 = 290 per side.
		try{
			//每个元素的宽度
			int width=(screenWidth-spacing*2)/3;
			
			GridLayout.LayoutParams p=new GridLayout.LayoutParams();
			//宽和高
			p.width=(int)width;
			p.height=(int)width;
			
			//按位置设置右边距和下边距
			switch(position){
			// Positions 1 to 12 are handled: 3, 6 and 9 end a row, 10 to 12 form a last row with
			// no bottom gap, and any other value matches no case and keeps the constructor's
			// margins.
			case 1:
			case 2:
			case 4:
			case 5:
			case 7:
			case 8:
				p.setMargins(0, 0, spacing, spacing);
				break;
			case 3:
			case 6:
			case 9:
				p.setMargins(0, 0, 0, spacing);
				break;
			case 10:
			case 11:
				p.setMargins(0, 0, spacing, 0);
				break;
			case 12:
				p.setMargins(0, 0, 0, 0);
				break;
			}
			
			
			return p;
		}catch(Exception ex){
			return null;
		}
	}

	public static int getScreenHeight(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();		
		return display.getHeight();
	}
	
	public static int getScreenWidth(Context context){
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();		
		return display.getWidth();
	}
	
	//屏幕宽度减去minus(dp)
	public static int getScreenWidth(Context context,int minus){
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();		
		// minus is in dp and is converted to pixels before it is subtracted.
		return display.getWidth() - dip2px(context,minus);
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel; e.g.
		// density 1.5 and 15 dp give 22.5 + 0.5, cast to 23.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static int px2sp(Context context, float pxValue) {
		// scaledDensity includes the user's font size setting, so sp results differ from dp ones
		// when that setting is changed.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
}
