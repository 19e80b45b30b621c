/*
 * Computes, for points of a Go board, a 56-slot table describing the stones at fixed offsets up to
 * four lines away, and offers helpers that turn slot numbers and point pairs into coordinates.
 * initKankei copies every point state of a Goban into a framed static grid; the checks read that
 * copy through getStatus and ask the Goban for group, liberty and flag queries. makeKankei clears
 * the shared kankei array and fills it with checkKankeiIsi for a stone or checkKankeiKuu for an
 * empty point, then either stores it on the board for every point or returns it for one point. For
 * a stone, a slot gets a grade from 1 to 4 worked out from which points between and beside are
 * own, enemy, empty or edge; for an empty point, a slot gets the raw state of the target when the
 * way to it is clear. Because board, grid and table are static, initKankei must come first, and
 * each computation overwrites the previous table.
 */
package info.velsatec.igo13;

import android.graphics.Point;

/**
 * All members are static: one board reference, one cached copy of its point states and one result
 * array are shared by every call, so computing a second point overwrites the first point's table.
 */
public class Kankei implements GoConst {
    /**
     * Board whose states initKankei copies. The stone checks ask it about groups, liberties and
     * flags, and makeKankei() writes its results back into it.
     */
    private static Goban Board;
    /**
     * Indexed [x][y], with 1..banSize on the board and 0 and banSize+1 as a frame set to 3; 21
     * cells per side hold a 19-line board plus that frame. A cell holds 0 for empty, 3 for
     * off-board, and otherwise a colour whose opponent is colour ^ 3.
     */
    private static int status[][] = new int[21][21];	// A statusTable of a Board
    /**
     * Slot i describes the point getPointKankei(x, y, i) returns: 0–3 one step straight, 4–7 one
     * step diagonal, 8–11 two straight, 12–19 offset (1,2), 20–23 (2,2), 24–27 three straight,
     * 28–35 (1,3), 36–43 (2,3), 44–47 four straight, 48–55 (1,4). A slot holding 0 had nothing
     * recorded.
     */
    private static int kankei[] = new int[56];		 	// relation values for the 56 surrounding points

    /**
     * Offset tables come in x/y pairs indexed by direction k. In the four-entry tables, entry k+1
     * is entry k turned a quarter turn clockwise with y growing downward, e.g. (1,-1), (1,1),
     * (-1,1), (-1,-1). ksm gives the diagonal; ksmc1 and ksmc2 give the two orthogonal neighbours
     * that the diagonal shares with the centre.
     */
    private static int ksmx[] = {1, 1, -1, -1}, ksmy[] = {-1, 1, 1, -1};	// kosumi
    private static int ksmc1x[] = {0, 1, 0, -1}, ksmc1y[] = {-1, 0, 1, 0};
    private static int ksmc2x[] = {1, 0, -1, 0}, ksmc2y[] = {0, 1, 0, -1};
    private static int ksmc3x[] = {-1, 1, 1, -1}, ksmc3y[] = {-1, -1, 1, 1};
    private static int ksmc4x[] = {1, -1, -1, 1}, ksmc4y[] = {1, 1, -1, -1};
    private static int ksmc5x[] = {-1, 0, 1, 0}, ksmc5y[] = {0, -1, 0, 1};
    private static int ksmc6x[] = {0, -1, 0, 1}, ksmc6y[] = {1, 0, -1, 0};
    /**
     * Points two, three and four steps straight out in direction k; for k = 0 these are (0,-2),
     * (0,-3) and (0,-4), matching slots 8, 24 and 44.
     */
    private static int ken1x[] = {0, 2, 0, -2}, ken1y[] = {-2, 0, 2, 0};	// ken
    private static int ken2x[] = {0, 3, 0, -3}, ken2y[] = {-3, 0, 3, 0};
    private static int ken3x[] = {0, 4, 0, -4}, ken3y[] = {-4, 0, 4, 0};
    /**
     * kenc tables give points beside the straight line. For k = 0, kenc1/kenc2 flank the first
     * step at (-1,-1)/(1,-1), kenc3/kenc4 flank the second, kenc7/kenc8 the third and kenc9/kenc0
     * the fourth, while kenc5/kenc6 are the centre's own side neighbours. The A variables in
     * Ken1or2or3 follow the odd-numbered tables (minus-x side for k = 0), the B variables the even
     * ones and kenc0.
     */
    private static int kenc1x[] = {-1, 1, 1, -1}, kenc1y[] = {-1, -1, 1, 1};
    private static int kenc2x[] = {1, 1, -1, -1}, kenc2y[] = {-1, 1, 1, -1};
    private static int kenc3x[] = {-1, 2, 1, -2}, kenc3y[] = {-2, -1, 2, 1};
    private static int kenc4x[] = {1, 2, -1, -2}, kenc4y[] = {-2, 1, 2, -1};
    private static int kenc5x[] = {-1, 0, 1, 0}, kenc5y[] = {0, -1, 0, 1};
    private static int kenc6x[] = {1, 0, -1, 0}, kenc6y[] = {0, 1, 0, -1};
    private static int kenc7x[] = {-1, 3, 1, -3}, kenc7y[] = {-3, -1, 3, 1};
    private static int kenc8x[] = {1, 3, -1, -3}, kenc8y[] = {-3, 1, 3, -1};
    private static int kenc9x[] = {-1, 4, 1, -4}, kenc9y[] = {-4, -1, 4, 1};
    private static int kenc0x[] = {1, 4, -1, -4}, kenc0y[] = {-4, 1, 4, -1};
    /**
     * The letter-suffixed kenc tables reach two columns out, for k = 0: a/b at row -1, c/d at -2,
     * e/f at -3, g/h at row 0 and i/j at -4, with the first of each pair on the minus-x side.
     */
    private static int kencax[] = {-2, 1, 2, -1}, kencay[] = {-1, -2, 1, 2};
    private static int kencbx[] = {2, 1, -2, -1}, kencby[] = {-1, 2, 1, -2};
    private static int kenccx[] = {-2, 2, 2, -2}, kenccy[] = {-2, -2, 2, 2};
    private static int kencdx[] = {2, 2, -2, -2}, kencdy[] = {-2, 2, 2, -2};
    private static int kencex[] = {-2, 3, 2, -3}, kencey[] = {-3, -2, 3, 2};
    private static int kencfx[] = {2, 3, -2, -3}, kencfy[] = {-3, 2, 3, -2};
    private static int kencgx[] = {-2, 0, 2, 0}, kencgy[] = {0, -2, 0, 2};
    private static int kenchx[] = {2, 0, -2, 0}, kenchy[] = {0, 2, 0, -2};
    private static int kencix[] = {-2, 4, 2, -4}, kenciy[] = {-4, -2, 4, 2};
    private static int kencjx[] = {2, 4, -2, -4}, kencjy[] = {-4, 2, 4, -2};

    /**
     * In the eight-entry tables, entry k+2 is entry k turned a quarter turn and each odd entry
     * mirrors the even one before it. kim therefore lists (1,-2), (2,-1), (2,1), (1,2), (-1,2),
     * (-2,1), (-2,-1), (-1,-2), the same order as slots 12–19.
     */
    private static int kimx[] = {1, 2, 2, 1, -1, -2, -2, -1}, kimy[] = {-2, -1, 1, 2, 2, 1, -1, -2};	// keima
    /**
     * For k = 0 (target (1,-2)): kimc1 (0,-1) and kimc3 (1,-1) lie between centre and target;
     * kimc2 is (1,0), kimc4 (0,-2), kimc5 (2,0), kimc6 (0,-3), kimc7 (-1,-1), kimc8 (2,-1), kimc9
     * (-1,-2) and kimc0 (2,-2).
     */
    private static int kimc1x[] = {0, 1, 1, 0, 0, -1, -1, 0}, kimc1y[] = {-1, 0, 0, 1, 1, 0, 0, -1};
    private static int kimc2x[] = {1, 0, 0, 1, -1, 0, 0, -1}, kimc2y[] = {0, -1, 1, 0, 0, 1, -1, 0};
    private static int kimc3x[] = {1, 1, 1, 1, -1, -1, -1, -1}, kimc3y[] = {-1, -1, 1, 1, 1, 1, -1, -1};
    private static int kimc4x[] = {0, 2, 2, 0, 0, -2, -2, 0}, kimc4y[] = {-2, 0, 0, 2, 2, 0, 0, -2};
    private static int kimc5x[] = {2, 0, 0, 2, -2, 0, 0, -2}, kimc5y[] = {0, -2, 2, 0, 0, 2, -2, 0};
    /**
     * okim and ookim extend the same pattern to (1,-3) and (1,-4) for k = 0, feeding slots 28–35
     * and 48–55.
     */
    private static int okimx[] = {1, 3, 3, 1, -1, -3, -3, -1}, okimy[] = {-3, -1, 1, 3, 3, 1, -1, -3};
    private static int kimc6x[] = {0, 3, 3, 0, 0, -3, -3, 0}, kimc6y[] = {-3, 0, 0, 3, 3, 0, 0, -3};
    private static int kimc7x[] = {-1, 1, 1, -1, 1, -1, -1, 1}, kimc7y[] = {-1, 1, -1, 1, 1, -1, 1, -1};
    private static int kimc8x[] = {2, 1, 1, 2, -2, -1, -1, -2}, kimc8y[] = {-1, -2, 2, 1, 1, 2, -2, -1};
    private static int kimc9x[] = {-1, 2, 2, -1, 1, -2, -2, 1}, kimc9y[] = {-2, 1, -1, 2, 2, -1, 1, -2};
    private static int kimc0x[] = {2, 2, 2, 2, -2, -2, -2, -2}, kimc0y[] = {-2, -2, 2, 2, 2, 2, -2, -2};
    private static int ookimx[] = {1, 4, 4, 1, -1, -4, -4, -1}, ookimy[] = {-4, -1, 1, 4, 4, 1, -1, -4};
    /**
     * For k = 0: kimca is (-1,-3), kimcb (2,-3), kimcc (0,-4), kimcd (-1,-4), kimce (-1,0) and
     * kimcf (2,-4).
     */
    private static int kimcax[] = {-1, 3, 3, -1, 1, -3, -3, 1}, kimcay[] = {-3, 1, -1, 3, 3, -1, 1, -3};
    private static int kimcbx[] = {2, 3, 3, 2, -2, -3, -3, -2}, kimcby[] = {-3, -2, 2, 3, 3, 2, -2, -3};
    private static int kimccx[] = {0, 4, 4, 0, 0, -4, -4, 0}, kimccy[] = {-4, 0, 0, 4, 4, 0, 0, -4};
    private static int kimcdx[] = {-1, 4, 4, -1, 1, -4, -4, 1}, kimcdy[] = {-4, 1, -1, 4, 4, -1, 1, -4};
    private static int kimcex[] = {-1, 0, 0, -1, 1, 0, 0, 1}, kimcey[] = {0, 1, -1, 0, 0, -1, 1, 0};
    private static int kimcfx[] = {2, 4, 4, 2, -2, -4, -4, -2}, kimcfy[] = {-4, -2, 2, 4, 4, 2, -2, -4};
    private static int kimcgx[] = {3, 1, 1, 3, -3, -1, -1, -3}, kimcgy[] = {-1, -3, 3, 1, 1, 3, -3, -1};
    private static int kimchx[] = {3, 2, 2, 3, -3, -2, -2, -3}, kimchy[] = {-2, -3, 3, 2, 2, 3, -3, -2};
    private static int oohzmx[] = {2, 4, 4, 2, -2, -4, -4, -2}, oohzmy[] = {-4, -2, 2, 4, 4, 2, -2, -4};
    private static int ooohzmx[] = {3, 3, -3, -3}, ooohzmy[] = {-3, 3, 3, -3};
    /**
     * hzm is the two-step diagonal, (2,-2) for k = 0. hzmc1/hzmc2 are (0,-1)/(1,0), hzmc3/hzmc4
     * are (1,-2)/(2,-1) and hzmc5/hzmc6 are (0,-2)/(2,0).
     */
    private static int hzmx[] = {2, 2, -2, -2}, hzmy[] = {-2, 2, 2, -2};
    private static int hzmc1x[] = {0, 1, 0, -1}, hzmc1y[] = {-1, 0, 1, 0};
    private static int hzmc2x[] = {1, 0, -1, 0}, hzmc2y[] = {0, 1, 0, -1};
    private static int hzmc3x[] = {1, 2, -1, -2}, hzmc3y[] = {-2, 1, 2, -1};
    private static int hzmc4x[] = {2, 1, -2, -1}, hzmc4y[] = {-1, 2, 1, -2};
    private static int hzmc5x[] = {0, 2, 0, -2}, hzmc5y[] = {-2, 0, 2, 0};
    private static int hzmc6x[] = {2, 0, -2, 0}, hzmc6y[] = {0, 2, 0, -2};
    private static int hzmc7x[] = {2, 3, -2, -3}, hzmc7y[] = {-3, 2, 3, -2};
    private static int hzmc8x[] = {3, 2, -3, -2}, hzmc8y[] = {-2, 3, 2, -3};
    private static int hzmc9x[] = {1, 3, -1, -3}, hzmc9y[] = {-3, 1, 3, -1};
    private static int hzmc0x[] = {3, 1, -3, -1}, hzmc0y[] = {-1, 3, 1, -3};
    /**
     * ohzm gives the (2,3)-type targets of slots 36–43. For k = 0 the target is (2,-3), and
     * helpers c1..c8 are (0,-1), (1,0), (1,-1), (0,-2), (1,-2), (2,-1), (2,-2) and (1,-3).
     */
    private static int ohzmx[] = {2, 3, 3, 2, -2, -3, -3, -2}, ohzmy[] = {-3, -2, 2, 3, 3, 2, -2, -3};
    private static int ohzmc1x[] = {0, 1, 1, 0, 0, -1, -1, 0}, ohzmc1y[] = {-1, 0, 0, 1, 1, 0, 0, -1};
    private static int ohzmc2x[] = {1, 0, 0, 1, -1, 0, 0, -1}, ohzmc2y[] = {0, -1, 1, 0, 0, 1, -1, 0};
    private static int ohzmc3x[] = {1, 1, 1, 1, -1, -1, -1, -1}, ohzmc3y[] = {-1, -1, 1, 1, 1, 1, -1, -1};
    private static int ohzmc4x[] = {0, 2, 2, 0, 0, -2, -2, 0}, ohzmc4y[] = {-2, 0, 0, 2, 2, 0, 0, -2};
    private static int ohzmc5x[] = {1, 2, 2, 1, -1, -2, -2, -1}, ohzmc5y[] = {-2, -1, 1, 2, 2, 1, -1, -2};
    private static int ohzmc6x[] = {2, 1, 1, 2, -2, -1, -1, -2}, ohzmc6y[] = {-1, -2, 2, 1, 1, 2, -2, -1};
    private static int ohzmc7x[] = {2, 2, 2, 2, -2, -2, -2, -2}, ohzmc7y[] = {-2, -2, 2, 2, 2, 2, -2, -2};
    private static int ohzmc8x[] = {1, 3, 3, 1, -1, -3, -3, -1}, ohzmc8y[] = {-3, -1, 1, 3, 3, 1, -1, -3};

