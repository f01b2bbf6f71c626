/*
 * Holds a fixed table of per-level values for 50 levels and hands out single values by level
 * index. The constructor fills each of the 50 rows with 11 string cells. Each getter takes a
 * zero-based level index, picks one fixed column from that row and, for most columns, parses it to
 * an int or float on every call. Columns 1 and 2 are returned as raw strings. Nothing changes the
 * table after construction, so the getters can be called in any order once the object exists.
 */
package com.almevio.trucrkmountain.racinggames;

public class LevelSettings {

	/**
	 * Rows are level indexes 0 to 49, and columns are the 11 slots labelled on row 0. Cells are
	 * kept as strings, so a value that does not parse fails only when its getter is called, not
	 * here. An index of 50 or more, or a negative one, throws ArrayIndexOutOfBoundsException in
	 * any getter.
	 */
	private String[][] levels = new String[50][11];
	
	public LevelSettings()
	{
		// Column 0 has no label; it is the value read by GetStock. Every row below sets all 11
		// columns, so no getter meets a null cell; Integer.parseInt would throw
		// NumberFormatException on one.
		levels[0][0]="431";
		levels[0][1]="1"; //Background
		levels[0][2]="0"; //Backgrounsky
		levels[0][3]="1"; //Number of Boxes
		levels[0][4]="1"; //Number of boxes to win
		levels[0][5]="1.0"; //Box Size
		levels[0][6]="849"; //Ground Y
		levels[0][7]="4572"; //Finish line X
		levels[0][8]="291"; //Y
		levels[0][9]="5"; //Stock ID
		levels[0][10]="1"; //Finish ID
		
		// From row 1 on the columns carry no labels, but each row keeps the column order of row 0,
		// which every getter relies on.
		levels[1][0]="212";
		levels[1][1]="1";
		levels[1][2]="0";
		levels[1][3]="4";
		levels[1][4]="1";
		levels[1][5]="1.0";
		levels[1][6]="849";
		levels[1][7]="4464";
		levels[1][8]="208";
		levels[1][9]="2";
		levels[1][10]="1";
		
		levels[2][0]="337";
		levels[2][1]="1";
		levels[2][2]="1";
		levels[2][3]="3";
		levels[2][4]="2";
		// Row 2 is the only row with a box size other than 1.0. The value is decimal text that
		// only GetBoxesSize parses, as a float, so reading this column with Integer.parseInt would
		// throw.
		levels[2][5]="0.5";
		levels[2][6]="849";
		levels[2][7]="6000";
		levels[2][8]="335";
		levels[2][9]="3";
		levels[2][10]="2";
		
		levels[3][0]="264";
		levels[3][1]="1";
		levels[3][2]="1";
		levels[3][3]="1";
		levels[3][4]="1";
		levels[3][5]="1.0";
		levels[3][6]="849";
		levels[3][7]="4460";
		levels[3][8]="160";
		levels[3][9]="4";
		levels[3][10]="1";
		
		levels[4][0]="276";
		levels[4][1]="1";
		levels[4][2]="1";
		levels[4][3]="3";
		levels[4][4]="1";
		levels[4][5]="1.0";
		levels[4][6]="849";
		levels[4][7]="4504";
		levels[4][8]="108";
		// Across rows 0 to 4, column 9 holds 5, 2, 3, 4 and 1, a permutation of 1 to 5 rather than
		// the index plus one.
		levels[4][9]="1";
		levels[4][10]="1";
		
		levels[5][0]="194";
		levels[5][1]="1";
		levels[5][2]="0";
		levels[5][3]="4";
		levels[5][4]="2";
		levels[5][5]="1.0";
		levels[5][6]="849";
		levels[5][7]="4550";
		levels[5][8]="363";
		// From row 5 on, column 9 equals the row index plus one, e.g. row 5 gives 6 and row 49
		// gives 50.
		levels[5][9]="6";
		levels[5][10]="1";
		
		levels[6][0]="206";
		levels[6][1]="1";
		levels[6][2]="1";
		levels[6][3]="4";
		levels[6][4]="2";
		levels[6][5]="1.0";
		levels[6][6]="849";
		levels[6][7]="4560";
		levels[6][8]="363";
		levels[6][9]="7";
		levels[6][10]="1";
		
		levels[7][0]="200";
		levels[7][1]="1";
		levels[7][2]="1";
		levels[7][3]="4";
		levels[7][4]="2";
		levels[7][5]="1.0";
		levels[7][6]="849";
		levels[7][7]="4540";
		levels[7][8]="355";
		levels[7][9]="8";
		levels[7][10]="1";
		
		levels[8][0]="194";
		levels[8][1]="1";
		levels[8][2]="0";
		levels[8][3]="1";
		levels[8][4]="1";
		levels[8][5]="1.0";
		levels[8][6]="849";
		levels[8][7]="4776";
		levels[8][8]="372";
		levels[8][9]="9";
		levels[8][10]="2";
		
		levels[9][0]="319";
		levels[9][1]="1";
		levels[9][2]="0";
		levels[9][3]="1";
		levels[9][4]="1";
		levels[9][5]="1.0";
		levels[9][6]="849";
		levels[9][7]="5853";
		levels[9][8]="319";
		levels[9][9]="10";
		levels[9][10]="1";
		
		levels[10][0]="196";
		levels[10][1]="1";
		levels[10][2]="0";
		levels[10][3]="4";
		levels[10][4]="2";
		levels[10][5]="1.0";
		levels[10][6]="849";
		levels[10][7]="4512";
		levels[10][8]="387";
		levels[10][9]="11";
		levels[10][10]="1";
		
		levels[11][0]="291";
		levels[11][1]="1";
		levels[11][2]="1";
		levels[11][3]="1";
		levels[11][4]="1";
		levels[11][5]="1.0";
		levels[11][6]="849";
		levels[11][7]="4536";
		levels[11][8]="176";
		levels[11][9]="12";
		levels[11][10]="2";
		
		levels[12][0]="270";
		levels[12][1]="1";
		levels[12][2]="0";
		levels[12][3]="4";
		levels[12][4]="1";
		levels[12][5]="1.0";
		levels[12][6]="849";
		levels[12][7]="5884";
		levels[12][8]="212";
		levels[12][9]="13";
		levels[12][10]="1";
		
		levels[13][0]="167";
		levels[13][1]="1";
		// Row 13 is the first row whose column 2 is 2. Across the table that column takes only 0,
		// 1 or 2, and GetBackgroundSky returns it unparsed.
		levels[13][2]="2";
		levels[13][3]="5";
		levels[13][4]="1";
		levels[13][5]="1.0";
		levels[13][6]="849";
		levels[13][7]="5832";
		levels[13][8]="305";
		levels[13][9]="14";
		levels[13][10]="1";
		
		levels[14][0]="167";
		levels[14][1]="1";
		levels[14][2]="2";
		levels[14][3]="1";
		levels[14][4]="1";
		levels[14][5]="1.0";
		levels[14][6]="849";
		levels[14][7]="5856";
		levels[14][8]="216";
		levels[14][9]="15";
		levels[14][10]="1";
		
		levels[15][0]="322";
		levels[15][1]="1";
		levels[15][2]="1";
		levels[15][3]="1";
		levels[15][4]="1";
		levels[15][5]="1.0";
		levels[15][6]="849";
		levels[15][7]="5812";
		levels[15][8]="79";
		levels[15][9]="16";
		levels[15][10]="1";
		
		levels[16][0]="196";
		levels[16][1]="1";
		levels[16][2]="0";
		levels[16][3]="4";
		levels[16][4]="2";
		levels[16][5]="1.0";
		levels[16][6]="849";
		levels[16][7]="5856";
		levels[16][8]="164";
		levels[16][9]="17";
		levels[16][10]="1";
		
		levels[17][0]="196";
		levels[17][1]="1";
		levels[17][2]="0";
		levels[17][3]="4";
		levels[17][4]="2";
		levels[17][5]="1.0";
		levels[17][6]="849";
		levels[17][7]="5848";
		levels[17][8]="359";
		levels[17][9]="18";
		levels[17][10]="1";
		
		levels[18][0]="196";
		levels[18][1]="1";
		levels[18][2]="0";
		levels[18][3]="4";
		levels[18][4]="2";
		levels[18][5]="1.0";
		levels[18][6]="849";
		levels[18][7]="5876";
		levels[18][8]="68";
		levels[18][9]="19";
		levels[18][10]="1";
		
		levels[19][0]="291";
		levels[19][1]="1";
		levels[19][2]="2";
		levels[19][3]="5";
		levels[19][4]="1";
		levels[19][5]="1.0";
		levels[19][6]="849";
		levels[19][7]="5812";
		levels[19][8]="315";
		levels[19][9]="20";
		levels[19][10]="1";
		
		levels[20][0]="291";
		levels[20][1]="1";
		levels[20][2]="1";
		levels[20][3]="1";
		levels[20][4]="1";
		levels[20][5]="1.0";
		levels[20][6]="849";
		levels[20][7]="5900";
		levels[20][8]="390";
		levels[20][9]="21";
		levels[20][10]="2";
		
		levels[21][0]="167";
		levels[21][1]="1";
		levels[21][2]="2";
		levels[21][3]="5";
		levels[21][4]="1";
		levels[21][5]="1.0";
		levels[21][6]="849";
		levels[21][7]="5792";
		levels[21][8]="387";
		levels[21][9]="22";
		levels[21][10]="1";
		
		levels[22][0]="322";
		levels[22][1]="1";
		levels[22][2]="1";
		levels[22][3]="1";
		levels[22][4]="1";
		levels[22][5]="1.0";
		levels[22][6]="849";
		levels[22][7]="5880";
		levels[22][8]="323";
		levels[22][9]="23";
		levels[22][10]="1";
		
		levels[23][0]="167";
		levels[23][1]="1";
		levels[23][2]="2";
		levels[23][3]="1";
		levels[23][4]="1";
		levels[23][5]="1.0";
		levels[23][6]="849";
		levels[23][7]="5932";
		levels[23][8]="80";
		levels[23][9]="24";
		levels[23][10]="1";
		
		levels[24][0]="196";
		levels[24][1]="1";
		levels[24][2]="0";
		levels[24][3]="4";
		levels[24][4]="2";
		levels[24][5]="1.0";
		levels[24][6]="849";
		// Rows 24 to 38 reuse the finish coordinates (columns 7 and 8) of rows 0 to 14 in order;
		// row 24 repeats row 0's 4572 and 291.
		levels[24][7]="4572";
		levels[24][8]="291";
		levels[24][9]="25";
		levels[24][10]="1";
		
		levels[25][0]="196";
		levels[25][1]="1";
		levels[25][2]="0";
		levels[25][3]="4";
		levels[25][4]="1";
		levels[25][5]="1.0";
		levels[25][6]="849";
		levels[25][7]="4464";
		levels[25][8]="208";
		levels[25][9]="26";
		levels[25][10]="1";
		
		levels[26][0]="291";
		levels[26][1]="1";
		levels[26][2]="1";
		levels[26][3]="1";
		levels[26][4]="1";
		levels[26][5]="1.0";
		levels[26][6]="849";
		levels[26][7]="6000";
		levels[26][8]="335";
		levels[26][9]="27";
		levels[26][10]="2";
		
		levels[27][0]="270";
		levels[27][1]="1";
		levels[27][2]="0";
		levels[27][3]="4";
		levels[27][4]="1";
		levels[27][5]="1.0";
		levels[27][6]="849";
		levels[27][7]="4460";
		levels[27][8]="160";
		levels[27][9]="28";
		levels[27][10]="1";
		
		levels[28][0]="167";
		levels[28][1]="1";
		levels[28][2]="2";
		levels[28][3]="1";
		levels[28][4]="1";
		levels[28][5]="1.0";
		levels[28][6]="849";
		levels[28][7]="4504";
		levels[28][8]="108";
		levels[28][9]="29";
		levels[28][10]="1";
		
		levels[29][0]="322";
		levels[29][1]="1";
		levels[29][2]="1";
		levels[29][3]="1";
		levels[29][4]="1";
		levels[29][5]="1.0";
		levels[29][6]="849";
		levels[29][7]="4550";
		levels[29][8]="363";
		levels[29][9]="30";
		levels[29][10]="1";
		
		levels[30][0]="206";
		levels[30][1]="1";
		levels[30][2]="1";
		levels[30][3]="4";
		levels[30][4]="2";
		levels[30][5]="1.0";
		levels[30][6]="849";
		levels[30][7]="4560";
		levels[30][8]="363";
		levels[30][9]="31";
		levels[30][10]="1";
		
		levels[31][0]="200";
		levels[31][1]="1";
		levels[31][2]="2";
		levels[31][3]="5";
		levels[31][4]="1";
		levels[31][5]="1.0";
		levels[31][6]="849";
		levels[31][7]="4540";
		levels[31][8]="355";
		levels[31][9]="32";
		levels[31][10]="1";
		
		levels[32][0]="194";
		levels[32][1]="1";
		levels[32][2]="0";
		levels[32][3]="4";
		levels[32][4]="1";
		levels[32][5]="1.0";
		levels[32][6]="849";
		levels[32][7]="4776";
		levels[32][8]="372";
		levels[32][9]="33";
		levels[32][10]="2";
		
		levels[33][0]="319";
		levels[33][1]="1";
		levels[33][2]="1";
		levels[33][3]="1";
		levels[33][4]="1";
		levels[33][5]="1.0";
		levels[33][6]="849";
		levels[33][7]="5853";
		levels[33][8]="319";
		levels[33][9]="34";
		levels[33][10]="1";
		
		levels[34][0]="300";
		levels[34][1]="1";
		levels[34][2]="2";
		levels[34][3]="5";
		levels[34][4]="1";
		levels[34][5]="1.0";
		levels[34][6]="849";
		levels[34][7]="4512";
		levels[34][8]="387";
		levels[34][9]="35";
		levels[34][10]="1";
		
		levels[35][0]="291";
		levels[35][1]="1";
		levels[35][2]="2";
		levels[35][3]="1";
		levels[35][4]="1";
		levels[35][5]="1.0";
		levels[35][6]="849";
		levels[35][7]="4536";
		levels[35][8]="176";
		levels[35][9]="36";
		levels[35][10]="2";
		
		levels[36][0]="270";
		levels[36][1]="1";
		levels[36][2]="2";
		levels[36][3]="5";
		levels[36][4]="1";
		levels[36][5]="1.0";
		levels[36][6]="849";
		levels[36][7]="5884";
		levels[36][8]="212";
		levels[36][9]="37";
		levels[36][10]="1";
		
		levels[37][0]="167";
		levels[37][1]="1";
		levels[37][2]="1";
		levels[37][3]="1";
		levels[37][4]="1";
		levels[37][5]="1.0";
		levels[37][6]="849";
		levels[37][7]="5832";
		levels[37][8]="305";
		levels[37][9]="38";
		levels[37][10]="1";
		
		levels[38][0]="460";
		levels[38][1]="1";
		levels[38][2]="2";
		levels[38][3]="5";
		levels[38][4]="1";
		levels[38][5]="1.0";
		levels[38][6]="849";
		levels[38][7]="5856";
		levels[38][8]="216";
		levels[38][9]="39";
		levels[38][10]="1";
		
		levels[39][0]="146";
		levels[39][1]="1";
		levels[39][2]="2";
		levels[39][3]="5";
		levels[39][4]="1";
		levels[39][5]="1.0";
		levels[39][6]="849";
		// Row 39 breaks that pattern with its own finish point. Rows 40 to 47 then repeat rows 16
		// to 23, and rows 48 and 49 repeat rows 0 and 1.
		levels[39][7]="5708";
		levels[39][8]="68";
		levels[39][9]="40";
		levels[39][10]="1";
		
		levels[40][0]="152";
		levels[40][1]="1";
		levels[40][2]="0";
		levels[40][3]="4";
		levels[40][4]="1";
		levels[40][5]="1.0";
		levels[40][6]="849";
		levels[40][7]="5856";
		levels[40][8]="164";
		levels[40][9]="41";
		levels[40][10]="1";
		
		levels[41][0]="168";
		levels[41][1]="1";
		levels[41][2]="1";
		levels[41][3]="1";
		levels[41][4]="1";
		levels[41][5]="1.0";
		levels[41][6]="849";
		levels[41][7]="5848";
		levels[41][8]="359";
		levels[41][9]="42";
		levels[41][10]="1";
		
		levels[42][0]="169";
		levels[42][1]="1";
		levels[42][2]="2";
		levels[42][3]="5";
		levels[42][4]="1";
		levels[42][5]="1.0";
		levels[42][6]="849";
		levels[42][7]="5876";
		levels[42][8]="68";
		levels[42][9]="43";
		levels[42][10]="1";
		
		levels[43][0]="322";
		levels[43][1]="1";
		levels[43][2]="2";
		levels[43][3]="1";
		levels[43][4]="1";
		levels[43][5]="1.0";
		levels[43][6]="849";
		levels[43][7]="5812";
		levels[43][8]="315";
		levels[43][9]="44";
		levels[43][10]="1";
		
		levels[44][0]="258";
		levels[44][1]="1";
		levels[44][2]="2";
		levels[44][3]="5";
		levels[44][4]="1";
		levels[44][5]="1.0";
		levels[44][6]="849";
		levels[44][7]="5900";
		levels[44][8]="390";
		levels[44][9]="45";
		levels[44][10]="2";
		
		levels[45][0]="231";
		levels[45][1]="1";
		levels[45][2]="1";
		levels[45][3]="1";
		levels[45][4]="1";
		levels[45][5]="1.0";
		levels[45][6]="849";
		levels[45][7]="5792";
		levels[45][8]="387";
		levels[45][9]="46";
		levels[45][10]="1";
		
		levels[46][0]="323";
		levels[46][1]="1";
		levels[46][2]="2";
		levels[46][3]="5";
		levels[46][4]="1";
		levels[46][5]="1.0";
		levels[46][6]="849";
		levels[46][7]="5880";
		levels[46][8]="323";
		levels[46][9]="47";
		levels[46][10]="1";
		
		levels[47][0]="148";
		levels[47][1]="1";
		levels[47][2]="2";
		levels[47][3]="5";
		levels[47][4]="1";
		levels[47][5]="1.0";
		levels[47][6]="849";
		levels[47][7]="5932";
		levels[47][8]="80";
		levels[47][9]="48";
		levels[47][10]="1";
		
		levels[48][0]="148";
		levels[48][1]="1";
		levels[48][2]="2";
		levels[48][3]="5";
		levels[48][4]="1";
		levels[48][5]="1.0";
		levels[48][6]="849";
		levels[48][7]="4572";
		levels[48][8]="291";
		levels[48][9]="49";
		levels[48][10]="1";
		
		levels[49][0]="212";
		levels[49][1]="1";
		levels[49][2]="1";
		levels[49][3]="1";
		levels[49][4]="1";
		levels[49][5]="1.0";
		levels[49][6]="849";
		levels[49][7]="4464";
		levels[49][8]="208";
		levels[49][9]="50";
		// Row 49 is the last row the 50-row array can hold. Adding a level needs the first
		// dimension of the array to grow, or the assignment throws ArrayIndexOutOfBoundsException.
		levels[49][10]="1";
	}
	
	
	/**
	 * Reads the unlabelled column 0 and parses it; for index 0 this yields 431. No range check is
	 * made on levelid, so callers must keep it within 0 to 49.
	 */
	public int GetStock(int levelid)
	{
		return Integer.parseInt(levels[levelid][0]);
	}
	
