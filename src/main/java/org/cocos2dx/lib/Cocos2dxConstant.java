/*
 * Keeps three static string flags for other code to read, set from a zero-based billing index, an
 * integer exit value, or a fixed "1" for more.
 */
package org.cocos2dx.lib;

public class Cocos2dxConstant {
	public static String buyFlag = "";//计费的标志
	public static String exitFlag = "";//弹出退出对话框的标志
	public static String moreFlag = "";//弹出更多游戏的标志
	

	private static String getBillingIndex(int index){
	    String billingIndex = "";
	    // Pads index+1 to three digits: 0 gives "001" and 9 gives "010", but 99 gives "0100".
	    if(index<9)
	        billingIndex = "00"+(index+1);
	    else 
	        billingIndex = "0"+(index+1);
	    return billingIndex;
	}
	 
	public static void setBuyFlag(int index){
		buyFlag = getBillingIndex(index);
	}
	public static void setExitFlag(int flag){
		exitFlag = flag + "";
	}
	public static void setMoreFlag(){
		moreFlag = "1";
	}
}