    /**
     * Must run before makeKankei or any check, and again whenever the board changes, because every
     * later lookup reads only the copy taken here.
     */
    public static void initKankei(Goban p) {
        Board = p;
        int banSize = p.getBanSize();
        // Writes 3 all around the frame, rows and columns 0 and banSize+1 including the corners;
        // for banSize 19 that is indexes 0 and 20.
        for (int i = 0; i <= banSize + 1; i++) {
            status[0][i] = 3;
            status[banSize + 1][i] = 3;
            status[i][0] = 3;
            status[i][banSize + 1] = 3;
        }
        for (int iy = 1; iy <= banSize; iy++) {
            for (int ix = 1; ix <= banSize; ix++) {
                status[ix][iy] = Board.getStatus(ix, iy);
            }
        }
    }

    /**
     * Rebuilds the relation table of every board point in row order (y outer, x inner) and stores
     * each table in the board.
     */
    public static void makeKankei() {
        int banSize = Board.getBanSize();
        for (int iy = 1; iy <= banSize; iy++) {
            for (int ix = 1; ix <= banSize; ix++) {
                // Clearing first is required: each check writes only the slots its conditions
                // reach, and any slot left untouched must read 0 rather than the previous point's
                // value.
                initKankei56();
                if (status[ix][iy] == 0) {
                    checkKankeiKuu(ix, iy);
                } else {
                    checkKankeiIsi(ix, iy);
                }
                // The same static array is passed for every point, and it is cleared and refilled
                // on the next iteration.
                Board.setLocateKankei(ix, iy, kankei);
            }
        }
    }

    /**
     * Computes one point's table from the cached grid without storing it on the board. The
     * returned reference is the shared array, so a later makeKankei call changes its contents. The
     * point must lie inside the 21x21 grid.
     */
    public static int[] makeKankei(Point p) {
        initKankei56();
        int x = p.x, y = p.y;
        if (status[x][y] == 0) {
            checkKankeiKuu(x, y);
        } else {
            checkKankeiIsi(x, y);
        }
        return kankei;
    }

    /**
     * Zeroes all 56 slots; every check relies on starting from this state.
     */
    public static void initKankei56() {
        for (int i = 0; i < 56; i++) {
            kankei[i] = 0;
        }
    }

    /******************************************************************************************
     *checkKankeiIsi
     ******************************************************************************************/
    public static void checkKankeiIsi(int x, int y) {
        // Runs the checks for a stone point. The five groups write disjoint slots (Kosumi4 4–7;
        // Ken1or2or3 0–3, 8–11, 24–27, 44–47; Keima8 12–19, 28–35, 48–55; Hazama4 20–23; Hazama8
        // 36–43), so their order does not change the result.
        for (int i = 0; i < 4; i++) {
            Kosumi4(i, x, y);
        }
        for (int i = 0; i < 4; i++) {
            Ken1or2or3(i, x, y);
        }
        for (int i = 0; i < 8; i++) {
            Keima8(i, x, y);
        }
        for (int i = 0; i < 4; i++) {
            Hazama4(i, x, y);
        }
        for (int i = 0; i < 8; i++) {
            Hazama8(i, x, y);
        }
    }

    /**
     * Grades the diagonal in direction k for the stone at (x,y) into slot 4+k. An enemy there
     * gives 4. An own stone there gives 1 to 3 when neither shared neighbour is own. An empty or
     * edge diagonal, or an own link through a neighbour, writes nothing.
     */
    public static void Kosumi4(int k, int x, int y) {
        int myIro = status[x][y];
        // Colours pair up under XOR with 3, so enIro is the other colour; this only holds when
        // (x,y) contains a stone.
        int enIro = myIro ^ 3;
        int statusKsm = getStatus(ksmx[k] + x, ksmy[k] + y);	// diagonal point
        if (statusKsm != myIro) {
            if (statusKsm != enIro) {					// empty or edge
                return;
            }
            if (k == 0) {								// enemy on the diagonal
                kankei[4] = 4;
            } else if (k == 1) {
                kankei[5] = 4;
            } else if (k == 2) {
                kankei[6] = 4;
            } else if (k == 3) {
                kankei[7] = 4;
            }
            return;
        }
        // Q1 and Q2 are the two points adjacent to both the stone and the diagonal; an own stone
        // on either returns with slot 4+k left at 0.
        int Q1x = x + ksmc1x[k], Q1y = y + ksmc1y[k];
        int statusQ1 = getStatus(Q1x, Q1y);
        if (statusQ1 == myIro) {						// already connected through Q1
            return;
        }
        int T, U;
        if (statusQ1 == enIro) {						// enemy on Q1
            U = 0;
            // T counts live enemy stones on Q1/Q2. A stone the board reports dead still counts
            // when its chain is one stone with one liberty and CheckTateYoko for that liberty
            // gives 4 for the chain's colour plus index 3 combined.
            if (Board.getDeath(Q1x, Q1y)) {
                T = 0;
                Ren R1 = Board.getRen(Q1x, Q1y);
                if (R1.getIsiSu() == 1 && R1.getRoundKuuSu() == 1) {
                    Point Pkuu = R1.getRkuuL(0);
                    int t = R1.getIsiIro();
                    int iTateYoko[] = Board.CheckTateYoko(Pkuu);
                    if ((iTateYoko[t] + iTateYoko[3]) == 4) {
                        T = 1;
                    }
                }
            } else {
                T = 1;
            }
        } else if (statusQ1 == 0 && (Board.getUtenai(enIro, Q1x, Q1y) || Board.getUtuTrr(enIro, Q1x, Q1y))) {
            T = 0;
            U = 1;
        } else {
            T = 0;
            U = 0;
        }
        int Q2x = x + ksmc2x[k], Q2y = y + ksmc2y[k];
        int statusQ2 = getStatus(Q2x, Q2y);
        if (statusQ2 == myIro) {						// already connected through Q2
            return;
        }
        // Same test as for Q1, except that U is never cleared here, so a flagged empty Q1 keeps U
        // = 1.
        if (statusQ2 == enIro) {						// enemy on Q2
            if (Board.getDeath(Q2x, Q2y)) {
                Ren R2 = Board.getRen(Q2x, Q2y);
                if (R2.getIsiSu() == 1 && R2.getRoundKuuSu() == 1) {
                    Point Pkuu = R2.getRkuuL(0);
                    int t = R2.getIsiIro();
                    int iTateYoko[] = Board.CheckTateYoko(Pkuu);
                    if ((iTateYoko[t] + iTateYoko[3]) == 4) {
                        T++;
                    }
                }
            } else {
                T++;
            }
        } else if (statusQ2 == 0 && (Board.getUtenai(enIro, Q2x, Q2y) || Board.getUtuTrr(enIro, Q2x, Q2y))) {
            U = 1;
        }
        // The grade is T + 1 unless U is set. A live enemy on Q1 with a plain empty Q2 gives 1 + 1
        // = 2, live enemies on both give 3, and an enemy on Q1 with a flagged empty Q2 gives 1.
        int ken = ((U == 1) ? 0 : T) + 1;
        if (k == 0) {
            kankei[4] = ken;
        } else if (k == 1) {
            kankei[5] = ken;
        } else if (k == 2) {
            kankei[6] = ken;
        } else if (k == 3) {
            kankei[7] = ken;
        }
    }

    /**
     * Any coordinate below 1 or above 19 returns 3 without indexing the array, so offsets reaching
     * past the 21-cell grid never throw; other coordinates read the cached grid.
     */
    private static int getStatus(int x, int y) {
        int ret = 0;
        if (x < 1) {
            ret = 3;
        } else if (y < 1) {
            ret = 3;
        } else if (x > 19) {
            ret = 3;
        } else if (y > 19) {
            ret = 3;
        } else {
            ret = status[x][y];
        }
        return ret;
    }

    /**
     * Fills the table for an empty point. Each direction records the raw state of a target point
     * (a colour, or 3 for the edge where allowed) when the points between it and the centre are
     * empty. The four groups write disjoint slots, and slots 48–55 stay 0.
     */
    public static void checkKankeiKuu(int x, int y) {
        for (int i = 0; i < 4; i++) {
            Kosumi4Kuu(i, x, y);
        }
        for (int i = 0; i < 4; i++) {
            Ken0123Kuu(i, x, y);
        }
        for (int i = 0; i < 8; i++) {
            Keima8Kuu(i, x, y);
        }
        for (int i = 0; i < 8; i++) {
            Hazama8Kuu(i, x, y);
        }
    }

