/*
 * Scores Go positions and keeps the candidate-move lists that the move search reads. All state is
 * static and shared by every caller. InitHyoka must run first: it fixes the baseline score
 * NowHyoka, the per-stone group states in now_status, the board colors in gbn_status and the
 * doubled capture counts. After that, CalcHyoka measures each trial board against that baseline,
 * and addKoho checks new candidates against the saved colors. Candidates collect in koho_list (the
 * kou point is held apart in kou_pt), and the many getters filter or pick from them by score.
 * getBlackPoint, getWhitePoint and the result methods score a finished board without using the
 * baseline, and tr_list is a separate list with its own add, pick and dump methods.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;
import java.util.Vector;

/**
 * Every member is static, so one set of lists and arrays serves all callers; KK_KOSUMI, used
 * unqualified below, comes through the GoConst interface.
 */
public class Hyoka implements GoConst {
    /**
     * When true, ThisHyoka logs the board and its score breakdown; InitHyoka turns it on only
     * around its own evaluation and then leaves it off.
     */
    private static boolean dump_hyoka = false;

    /**
     * Baseline from the last InitHyoka, computed with shokai true; CalcHyoka reports scores
     * relative to it.
     */
    private static int NowHyoka = 0;

    /**
     * Set by addKoho when a candidate falls on Basic.KouBL; clear() resets this flag but leaves
     * kou_pt holding the last value.
     */
    private static boolean exist_kou = false;

    static int kou_pt = 0;

    /**
     * The H_ values are the per-stone group states that ThisHyoka writes into status; 0 in the
     * arrays means no state was recorded.
     */
    public static final int H_LIFE = 1;

    public static final int H_DEATH = 2;

    public static final int H_SEMEAI = 3;

    public static final int H_SEMEAI_WIN = 4;

    public static final int H_SEMEAI_LOST = 5;
    /**
     * Indexed [x][y] with coordinates from 1 to the board size, so size 20 fits boards up to 19
     * lines; rewritten by every ThisHyoka call.
     */
    private static int[][] status = new int[20][20];
    /**
     * Copy of status taken in InitHyoka; ThisHyoka compares it with the new status to find groups
     * whose fight state changed.
     */
    private static int[][] now_status = new int[20][20];
    /**
     * Board colors as of InitHyoka; addKoho requires 0 here for any point it adds.
     */
    private static int[][] gbn_status = new int[20][20];
    /**
     * Candidate moves with scores; the same point may appear several times, and the getters treat
     * each entry separately.
     */
    protected static Vector<PointPt> koho_list = new Vector<PointPt>();
    /**
     * This class only reads this list in isExistKoho and empties it in clear(); nothing here adds
     * to it.
     */
    protected static Vector<PointPt> koho2_list = new Vector<PointPt>();

    /**
     * Capture counts times 2 as of InitHyoka; ThisHyoka adds them on top of the current counts
     * when shokai is false.
     */
    private static int NowKuroHama = 0;
    private static int NowSiroHama = 0;

    /**
     * Same as the three-argument form with no message.
     */
    public static void addKoho(Point p, int pt) {
        addKoho(p, pt, null);
    }

    /**
     * Rejects x == 0, since (0,0) is the "no point" result of the getters below. A point equal to
     * Basic.KouBL is not listed: its score overwrites kou_pt and exist_kou is set. Any other point
     * must have been empty at the last InitHyoka, else AssertionError. Duplicates are not checked.
     */
    public static void addKoho(Point p, int pt, String message) {
        if (p.x == 0) {
            throw new AssertionError();
        }
        // Logs only candidates at (11,11); other points are not logged here.
        if (p.x == 11 && p.y == 11) {
            Log.e(class_name, "(" + p.x + "," + p.y + ")" + pt);
        }
        // The kou check comes before the occupancy check, so the kou point is accepted whatever
        // gbn_status holds there.
        if (p.x == Basic.KouBL.x && p.y == Basic.KouBL.y) {
            kou_pt = pt;
            exist_kou = true;
            return;
        } else {
            // Before any InitHyoka the array is all zero, so this check passes for every point.
            if (gbn_status[p.x][p.y] != 0) {
                throw new AssertionError();
            }
        }
        PointPt pp = new PointPt(p, pt, message);
        koho_list.add(pp);
    }