	/**
	 * Parses column 3, which ranges from 1 to 5 in the table.
	 */
	public int GetBoxes(int levelid)
	{
		return Integer.parseInt(levels[levelid][3]);
	}
	
	/**
	 * Parses column 4. In every row it is 1 or 2 and never larger than GetBoxes for the same
	 * index, e.g. row 2 gives 2 of 3.
	 */
	public int GetBoxesToWin(int levelid)
	{
		return Integer.parseInt(levels[levelid][4]);
	}
	
	/**
	 * Returns column 2 as stored, with no parsing, so callers receive the text "0", "1" or "2" and
	 * must convert it themselves if they need a number.
	 */
	public String GetBackgroundSky(int levelid)
	{
		return levels[levelid][2];
	}
	
	/**
	 * Returns column 1 unparsed; every row stores "1" there, so the result is the same for any
	 * valid index.
	 */
	public String GetBackgroundFar(int levelid)
	{
		return levels[levelid][1];
	}
	
	/**
	 * Uses Float.parseFloat because column 5 holds decimal text; row 2 gives 0.5f and every other
	 * row gives 1.0f.
	 */
	public float GetBoxesSize(int levelid)
	{
		return Float.parseFloat(levels[levelid][5]);
	}

	/**
	 * Parses column 6, which is 849 in all 50 rows, so as the table stands the result does not
	 * vary with levelid.
	 */
	public int GetGroundHeight(int levelid)
	{
		return Integer.parseInt(levels[levelid][6]);
	}

	/**
	 * Parses column 7. Values run from 4460 (rows 3 and 27) to 6000 (rows 2 and 26).
	 */
	public int GetFinishX(int levelid)
	{
		return Integer.parseInt(levels[levelid][7]);
	}

	/**
	 * Parses column 8, which pairs with GetFinishX for the same row; e.g. index 0 gives 291
	 * against an X of 4572.
	 */
	public int GetFinishY(int levelid)
	{
		return Integer.parseInt(levels[levelid][8]);
	}
	
	/**
	 * Parses column 9. It equals the index plus one from row 5 on but is permuted within rows 0 to
	 * 4, so index 0 yields 5, not 1.
	 */
	public int GetStockID(int levelid)
	{
		return Integer.parseInt(levels[levelid][9]);
	}
	
	/**
	 * Parses column 10, which holds only 1 or 2 across the table.
	 */
	public int GetFinishID(int levelid)
	{
		return Integer.parseInt(levels[levelid][10]);
	}
}