    /**
     * ptt + dir ==> ptt (2,2) + 26 ==> (2,5)
     */
    public static Point getPointKankei(Point pttIn, int Da) {
        // Delegates to the coordinate form; pttIn itself is not changed.
        return getPointKankei(pttIn.x, pttIn.y, Da);
    }

    /**
     * Returns a new point moved by the offset that slot Da of the kankei table refers to, so
     * getPointKankei(x, y, i) locates the point kankei[i] describes. A Da outside 0–55 returns an
     * unmoved copy of (x,y). No bounds are checked: (1,1) with Da 47 gives (-3,1).
     */
    public static Point getPointKankei(int x, int y, int Da) {
        Point ptt = new Point(x, y);
        // The range tests only narrow the chain; inside each block a single equality test picks
        // the offset.
        if (Da < 28) {						// 0--27
            if (Da < 12) {					// 0--11
                if (Da == 0) {
                    ptt.y = y - 1;
                } else if (Da == 1) {
                    ptt.x = x + 1;
                } else if (Da == 2) {
                    ptt.y = y + 1;
                } else if (Da == 3) {
                    ptt.x = x - 1;
                } else if (Da == 4) {
                    ptt.x = x + 1;
                    ptt.y = y - 1;
                } else if (Da == 5) {
                    ptt.x = x + 1;
                    ptt.y = y + 1;
                } else if (Da == 6) {
                    ptt.x = x - 1;
                    ptt.y = y + 1;
                } else if (Da == 7) {
                    ptt.x = x - 1;
                    ptt.y = y - 1;
                } else if (Da == 8) {
                    ptt.y = y - 2;
                } else if (Da == 9) {
                    ptt.x = x + 2;
                } else if (Da == 10) {
                    ptt.y = y + 2;
                } else if (Da == 11) {
                    ptt.x = x - 2;
                }
            } else {						// 12---27
                if (Da == 12) {
                    ptt.x = x + 1;
                    ptt.y = y - 2;
                } else if (Da == 13) {
                    ptt.x = x + 2;
                    ptt.y = y - 1;
                } else if (Da == 14) {
                    ptt.x = x + 2;
                    ptt.y = y + 1;
                } else if (Da == 15) {
                    ptt.x = x + 1;
                    ptt.y = y + 2;
                } else if (Da == 16) {
                    ptt.x = x - 1;
                    ptt.y = y + 2;
                } else if (Da == 17) {
                    ptt.x = x - 2;
                    ptt.y = y + 1;
                } else if (Da == 18) {
                    ptt.x = x - 2;
                    ptt.y = y - 1;
                } else if (Da == 19) {
                    ptt.x = x - 1;
                    ptt.y = y - 2;
                } else if (Da == 20) {
                    ptt.x = x + 2;
                    ptt.y = y - 2;
                } else if (Da == 21) {
                    ptt.x = x + 2;
                    ptt.y = y + 2;
                } else if (Da == 22) {
                    ptt.x = x - 2;
                    ptt.y = y + 2;
                } else if (Da == 23) {
                    ptt.x = x - 2;
                    ptt.y = y - 2;
                } else if (Da == 24) {
                    ptt.y = y - 3;
                } else if (Da == 25) {
                    ptt.x = x + 3;
                } else if (Da == 26) {
                    ptt.y = y + 3;
                } else if (Da == 27) {
                    ptt.x = x - 3;
                }
            }
        } else {							// 28----55
            if (Da < 44) {					// 28----43
                if (Da == 28) {
                    ptt.x = x + 1;
                    ptt.y = y - 3;
                } else if (Da == 29) {
                    ptt.x = x + 3;
                    ptt.y = y - 1;
                } else if (Da == 30) {
                    ptt.x = x + 3;
                    ptt.y = y + 1;
                } else if (Da == 31) {
                    ptt.x = x + 1;
                    ptt.y = y + 3;
                } else if (Da == 32) {
                    ptt.x = x - 1;
                    ptt.y = y + 3;
                } else if (Da == 33) {
                    ptt.x = x - 3;
                    ptt.y = y + 1;
                } else if (Da == 34) {
                    ptt.x = x - 3;
                    ptt.y = y - 1;
                } else if (Da == 35) {
                    ptt.x = x - 1;
                    ptt.y = y - 3;
                } else if (Da == 36) {
                    ptt.x = x + 2;
                    ptt.y = y - 3;
                } else if (Da == 37) {
                    ptt.x = x + 3;
                    ptt.y = y - 2;
                } else if (Da == 38) {
                    ptt.x = x + 3;
                    ptt.y = y + 2;
                } else if (Da == 39) {
                    ptt.x = x + 2;
                    ptt.y = y + 3;
                } else if (Da == 40) {
                    ptt.x = x - 2;
                    ptt.y = y + 3;
                } else if (Da == 41) {
                    ptt.x = x - 3;
                    ptt.y = y + 2;
                } else if (Da == 42) {
                    ptt.x = x - 3;
                    ptt.y = y - 2;
                } else if (Da == 43) {
                    ptt.x = x - 2;
                    ptt.y = y - 3;
                }
            } else {						// 44----55
                if (Da == 44) {
                    ptt.y = y - 4;
                } else if (Da == 45) {
                    ptt.x = x + 4;
                } else if (Da == 46) {
                    ptt.y = y + 4;
                } else if (Da == 47) {
                    ptt.x = x - 4;
                } else if (Da == 48) {
                    ptt.x = x + 1;
                    ptt.y = y - 4;
                } else if (Da == 49) {
                    ptt.x = x + 4;
                    ptt.y = y - 1;
                } else if (Da == 50) {
                    ptt.x = x + 4;
                    ptt.y = y + 1;
                } else if (Da == 51) {
                    ptt.x = x + 1;
                    ptt.y = y + 4;
                } else if (Da == 52) {
                    ptt.x = x - 1;
                    ptt.y = y + 4;
                } else if (Da == 53) {
                    ptt.x = x - 4;
                    ptt.y = y + 1;
                } else if (Da == 54) {
                    ptt.x = x - 4;
                    ptt.y = y - 1;
                } else if (Da == 55) {
                    ptt.x = x - 1;
                    ptt.y = y - 4;
                }
            }
        }
        return ptt;
    }

