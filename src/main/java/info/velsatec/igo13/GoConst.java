/*
 * Shared integer constants and step tables for the Go code, inherited by classes that implement
 * this interface, as Fuseki does. They fix the point states, the indexes read from CheckRound
 * results, the relation codes compared with Kankei.Kankei2Point results, and offset tables for
 * walking neighbours.
 */
package info.velsatec.igo13;

public interface GoConst {
	
	public static final int AUTO_MODE = 0;
	public static final int RELEASE_MODE = 1;
	public static final int SAVE_MODE = 1;

	//石の状態
	public static final int KUU = 0;
	/**
	 * KURO 1 and SIRO 2 swap under XOR with 3 (1 ^ 3 = 2), which Fuseki uses to get the opponent
	 * colour; KUU 0 marks an empty point.
	 */
	public static final int KURO = 1;
	public static final int SIRO = 2;

	/**
	 * These are indexes into the array CheckRound returns; Hen1 sums the entries at 1 and 2.
	 */
	public static final int IS_KAKEME = 1;
	public static final int IS_KAKEME_KAMO = 2;
	public static final int IS_ME = 3;
	public static final int IS_NOT_JI = 4;

	/**
	 * These direction codes share values with other codes here (KK_KOSUMI is also 2), so a
	 * number's meaning depends on the call that produced it.
	 */
	public static final int KK_UP = 0;
	public static final int KK_RIGHT = 1;
	public static final int KK_DOWN = 2;
	public static final int KK_LEFT = 3;
	public static final int KK_KOSUMI = 2;
	public static final int KK_KEIMA = 4;
	public static final int KK_HAZAM = 5;
	/**
	 * MyHen4ken treats relation codes as ordered and skips any above KK_KEIMA (4).
	 */
	public static final int KK_OKEIMA = 7;
	public static final int KK_OHAZAM = 8;
	public static final int KK_OOKEIMA = 11;
	/**
	 * Orthogonal steps in up, right, down, left order; the fifth entry repeats the first, so index
	 * i + 1 stays valid for i up to 3. Interface fields are implicitly static final, but the array
	 * elements can still be changed.
	 */
	int[] addx = { 0, 1, 0, -1, 0 };
	int[] addy = { -1, 0, 1, 0, -1 };
	/**
	 * The first four steps match addx and addy; the last four are the diagonals.
	 */
	int[] roundx = { 0, 1, 0, -1, 1, 1, -1, -1 };
	int[] roundy = { -1, 0, 1, 0, -1, 1, 1, -1 };


	public static final int KK_TUKE = 1;
	public static final int KK_KEN_RIGHT = 9;
	public static final int KK_KEN_UP = 8;
	public static final int KK_KEN_DOWN = 10;
	public static final int KK_KEN_LEFT = 11;
	public static final int KK_KIM_RU = 13;
	public static final int KK_KIM_RD = 14;
	public static final int KK_KIM_DR = 15;
	public static final int KK_KIM_DL = 16;
	public static final int KK_KIM_LD = 17;
	public static final int KK_KIM_LU = 18;
	public static final int KK_KIM_UL= 19;
	public static final int KK_KIM_UR = 12;
	public static final int KK_KSM_RU = 4;
	public static final int KK_KSM_RD = 5;
	public static final int KK_KSM_LD = 6;
	public static final int KK_KSM_LU = 7;
	public static final int KK_KEN2_UP = 24;
	public static final int KK_KEN2_RIGHT = 25;
	public static final int KK_KEN2_DOWN = 26;
	public static final int KK_KEN2_LEFT = 27;
	public static final int KK_KEN3_UP = 44;
	public static final int KK_KEN3_RIGHT = 45;
	public static final int KK_KEN3_DOWN = 46;
	public static final int KK_KEN3_LEFT = 47;
	public static final int KK_HZM_RU = 20;
	public static final int KK_HZM_RD = 21;
	public static final int KK_HZM_LD = 22;
	public static final int KK_HZM_LU = 23;
	public static final int KK_OKIM_RU = 29;
	public static final int KK_OKIM_RD = 30;
	public static final int KK_OKIM_DR = 31;
	public static final int KK_OKIM_DL = 32;
	public static final int KK_OKIM_LD = 33;
	public static final int KK_OKIM_LU = 34;
	public static final int KK_OKIM_UL= 35;
	public static final int KK_OKIM_UR = 28;
	public static final int KK_OHZM_RU = 37;
	public static final int KK_OHZM_RD = 38;
	public static final int KK_OHZM_DR = 39;
	public static final int KK_OHZM_DL = 40;
	public static final int KK_OHZM_LD = 41;
	public static final int KK_OHZM_LU = 42;
	public static final int KK_OHZM_UL= 43;
	public static final int KK_OHZM_UR = 36;
	public static final int KK_OOKIM_RU = 49;
	public static final int KK_OOKIM_RD = 50;
	public static final int KK_OOKIM_DR = 51;
	public static final int KK_OOKIM_DL = 52;
	public static final int KK_OOKIM_LD = 53;
	public static final int KK_OOKIM_LU = 54;
	public static final int KK_OOKIM_UL= 55;
	public static final int KK_OOKIM_UR = 48;

	/**
	 * Gap relation codes; MyHen1 accepts KK_2KEN as well as KK_OKEIMA.
	 */
	final static int KK_1KEN = 3;
	final static int KK_2KEN = 6;
	final static int KK_3KEN = 10;

	public final static int HEN = 3;

}