    /**
     * Keeps each entry whose point equals none of removeList, so every duplicate of a removed
     * point goes too; the kou point, which never enters koho_list, is unaffected. Cost grows with
     * list size times removeList size.
     */
    public static void removeKoho(Vector<Point> removeList) {
        Vector<PointPt> tmp_list = new Vector<PointPt>();
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            Point p = pp.getPoint();
            boolean remove = false;
            for (int j = 0; j < removeList.size(); j++) {
                if (removeList.elementAt(j).equals(p)) {
                    remove = true;
                    break;
                }
            }
            if (remove == false) {
                tmp_list.add(pp);
            }
        }
        // The field now refers to a new Vector; a caller still holding the old koho_list reference
        // keeps seeing the unfiltered entries.
        koho_list = tmp_list;
    }

    /**
     * The order matters: ThisHyoka with shokai true must fill status before the loop copies it
     * into now_status. With shokai true it neither adds the old captures nor applies the fight
     * adjustment, so the baseline is the plain score of this board.
     */
    public static void InitHyoka(Goban bd) {
        dump_hyoka = true;
        NowHyoka = ThisHyoka(bd, true);
        dump_hyoka = false;
        // The same doubling as ThisHyoka uses for captures, so later sums stay in one unit.
        NowKuroHama = bd.getAgeHama(1) * 2 + 0;
        NowSiroHama = bd.getAgeHama(2) * 2 + 0;
        int size = bd.getBanSize();
        for (int i = 1; i <= size; i++) {
            for (int j = 1; j <= size; j++) {
                // Only rows and columns 1..size are copied; cells outside keep earlier values but
                // are never read for this board.
                now_status[j][i] = status[j][i];
                gbn_status[j][i] = bd.getStatus(j, i);
            }
        }
    }

    /**
     * Resets the candidate lists and kou flag only; kou_pt, the status arrays, the baseline and
     * tr_list are left as they are.
     */
    public static void clear() {
        koho_list.clear();
        koho2_list.clear();
        exist_kou = false;
    }

    public static void setDump(boolean dump) {
        dump_hyoka = dump;
    }

    public static boolean getDump() {
        return dump_hyoka;
    }

    static String class_name = "";

    protected static void setName(String name) {
        class_name = name;
    }

    public static String getName() {
        return class_name;
    }

    public static boolean isExistKou() {
        return exist_kou;
    }

    public static int getKouPoint() {
        return kou_pt;
    }

    /**
     * Counts entries, not distinct points: a point added twice at 40 counts twice for minpt 30.
     * The kou point is never counted.
     */
    public static int getKohoCount(int minpt) {
        int cnt = 0;
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            int pt = pp.getPt();
            if (pt >= minpt) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * Returns (0,0) for an empty list. Otherwise it logs every entry and picks one index
     * uniformly, so a point listed twice is twice as likely; the score plays no part in the pick.
     */
    static Point getRandomKoho() {
        if (koho_list.size() == 0) {
            return new Point(0, 0);
        }
        String msg = "";

        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            Point p = pp.getPoint();
            int pt = pp.getPt();
            msg += "(" + p.x + "," + p.y + ")" + pt;
        }
        Log.e(class_name, msg);
        Random random = new Random();
        int r = random.nextInt(koho_list.size());

        PointPt pp = koho_list.elementAt(r);
        return pp.getPoint();


    }

    /**
     * The max starts at 0 and the test is strict, so only positive scores can win and the first of
     * equal scores is kept: scores 10, 30, 30 return the first 30's point. If every score is 0 or
     * below, (0,0) is returned although the list is not empty.
     */
    public static Point getKohoMax() {
        Point p = new Point(0, 0);
        int max = 0;
        if (koho_list.size() == 0) {
            return p;
        }
        String msg = "";

        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            Point pw = pp.getPoint();
            int pt = pp.getPt();
            msg += "(" + pw.x + "," + pw.y + ")" + pt;
            if (max < pt) {
                // Copies the coordinates into the local Point, so the caller's result is separate
                // from the stored entry's Point object.
                p.x = pw.x;
                p.y = pw.y;
                max = pt;
            }
        }
        Log.e(class_name, msg);
        return p;
    }

    /**
     * Same choice rule as getKohoMax without the logging; with no positive score the result is
     * (0,0) with score 0.
     */
    public static PointPt getKohoMaxPP() {
        Point p = new Point(0, 0);
        PointPt maxpp = new PointPt(p, 0);
        int max = 0;
        if (koho_list.size() == 0) {
            return maxpp;
        }
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            Point pw = pp.getPoint();
            int pt = pp.getPt();
            if (max < pt) {
                maxpp.set(pw, pt);
                max = pt;
            }
        }
        return maxpp;
    }

    /**
     * Counts entries scoring 50 or more; duplicates count separately.
     */
    static int countHeightPoint() {
        int cnt = 0;
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            int pt = pp.getPt();
            if (pt >= 50) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * A point may hold several entries; this returns the largest of their scores, or 0 when the
     * point is absent or all its scores are 0 or below.
     */
    public static int getPoint(Point p) {
        int max = 0;
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            Point pw = pp.getPoint();
            if (pw.equals(p)) {
                int pt = pp.getPt();
                if (max < pt) {
                    max = pt;
                }
            }
        }
        return max;
    }

    /**
     * Keeps entries scoring 24 or more, in list order, duplicates included.
     */
    static Vector<Point> getHeightPointList() {
        Vector<Point> koho = new Vector<Point>();
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            int pt = pp.getPt();
            if (pt >= 24) {
                Point p = pp.getPoint();
                koho.add(p);
            }
        }
        return koho;
    }

    /**
     * The cutoff is two thirds of the top score with integer division: a top score of 40 gives 80
     * / 3 = 26, so entries of 26 and up are kept. When no score is positive, max stays 0 and
     * negative entries fall below the cutoff.
     */
    static Vector<PointPt> getHeightPoint() {
        int max = 0;
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            Point pw = pp.getPoint();
            int pt = pp.getPt();
            if (max < pt) {
                max = pt;
            }
        }
        int hikisuu = max * 2 / 3;
        Vector<PointPt> koho = new Vector<PointPt>();
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            int pt = pp.getPt();
            if (pt >= hikisuu) {
                Point p = pp.getPoint();
                // New PointPt objects are built without the message, so callers get score and
                // point only.
                koho.add(new PointPt(p, pt));
            }
        }
        return koho;
    }

    /**
     * Returns an empty PointMessage when there are no candidates or none pass getKohoHeighList.
     * Otherwise it picks one of the survivors at random, with equal odds, carrying that entry's
     * message.
     */
    public static PointMessage getKohoHeigh(int hani, int mintt) {
        PointMessage pm = new PointMessage();
        if (koho_list.size() == 0) {
            return pm;
        }
        Vector<PointPt> koho = getKohoHeighList(hani, mintt);
        if (koho.size() == 0) {
            return pm;
        }
        Random random = new Random();
        int r = random.nextInt(koho.size());

        PointPt pp = koho.elementAt(r);
        Point p = pp.getPoint();
        String msg = pp.getMessage();
        pm = new PointMessage(p, msg);
        return pm;
    }

    /**
     * Both passes skip points that Yoyaku.isRemoveKoho flags, so max is the best score among the
     * points still allowed. Kept entries score at least mintt and lie within hani of that max. If
     * mintt is above max, nothing is returned.
     */
    public static Vector<PointPt> getKohoHeighList(int hani, int mintt) {
        int max = 0;
        String msg = "";
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            Point pw = pp.getPoint();
            if (Yoyaku.isRemoveKoho(pw)) {
                continue;
            }
            int pt = pp.getPt();
            msg += "(" + pw.x + "," + pw.y + ")" + pt;
            if (max < pt) {
                max = pt;
            }
        }
        Log.e(class_name, msg);

        msg = "";
        Vector<PointPt> koho = new Vector<PointPt>();
        // When mintt equals the top score it is lowered by one, which lets scores just below the
        // top through. With max 30, hani 5 and mintt 30, scores 29 and 30 are kept instead of only
        // 30.
        if (mintt == max) {
            mintt--;
        }
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            Point pw = pp.getPoint();
            if (Yoyaku.isRemoveKoho(pw)) {
                continue;
            }
            int pt = pp.getPt();

            if (pt >= mintt && max - hani <= pt) {
                // The stored PointPt itself is added, message included, so getKohoHeigh can return
                // it.
                koho.add(pp);
                msg += "(" + pw.x + "," + pw.y + ")" + pt;
            }
        }
        Log.e("select", msg);
        return koho;
    }

    /**
     * Returns the score of the first matching entry, not the largest. koho_list is searched first,
     * ignoring scores of 5 or less, then koho2_list, ignoring 6 or less. Returns 0 when neither
     * list has the point above its threshold.
     */
    public static int isExistKoho(Point p) {
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            int pt = pp.getPt();

            if (pt <= 5) {
                continue;
            }

            Point pw = pp.getPoint();
            if (pw.x == p.x && pw.y == p.y) {
                return pt;
            }
        }
        for (int i = 0; i < koho2_list.size(); i++) {
            PointPt pp = koho2_list.elementAt(i);
            int pt = pp.getPt();

            if (pt <= 6) {
                continue;
            }

            Point pw = pp.getPoint();
            if (pw.x == p.x && pw.y == p.y) {
                return pt;
            }
        }
        return 0;
    }

    /**
     * Uses Kankei.Kankei2Point between p and each candidate and accepts any result at or below
     * KK_KOSUMI. The first such entry scoring above 5 decides the result, so list order matters
     * when several are near.
     */
    public static int isExistKohoNear(Point p) {
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            int pt = pp.getPt();

            if (pt <= 5) {
                continue;
            }

            Point pw = pp.getPoint();
            int r = Kankei.Kankei2Point(p, pw);
            if (r <= KK_KOSUMI) {
                return pt;
            }
        }
        return 0;
    }

    /**
     * An exact match anywhere in the list wins over a near one, which is why there are two passes.
     * The returned Point is the stored entry's object; the new (0,0) Point means no entry above 5
     * was found.
     */
    public static Point getKohoNearLocate(Point p) {
        Point koho = new Point(0, 0);
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            int pt = pp.getPt();

            if (pt <= 5) {
                continue;
            }

            Point pw = pp.getPoint();
            if (pw.x == p.x && pw.y == p.y) {
                return pw;
            }
        }
        for (int i = 0; i < koho_list.size(); i++) {
            PointPt pp = koho_list.elementAt(i);
            int pt = pp.getPt();

            if (pt <= 5) {
                continue;
            }

            Point pw = pp.getPoint();
            int r = Kankei.Kankei2Point(p, pw);
            if (r <= KK_KOSUMI) {
                return pw;
            }
        }
        return koho;
    }

    /**
     * Over all entries whose point is in list, returns the point of the highest positive score,
     * the first one on ties, as the stored Point object. Scores 12 at (3,4) and 20 at (5,5) give
     * (5,5); no positive match gives (0,0).
     */
    public static Point getMaxPointFromList(Vector<Point> list) {
        Point hp = new Point(0, 0);
        int max = 0;
        for (int i = 0; i < list.size(); i++) {
            Point pp = list.elementAt(i);
            for (int j = 0; j < koho_list.size(); j++) {
                PointPt pk = koho_list.elementAt(j);
                Point pw = pk.getPoint();
                int pt = pk.getPt();
                if (max < pt && pw.x == pp.x && pw.y == pp.y) {
                    max = pt;
                    hp = pw;
                }
            }
        }
        return hp;
    }

    /**
     * Compares the two finished-board totals and returns a label in the device language; with
     * equal totals it returns the draw label.
     */
    public static String getResult(Goban bd) {
        String msg = "";
        int p0 = getBlackPoint(bd);
        int p1 = getWhitePoint(bd);
        if (p0 == p1) {
            msg = draw();
        } else {
            if (p0 > p1) {
                msg = blackwin();
            } else if (p0 < p1) {
                msg = whitewin();
            }
        }
        return msg;
    }

    /**
     * Returns 0 for equal totals, 1 when getBlackPoint is larger and 2 when getWhitePoint is
     * larger.
     */
    public static int whichWin(Goban bd) {
        int p0 = getBlackPoint(bd);
        int p1 = getWhitePoint(bd);
        if (p0 == p1) {
            return 0;
        }
        if (p0 > p1) {
            return 1;
        }
        if (p0 < p1) {
            return 2;
        }
        return 0;
    }

    /**
     * The absolute difference in the same units as the two totals, where each capture counts 2 and
     * each dead stone 4. Totals 30 and 21 give 9.
     */
    public static int getRemainder(Goban bd) {
        int p0 = getBlackPoint(bd);
        int p1 = getWhitePoint(bd);
        if (p0 == p1) {
            return 0;
        }
        if (p0 > p1) {
            return p0 - p1;
        }
        if (p0 < p1) {
            return p1 - p0;
        }
        return 0;
    }

    /**
     * Compares Locale.getDefault().getLanguage() with each code in turn; the first match sets the
     * label. Any language not listed gets the English text.
     */
    private static String blackwin() {
        Locale locale = Locale.getDefault();
        String blackwin = "Black Win";
        if (locale.getLanguage().equals("ja")) {
            blackwin = "黒の勝ち";
        } else if (locale.getLanguage().equals("ko")) {
            blackwin = "검은 승리";
        } else if (locale.getLanguage().equals("zh")) {
            blackwin = "黑胜";
        } else if (locale.getLanguage().equals("ru")) {
            blackwin = "Победы черные";
        } else if (locale.getLanguage().equals("th")) {
            blackwin = "ชนะสีดำ";
        } else if (locale.getLanguage().equals("fr")) {
            blackwin = "Victoires noirs";
        } else if (locale.getLanguage().equals("de")) {
            blackwin = "Siege schwarz";
        } else if (locale.getLanguage().equals("es")) {
            blackwin = "Victorias negras";
        } else if (locale.getLanguage().equals("vi")) {
            blackwin = "Thắng đen";
        } else if (locale.getLanguage().equals("uk")) {
            blackwin = "Перемоги чорні";
        } else if (locale.getLanguage().equals("ar")) {
            blackwin = "انتصارات السوداء";
        } else if (locale.getLanguage().equals("it")) {
            blackwin = "Vittorie nere";
        } else if (locale.getLanguage().equals("id")) {
            blackwin = "Menang hitam";
        } else if (locale.getLanguage().equals("nl")) {
            blackwin = "Wint zwart";
        } else if (locale.getLanguage().equals("af")) {
            blackwin = "Oorwinnings swart";
        } else if (locale.getLanguage().equals("be")) {
            blackwin = "Перамогі чорныя";
        } else if (locale.getLanguage().equals("bg")) {
            blackwin = "Победи черни";
        } else if (locale.getLanguage().equals("cs")) {
            blackwin = "Výhry černých";
        } else if (locale.getLanguage().equals("da")) {
            blackwin = "Sejre sort";
        } else if (locale.getLanguage().equals("el")) {
            blackwin = "Νίκες μαύρο";
        } else if (locale.getLanguage().equals("et")) {
            blackwin = "Võidud must";
        } else if (locale.getLanguage().equals("fa")) {
            blackwin = "برنده سیاه و سفید";
        } else if (locale.getLanguage().equals("fi")) {
            blackwin = "Voitot musta";
        } else if (locale.getLanguage().equals("hi")) {
            blackwin = "काला जीत";
        } else if (locale.getLanguage().equals("hr")) {
            blackwin = "Pobjeda crno";
        } else if (locale.getLanguage().equals("hu")) {
            blackwin = "Győzelmek fekete";
        } else if (locale.getLanguage().equals("iw")) {
            blackwin = "נצחונות שחורים";
        } else if (locale.getLanguage().equals("lt")) {
            blackwin = "Pergalės juoda";
        } else if (locale.getLanguage().equals("lv")) {
            blackwin = "Uzvaras melna";
        } else if (locale.getLanguage().equals("ms")) {
            blackwin = "Kemenangan hitam";
        } else if (locale.getLanguage().equals("pl")) {
            blackwin = "Zwycięstwa czarne";
        } else if (locale.getLanguage().equals("pt")) {
            blackwin = "Vitórias pretas";
        } else if (locale.getLanguage().equals("ro")) {
            blackwin = "Victorii negru";
        } else if (locale.getLanguage().equals("sk")) {
            blackwin = "Výhry čiernych";
        } else if (locale.getLanguage().equals("sl")) {
            blackwin = "Zmage črne";
        } else if (locale.getLanguage().equals("sr")) {
            blackwin = "\u041f\u043e\u0431\u0458\u0435\u0434\u0430 \u0431\u043b\u0430\u0446\u043a";
        } else if (locale.getLanguage().equals("sv")) {
            blackwin = "Vinner svart";
        } else if (locale.getLanguage().equals("tl")) {
            blackwin = "Panalo black";
        } else if (locale.getLanguage().equals("tr")) {
            blackwin = "Siyah Kazanır";
        } else if (locale.getLanguage().equals("am")) {
            blackwin = "ጥቁር ያሸንፋል";
        } else if (locale.getLanguage().equals("am")) {
            blackwin = "انتصارات الأسود";
        } else if (locale.getLanguage().equals("az")) {
            blackwin = "Qara qalib g\u0259lir";
        } else if (locale.getLanguage().equals("bn")) {
            blackwin = "কালো জয়";
        } else if (locale.getLanguage().equals("bs")) {
            blackwin = "Crni pobjeđuju";
        } else if (locale.getLanguage().equals("ca")) {
            blackwin = "Les negres guanyen";
        } else if (locale.getLanguage().equals("cy")) {
            blackwin = "Du yn ennill";
        } else if (locale.getLanguage().equals("eu")) {
            blackwin = "Beltzek irabazi dute";
        } else if (locale.getLanguage().equals("gu")) {
            blackwin = "બ્લેક જીતે";
        } else if (locale.getLanguage().equals("ht")) {
            blackwin = "Nwa ranport";
        } else if (locale.getLanguage().equals("ig")) {
            blackwin = "Ojii meriri";
        } else if (locale.getLanguage().equals("is")) {
            blackwin = "Svartur vinnur";
        } else if (locale.getLanguage().equals("km")) {
            blackwin = "ខ្មៅឈ្នះ";
        } else if (locale.getLanguage().equals("ku")) {
            blackwin = "Reş serdikeve";
        } else if (locale.getLanguage().equals("lb")) {
            blackwin = "Black gewënnt";
        } else if (locale.getLanguage().equals("mk")) {
            blackwin = "\u0426\u0440\u043d\u043e\u0442\u043e \u043f\u043e\u0431\u0435\u0434\u0443\u0432\u0430";
        } else if (locale.getLanguage().equals("ml")) {
            blackwin = "കറുത്ത വിജയങ്ങൾ";
        } else if (locale.getLanguage().equals("mn")) {
            blackwin = "Хар ялалт";
        } else if (locale.getLanguage().equals("mr")) {
            blackwin = "काळा विजय";
        } else if (locale.getLanguage().equals("mt")) {
            blackwin = "Iswed jirbaħ";
        } else if (locale.getLanguage().equals("my")) {
            blackwin = "အနက်ရောင်အနိုင်ရရှိ";
        } else if (locale.getLanguage().equals("ne")) {
            blackwin = "कालो जीत";
        } else if (locale.getLanguage().equals("pa")) {
            blackwin = "ਕਾਲੀ ਜਿੱਤ";
        } else if (locale.getLanguage().equals("so")) {
            blackwin = "Madow ayaa guuleysta";
        } else if (locale.getLanguage().equals("sq")) {
            blackwin = "E zeza fiton";
        } else if (locale.getLanguage().equals("ta")) {
            blackwin = "கருப்பு வெற்றி";
        } else if (locale.getLanguage().equals("te")) {
            blackwin = "\u0c2c\u0c4d\u0c32\u0c3e\u0c15\u0c4d \u0c35\u0c3f\u0c1c\u0c2f\u0c3e\u0c32\u0c41";
        } else if (locale.getLanguage().equals("tg")) {
            blackwin = "Сиёҳ пирӯз мешавад";
        } else if (locale.getLanguage().equals("ug")) {
            blackwin = "قارا غەلىبە قىلىدۇ";
        } else if (locale.getLanguage().equals("ur")) {
            blackwin = "کالی جیت";
        }

        return blackwin;
    }

    /**
     * Same lookup as blackwin, with its own label table and English fallback.
     */
    private static String whitewin() {
        Locale locale = Locale.getDefault();
        String whitewin = "White Win";
        if (locale.getLanguage().equals("ja")) {
            whitewin = "白の勝ち";
        } else if (locale.getLanguage().equals("ko")) {
            whitewin = "흰색 승리";
        } else if (locale.getLanguage().equals("zh")) {
            whitewin = "白胜";
        } else if (locale.getLanguage().equals("ru")) {
            whitewin = "Победы белого";
        } else if (locale.getLanguage().equals("th")) {
            whitewin = "ชัยชนะของสีขาว";
        } else if (locale.getLanguage().equals("fr")) {
            whitewin = "Victoires de blanc";
        } else if (locale.getLanguage().equals("de")) {
            whitewin = "Siege von weißen";
        } else if (locale.getLanguage().equals("es")) {
            whitewin = "Victorias de blanco";
        } else if (locale.getLanguage().equals("vi")) {
            whitewin = "Thắng trắng";
        } else if (locale.getLanguage().equals("uk")) {
            whitewin = "Перемоги білого";
        } else if (locale.getLanguage().equals("ar")) {
            whitewin = "انتصارات الأبيض";
        } else if (locale.getLanguage().equals("it")) {
            whitewin = "Vittorie di bianco";
        } else if (locale.getLanguage().equals("id")) {
            whitewin = "Menang putih";
        } else if (locale.getLanguage().equals("nl")) {
            whitewin = "Wint wit";
        } else if (locale.getLanguage().equals("af")) {
            whitewin = "Oorwinnings wit";
        } else if (locale.getLanguage().equals("be")) {
            whitewin = "Перамогі белага";
        } else if (locale.getLanguage().equals("bg")) {
            whitewin = "Победи на бяло";
        } else if (locale.getLanguage().equals("cs")) {
            whitewin = "Výhry bílých";
        } else if (locale.getLanguage().equals("da")) {
            whitewin = "Sejre i hvidt";
        } else if (locale.getLanguage().equals("el")) {
            whitewin = "Νίκες των λευκών";
        } else if (locale.getLanguage().equals("et")) {
            whitewin = "Võidud valge";
        } else if (locale.getLanguage().equals("fa")) {
            whitewin = "برنده سفید";
        } else if (locale.getLanguage().equals("fi")) {
            whitewin = "Voittaa valkoista";
        } else if (locale.getLanguage().equals("hi")) {
            whitewin = "सफेद रंग की जीत";
        } else if (locale.getLanguage().equals("hr")) {
            whitewin = "Pobjeda bijele";
        } else if (locale.getLanguage().equals("hu")) {
            whitewin = "Győzelmek fehér";
        } else if (locale.getLanguage().equals("iw")) {
            whitewin = "נצחונות של לבן";
        } else if (locale.getLanguage().equals("lt")) {
            whitewin = "Pergalės baltos";
        } else if (locale.getLanguage().equals("lv")) {
            whitewin = "Uzvaras baltā";
        } else if (locale.getLanguage().equals("ms")) {
            whitewin = "Kemenangan putih";
        } else if (locale.getLanguage().equals("pl")) {
            whitewin = "Zwycięstwa bieli";
        } else if (locale.getLanguage().equals("pt")) {
            whitewin = "Vitórias de branco";
        } else if (locale.getLanguage().equals("ro")) {
            whitewin = "Victorii de alb";
        } else if (locale.getLanguage().equals("sk")) {
            whitewin = "Výhry bielych";
        } else if (locale.getLanguage().equals("sl")) {
            whitewin = "Zmage v beli barvi";
        } else if (locale.getLanguage().equals("sr")) {
            whitewin = "\u041f\u043e\u0431\u0458\u0435\u0434\u0430 \u043e\u0444 \u0432\u0445\u0438\u0442\u0435";
        } else if (locale.getLanguage().equals("sv")) {
            whitewin = "Vinster av vitt";
        } else if (locale.getLanguage().equals("tl")) {
            whitewin = "Panalo ng white";
        } else if (locale.getLanguage().equals("tr")) {
            whitewin = "Beyaz Kazanır";
        } else if (locale.getLanguage().equals("am")) {
            whitewin = "ነጭ ያሸንፋል";
        } else if (locale.getLanguage().equals("ar")) {
            whitewin = "فوز الأبيض";
        } else if (locale.getLanguage().equals("az")) {
            whitewin = "A\u011f qalib g\u0259lir";
        } else if (locale.getLanguage().equals("bn")) {
            whitewin = "সাদা জয়";
        } else if (locale.getLanguage().equals("bs")) {
            whitewin = "Bijeli pobjeđuju";
        } else if (locale.getLanguage().equals("ca")) {
            whitewin = "Les blanques guanyen";
        } else if (locale.getLanguage().equals("cy")) {
            whitewin = "Gwyn yn ennill";
        } else if (locale.getLanguage().equals("eu")) {
            whitewin = "Zuriak irabazi du";
        } else if (locale.getLanguage().equals("gu")) {
            whitewin = "સફેદ જીતે";
        } else if (locale.getLanguage().equals("ht")) {
            whitewin = "Blan ranport";
        } else if (locale.getLanguage().equals("ig")) {
            whitewin = "White meriri";
        } else if (locale.getLanguage().equals("is")) {
            whitewin = "Hvítur vinnur";
        } else if (locale.getLanguage().equals("km")) {
            whitewin = "ពណ៌សឈ្នះ";
        } else if (locale.getLanguage().equals("ku")) {
            whitewin = "Spî serfiraz dibe";
        } else if (locale.getLanguage().equals("lb")) {
            whitewin = "Wäiss gewënnt";
        } else if (locale.getLanguage().equals("mk")) {
            whitewin = "Белата победува";
        } else if (locale.getLanguage().equals("ml")) {
            whitewin = "\u0d35\u0d46\u0d33\u0d4d\u0d33 \u0d35\u0d3f\u0d1c\u0d2f\u0d3f\u0d1a\u0d4d\u0d1a\u0d41";
        } else if (locale.getLanguage().equals("mn")) {
            whitewin = "Цагаан ялалт";
        } else if (locale.getLanguage().equals("mr")) {
            whitewin = "पांढरा विजय";
        } else if (locale.getLanguage().equals("mt")) {
            whitewin = "L-abjad jirbaħ";
        } else if (locale.getLanguage().equals("my")) {
            whitewin = "\u1021\u1016\u103c\u1030\u1021\u1014\u102d\u102f\u1004\u103a\u101b\u101b\u103e\u102d\u101e\u100a\u103a";
        } else if (locale.getLanguage().equals("ne")) {
            whitewin = "सेतो जीत";
        } else if (locale.getLanguage().equals("pa")) {
            whitewin = "ਚਿੱਟੇ ਜਿੱਤੇ";
        } else if (locale.getLanguage().equals("so")) {
            whitewin = "Caddaan guuleysto";
        } else if (locale.getLanguage().equals("sq")) {
            whitewin = "Bardha fiton";
        } else if (locale.getLanguage().equals("ta")) {
            whitewin = "வெள்ளை வெற்றி";
        } else if (locale.getLanguage().equals("te")) {
            whitewin = "తెలుపు విజయాలు";
        } else if (locale.getLanguage().equals("tg")) {
            whitewin = "Сафед пирӯз мешавад";
        } else if (locale.getLanguage().equals("ug")) {
            whitewin = "ۋايت يەڭدى";
        } else if (locale.getLanguage().equals("ur")) {
            whitewin = "سفید جیت";
        }
        return whitewin;
    }

    /**
     * Same lookup again for the draw label; an unmatched language gets the English word.
     */
    private static String draw() {
        Locale locale = Locale.getDefault();
        String draw = "Draw";
        if (locale.getLanguage().equals("ja")) {
            draw = "引き分け";
        } else if (locale.getLanguage().equals("ko")) {
            draw = "무승부";
        } else if (locale.getLanguage().equals("zh")) {
            draw = "平局";
        } else if (locale.getLanguage().equals("ru")) {
            draw = "Привлечь";
        } else if (locale.getLanguage().equals("th")) {
            draw = "วาด";
        } else if (locale.getLanguage().equals("fr")) {
            draw = "dessiner";
        } else if (locale.getLanguage().equals("de")) {
            draw = "zeichnen";
        } else if (locale.getLanguage().equals("es")) {
            draw = "dibujar";
        } else if (locale.getLanguage().equals("vi")) {
            draw = "rút ra";
        } else if (locale.getLanguage().equals("uk")) {
            draw = "малювати";
        } else if (locale.getLanguage().equals("ar")) {
            draw = "رسم";
        } else if (locale.getLanguage().equals("it")) {
            draw = "disegnare";
        } else if (locale.getLanguage().equals("id")) {
            draw = "menggambar";
        } else if (locale.getLanguage().equals("nl")) {
            draw = "trekken";
        } else if (locale.getLanguage().equals("af")) {
            draw = "Teken";
        } else if (locale.getLanguage().equals("be")) {
            draw = "маляваць";
        } else if (locale.getLanguage().equals("bg")) {
            draw = "Равен";
        } else if (locale.getLanguage().equals("cs")) {
            draw = "čerpat";
        } else if (locale.getLanguage().equals("da")) {
            draw = "tegne";
        } else if (locale.getLanguage().equals("el")) {
            draw = "Ισοπαλία";
        } else if (locale.getLanguage().equals("et")) {
            draw = "Joonista";
        } else if (locale.getLanguage().equals("fa")) {
            draw = "قرعه کشی";
        } else if (locale.getLanguage().equals("fi")) {
            draw = "piirtää";
        } else if (locale.getLanguage().equals("hi")) {
            draw = "खींचना";
        } else if (locale.getLanguage().equals("hr")) {
            draw = "Nacrtaj";
        } else if (locale.getLanguage().equals("hu")) {
            draw = "Döntetlen";
        } else if (locale.getLanguage().equals("iw")) {
            draw = "\u05dc\u05e6\u05d9\u05d9\u05e8";
        } else if (locale.getLanguage().equals("lt")) {
            draw = "atkreipti";
        } else if (locale.getLanguage().equals("lv")) {
            draw = "izdarīt";
        } else if (locale.getLanguage().equals("ms")) {
            draw = "menarik";
        } else if (locale.getLanguage().equals("pl")) {
            draw = "rysować";
        } else if (locale.getLanguage().equals("pt")) {
            draw = "desenhar";
        } else if (locale.getLanguage().equals("ro")) {
            draw = "trage";
        } else if (locale.getLanguage().equals("sk")) {
            draw = "čerpať";
        } else if (locale.getLanguage().equals("sl")) {
            draw = "Draw";
        } else if (locale.getLanguage().equals("sr")) {
            draw = "нацртати";
        } else if (locale.getLanguage().equals("sv")) {
            draw = "rita";
        } else if (locale.getLanguage().equals("tl")) {
            draw = "Gumuhit";
        } else if (locale.getLanguage().equals("tr")) {
            draw = "Beraberlik";
        } else if (locale.getLanguage().equals("am")) {
            draw = "መሳል";
        } else if (locale.getLanguage().equals("ar")) {
            draw = "رسم";
        } else if (locale.getLanguage().equals("az")) {
            draw = "\u00e7\u0259km\u0259k";
        } else if (locale.getLanguage().equals("bn")) {
            draw = "আঁকুন";
        } else if (locale.getLanguage().equals("bs")) {
            draw = "crtati";
        } else if (locale.getLanguage().equals("ca")) {
            draw = "dibuixar";
        } else if (locale.getLanguage().equals("cy")) {
            draw = "tynnu";
        } else if (locale.getLanguage().equals("eu")) {
            draw = "marraztu";
        } else if (locale.getLanguage().equals("gu")) {
            draw = "દોરો";
        } else if (locale.getLanguage().equals("ht")) {
            draw = "trase";
        } else if (locale.getLanguage().equals("ig")) {
            draw = "see";
        } else if (locale.getLanguage().equals("is")) {
            draw = "draga";
        } else if (locale.getLanguage().equals("km")) {
            draw = "គូរ";
        } else if (locale.getLanguage().equals("ku")) {
            draw = "xetkirin";
        } else if (locale.getLanguage().equals("lb")) {
            draw = "molen";
        } else if (locale.getLanguage().equals("mk")) {
            draw = "извлекување";
        } else if (locale.getLanguage().equals("ml")) {
            draw = "സമനില";
        } else if (locale.getLanguage().equals("mn")) {
            draw = "зурах";
        } else if (locale.getLanguage().equals("mr")) {
            draw = "काढा";
        } else if (locale.getLanguage().equals("mt")) {
            draw = "tiġbed";
        } else if (locale.getLanguage().equals("my")) {
            draw = "ဆွဲ";
        } else if (locale.getLanguage().equals("ne")) {
            draw = "ड्र";
        } else if (locale.getLanguage().equals("pa")) {
            draw = "ਡਰਾਅ";
        } else if (locale.getLanguage().equals("so")) {
            draw = "sawirid";
        } else if (locale.getLanguage().equals("sq")) {
            draw = "barazim";
        } else if (locale.getLanguage().equals("ta")) {
            draw = "வரை";
        } else if (locale.getLanguage().equals("te")) {
            draw = "డ్రా";
        } else if (locale.getLanguage().equals("tg")) {
            draw = "кашидан";
        } else if (locale.getLanguage().equals("ug")) {
            draw = "سىزىش";
        } else if (locale.getLanguage().equals("ur")) {
            draw = "ڈرا";
        }
        return draw;
    }

    /**
     * Adds three parts: positive getJiStsDeath values on empty points not marked kakeme 1, 4 for
     * each dead color-2 stone that is not a lone kou stone, and color-1 captures times 2. Example:
     * ji 10, two dead stones (8) and three captures (6) give 24. Unlike ThisHyoka, kakeme 2 points
     * are not halved here.
     */
    public static int getBlackPoint(Goban bd) {
        int size = bd.getBanSize();
        int BlackJi = 0;
        for (int i = 1; i <= size; i++) {
            for (int j = 1; j <= size; j++) {
                int sts = bd.getStatus(j, i);
                if (sts != 0) {
                    continue;
                }
                if (bd.getKakeme(j, i) == 1) {
                    continue;
                }
                // Positive values count for this side and negative ones for getWhitePoint, so each
                // empty point adds to at most one side.
                int ji = bd.getJiStsDeath(j, i);
                if (ji > 0) {
                    BlackJi += ji;
                }
            }
        }
        int kuroDeath = 0;
        for (int i = 1; i <= size; i++) {
            for (int j = 1; j <= size; j++) {
                int sts = bd.getStatus(j, i);
                if (sts == 0) {
                    continue;
                }
                if (bd.getDeath(j, i) == false) {
                    continue;
                }
                // A lone stone that passes isKou is left out of the dead count.
                if (isKou(bd, j, i)) {
                    continue;
                }
                if (sts == 2) {
                    kuroDeath += 4;
                }
            }
        }
        int kuroHama = bd.getAgeHama(1) * 2;
        int p0 = BlackJi + kuroDeath + kuroHama;
        return p0;
    }

    /**
     * Mirror of getBlackPoint: negative getJiStsDeath values are negated and summed, dead color-1
     * stones add 4 each, and color-2 captures count 2 each.
     */
    public static int getWhitePoint(Goban bd) {
        int size = bd.getBanSize();
        int SiroJi = 0;
        for (int j = 1; j <= size; j++) {
            for (int k = 1; k <= size; k++) {
                int sts = bd.getStatus(k, j);
                if (sts != 0) {
                    continue;
                }
                if (bd.getKakeme(k, j) == 1) {
                    continue;
                }
                int ji = bd.getJiStsDeath(k, j);
                if (ji < 0) {
                    SiroJi -= ji;
                }
            }
        }
        int sirodeath = 0;
        for (int j = 1; j <= size; j++) {
            for (int k = 1; k <= size; k++) {
                int sts = bd.getStatus(k, j);
                if (sts == 0) {
                    continue;
                }
                if (bd.getDeath(k, j) == false) {
                    continue;
                }
                if (isKou(bd, k, j)) {
                    continue;
                }

                if (sts == 1) {
                    sirodeath += 4;
                }
            }
        }
        int sirohama = bd.getAgeHama(2) * 2;
        int p1 = SiroJi + sirodeath + sirohama;
        return p1;
    }

    /**
     * Builds a signed score where positive favors color 1. It also rewrites status for every stone
     * in the board's group list. With shokai false it adds the captures saved at InitHyoka and a
     * term for groups whose fight state changed since then. InitHyoka calls it with true;
     * CalcHyoka calls it with false.
     */
    private static int ThisHyoka(Goban bd, boolean shokai) {
        int size = bd.getBanSize();
        int KuroJi = 0;
        int SiroJi = 0;
        for (int j = 1; j <= size; j++) {
            for (int k = 1; k <= size; k++) {
                int sts = bd.getStatus(k, j);
                if (sts == 0) {
                    int ji = bd.getJiStsDeath(k, j);
                    int kake = bd.getKakeme(k, j);
                    if (kake == 1) {
                        continue;
                    }
                    if (kake == 2) {
                        // Integer division truncates toward zero, so a kakeme 2 point with ji 3
                        // adds 1 and one with ji -3 subtracts 1.
                        ji /= 2;
                    }
                    if (ji > 0) {
                        KuroJi += ji;
                    } else if (ji < 0) {
                        SiroJi -= ji;
                    }
                }
            }
        }
        // Dead stones weigh 4 each for the side that owns them; lone kou stones are skipped as in
        // the finished-board counts.
        int KuroDeath = 0;
        int SiroDeath = 0;
        for (int j = 1; j <= size; j++) {
            for (int k = 1; k <= size; k++) {
                int sts = bd.getStatus(k, j);
                if (sts == 0) {
                    continue;
                }
                if (bd.getDeath(k, j) == false) {
                    continue;
                }
                if (isKou(bd, k, j)) {
                    continue;
                }
                if (sts == 1) {
                    KuroDeath += 4;
                } else {
                    SiroDeath += 4;
                }
            }
        }
        // Captures are doubled; when shokai is false the doubled counts saved at InitHyoka are
        // added on top of the current ones.
        int KuroHama = bd.getAgeHama(1) * 2;
        int SiroHama = bd.getAgeHama(2) * 2;

        if (shokai == false) {
            KuroHama += NowKuroHama;
            SiroHama += NowSiroHama;
        }

        // Groups in a fight take one of the three fight states, dead groups H_DEATH, and all
        // others, seki included, H_LIFE. Cells of stones in no listed group keep whatever an
        // earlier call wrote.
        for (Enumeration<Gun> e = bd.getGunList().elements(); e.hasMoreElements();) {
            Gun ren = e.nextElement();
            int sts = 0;
            if (ren.getSemeai()) {
                if (ren.getSemeaiWin()) {
                    sts = H_SEMEAI_WIN;
                } else if (ren.getSemeaiLost()) {
                    sts = H_SEMEAI_LOST;
                } else {
                    sts = H_SEMEAI;
                }
            } else if (ren.getDeath()) {
                sts = H_DEATH;
            } else if (ren.getSeki()) {
                sts = H_LIFE;
            } else {
                sts = H_LIFE;
            }

            for (int i = 0; i < ren.getIsiSu(); i++) {
                Point p = ren.getYoso(i);
                status[p.x][p.y] = sts;
            }
        }

        // Own territory, the opponent's dead stones and own captures raise the sum; the opponent's
        // counterparts lower it.
        int sum = 0;

        sum += KuroJi;
        sum -= SiroJi;

        sum -= KuroDeath;
        sum += SiroDeath;
        sum += KuroHama;
        sum -= SiroHama;


        // Works per stone, 4 each: for color 1, moving toward losing a fight lowers the sum and
        // moving toward life or winning raises it; color 2 is mirrored. A three-stone color-1
        // group that was H_LIFE at InitHyoka and is H_SEMEAI now gives -12. Cells with no recorded
        // state on either side are skipped.
        int fukakutei = 0;
        if (shokai == false) {

            // score changes of groups whose semeai state differs from the state at InitHyoka
            for (int j = 1; j <= size; j++) {
                for (int k = 1; k <= size; k++) {
                    int sts = bd.getStatus(k, j);
                    if (sts == 0) {
                        continue;
                    }
                    int now = now_status[k][j];
                    if (now == 0) {
                        continue;
                    }
                    int after = status[k][j];
                    if (after == 0) {
                        continue;
                    }

                    if (sts == 1) {
                        if ((now == H_LIFE && after == H_SEMEAI)
                                || (now == H_SEMEAI_WIN && after == H_SEMEAI)) {
                            fukakutei -= 4;
                        } else if ((now == H_SEMEAI_LOST && after == H_SEMEAI)
                                || (now == H_DEATH && after == H_SEMEAI)
                                || (now == H_DEATH && after == H_SEMEAI_WIN)
                                || (now == H_SEMEAI && after == H_LIFE)
                                || (now == H_SEMEAI && after == H_SEMEAI_WIN)) {
                            fukakutei += 4;
                        } else if ((now == H_SEMEAI && after == H_SEMEAI_LOST)
                                || (now == H_SEMEAI && after == H_DEATH)) {
                            fukakutei -= 4;
                        }
                    } else {
                        if ((now == H_LIFE && after == H_SEMEAI)
                                || (now == H_SEMEAI_WIN && after == H_SEMEAI)) {
                            fukakutei += 4;
                        } else if ((now == H_SEMEAI_LOST && after == H_SEMEAI)
                                || (now == H_DEATH && after == H_SEMEAI)
                                || (now == H_DEATH && after == H_SEMEAI_WIN)
                                || (now == H_SEMEAI && after == H_LIFE)
                                || (now == H_SEMEAI && after == H_SEMEAI_WIN)) {
                            fukakutei -= 4;
                        } else if ((now == H_SEMEAI && after == H_SEMEAI_LOST)
                                || (now == H_SEMEAI && after == H_DEATH)) {
                            fukakutei += 4;
                        }
                    }
                }
            }
            sum += fukakutei;
        }

        // Logs the board as rows of '@' for color 1, 'O' for color 2 and '+' otherwise, then each
        // score part and the coordinates of dead and H_SEMEAI stones.
        if (dump_hyoka) {
            for (int i = 1; i <= size; i++) {
                String msg = "";
                for (int j = 1; j <= size; j++) {
                    int sts = bd.getStatus(j, i);
                    if (sts == 1) {
                        msg += "@";
                    } else if (sts == 2) {
                        msg += "O";
                    } else {
                        msg += "+";
                    }
                }
                Log.e("Hyoka", msg);
            }
            Log.e("Hyoka", "KuroJi=" + KuroJi);
            Log.e("Hyoka", "SiroJi=" + SiroJi);
            Log.e("Hyoka", "KuroDeath=" + KuroDeath);
            Log.e("Hyoka", "SiroDeath=" + SiroDeath);
            Log.e("Hyoka", "KuroHama=" + KuroHama);
            Log.e("Hyoka", "SiroHama=" + SiroHama);
            Log.e("Hyoka", "SemeaiTen=" + fukakutei);
            Log.e("Hyoka", "NowHyoka=" + sum);
            String msg = "";
            for (int i = 1; i <= size; i++) {
                for (int j = 1; j <= size; j++) {
                    int sts = bd.getStatus(j, i);
                    if (sts == 0) {
                        continue;
                    }
                    if (!bd.getDeath(j, i)) {
                        continue;
                    }
                    if (isKou(bd, j, i)) {
                        continue;
                    }
                    if (sts == 1) {
                        msg += "(" + j + "," + i + ")";
                    }
                }
            }
            Log.e("Hyoka", "KuroDeath=" + msg);
            msg = "";
            for (int i = 1; i <= size; i++) {
                for (int j = 1; j <= size; j++) {
                    if (bd.getStatus(j, i) == 0) {
                        continue;
                    }
                    if (!bd.getDeath(j, i)) {
                        continue;
                    }
                    if (isKou(bd, j, i)) {
                        continue;
                    }
                    int sts = bd.getStatus(j, i);
                    if (sts != 1) {
                        msg += "(" + j + "," + i + ")";
                    }
                }
            }
            Log.e("Hyoka", "SiroDeath=" + msg);

            msg = "";
            for (int i = 1; i <= size; i++) {
                for (int j = 1; j <= size; j++) {
                    if (status[j][i] == H_SEMEAI) {
                        msg += "(" + j + "," + i + ")";
                    }
                }
            }
            Log.e("Hyoka", "Semeai=" + msg);

        }
        return sum;
    }

    /**
     * True only for a group of one stone with exactly one liberty, where CheckTateYoko on that
     * liberty holds 4 at the stone's color index. Such stones are not scored as dead.
     */
    private static boolean isKou(Goban bd, int x, int y) {
        Ren ren = bd.getRen(x, y);
        if (ren.getIsiSu() != 1) {
            return false;
        }

        if (ren.getRoundKuuSu() != 1) {
            return false;
        }

        int color = ren.getIsiIro();
        int tate_yoko[] = bd.CheckTateYoko(ren.getRkuuL(0));
        if (tate_yoko[color] == 4) {
            return true;
        }
        return false;
    }

    /**
     * Gives the change since InitHyoka from the side named by kuro_flag: with NowHyoka 10 and a
     * new score of 16, flag 1 gets 6 and any other value gets -6. InitHyoka must have run on the
     * starting board, or the baseline and saved states are stale.
     */
    public static int CalcHyoka(Goban bd, int kuro_flag) {
        int hyoka = ThisHyoka(bd, false);
        if (kuro_flag == 1) {
            hyoka = hyoka - NowHyoka;
        } else {
            hyoka = NowHyoka - hyoka;
        }
        return hyoka;
    }

    /**
     * Replaces the list rather than emptying it, so earlier references keep the old entries.
     */
    public static void clearTorareru() {
        tr_list = new Vector<PointPt>();
    }

    /**
     * Appends without a duplicate check. The (6,6) branch assigns p.x to itself, so it has no
     * effect.
     */
    public static void addTorareru(Point p, int pt) {
        if (p.x == 6 && p.y == 6) {
            p.x = p.x;
        }
        PointPt ppt = new PointPt(p, pt);
        tr_list.add(ppt);
    }

    /**
     * Returns the stored Point of the first highest positive score, or a new (0,0) when no score
     * is positive.
     */
    public static Point getTorareruMax() {
        Point p = new Point(0, 0);
        int max = 0;
        for (int i = 0; i < tr_list.size(); i++) {
            PointPt ppt = tr_list.elementAt(i);
            if (max < ppt.getPt()) {
                max = ppt.getPt();
                p = ppt.getPoint();
            }
        }
        return p;
    }

    /**
     * Returns every point at the top positive score. If that gives fewer than two, it adds the
     * points at the next positive score. Scores 9, 9, 4 give the two 9s; scores 9, 5, 5, 2 give
     * the 9 plus both 5s; all scores 0 or below give an empty list.
     */
    public static Vector<Point> getTorareruList() {
        Vector<Point> list = new Vector<Point>();
        int max = 0;
        for (int i = 0; i < tr_list.size(); i++) {
            PointPt ppt = tr_list.elementAt(i);
            if (max < ppt.getPt()) {
                max = ppt.getPt();
            }
        }
        if (max == 0) {
            return list;
        }

        for (int i = 0; i < tr_list.size(); i++) {
            PointPt ppt = tr_list.elementAt(i);
            if (max == ppt.getPt()) {
                list.add(ppt.getPoint());
            }
        }
        if (list.size() >= 2) {
            return list;
        }

        int max2 = 0;
        for (int i = 0; i < tr_list.size(); i++) {
            PointPt ppt = tr_list.elementAt(i);
            if (max == ppt.getPt()) {
            } else {
                if (max2 < ppt.getPt()) {
                    max2 = ppt.getPt();
                }
            }
        }
        if (max2 == 0) {
            return list;
        }

        for (int i = 0; i < tr_list.size(); i++) {
            PointPt ppt = tr_list.elementAt(i);
            if (max2 == ppt.getPt()) {
                list.add(ppt.getPoint());
            }
        }
        return list;
    }

    /**
     * Logs every entry with its score under the tag "Torareru", with "..." in front.
     */
    public static void dumpTorareru() {
        String msg = "...";
        for (int i = 0; i < tr_list.size(); i++) {
            PointPt ppt = tr_list.elementAt(i);
            Point p = ppt.getPoint();
            msg += "(" + p.x + "," + p.y + ")";
            msg += ppt.getPt();
        }
        Log.e("Torareru", msg);
    }

    /**
     * Kept apart from koho_list; only clearTorareru resets it, and clear() leaves it untouched.
     */
    protected static Vector<PointPt> tr_list = new Vector<PointPt>();
}