    /**
     * Grades the straight line from a stone in direction k: slot k for the adjacent point, 8+k for
     * two away, 24+k for three away and 44+k for four away. Points beside the line are tallied for
     * side A and side B. Many combinations of enemy stones, own stones and edges end the search
     * before a later slot is written.
     */
    public static void Ken1or2or3(int k, int x, int y) {
        int myIro = status[x][y];
        int enIro = myIro ^ 3;
        int adx = x + addx[k], ady = y + addy[k];
        int status1 = getStatus(adx, ady);						// adjacent point
        // An own stone or the edge next to the stone blocks the whole direction, and no slot for k
        // is written at any distance.
        if (status1 == 3 || status1 == myIro) {				// edge or own stone
            return;
        }
        int U;
        // U = 1 when the adjacent point is empty and getUtuTrr holds there for the enemy colour.
        // Later it removes the flank stones from S and, at two away, forces grade 1.
        if (status1 == 0 && Board.getUtuTrr(enIro, adx, ady)) {
            U = 1;
        } else {
            U = 0;
        }
        int S, T;
        // S counts stones on the adjacent point and its flanks, and T counts enemy stones on the
        // line itself. An adjacent enemy also sets slot k to 4.
        if (status1 == enIro) {						// enemy on the adjacent point
            if (k == 0) {
                kankei[0] = 4;
            } else if (k == 1) {
                kankei[1] = 4;
            } else if (k == 2) {
                kankei[2] = 4;
            } else if (k == 3) {
                kankei[3] = 4;
            }
            S = 1;
            T = 1;
        } else {
            S = 0;
            T = 0;
        }

        // counters for the two sides of the line
        int V, enA, myA, edgeA, touchA;
        // Flank on side A of the adjacent point. enA counts enemies on side A, touchA the enemies
        // on the flanks of the first two steps, myA own stones and edgeA edge points; V counts
        // edges among the two first-step flanks.
        int status2 = getStatus(x + kenc1x[k], y + kenc1y[k]);
        if (status2 == enIro) {
            S++;
            V = 0;
            enA = 1;
            touchA = 1;
            myA = 0;
            edgeA = 0;
        } else if (status2 == myIro) {
            S++;
            V = 0;
            enA = 0;
            touchA = 0;
            myA = 1;
            edgeA = 0;
        } else if (status2 == 3) {
            V = 1;
            enA = 0;
            touchA = 0;
            myA = 0;
            edgeA = 1;
        } else {
            V = 0;
            enA = 0;
            touchA = 0;
            myA = 0;
            edgeA = 0;
        }

        int status3 = getStatus(x + kenc2x[k], y + kenc2y[k]);
        // An empty adjacent point with both flanks own or edge records nothing in this direction.
        if ((status2 == myIro || status2 == 3) && (status3 == myIro || status3 == 3) && status1 == 0) {
            return;
        }
        int enB, myB, edgeB, touchB;
        if (status3 == enIro) {
            S++;
            enB = 1;
            touchB = 1;
            myB = 0;
            edgeB = 0;
        } else if (status3 == myIro) {
            S++;
            enB = 0;
            touchB = 0;
            myB = 1;
            edgeB = 0;
        } else if (status3 == 3) {
            V++;
            enB = 0;
            touchB = 0;
            myB = 0;
            edgeB = 1;
        } else {
            enB = 0;
            touchB = 0;
            myB = 0;
            edgeB = 0;
        }
        // Three or more stones or edges among the adjacent point and its flanks stop the search;
        // e.g. an adjacent enemy plus enemies on both flanks gives S = 3.
        if ((S + V) >= 3) {
            return;
        }
        // A flagged empty adjacent point removes the flank stones from S before the later totals,
        // while edges in V still count.
        if (U == 1) {
            S = 0;
        }

        int S2, V2;
        // status4 and status5 flank the point two away. S2 and V2 count stones and edges there,
        // and the side tallies are extended.
        int status4 = getStatus(x + kenc3x[k], y + kenc3y[k]);
        if (status4 == enIro) {
            enA++;
            touchA++;
            S2 = 1;
            V2 = 0;
        } else if (status4 == myIro) {
            myA++;
            S2 = 1;
            V2 = 0;
        } else if (status4 == 3) {
            edgeA++;
            S2 = 0;
            V2 = 1;
        } else {
            S2 = 0;
            V2 = 0;
        }
        int status5 = getStatus(x + kenc4x[k], y + kenc4y[k]);
        if (status5 == enIro) {
            S2++;
            enB++;
            touchB++;
        } else if (status5 == myIro) {
            S2++;
            myB++;
        } else if (status5 == 3) {
            V2++;
            edgeB++;
        }

        // status6 and status7 are the stone's own side neighbours; only enemies there are tallied.
        int status6 = getStatus(x + kenc5x[k], y + kenc5y[k]);
        if (status6 == enIro) {
            enA++;
        }
        int status7 = getStatus(x + kenc6x[k], y + kenc6y[k]);
        if (status7 == enIro) {
            enB++;
        }
        // Enemies on both sides together with an adjacent enemy leave nothing more to record.
        if (enA > 0 && enB > 0 && T > 0) {
            return;
        }
        // Points two columns out from the line, for k = 0: c7/c8 at row -1, c9/c10 at row -2 and
        // c11/c12 at row 0, the odd one on side A.
        int c7 = getStatus(x + kencax[k], y + kencay[k]);
        int c8 = getStatus(x + kencbx[k], y + kencby[k]);
        int c9 = getStatus(x + kenccx[k], y + kenccy[k]);
        int c10 = getStatus(x + kencdx[k], y + kencdy[k]);
        int c11 = getStatus(x + kencgx[k], y + kencgy[k]);
        int c12 = getStatus(x + kenchx[k], y + kenchy[k]);

        // Two away empty or enemy: this branch may mark slot 8+k and then looks further along the
        // line for slots 24+k and 44+k. Two away own or edge skips to the grading of slot 8+k near
        // the end.
        int statusAn1 = getStatus(x + ken1x[k], y + ken1y[k]);		// two points away
        if (statusAn1 != myIro && statusAn1 != 3) {
            // An enemy two away behind an empty adjacent point sets slot 8+k to 4 before any of
            // the exits below.
            if (statusAn1 == enIro && status1 == 0) {
                if (k == 0) {
                    kankei[8] = 4;
                } else if (k == 1) {
                    kankei[9] = 4;
                } else if (k == 2) {
                    kankei[10] = 4;
                } else if (k == 3) {
                    kankei[11] = 4;
                }
            }
            // Own stones on both flanks of the two-away point end the direction.
            if (status4 == myIro && status5 == myIro) {
                return;
            }
            // An enemy two away counts both as a flank stone and as a line stone.
            if (statusAn1 == enIro) {
                S2++;
                T++;
            }
            // T = 2 means enemies both adjacent and two away.
            if (T == 2) {
                return;
            }
            // An enemy flank with an edge on the other flank gives S2 + V2 = 2 and is still
            // allowed; an enemy two away as well makes 3 and stops.
            if (S2 + V2 >= 3) {
                return;
            }
            // sum counts stones around the first two steps, and total adds the edges. Four or more
            // stop, e.g. S = 1, V = 1, S2 = 1, V2 = 1.
            int sum = S + S2;
            int total = V + sum + V2;
            if (total >= 4) {
                return;
            }
            // Three stones or edges stop the search when each side holds something.
            if (total >= 3 && enA + edgeA + myA > 0 && enB + edgeB + myB > 0) {
                return;
            }
            // Parsed as (myA <= 0 && myB <= 0) || T != 0: an own flank stone on either side ends
            // the search unless an enemy lies on the line.
            if (myA <= 0 && myB <= 0 || T != 0) {
                // c13/c14 flank the point three away; T2 counts enemies there, and those enemies
                // also extend the side tallies.
                int statusAn2 = getStatus(x + ken2x[k], y + ken2y[k]);	// three points away
                int c13 = getStatus(x + kenc7x[k], y + kenc7y[k]);
                int T2;
                if (c13 == enIro) {
                    enA++;
                    T2 = 1;
                } else {
                    T2 = 0;
                }
                int c14 = getStatus(x + kenc8x[k], y + kenc8y[k]);
                if (c14 == enIro) {
                    enB++;
                    T2++;
                }
                // Own stones on both flanks of the three-away point end the direction.
                if (c13 == myIro && c14 == myIro) {
                    return;
                }
                // When both sides hold something, any of these ends the direction: an enemy on the
                // line, an enemy touching one side with an enemy on the other, enemies on both
                // side neighbours, or enemies on both third-step flanks.
                if (enA + edgeA + myA > 0 && enB + edgeB + myB > 0) {
                    if (T > 0) {
                        return;
                    }
                    if (touchA > 0 && enB > 0) {
                        return;
                    }
                    if (touchB > 0 && enA > 0) {
                        return;
                    }
                    if (status6 == enIro && status7 == enIro) {
                        return;
                    }
                    if (c13 == enIro && c14 == enIro) {
                        return;
                    }
                }
                // With an enemy on the line, an enemy on one side together with an enemy two
                // columns out on the other side at row -1 or -2 ends the direction.
                if (T > 0) {
                    if (touchA > 0 || enA > 0) {
                        if (c8 == enIro) {
                            return;
                        }
                        if (c10 == enIro) {
                            return;
                        }
                    }
                    if (touchB > 0 || enB > 0) {
                        if (c7 == enIro) {
                            return;
                        }
                        if (c9 == enIro) {
                            return;
                        }
                    }
                    if ((c7 == enIro || c9 == enIro) && (c8 == enIro || c10 == enIro)) {
                        return;
                    }
                }
                // Three away empty or enemy: slot 24+k may get 4 and the search goes on to four
                // away. Three away own or edge instead grades slot 24+k below.
                if (statusAn2 != myIro && statusAn2 != 3) {
                    if (statusAn2 == enIro) {
                        T2++;
                        // An enemy three away sets slot 24+k to 4 only when no stones stood around
                        // the first two steps.
                        if (sum == 0) {
                            if (k == 0) {
                                kankei[24] = 4;
                            } else if (k == 1) {
                                kankei[25] = 4;
                            } else if (k == 2) {
                                kankei[26] = 4;
                            } else if (k == 3) {
                                kankei[27] = 4;
                            }
                        }
                    }
                    // Own stones on both sides stop the search here.
                    if (myA > 0 && myB > 0) {
                        return;
                    }
                    // c15/c16 flank the point four away; enemies there extend the side tallies.
                    int c15 = getStatus(x + kenc9x[k], y + kenc9y[k]);
                    if (c15 == enIro) {
                        enA++;
                    }
                    int c16 = getStatus(x + kenc0x[k], y + kenc0y[k]);
                    if (c16 == enIro) {
                        enB++;
                    }
                    // Something on both sides at this distance ends the direction.
                    if (enA + edgeA + myA > 0 && enB + edgeB + myB > 0) {
                        return;
                    }
                    if (statusAn2 == enIro) {
                        T++;
                    }
                    // Four away empty or enemy ends the search. An enemy there sets slot 44+k to 4
                    // only when no stones stood around the first two steps and no enemy is around
                    // the third. Only an own stone or the edge four away reaches the grading
                    // below.
                    int statusAn3 = getStatus(x + ken3x[k], y + ken3y[k]);	// four points away
                    if (statusAn3 != myIro && statusAn3 != 3) {
                        if (statusAn3 == enIro && sum + T2 == 0) {
                            if (k == 0) {
                                kankei[44] = 4;
                            } else if (k == 1) {
                                kankei[45] = 4;
                            } else if (k == 2) {
                                kankei[46] = 4;
                            } else if (k == 3) {
                                kankei[47] = 4;
                            }
                        }
                        return;
                    }
                    // c17..c20 lie two columns out at rows -3 and -4 for k = 0, the odd ones on
                    // side A.
                    int c17 = getStatus(x + kencex[k], y + kencey[k]);
                    int c18 = getStatus(x + kencfx[k], y + kencfy[k]);
                    int c19 = getStatus(x + kencix[k], y + kenciy[k]);
                    int c20 = getStatus(x + kencjx[k], y + kencjy[k]);
                    // Enemies running along side A near the line, combined with enemies two
                    // columns out on the other side or right beside the stone, end the direction;
                    // the next block does the same for side B.
                    if (enA > 0) {
                        if ((status2 == enIro || status4 == enIro || c13 == enIro)
                                && (c8 == enIro || c10 == enIro || c18 == enIro)) {
                            return;
                        }
                        if (status6 == enIro && (c12 == enIro || c8 == enIro || c10 == enIro)) {
                            return;
                        }
                        if (c15 == enIro && (c10 == enIro || c18 == enIro || c20 == enIro)) {
                            return;
                        }
                    }
                    if (enB > 0) {
                        if (status3 == enIro || status5 == enIro || c14 == enIro) {
                            if (c7 == enIro) {
                                return;
                            }
                            if (c9 == enIro || c17 == enIro) {
                                return;
                            }
                        }
                        if (status7 == enIro && (c11 == enIro || c7 == enIro || c9 == enIro)) {
                            return;
                        }
                        if (c16 == enIro && (c9 == enIro || c17 == enIro || c19 == enIro)) {
                            return;
                        }
                    }
                    // Two or more enemies on the line itself end the direction.
                    if (T >= 2) {
                        return;
                    }
                    if (c13 == enIro) {
                        enA++;
                    }
                    if (c14 == enIro) {
                        enB++;
                    }
                    if (c15 == enIro) {
                        enA++;
                    }
                    if (c16 == enIro) {
                        enB++;
                    }
                    // Enemies tallied on both sides end the direction.
                    if (enA > 0 && enB > 0) {
                        return;
                    }
                    int ken;
                    // Grades slot 44+k. With no enemies on the line or sides, side A gives 3 for
                    // an enemy at c7, c9 or c17, 2 for one at c11 or c19, and 1 otherwise or when
                    // its flank or c7 is the edge. Side B then sets 3 for an enemy at c8, c10 or
                    // c18, or 2 for one at c12 or c20. Any tallied enemy gives 3.
                    if (T + enA + enB == 0) {
                        if (status2 != 3 && c7 != 3) {
                            if (c7 == enIro || c9 == enIro || c17 == enIro) {
                                ken = 3;
                            } else if (c11 == enIro || c19 == enIro) {
                                ken = 2;
                            } else {
                                ken = 1;
                            }
                        } else {
                            ken = 1;
                        }
                        if (status3 != 3 && c8 != 3) {
                            if (c8 != enIro && c10 != enIro && c18 != enIro) {
                                if (c12 == enIro || c20 == enIro) {
                                    ken = 2;
                                }
                            } else {
                                ken = 3;
                            }
                        }
                    } else {
                        ken = 3;
                    }
                    if (k == 0) {
                        kankei[44] = ken;
                    } else if (k == 1) {
                        kankei[45] = ken;
                    } else if (k == 2) {
                        kankei[46] = ken;
                    } else if (k == 3) {
                        kankei[47] = ken;
                    }
                    return;
                }
                // Grades slot 24+k when three away is own or edge. With no near stones, the grade
                // is 1 if none of the side neighbours, third-step flanks or c7..c10 holds an
                // enemy, and 2 otherwise.
                int ken;
                if (sum == 0) {
                    if (status6 != enIro && status7 != enIro && c13 != enIro && c14 != enIro && c7 != enIro
                            && c8 != enIro && c9 != enIro && c10 != enIro) {
                        ken = 1;
                    } else {
                        ken = 2;
                    }
                } else if (sum == 1
                        ? T > 0 || (touchA == 1 ? c8 == enIro || c10 == enIro
                        : touchB == 1 && (c7 == enIro || c9 == enIro))
                        : sum != 2 || T >= 1 || enA >= 1 && enB >= 1) {
                    ken = 3;
                } else {
                    ken = 2;
                }
                if (k == 0) {
                    kankei[24] = ken;
                } else if (k == 1) {
                    kankei[25] = ken;
                } else if (k == 2) {
                    kankei[26] = ken;
                } else if (k == 3) {
                    kankei[27] = ken;
                }
                return;
            }
            // Reached when an own flank stone blocks the line beyond two away and no enemy is on
            // the line; slots 24+k and 44+k stay 0.
            return;
        }
        // From here, two away is an own stone or the edge, and this part grades slot 8+k. An empty
        // adjacent point with an own stone on one flank and the other flank empty records nothing.
        if (status2 == myIro && status3 == 0 && status1 == 0) {
            return;
        }
        if (status2 == 0 && status3 == myIro && status1 == 0) {
            return;
        }
        // An adjacent enemy together with an own flank stone records nothing.
        if (status1 == enIro && (status2 == myIro || status3 == myIro)) {
            return;
        }
        // A flagged empty adjacent point gets grade 1.
        if (U == 1) {
            if (k == 0) {
                kankei[8] = 1;
            } else if (k == 1) {
                kankei[9] = 1;
            } else if (k == 2) {
                kankei[10] = 1;
            } else if (k == 3) {
                kankei[11] = 1;
            }
            return;
        }
        // No stones around the first step. An own flank stone records nothing.
        if (S == 0) {
            if (status2 == myIro || status3 == myIro) {
                return;
            }
            int ken;
            // Grade 2 when any second-step flank or side neighbour is an enemy, or when c7 is an
            // enemy with no own stone on status4 or status6 (mirrored for c8 on side B), or when
            // c9..c12 are all enemies; otherwise 1.
            if (status4 == enIro || status5 == enIro || status6 == enIro || status7 == enIro || (c7 == enIro
                    ? status4 != myIro && status6 != myIro
                    : c8 == enIro ? status5 != myIro && status7 != myIro
                    : c9 == enIro && c10 == enIro && c11 == enIro && c12 == enIro)) {
                ken = 2;
            } else {
                ken = 1;
            }
            if (k == 0) {
                kankei[8] = ken;
            } else if (k == 1) {
                kankei[9] = ken;
            } else if (k == 2) {
                kankei[10] = ken;
            } else if (k == 3) {
                kankei[11] = ken;
            }
        } else {
            // An own flank stone records nothing when the second-step flank or the side neighbour
            // on that same side is own or edge.
            if (status2 == myIro || status3 == myIro) {
                if (status3 == myIro) {
                    if (status5 == myIro || status5 == 3 || status7 == myIro || status7 == 3) {
                        return;
                    }
                } else if (status4 == myIro || status4 == 3 || status6 == myIro || status6 == 3) {
                    return;
                }
            }
            int ken;
            // Grade 3 for an adjacent enemy or for an enemy flank opposite an enemy or edge flank,
            // e.g. status2 enemy with status3 edge; otherwise 2. In the second branch status2 is
            // already known not to be an enemy, so only an edge there counts.
            if (status1 == enIro || (status2 == enIro ? status3 == enIro || status3 == 3
                    : status3 == enIro && (status2 == enIro || status2 == 3))) {
                ken = 3;
            } else {
                ken = 2;
            }
            if (k == 0) {
                kankei[8] = ken;
            } else if (k == 1) {
                kankei[9] = ken;
            } else if (k == 2) {
                kankei[10] = ken;
            } else if (k == 3) {
                kankei[11] = ken;
            }
        }
    }

    /**
     * Grades slots 12+k, 28+k and 48+k for a stone, which for k = 0 are the points (1,-2), (1,-3)
     * and (1,-4). Own stones or edges on the points between end the search with no value. F, G, H,
     * I, J, K, L and N tally enemies on particular helper points, and set combinations of them
     * stop the search.
     */
    public static void Keima8(int k, int x, int y) {
        int myIro = status[x][y];
        int enIro = myIro ^ 3;
        int statusC1 = getStatus(x + kimc1x[k], y + kimc1y[k]);
        if (statusC1 == 3 || statusC1 == myIro) {
            return;
        }
        int F, G, H;
        if (statusC1 == enIro) {
            F = 1;
            G = 1;
            H = 1;
        } else {
            F = 0;
            G = 0;
            H = 0;
        }
        int statusC3 = getStatus(x + kimc3x[k], y + kimc3y[k]);
        if (statusC3 == 3 || statusC3 == myIro) {
            return;
        }
        int I;
        if (statusC3 == enIro) {
            F++;
            G++;
            I = 1;
        } else {
            I = 0;
        }
        // Enemies on both C1 and C3 cut the target off.
        if (F == 2) {
            return;
        }

        // An enemy on the target with C1 and C3 free of enemies sets slot 12+k to 4, and the
        // search continues.
        int statusC1a = getStatus(x + kimx[k], y + kimy[k]);		// keima point
        if (statusC1a == enIro && G == 0) {
            setKankeiKeima(k, 4);
        }
        int statusC2 = getStatus(x + kimc2x[k], y + kimc2y[k]);
        if (statusC2 == 3 || statusC2 == myIro) {
            return;
        }
        int J, K;
        if (statusC2 == enIro) {
            F++;
            I++;
            J = 1;
            K = 1;
        } else {
            J = 0;
            K = 0;
        }
        int statusC4 = getStatus(x + kimc4x[k], y + kimc4y[k]);
        if (statusC4 == 3 || statusC4 == myIro) {
            return;
        }
        int L;
        if (statusC4 == enIro) {
            F++;
            J++;
            H++;
            L = 1;
        } else {
            L = 0;
        }
        // Enemies on C1 and C2, or on C3 and C4, end the direction.
        if (statusC1 == enIro && statusC2 == enIro) {
            return;
        }
        if (statusC3 == enIro && statusC4 == enIro) {
            return;
        }

        int statusC5 = getStatus(x + kimc5x[k], y + kimc5y[k]);
        int c7 = getStatus(x + kimc7x[k], y + kimc7y[k]);
        int c8 = getStatus(x + kimc8x[k], y + kimc8y[k]);
        int c9 = getStatus(x + kimc9x[k], y + kimc9y[k]);
        int c10 = getStatus(x + kimc0x[k], y + kimc0y[k]);
        int ce = getStatus(x + kimcex[k], y + kimcey[k]);
        int cd = getStatus(x + kimcdx[k], y + kimcdy[k]);

        // Own target: with no enemies on C1..C4 the grade is 1 or 2 by the rule below. With
        // enemies, it is 3 unless the only enemy is on C2 or C4 without an enemy at c7 or c8
        // respectively, which gives 2. Example: an enemy only on C1 gives F = 1, J = 0 and grade
        // 3.
        if (statusC1a == myIro) {
            int I1;
            if (F == 0) {
                // Grade 1 needs no enemy on C5, c7, c8 or c9. If c10 is an enemy, C5 or c8 must
                // also be non-empty; otherwise ce must not be an enemy, or c7 or c9 must be
                // non-empty.
                if (statusC5 != enIro && c7 != enIro && c8 != enIro && c9 != enIro && (c10 == enIro
                        ? statusC5 != 0 || c8 != 0 : ce != enIro || c7 != 0 || c9 != 0)) {
                    I1 = 1;
                } else {
                    I1 = 2;
                }
            } else if (F != 1 || J != 1 || statusC2 == enIro && c7 == enIro
                    || statusC4 == enIro && c8 == enIro) {
                I1 = 3;
            } else {
                I1 = 2;
            }
            setKankeiKeima(k, I1);
            return;
        }
        // A target on the edge stops the direction after the keima slot.
        if (statusC1a == 3) {
            return;
        }
        // An enemy on C3 or C4, combined with any stone at the points just outside on the same
        // side, ends the direction.
        if (statusC3 == enIro
                && (statusC4 == enIro || c7 == enIro || c9 == enIro || c7 == myIro || c9 == myIro)) {
            return;
        }
        if (statusC4 == enIro && (c8 == enIro || c10 == enIro || c8 == myIro || c10 == myIro)) {
            return;
        }
        // An enemy target ends the direction if c7 or c9 is an enemy; otherwise the target counts
        // in L and I.
        if (statusC1a == enIro) {
            if (c7 == enIro || c9 == enIro) {
                return;
            }
            L++;
            I++;
        }
        // L = 2 means enemies on both C4 and the target.
        if (L == 2) {
            return;
        }
        // C6 is (0,-3) for k = 0; the edge there ends the direction.
        int statusC6 = getStatus(x + kimc6x[k], y + kimc6y[k]);
        if (statusC6 == 3) {
            return;
        }
        if (statusC1 == enIro && (statusC5 == enIro || c8 == enIro || c10 == enIro)) {
            return;
        }
        int N;
        if (statusC6 == enIro) {
            K++;
            H++;
            N = 1;
        } else {
            N = 0;
        }
        if (H >= 1 && I >= 1) {
            return;
        }
        int cAA = getStatus(x + kimcax[k], y + kimcay[k]);
        int cBB = getStatus(x + kimcbx[k], y + kimcby[k]);
        // CO0 is the target for slot 28+k.
        int CO0 = getStatus(x + okimx[k], y + okimy[k]);		// large keima point
        if (CO0 == myIro) {
            int K7;
            // With no enemies on C1, C3, C4 or the nearer target, P counts enemies at c7/c9 and Q
            // at c8/c10. Neither gives 1 (2 if C5, cAA, cBB or ce holds an enemy), both give 3,
            // one gives 2. A 1 is then raised to 2 or 3 by one or two enemies on C2/C6 (K).
            // Otherwise the grade is 3.
            if (G + L == 0) {
                int P, Q;
                if (c7 == enIro) {
                    P = 1;
                } else {
                    P = 0;
                }
                if (c8 == enIro) {
                    Q = 1;
                } else {
                    Q = 0;
                }
                if (c9 == enIro) {
                    P++;
                }
                if (c10 == enIro) {
                    Q++;
                }
                if (P + Q == 0) {
                    if (statusC5 != enIro && cAA != enIro && cBB != enIro && ce != enIro) {
                        K7 = 1;
                    } else {
                        K7 = 2;
                    }
                } else if (P != 0 && Q != 0) {
                    K7 = 3;
                } else {
                    K7 = 2;
                }
                if (K7 == 1 && K > 0) {
                    K7 = ((K == 1) ? 2 : 3);
                }
            } else if (H != 0 && I != 0) {
                K7 = 4;
            } else {
                K7 = 3;
            }
            setKankeiOKeima(k, K7);
            return;
        }

        // An enemy at CO0 with G + L = 0 sets slot 28+k to 4, and the search goes on.
        if (CO0 == enIro && G + L == 0) {
            setKankeiOKeima(k, 4);
        }
        if (CO0 == 3) {
            return;
        }
        if (statusC6 == myIro) {
            return;
        }
        // An enemy CO0 counts like C6, and two such points (N = 2) stop the search.
        if (CO0 == enIro) {
            N++;
            I++;
        }
        if (N >= 2) {
            return;
        }
        // c00A is the target for slot 48+k. A point that is not own ends the search here, and only
        // an enemy with G, L and N all 0 writes 4.
        int c00A = getStatus(x + ookimx[k], y + ookimy[k]);		// extra large keima point
        if (c00A != myIro) {
            if (c00A == enIro) {
                if (G + L + N > 0) {
                    return;
                }
                setKankeiOOKeima(k, 4);
            }
            return;
        }
        // cCC is (0,-4) for k = 0; an own stone there or on C2 ends the direction.
        int cCC = getStatus(x + kimccx[k], y + kimccy[k]);
        if (statusC2 == myIro) {
            return;
        }
        if (cCC == myIro) {
            return;
        }
        if (cCC == enIro) {
            H++;
        }
        if (H >= 1 && I >= 1) {
            return;
        }
        if (I >= 1) {
            if (c7 == enIro || c7 == 3 || c9 == enIro || c9 == 3 || cAA == enIro || cAA == 3) {
                return;
            }
        } else if (I == 0 && (c8 == myIro || c10 == myIro || cBB == myIro)) {
            return;
        }
        if (H >= 1) {
            if (c8 == enIro || c8 == 3 || c10 == enIro || c10 == 3 || cBB == enIro || cBB == 3) {
                return;
            }
        } else if (H == 0 && (c7 == myIro || c9 == myIro || cAA == myIro)) {
            return;
        }
        int K8;
        // Grade 1 only when G, L and N are all 0 and none of the eleven listed helpers holds an
        // enemy; otherwise 3.
        if (G + L + N == 0) {
            int cFF = getStatus(x + kimcfx[k], y + kimcfy[k]);
            if (statusC2 != enIro && cCC != enIro && c7 != enIro && c9 != enIro && cAA != enIro
                    && c8 != enIro && c10 != enIro && cBB != enIro && cd != enIro
                    && ce != enIro && cFF != enIro) {
                K8 = 1;
            } else {
                K8 = 3;
            }
        } else {
            K8 = 3;
        }
        setKankeiOOKeima(k, K8);
    }

    /**
     * Maps direction k from 0 to 7 to slot 12+k; any other k writes nothing.
     */
    public static void setKankeiKeima(int k, int I1) {
        if (k == 0) {
            kankei[12] = I1;
        } else if (k == 1) {
            kankei[13] = I1;
        } else if (k == 2) {
            kankei[14] = I1;
        } else if (k == 3) {
            kankei[15] = I1;
        } else if (k == 4) {
            kankei[16] = I1;
        } else if (k == 5) {
            kankei[17] = I1;
        } else if (k == 6) {
            kankei[18] = I1;
        } else if (k == 7) {
            kankei[19] = I1;
        }
    }

    /**
     * Maps direction k from 0 to 7 to slot 28+k; any other k writes nothing.
     */
    public static void setKankeiOKeima(int k, int K7) {
        if (k == 0) {
            kankei[28] = K7;
        } else if (k == 1) {
            kankei[29] = K7;
        } else if (k == 2) {
            kankei[30] = K7;
        } else if (k == 3) {
            kankei[31] = K7;
        } else if (k == 4) {
            kankei[32] = K7;
        } else if (k == 5) {
            kankei[33] = K7;
        } else if (k == 6) {
            kankei[34] = K7;
        } else if (k == 7) {
            kankei[35] = K7;
        }
    }

    /**
     * Maps direction k from 0 to 7 to slot 48+k; any other k writes nothing.
     */
    public static void setKankeiOOKeima(int k, int K8) {
        if (k == 0) {
            kankei[48] = K8;
        } else if (k == 1) {
            kankei[49] = K8;
        } else if (k == 2) {
            kankei[50] = K8;
        } else if (k == 3) {
            kankei[51] = K8;
        } else if (k == 4) {
            kankei[52] = K8;
        } else if (k == 5) {
            kankei[53] = K8;
        } else if (k == 6) {
            kankei[54] = K8;
        } else if (k == 7) {
            kankei[55] = K8;
        }
    }

    /**
     * For an empty point, records the diagonal's state (a colour or 3) in slot 4+k when at least
     * one shared neighbour is empty. When the diagonal and both neighbours are empty, and for k =
     * 0 so are (1,-2) and (2,-1), the state of (2,-2) goes into slot 20+k.
     */
    public static void Kosumi4Kuu(int k, int x, int y) {
        int statusC1 = getStatus(ksmc1x[k] + x, ksmc1y[k] + y);
        int statusC2 = getStatus(ksmc2x[k] + x, ksmc2y[k] + y);
        // Both shared neighbours occupied or edge: the diagonal is shut off and no slot is
        // written.
        if (statusC1 != 0 && statusC2 != 0) {
            return;
        }
        int statusKsm = getStatus(ksmx[k] + x, ksmy[k] + y);
        if (statusKsm != 0) {
            if (k == 0) {
                kankei[4] = statusKsm;
            } else if (k == 1) {
                kankei[5] = statusKsm;
            } else if (k == 2) {
                kankei[6] = statusKsm;
            } else if (k == 3) {
                kankei[7] = statusKsm;
            }
            return;
        }
        if (statusC1 == 0 && statusC2 == 0) {
            if (getStatus(hzmc3x[k] + x, hzmc3y[k] + y) != 0) {
                return;
            }
            if (getStatus(hzmc4x[k] + x, hzmc4y[k] + y) != 0) {
                return;
            }
            int statusHzm = getStatus(x + hzmx[k], y + hzmy[k]);
            if (statusHzm != 0) {
                if (k == 0) {
                    kankei[20] = statusHzm;
                } else if (k == 1) {
                    kankei[21] = statusHzm;
                } else if (k == 2) {
                    kankei[22] = statusHzm;
                } else if (k == 3) {
                    kankei[23] = statusHzm;
                }
            }
        }
    }

    /**
     * Walks straight out from an empty point. The first non-empty point among one, two, three and
     * four steps has its state stored in slot k, 8+k, 24+k or 44+k, and the walk stops. Before
     * each further step, the two flanks of the step just passed must be empty or edge, or the walk
     * stops with nothing written. Example: k = 0 with (x,y-1) and (x±1,y-1) empty and a stone at
     * (x,y-2) puts its colour in slot 8.
     */
    public static void Ken0123Kuu(int k, int x, int y) {
        int statusAdd = getStatus(addx[k] + x, addy[k] + y);
        if (statusAdd != 0) {
            if (k == 0) {
                kankei[0] = statusAdd;
            } else if (k == 1) {
                kankei[1] = statusAdd;
            } else if (k == 2) {
                kankei[2] = statusAdd;
            } else if (k == 3) {
                kankei[3] = statusAdd;
            }
            return;
        }
        int statusC1 = getStatus(kenc1x[k] + x, kenc1y[k] + y);
        if (statusC1 != 0 && statusC1 != 3) {
            return;
        }
        int statusC2 = getStatus(kenc2x[k] + x, kenc2y[k] + y);
        if (statusC2 != 0 && statusC2 != 3) {
            return;
        }
        int statusKen1 = getStatus(ken1x[k] + x, ken1y[k] + y);
        if (statusKen1 != 0) {
            if (k == 0) {
                kankei[8] = statusKen1;
            } else if (k == 1) {
                kankei[9] = statusKen1;
            } else if (k == 2) {
                kankei[10] = statusKen1;
            } else if (k == 3) {
                kankei[11] = statusKen1;
            }
            return;
        }
        int statusC3 = getStatus(kenc3x[k] + x, kenc3y[k] + y);
        if (statusC3 != 0 && statusC3 != 3) {
            return;
        }
        int statusC4 = getStatus(kenc4x[k] + x, kenc4y[k] + y);
        if (statusC4 != 0 && statusC4 != 3) {
            return;
        }
        int statusKen2 = getStatus(ken2x[k] + x, ken2y[k] + y);
        if (statusKen2 != 0) {
            if (k == 0) {
                kankei[24] = statusKen2;
            } else if (k == 1) {
                kankei[25] = statusKen2;
            } else if (k == 2) {
                kankei[26] = statusKen2;
            } else if (k == 3) {
                kankei[27] = statusKen2;
            }
            return;
        }
        int statusC7 = getStatus(kenc7x[k] + x, kenc7y[k] + y);
        if (statusC7 != 0 && statusC7 != 3) {
            return;
        }
        int statusC8 = getStatus(kenc8x[k] + x, kenc8y[k] + y);
        if (statusC8 != 0 && statusC8 != 3) {
            return;
        }
        int statusKen3 = getStatus(x + ken3x[k], y + ken3y[k]);
        if (statusKen3 != 0) {
            if (k == 0) {
                kankei[44] = statusKen3;
            } else if (k == 1) {
                kankei[45] = statusKen3;
            } else if (k == 2) {
                kankei[46] = statusKen3;
            } else if (k == 3) {
                kankei[47] = statusKen3;
            }
        }
    }

    /**
     * For an empty point, records the state at (1,-2) for k = 0 in slot 12+k when C1 and C3 are
     * empty and C2, C4 are not both occupied. If that point is empty and C4 is empty, and no stone
     * pair sits at (-1,-2)/(2,-2), (-1,-1)/(2,-2) or (2,-1)/(-1,-2), the state at (1,-3) goes into
     * slot 28+k.
     */
    public static void Keima8Kuu(int k, int x, int y) {
        if (getStatus(kimc1x[k] + x, kimc1y[k] + y) != 0) {
            return;
        }
        if (getStatus(kimc3x[k] + x, kimc3y[k] + y) != 0) {
            return;
        }
        int F1 = getStatus(kimc2x[k] + x, kimc2y[k] + y);
        int F2 = getStatus(kimc4x[k] + x, kimc4y[k] + y);
        // Here any non-zero state counts as occupied, the edge included.
        if (F1 > 0 && F2 > 0) {
            return;
        }
        int F3 = getStatus(kimc7x[k] + x, kimc7y[k] + y);
        int F4 = getStatus(kimc8x[k] + x, kimc8y[k] + y);

        int xkx = getStatus(kimx[k] + x, kimy[k] + y);
        if (xkx != 0) {
            if (k == 0) {
                kankei[12] = xkx;
            } else if (k == 1) {
                kankei[13] = xkx;
            } else if (k == 2) {
                kankei[14] = xkx;
            } else if (k == 3) {
                kankei[15] = xkx;
            } else if (k == 4) {
                kankei[16] = xkx;
            } else if (k == 5) {
                kankei[17] = xkx;
            } else if (k == 6) {
                kankei[18] = xkx;
            } else if (k == 7) {
                kankei[19] = xkx;
            }
            return;
        }

        if (getStatus(kimc4x[k] + x, kimc4y[k] + y) != 0) {
            return;
        }
        int F5 = getStatus(kimc9x[k] + x, kimc9y[k] + y);
        int F6 = getStatus(kimc0x[k] + x, kimc0y[k] + y);
        // These pair tests count only stones, because a state of 3 (edge) is excluded.
        if (F5 > 0 && F5 != 3 && F6 > 0 && F6 != 3) {
            return;
        }
        if (F3 > 0 && F3 != 3 && F6 > 0 && F6 != 3) {
            return;
        }
        if (F4 > 0 && F4 != 3 && F5 > 0 && F5 != 3) {
            return;
        }

        xkx = getStatus(x + okimx[k], y + okimy[k]);
        if (xkx != 0) {
            if (k == 0) {
                kankei[28] = xkx;
            } else if (k == 1) {
                kankei[29] = xkx;
            } else if (k == 2) {
                kankei[30] = xkx;
            } else if (k == 3) {
                kankei[31] = xkx;
            } else if (k == 4) {
                kankei[32] = xkx;
            } else if (k == 5) {
                kankei[33] = xkx;
            } else if (k == 6) {
                kankei[34] = xkx;
            } else if (k == 7) {
                kankei[35] = xkx;
            }
        }
    }

    /**
     * Grades slot 36+k for a stone with an own stone at (2,-3) for k = 0. The points (1,-1) and
     * (1,-2) must be empty, no own stone may sit on the other helpers, and enemies may lie on one
     * side only. The grade is 1 with no enemies and 2 otherwise.
     */
    public static void Hazama8(int k, int x, int y) {
        if (getStatus(ohzmc3x[k] + x, ohzmc3y[k] + y) != 0) {
            return;
        }
        if (getStatus(ohzmc5x[k] + x, ohzmc5y[k] + y) != 0) {
            return;
        }
        int myIro = getStatus(x, y);
        int enIro = myIro ^ 3;
        int I = 0, J = 0, L = 0;
        int statusC1 = getStatus(x + ohzmc1x[k], y + ohzmc1y[k]);
        if (statusC1 == myIro) {
            return;
        }
        if (statusC1 == enIro) {
            I++;
            J++;
        }
        int statusC2 = getStatus(x + ohzmc2x[k], y + ohzmc2y[k]);
        if (statusC2 == myIro) {
            return;
        }
        if (statusC2 == enIro) {
            I++;
            L++;
        }
        // Enemies on both (0,-1) and (1,0) for k = 0 stop the search early.
        if (I >= 2) {
            return;
        }
        int statusC4 = getStatus(x + ohzmc4x[k], y + ohzmc4y[k]);
        if (statusC4 == myIro) {
            return;
        }
        if (statusC4 == enIro) {
            I++;
            J++;
        }
        int statusC6 = getStatus(x + ohzmc6x[k], y + ohzmc6y[k]);
        if (statusC6 == myIro) {
            return;
        }
        if (statusC6 == enIro) {
            I++;
            L++;
        }
        int statusC7 = getStatus(x + ohzmc7x[k], y + ohzmc7y[k]);
        if (statusC7 == myIro) {
            return;
        }
        if (statusC7 == enIro) {
            I++;
            L++;
        }
        int statusC8 = getStatus(x + ohzmc8x[k], y + ohzmc8y[k]);
        if (statusC8 == myIro) {
            return;
        }
        if (statusC8 == enIro) {
            I++;
            J++;
        }
        // For k = 0, J tallies enemies at (0,-1), (0,-2) and (1,-3), and L at (1,0), (2,-1) and
        // (2,-2); enemies on both tallies end the direction. Edge points count toward neither.
        if (J > 0 && L > 0) {
            return;
        }
        int myIroTF = getStatus(x + ohzmx[k], y + ohzmy[k]);
        if (myIroTF != myIro) {
            return;
        }
        int H1 = ((I == 0) ? 1 : 2);
        if (k == 0) {
            kankei[36] = H1;
        } else if (k == 1) {
            kankei[37] = H1;
        } else if (k == 2) {
            kankei[38] = H1;
        } else if (k == 3) {
            kankei[39] = H1;
        } else if (k == 4) {
            kankei[40] = H1;
        } else if (k == 5) {
            kankei[41] = H1;
        } else if (k == 6) {
            kankei[42] = H1;
        } else if (k == 7) {
            kankei[43] = H1;
        }
    }

    /**
     * For an empty point, records the colour at the (2,3)-type point in slot 36+k only when all
     * eight helpers are empty; an empty or edge target writes nothing.
     */
    public static void Hazama8Kuu(int k, int x, int y) {
        if (getStatus(ohzmc1x[k] + x, ohzmc1y[k] + y) != 0) {
            return;
        }
        if (getStatus(ohzmc2x[k] + x, ohzmc2y[k] + y) != 0) {
            return;
        }
        if (getStatus(ohzmc3x[k] + x, ohzmc3y[k] + y) != 0) {
            return;
        }
        if (getStatus(ohzmc4x[k] + x, ohzmc4y[k] + y) != 0) {
            return;
        }
        if (getStatus(ohzmc5x[k] + x, ohzmc5y[k] + y) != 0) {
            return;
        }
        if (getStatus(ohzmc6x[k] + x, ohzmc6y[k] + y) != 0) {
            return;
        }
        if (getStatus(ohzmc7x[k] + x, ohzmc7y[k] + y) != 0) {
            return;
        }
        if (getStatus(ohzmc8x[k] + x, ohzmc8y[k] + y) != 0) {
            return;
        }
        int xkx = getStatus(x + ohzmx[k], y + ohzmy[k]);
        if (xkx == 0) {
            return;
        }
        if (xkx == 3) {
            return;
        }
        if (k == 0) {
            kankei[36] = xkx;
        } else if (k == 1) {
            kankei[37] = xkx;
        } else if (k == 2) {
            kankei[38] = xkx;
        } else if (k == 3) {
            kankei[39] = xkx;
        } else if (k == 4) {
            kankei[40] = xkx;
        } else if (k == 5) {
            kankei[41] = xkx;
        } else if (k == 6) {
            kankei[42] = xkx;
        } else if (k == 7) {
            kankei[43] = xkx;
        }
    }

    /**
     * Grades slot 20+k, which is (2,-2) for k = 0, and requires (1,-1) to be empty. An enemy
     * target with (0,-1), (1,0), (1,-2) and (2,-1) all empty gives 4. An own target gives 1 with
     * no enemies on the helpers, 3 when one of those four holds an enemy, and 2 otherwise.
     */
    public static void Hazama4(int k, int x, int y) {
        if (getStatus(x + ksmx[k], y + ksmy[k]) != 0) {
            return;
        }
        int maisId = getStatus(x, y);
        int teki = maisId ^ 3;
        int I, J, K;
        int statusHzmx = getStatus(x + hzmx[k], y + hzmy[k]);
        if (statusHzmx == teki) {
            if (getStatus(x + hzmc1x[k], y + hzmc1y[k]) != 0) {
                return;
            }
            if (getStatus(x + hzmc2x[k], y + hzmc2y[k]) != 0) {
                return;
            }
            if (getStatus(x + hzmc3x[k], y + hzmc3y[k]) != 0) {
                return;
            }
            if (getStatus(x + hzmc4x[k], y + hzmc4y[k]) != 0) {
                return;
            }
            if (k == 0) {
                kankei[20] = 4;
            } else if (k == 1) {
                kankei[21] = 4;
            } else if (k == 2) {
                kankei[22] = 4;
            } else if (k == 3) {
                kankei[23] = 4;
            }
            return;
        }
        int statusHzmc1 = getStatus(x + hzmc1x[k], y + hzmc1y[k]);
        if (statusHzmc1 == maisId) {
            return;
        }
        if (statusHzmc1 == teki) {
            I = 1;
            J = 1;
        } else {
            I = 0;
            J = 0;
        }
        int statusHzmc2 = getStatus(x + hzmc2x[k], y + hzmc2y[k]);
        if (statusHzmc2 == maisId) {
            return;
        }
        if (statusHzmc2 == teki) {
            I++;
            K = 1;
        } else {
            K = 0;
        }
        if (I >= 2) {
            return;
        }
        int statusHzmc3 = getStatus(x + hzmc3x[k], y + hzmc3y[k]);
        if (statusHzmc3 == maisId) {
            return;
        }
        if (statusHzmc3 == teki) {
            I++;
            J++;
        }
        int statusHzmc4 = getStatus(x + hzmc4x[k], y + hzmc4y[k]);
        if (statusHzmc4 == maisId) {
            return;
        }
        if (statusHzmc4 == teki) {
            I++;
            K++;
        }
        if (J > 0 && K > 0) {
            return;
        }
        int statusHzmc5 = getStatus(x + hzmc5x[k], y + hzmc5y[k]);
        // An own stone at (0,-2) ends the direction unless (0,-1) or (1,-2) holds an enemy; an
        // enemy at (0,-2) ends it when the K side already has one. The next pair of tests mirrors
        // this for (2,0).
        if (statusHzmc5 == maisId && statusHzmc1 != teki && statusHzmc3 != teki) {
            return;
        }
        if (statusHzmc5 == teki) {
            if (K > 0) {
                return;
            }
            I++;
        }
        int statusHzmc6 = getStatus(x + hzmc6x[k], y + hzmc6y[k]);
        if (statusHzmc6 == maisId && statusHzmc2 != teki && statusHzmc4 != teki) {
            return;
        }
        if (statusHzmc6 == teki) {
            if (J > 0) {
                return;
            }
            I++;
        }

        // Only an own target is graded; an empty or edge target writes nothing.
        if (statusHzmx != maisId) {
            return;
        }
        // Example: if only (2,0) holds an enemy, I = 1 and none of the first four helpers is an
        // enemy, so the grade is 2.
        int H1 = ((I == 0) ? 1 : ((statusHzmc1 == teki || statusHzmc2 == teki || statusHzmc3 == teki || statusHzmc4 == teki) ? 3 : 2));
        if (k == 0) {
            kankei[20] = H1;
        } else if (k == 1) {
            kankei[21] = H1;
        } else if (k == 2) {
            kankei[22] = H1;
        } else if (k == 3) {
            kankei[23] = H1;
        }

    }


    /**
     * Delegates to the coordinate form; pttIn itself is not changed.
     */
    static Point getKankeiBL(Point pttIn, int dir) {
        return getKankeiBL(pttIn.x, pttIn.y, dir);
    }

    /**
     * Uses the same offset per slot as getPointKankei; any other dir returns an unmoved copy, and
     * no bounds are checked.
     */
    static Point getKankeiBL(int x, int y, int dir) {
        Point pttOut = new Point(x, y);
        if (dir == 0) {
            pttOut.y = y - 1;
        } else if (dir == 1) {
            pttOut.x = x + 1;
        } else if (dir == 2) {
            pttOut.y = y + 1;
        } else if (dir == 3) {
            pttOut.x = x - 1;
        } else if (dir == 4) {
            pttOut.x = x + 1;
            pttOut.y = y - 1;
        } else if (dir == 5) {
            pttOut.x = x + 1;
            pttOut.y = y + 1;
        } else if (dir == 6) {
            pttOut.x = x - 1;
            pttOut.y = y + 1;
        } else if (dir == 7) {
            pttOut.x = x - 1;
            pttOut.y = y - 1;
        } else if (dir == 8) {
            pttOut.y = y - 2;
        } else if (dir == 9) {
            pttOut.x = x + 2;
        } else if (dir == 10) {
            pttOut.y = y + 2;
        } else if (dir == 11) {
            pttOut.x = x - 2;
        } else if (dir == 12) {
            pttOut.x = x + 1;
            pttOut.y = y - 2;
        } else if (dir == 13) {
            pttOut.x = x + 2;
            pttOut.y = y - 1;
        } else if (dir == 14) {
            pttOut.x = x + 2;
            pttOut.y = y + 1;
        } else if (dir == 15) {
            pttOut.x = x + 1;
            pttOut.y = y + 2;
        } else if (dir == 16) {
            pttOut.x = x - 1;
            pttOut.y = y + 2;
        } else if (dir == 17) {
            pttOut.x = x - 2;
            pttOut.y = y + 1;
        } else if (dir == 18) {
            pttOut.x = x - 2;
            pttOut.y = y - 1;
        } else if (dir == 19) {
            pttOut.x = x - 1;
            pttOut.y = y - 2;
        } else if (dir == 20) {
            pttOut.x = x + 2;
            pttOut.y = y - 2;
        } else if (dir == 21) {
            pttOut.x = x + 2;
            pttOut.y = y + 2;
        } else if (dir == 22) {
            pttOut.x = x - 2;
            pttOut.y = y + 2;
        } else if (dir == 23) {
            pttOut.x = x - 2;
            pttOut.y = y - 2;
        } else if (dir == 24) {
            pttOut.y = y - 3;
        } else if (dir == 25) {
            pttOut.x = x + 3;
        } else if (dir == 26) {
            pttOut.y = y + 3;
        } else if (dir == 27) {
            pttOut.x = x - 3;
        } else if (dir == 28) {
            pttOut.x = x + 1;
            pttOut.y = y - 3;
        } else if (dir == 29) {
            pttOut.x = x + 3;
            pttOut.y = y - 1;
        } else if (dir == 30) {
            pttOut.x = x + 3;
            pttOut.y = y + 1;
        } else if (dir == 31) {
            pttOut.x = x + 1;
            pttOut.y = y + 3;
        } else if (dir == 32) {
            pttOut.x = x - 1;
            pttOut.y = y + 3;
        } else if (dir == 33) {
            pttOut.x = x - 3;
            pttOut.y = y + 1;
        } else if (dir == 34) {
            pttOut.x = x - 3;
            pttOut.y = y - 1;
        } else if (dir == 35) {
            pttOut.x = x - 1;
            pttOut.y = y - 3;
        } else if (dir == 36) {
            pttOut.x = x + 2;
            pttOut.y = y - 3;
        } else if (dir == 37) {
            pttOut.x = x + 3;
            pttOut.y = y - 2;
        } else if (dir == 38) {
            pttOut.x = x + 3;
            pttOut.y = y + 2;
        } else if (dir == 39) {
            pttOut.x = x + 2;
            pttOut.y = y + 3;
        } else if (dir == 40) {
            pttOut.x = x - 2;
            pttOut.y = y + 3;
        } else if (dir == 41) {
            pttOut.x = x - 3;
            pttOut.y = y + 2;
        } else if (dir == 42) {
            pttOut.x = x - 3;
            pttOut.y = y - 2;
        } else if (dir == 43) {
            pttOut.x = x - 2;
            pttOut.y = y - 3;
        } else if (dir == 44) {
            pttOut.y = y - 4;
        } else if (dir == 45) {
            pttOut.x = x + 4;
        } else if (dir == 46) {
            pttOut.y = y + 4;
        } else if (dir == 47) {
            pttOut.x = x - 4;
        } else if (dir == 48) {
            pttOut.x = x + 1;
            pttOut.y = y - 4;
        } else if (dir == 49) {
            pttOut.x = x + 4;
            pttOut.y = y - 1;
        } else if (dir == 50) {
            pttOut.x = x + 4;
            pttOut.y = y + 1;
        } else if (dir == 51) {
            pttOut.x = x + 1;
            pttOut.y = y + 4;
        } else if (dir == 52) {
            pttOut.x = x - 1;
            pttOut.y = y + 4;
        } else if (dir == 53) {
            pttOut.x = x - 4;
            pttOut.y = y + 1;
        } else if (dir == 54) {
            pttOut.x = x - 4;
            pttOut.y = y - 1;
        } else if (dir == 55) {
            pttOut.x = x - 1;
            pttOut.y = y - 4;
        }
        return pttOut;
    }

    /**
     * Numbers the offset between two points from its longer and shorter axis distances as
     * Hcd[longer] + shorter; Hcd holds triangular numbers, so each longer distance gets its own
     * consecutive block. Example: (3,3) and (5,4) give longer 2 and shorter 1, so 3 + 1 = 4; the
     * same point twice gives 0. This numbering differs from the kankei slots.
     */
    public static int Kankei2Point(Point p0, Point p1) {
        int Hcd[] = {0, 1, 3, 6, 10, 15, 21, 28, 36};                // offset by longer distance
        int lb, SaY = Math.abs(p0.y - p1.y);
        int SaX = Math.abs(p0.x - p1.x);
        // Swaps so that SaY holds the longer distance and SaX the shorter.
        if (SaY < SaX) {
            lb = SaY;
            SaY = SaX;
            SaX = lb;
        }
        // Hcd has entries only for 0–8, so a longer distance beyond 8 returns 99 instead of
        // indexing it.
        if (SaY > 8) {
            return 99;
        }
        return (Hcd[SaY] + SaX);
    }

    /**
     * Lists the 3-wide band from p0 to p1 inclusive, row by row starting at p0. A vertical pair
     * uses columns p0.x-1, p0.x and p0.x+1; any other pair uses rows around p0.y. The 15 slots fit
     * at most five rows, i.e. points up to four apart, and unused slots stay null. Example:
     * (5,5),(5,7) gives (4,5),(5,5),(6,5),(4,6)…(6,7) in slots 0–8.
     */
    public static Point[] BetweenKen(Point p0, Point p1) {
        Point[] ptt = new Point[15];
        int ix, iy;
        if (p0.x == p1.x) {
            for (int i = 0, gd = (Math.abs(p0.y - p1.y) + 1); i < gd; i++) {
                for (int j = 0; j <= 2; j++) {
                    ix = p0.x + j - 1;
                    if (p0.y < p1.y) {
                        iy = p0.y + i;
                    } else {
                        iy = p0.y - i;
                    }
                    ptt[(i * 3) + j] = new Point(ix, iy);
                }
            }
            return ptt;
        } else {
            for (int i = 0, gd = (Math.abs(p0.x - p1.x) + 1); i < gd; i++) {
                for (int j = 0; j <= 2; j++) {
                    iy = p0.y + j - 1;
                    if (p0.x < p1.x) {
                        ix = p0.x + i;
                    } else {
                        ix = p0.x - i;
                    }
                    ptt[(i * 3) + j] = new Point(ix, iy);
                }
            }
            return ptt;
        }
    }

    /**
     * Like BetweenKen, but lists only the lines two to each side of p0. Example: (5,5),(5,7) gives
     * (3,5),(7,5),(3,6),(7,6),(3,7),(7,7). The 10 slots fit at most five rows; unused ones stay
     * null.
     */
    public static Point[] BetweenKen2(Point p0, Point p1) {
        Point[] ptt = new Point[10];
        int ix, iy;
        if (p0.x == p1.x) {
            for (int i = 0, gd = (Math.abs(p0.y - p1.y) + 1); i < gd; i++) {
                for (int j = 0; j <= 1; j++) {
                    // j = 0 gives an offset of -2 and j = 1 gives +2.
                    ix = p0.x + (j * 4) - 2;
                    if (p0.y < p1.y) {
                        iy = p0.y + i;
                    } else {
                        iy = p0.y - i;
                    }
                    ptt[(i * 2) + j] = new Point(ix, iy);
                }
            }
            return ptt;
        } else {
            for (int i = 0, gd = (Math.abs(p0.x - p1.x) + 1); i < gd; i++) {
                for (int j = 0; j <= 1; j++) {
                    iy = p0.y + (j * 4) - 2;
                    if (p0.x < p1.x) {
                        ix = p0.x + i;
                    } else {
                        ix = p0.x - i;
                    }
                    ptt[(i * 2) + j] = new Point(ix, iy);
                }
            }
            return ptt;
        }
    }

    /**
     * For a pair one column apart, lists for each row from p0.y to p1.y the points in p0's column
     * and in p1's column; otherwise it does the same by column, using rows p0.y and p1.y. Example:
     * (3,3),(4,5) gives (3,3),(4,3),(3,4),(4,4),(3,5),(4,5). The 10 slots fit five rows; unused
     * ones stay null.
     */
    public static Point[] BetweenKeima1(Point p0, Point p1) {
        Point[] ptt = new Point[10];
        int ix, iy;
        if (Math.abs(p0.x - p1.x) == 1) {
            for (int i = 0, gd = (Math.abs(p0.y - p1.y) + 1); i < gd; i++) {
                if (p0.y < p1.y) {
                    iy = p0.y + i;
                } else {
                    iy = p0.y - i;
                }
                ptt[i * 2] = new Point(p0.x, iy);
                ptt[i * 2 + 1] = new Point(p1.x, iy);
            }
            return ptt;
        } else {
            for (int i = 0, gd = (Math.abs(p0.x - p1.x) + 1); i < gd; i++) {
                if (p0.x < p1.x) {
                    ix = p0.x + i;
                } else {
                    ix = p0.x - i;
                }
                ptt[i * 2] = new Point(ix, p0.y);
                ptt[i * 2 + 1] = new Point(ix, p1.y);
            }
            return ptt;
        }
    }

    /**
     * Walks the same rows as BetweenKeima1 but uses the columns just outside the pair, beyond p0
     * and beyond p1. Example: (3,3),(4,5) gives (2,3),(5,3),(2,4),(5,4),(2,5),(5,5).
     */
    public static Point[] BetweenKeima2(Point p0, Point p1) {
        Point[] ptt = new Point[10];
        int ix, iy;
        if (Math.abs(p0.x - p1.x) == 1) {
            for (int i = 0, gd = (Math.abs(p0.y - p1.y) + 1); i < gd; i++) {
                if (p0.y < p1.y) {
                    iy = p0.y + i;
                } else {
                    iy = p0.y - i;
                }
                if (p0.x < p1.x) {
                    ix = p0.x - 1;
                } else {
                    ix = p0.x + 1;
                }
                ptt[i * 2] = new Point(ix, iy);
                if (p0.x < p1.x) {
                    ix = p1.x + 1;
                } else {
                    ix = p1.x - 1;
                }
                ptt[i * 2 + 1] = new Point(ix, iy);
            }
            return ptt;
        } else {
            for (int i = 0, gd = (Math.abs(p0.x - p1.x) + 1); i < gd; i++) {
                if (p0.x < p1.x) {
                    ix = p0.x + i;
                } else {
                    ix = p0.x - i;
                }
                if (p0.y < p1.y) {
                    iy = p0.y - 1;
                } else {
                    iy = p0.y + 1;
                }
                ptt[i * 2] = new Point(ix, iy);
                if (p0.y < p1.y) {
                    iy = p1.y + 1;
                } else {
                    iy = p1.y - 1;
                }
                ptt[i * 2 + 1] = new Point(ix, iy);
            }
            return ptt;
        }
    }

    /**
     * Merges both keima bands into four points per row: outside p0, p0's column, p1's column,
     * outside p1. Example: for (3,3),(4,5) the first row is (2,3),(3,3),(4,3),(5,3). The 20 slots
     * fit five rows.
     */
    public static Point[] BetweenKeima(Point p0, Point p1) {
        Point[] ptt = new Point[20];
        // Every slot is pre-filled here, so unused entries read (0,0) instead of null.
        for (int j = 0; j < 20; j++) {
            ptt[j] = new Point(0, 0);
        }
        if (Math.abs(p0.x - p1.x) == 1) {
            for (int i = 0, gd = (Math.abs(p0.y - p1.y) + 1); i < gd; i++) {
                if (p0.y < p1.y) {
                    ptt[i * 4].y = p0.y + i;
                    ptt[i * 4 + 1].y = p0.y + i;
                    ptt[i * 4 + 2].y = p0.y + i;
                    ptt[i * 4 + 3].y = p0.y + i;
                } else {
                    ptt[i * 4 + 0].y = p0.y - i;
                    ptt[i * 4 + 1].y = p0.y - i;
                    ptt[i * 4 + 2].y = p0.y - i;
                    ptt[i * 4 + 3].y = p0.y - i;
                }
                ptt[i * 4 + 1].x = p0.x;
                ptt[i * 4 + 2].x = p1.x;

                if (p0.x < p1.x) {
                    ptt[i * 4 + 0].x = p0.x - 1;
                    ptt[i * 4 + 3].x = p1.x + 1;
                } else {
                    ptt[i * 4 + 0].x = p0.x + 1;
                    ptt[i * 4 + 3].x = p1.x - 1;
                }
            }
        } else {
            for (int i = 0, gd = (Math.abs(p0.x - p1.x) + 1); i < gd; i++) {
                if (p0.x < p1.x) {
                    ptt[i * 4 + 0].x = p0.x + i;
                    ptt[i * 4 + 1].x = p0.x + i;
                    ptt[i * 4 + 2].x = p0.x + i;
                    ptt[i * 4 + 3].x = p0.x + i;
                } else {
                    ptt[i * 4 + 0].x = p0.x - i;
                    ptt[i * 4 + 1].x = p0.x - i;
                    ptt[i * 4 + 2].x = p0.x - i;
                    ptt[i * 4 + 3].x = p0.x - i;
                }
                ptt[i * 4 + 1].y = p0.y;
                ptt[i * 4 + 2].y = p1.y;
                if (p0.y < p1.y) {
                    ptt[i * 4 + 0].y = p0.y - 1;
                    ptt[i * 4 + 3].y = p1.y + 1;
                } else {
                    ptt[i * 4 + 0].y = p0.y + 1;
                    ptt[i * 4 + 3].y = p1.y - 1;
                }
            }
        }
        return ptt;
    }

    /**
     * For a pair two columns apart, lists per row the columns p0.x, the midpoint and p1.x;
     * otherwise it does the same by column, with rows p0.y, the midpoint and p1.y. Example:
     * (3,3),(5,5) gives (3,3),(4,3),(5,3),(3,4)… The 12 slots are pre-filled with (0,0) and fit
     * four rows.
     */
    public static Point[] BetweenHazama(Point p0, Point p1) {
        Point[] ptt = new Point[12];
        for (int j = 0; j < 12; j++) {
            ptt[j] = new Point(0, 0);
        }
        if (Math.abs(p0.x - p1.x) == 2) {
            for (int i = 0, gd = (Math.abs(p0.y - p1.y) + 1); i < gd; i++) {
                if (p0.y < p1.y) {
                    ptt[i * 3].y = p0.y + i;
                    ptt[i * 3 + 1].y = p0.y + i;
                    ptt[i * 3 + 2].y = p0.y + i;
                } else {
                    ptt[i * 3 + 0].y = p0.y - i;
                    ptt[i * 3 + 1].y = p0.y - i;
                    ptt[i * 3 + 2].y = p0.y - i;
                }
                ptt[i * 3 + 0].x = p0.x;
                // With a two-column gap the sum of the x values is even, so integer division gives
                // the exact middle column.
                ptt[i * 3 + 1].x = (p0.x + p1.x) / 2;
                ptt[i * 3 + 2].x = p1.x;
            }
        } else {
            for (int i = 0, gd = (Math.abs(p0.x - p1.x) + 1); i < gd; i++) {
                if (p0.x < p1.x) {
                    ptt[i * 3 + 0].x = p0.x + i;
                    ptt[i * 3 + 1].x = p0.x + i;
                    ptt[i * 3 + 2].x = p0.x + i;
                } else {
                    ptt[i * 3 + 0].x = p0.x - i;
                    ptt[i * 3 + 1].x = p0.x - i;
                    ptt[i * 3 + 2].x = p0.x - i;
                }
                ptt[i * 3 + 0].y = p0.y;
                ptt[i * 3 + 1].y = (p0.y + p1.y) / 2;
                ptt[i * 3 + 2].y = p1.y;
            }
        }
        return ptt;
    }


}
