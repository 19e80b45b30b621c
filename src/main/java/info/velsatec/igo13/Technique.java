/*
 * Scans the board for several tactical shapes and scores candidate moves for them. SearchTechnique
 * stores the board and the side to move in inherited static fields, calls init, and then runs five
 * searches in a fixed order. Each search walks the board points or the board's chain or group
 * lists and tests a shape. Where a shape needs reading, it plays trial moves with TamesiUtu,
 * scores the position with Hyoka1 and undoes each trial move with TamesiModosu in reverse order.
 * Candidates go to Hyoka.addKoho, or to HyokaBWadd in the dead-stone search; colours are 1 and 2,
 * and x ^ 3 turns one into the other.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Vector;

public class Technique extends Tamesu {
    /**
     * Must run before the private searches, because they all read gbn and my_isi from the fields
     * set here; your_isi is the opposite colour, so 1 gives 2 and 2 gives 1.
     */
    public static void SearchTechnique(Goban board1, int p_isi) {
        gbn = board1;
        my_isi = p_isi;
        your_isi = (my_isi ^ 3);
        init();
        Hyoka.setName("Technique");
        //ワリコミ判断
        RyoNozoki();
        //コウは取らない
        AttackKou();

        //死が逃げるより勝ちな場合は、逃げ手を評価値付きで得点する
        DeathToNigeru();

        //取りに行くシチョウは正解
        AtariSicho();

        //2連の場合、取りに行くと逃がす方より重要なら、取り手を得点する
        HourikomiAtari();
    }

    /***********************************************/
    //コウは取らない
    private static void AttackKou() {
        int gsize = gbn.getBanSize();
        // Indexed [x][y] from 1 to gsize, so row and column 0 stay unused; a 1 marks a point
        // already taken as the partner of an earlier ko point.
        int[][] used = new int[gsize + 1][gsize + 1];
        //初期化
        for (int y = 1; y <= gsize; y++) {
            for (int x = 1; x <= gsize; x++) {
                used[x][y] = 0;
            }
        }
        for (int y = 1; y <= gsize; y++) {
            for (int x = 1; x <= gsize; x++) {
                if (used[x][y] == 1) continue;
                if (gbn.getUtuTrr(1, x, y) || gbn.getUtuTrr(2, x, y)) {
                    // Colour 1 wins when getUtuTrr is true for both colours at this point.
                    int iro = (gbn.getUtuTrr(1, x, y) ? 1 : 2);
                    int enemy = (iro ^ 3);
                    Point locate = new Point(x, y);
//コウ仕込みの形で
                    int[] kk = gbn.CheckTateYoko(locate);
                    // Continues only when the point has three enemy neighbours and exactly one
                    // empty neighbour; that empty neighbour is the other half of the ko.
                    if (kk[enemy] != 3 || kk[0] != 1) continue;
                    //敵の一の目
                    Point yoso = gbn.getTateYokoLocate(locate, 0).elementAt(0);
                    // Marking the partner keeps the scan from handling the same pair again when it
                    // reaches that point later.
                    used[yoso.x][yoso.y] = 1;
                    if (!gbn.getUtuTrr(enemy, yoso)) continue;
//相手がコウで取り返すやつ
                    int[] kk2 = gbn.CheckTateYoko(yoso);
                    // The partner must mirror the shape: three iro stones around it and one empty
                    // point, which is locate itself.
                    if (kk2[iro] != 3 || kk2[0] != 1) continue;

//置いた所は即死形
                    TamesiUtu(iro, locate);
//相手がコウで取り返すやつ
                    TamesiUtu(iro, yoso);
                    int hyoka = Hyoka1(iro) / 2;
                    if (hyoka > 0) {
                        Hyoka.addKoho(locate, hyoka);
                    }
                    // These two undos match the two trial moves above, so the mirror test starts
                    // from the real position.
                    TamesiModosu();
                    TamesiModosu();

//XのかわりにOを先に打つ
                    TamesiUtu(enemy, yoso);
//置いた所は即死形
                    TamesiUtu(enemy, locate);
                    int hyoka2 = Hyoka1(enemy) / 2;
                    if (hyoka2 > 0) {
                        Hyoka.addKoho(yoso, hyoka2);
                    }
                    TamesiModosu();
                    TamesiModosu();

                }
            }
        }
    }

/***********************************************/

    /**
     * リョウノゾキ
     */
    private static void RyoNozoki() {
        // Passes every point whose isNozoki value is 2 or more to the single-point overload, which
        // does all the filtering and scoring.
        int gsize = gbn.getBanSize();
        for (int y = 1; y <= gsize; y++) {
            for (int x = 1; x <= gsize; x++) {
                //のぞき2のば所
                if (gbn.isNozoki(x, y) < 2) continue;
                RyoNozoki(new Point(x, y));
            }
        }
    }

    /**
     * リョウノゾキ
     *
     * @param ryonozoki のば
     */
    private static void RyoNozoki(Point ryonozoki) {
        int[] kk = gbn.CheckTateYoko(ryonozoki);
        //1呼吸、2呼吸は逃げる
        if (kk[0] < 3) return;
        //既に、切っていれば無視する
        int[] ksm = gbn.CheckKsm(ryonozoki);
        // Returns when CheckKsm reports stones of both colours.
        if (ksm[1] > 0 && ksm[2] > 0) return;
        Vector<Point> list = gbn.getNozokiKiru(ryonozoki);
        // Exactly two cutting points are required; the loops below index them as 0 and 1.
        if (list.size() != 2) return;
        int iro;
        // iro is the colour opposite to the one CheckKsm found. If CheckKsm finds neither,
        // countInsideKeima decides: colour 2 when colour 1 counts more, otherwise colour 1, so a
        // tie gives 1.
        if (ksm[1] > 0) {
            iro = 2;
        } else {
            if (ksm[2] > 0) {
                iro = 1;
            } else {

////////////////////////////////////////////////////////////////
                Locate l0 = gbn.getLocateInfo(ryonozoki);
                //渡り2の比較
                int riki1 = l0.countInsideKeima(1);
                int riki2 = l0.countInsideKeima(2);
                if (riki1 > riki2) {
                    iro = 2;
                } else {
                    iro = 1;
                }
////////////////////////////////////////////////////////////////
            }
        }
        int enemy = (iro ^ 3);
        for (int i = 0; i < 2; i++) {
            //頭がつながっている場合
            Point kiru = list.elementAt(i);
            // The whole evaluation is abandoned if any iro chain next to either cutting point is
            // down to one liberty.
            Vector<Point> p2 = gbn.getKsmLocate(kiru, iro);
            for (int j = 0; j < p2.size(); j++) {
                Point ksmPoint = p2.elementAt(j);
                Ren ren = gbn.getRen(ksmPoint);
                if (ren.getRoundKuuSu() == 1) return;
            }
        }

        int[] ksm2 = gbn.CheckRound(ryonozoki);
        // Also abandons the shape when CheckRound reports exactly two enemy stones, 3 in slot 3
        // and no iro stones.
        if (ksm2[enemy] == 2 && ksm2[3] == 3 && ksm2[iro] == 0) return;
//            切っても負ける場合に限定
        TamesiUtu(iro, ryonozoki);
//maxから下げる
        int ans = 50;
        for (int i = 0; i < 2; i++) {
            //頭がつながっている場合
            Point kiru = list.elementAt(i);
            Point rentky = list.elementAt(1 - i);
            // In each order the enemy cuts at one point and iro connects at the other. If the
            // cutting stone is then left with one liberty on the trial board, iro also plays
            // there, and the score is taken after that move.
            TamesiUtu(enemy, kiru);
            TamesiUtu(iro, rentky);
            int hy1 = Hyoka1(iro);
            Ren ren = h_gbn.getRen(kiru);
            if (ren.getRoundKuuSu() == 1) {
                TamesiUtu(iro, ren.getRkuuL(0));
                hy1 = Hyoka1(iro);
                TamesiModosu();
            }
            if (hy1 < ans) ans = hy1;
            TamesiModosu();
            TamesiModosu();
        }
//元に戻す
        TamesiModosu();


        // When the enemy colour is this side, the peep point itself gets ans. Otherwise ans goes
        // to each cutting point where getAtari for iro is non-zero and getUtuTrr for iro is false,
        // and the peep point gets it only if no cutting point qualified.
        if (enemy == my_isi) {
            Hyoka.addKoho(ryonozoki, ans);
        } else {
            boolean find = false;
            //敵が切るばあい
            for (int i = 0; i < 2; i++) {

                Point lp1 = list.elementAt(i);
                //逃げる・取る手で切るばあい
                if (gbn.getAtari(iro, lp1) == 0) continue;
                if (gbn.getUtuTrr(iro, lp1)) continue;
                //自分の石が取れたり、逃げれることが多少含まれるので逃げる手のかちを2位にする
                find = true;
                Hyoka.addKoho(lp1, ans);
            }
//敵が切らない場合は、ダメ詰まりになったとして、得点を与える
            if (!find) {
                Hyoka.addKoho(ryonozoki, ans);
            }
        }
    }

    /**
     * 1子の死に石の眼形判断をする
     */
    private static void DeathToNigeru() {

        Enumeration list;
        for (list = gbn.getGunList().elements(); list.hasMoreElements(); ) {

            Gun fmTn = (Gun) list.nextElement();

            // Only dead groups of one stone are considered, and only when Nansen at that stone is
            // above 3.
            if (!fmTn.getDeath()) continue;
            if (fmTn.getIsiSu() != 1) continue;
            Point yoso = fmTn.getYoso(0);
//すてる場合のみ
            if (gbn.Nansen(yoso) <= 3) continue;


            //眼形を考える
            int dIiro = fmTn.getIsiIro();


            Vector<GunFromTo> fromList = fmTn.getNearList();
            for (int i = 0; i < fromList.size(); i++) {
                GunFromTo gunFromTo = fromList.elementAt(i);

                int kk = gunFromTo.kankei;
                // Only relations whose kankei lies from 4 to 7 inclusive are used, and ToBL is the
                // point examined.
                if (kk < 4 || kk > 7) continue;
                Point nanbu = gunFromTo.ToBL;

                //動けるスペースがあれば、活き
                int[] ksm = gbn.CheckTateYoko(nanbu);
                // Before HyokaBWadd scores the point, all four of its orthogonal neighbours must
                // be empty and countInsideOoKeima for the dead stone's colour must be 2 or more.
                if (ksm[0] != 4) continue;
                Locate l2 = gbn.getLocateInfo(nanbu);
//奥が、2の時に限定
                if (l2.countInsideOoKeima(dIiro) >= 2) {
                    HyokaBWadd(nanbu);
                }
            }
        }
    }
/***********************************************/

    /**
     * 取りに行くシチョウは正解
     */
    private static void AtariSicho() {

        int tesuMax = gbn.getBanSize();
        for (int y = 1; y <= tesuMax; y++) {
            for (int x = 1; x <= tesuMax; x++) {
                Point locate = new Point(x, y);
                // A point where both colours have a positive getAtari is tried only for colour 1.
                if (gbn.getAtari(1, locate) > 0) {
                    AtariSicho(1, locate);
                } else {
                    if (gbn.getAtari(2, locate) > 0) {
                        AtariSicho(2, locate);
                    }
                }
            }
        }
    }

    /***************************/
    //取りに行くシチョウは正解
    private static void AtariSicho(int iro, Point atari) {
        //みちづれか？
        if (gbn.getUtenai(iro, atari)) return;
        if (gbn.getUtuTrr(iro, atari)) return;
        int enemy = (iro ^ 3);
        // Checks each enemy chain touching the point. A chain flagged by getSichoTrr, or one with
        // a single liberty, ends the search. The move is kept only if exactly one chain has two
        // liberties and at least one has three: liberties 2 and 3 pass, while 2, 2 and 3 do not.
        int[] tateyoko = gbn.getTateYokoRenNo(enemy, atari);
        Vector<Point> yosoList = new Vector<Point>();
        int ki2 = 0;
        int ki3 = 0;
        for (int i = 0; i < tateyoko.length; i++) {
            Ren eRen = gbn.getRen(tateyoko[i]);
            //敵石をシチョウにする
            if (eRen.getSichoTrr() == true) return;
            //敵石の全体の気数でうちづれか判断する
            int kuusu = eRen.getRoundKuuSu();
            if (kuusu == 1) return;
            if (kuusu == 2) ki2++;
            //隣の気の３の石を追う（切っても切らなくても）
            if (kuusu == 3) {
                ki3++;
                // One stone from each three-liberty chain is kept as a starting point for the
                // ladder read.
                yosoList.add(eRen.getYoso(0));
            }
        }
        if (ki2 != 1) return;
        if (ki3 == 0) return;


//アタリ寄り実行
        TamesiUtu(iro, atari);
        // After iro's atari, the enemy answers at the point getTateYokoAtariTugi picks; if that
        // answer cannot be played, only the atari is undone.
        Point tateyokoAtari = getTateYokoAtariTugi(atari);

        if (!TamesiUtu(enemy, tateyokoAtari)) {
//逃がすが接触していけるばあい
            TamesiModosu();
        } else {

//追いが成功するかどうか
            boolean sichoOk = false;
            for (int i = 0; i < yosoList.size(); i++) {
                Point anaume = yosoList.elementAt(i);

                // ThinkSicho reads each kept chain in turn on a new copy of the trial board's
                // stones, and the loop stops at the first chain that can be caught in a ladder.
                sichoOk = Tesuji.ThinkSicho(h_gbn, anaume);
                if (sichoOk == true) {
                    break;
                }
            }
//Atari寄り実行
            if (sichoOk == true) {
                Vector<Point> ans = Tesuji.getSichoTejun();
                // The first two moves of the recorded ladder line are played as iro before
                // scoring, and the atari point gets that score; the two undos just below remove
                // those moves.
                if (ans.size() >= 2) {

                    for (int i = 0; i < 2; i++) {
                        Point p2 = ans.elementAt(i);
                        TamesiUtu(iro, p2);
                    }
                    int hyoka = Hyoka1(iro);
                    Hyoka.addKoho(atari, hyoka);
                    TamesiModosu();
                    TamesiModosu();
                }
            }
//Atari寄り戻す
            TamesiModosu();
            // These two undo the enemy's answer and the atari, in that order.
            TamesiModosu();
        }
    }
/***********************************************/

    /**
     * 取りに行くシチョウは正解の為にAtari寄りの隣の気の所に打つ
     */
    private static Point getTateYokoAtariTugi(Point atariYori) {
        // Returns (0, 0) when no enemy chain touching the new stone has a single liberty.
        Point ret = new Point(0, 0);
        // Chain data on the trial board is rebuilt first, because the atari was just played there.
        h_gbn.initRen();
        Ren ren = h_gbn.getRen(atariYori);

        int iro = ren.getIsiIro();
        int enemy = (iro ^ 3);
        int[] ms = h_gbn.getTateYokoRenNo(enemy, atariYori);
        for (int i = 0; i < ms.length; i++) {
            //自分の連に行く
            Ren ren2 = h_gbn.getRen(ms[i]);
            // Takes the first adjacent enemy chain with one liberty. If a chain bordering it also
            // has one liberty, that chain's liberty is returned; otherwise the atari'd chain's own
            // liberty is returned, and later chains are never examined.
            if (ren2.getKuuSu(h_gbn) != 1) continue;
            //接している連を引き継ぐ
            int m2len = ren2.getRoundRenSu();
            for (int j = 0; j < m2len; j++) {

                int mms = ren2.getRoundRenNo(j);

                Ren ren3 = h_gbn.getRen(mms);
                int kuuMax = ren3.getKuuSu(h_gbn);
                if (kuuMax == 1) {
                    return ren3.getRkuuL(0);
                }
            }
            return ren2.getRkuuL(0);
        }
        return ret;
    }

    //二子を取る手か、四子を逃がすか
    private static void HourikomiAtari() {

//リンクリスト巡回
        for (Enumeration list = gbn.getRenList().elements(); list.hasMoreElements(); ) {

            Ren ren = (Ren) list.nextElement();
//呼吸点2以外は無視する
            if (ren.getRoundKuuSu() != 2) continue;
            HourikomiAtari(ren);
        }
    }

    /**
     * 二子取るか、四子を逃がすか
     */
    private static void HourikomiAtari(Ren ren) {
        Point tori, nige;
        Point L0 = ren.getRkuuL(0);
        Point L1 = ren.getRkuuL(1);

        int iro = ren.getIsiIro();
        int eIro = (iro ^ 3);

        Point z0 = new Point(0, 0);
        Point z1 = new Point(0, 0);
        //共に敵に取れれるなら、トリコミ
        if (gbn.getUtuTrr(eIro, L0) && gbn.getUtuTrr(eIro, L1)) return;
        //どちらかが敵に取られる場合のみ
        if (gbn.getUtuTrr(eIro, L0)) {
            tori = L0;
            nige = L1;
        } else {
            if (gbn.getUtuTrr(eIro, L1)) {
                tori = L1;
                nige = L0;
            } else {
                tori = z0;
                nige = z1;
            }
        }
        if (tori.x == 0) return;
        // tori must have a non-zero getJiSts and a Ji whose getJiSu is 2.
        if (gbn.getJiSts(tori) == 0) return;
        Ji ji = gbn.getJi(tori);
        if (ji == null) return;
        if (ji.getJiSu() != 2) return;
//敵に取らせる
        if (!TamesiUtu(eIro, tori)) return;
//距離差に関わらず、自分が取れる場合はとってみる
        if (!TamesiUtu(iro, nige)) {
            TamesiModosu();
            return;
        }
        // With the enemy at tori and iro at nige, the chain at nige must be down to one liberty;
        // otherwise both moves are undone and nothing is scored.
        h_gbn.initRen();
        Ren ns2 = h_gbn.getRen(nige);
//取りですぐ片付かない場合は、ブツ切りもあるので、無視する
        if (ns2.getKuuSu(h_gbn) != 1) {
            TamesiModosu();
            TamesiModosu();
            return;
        }
        Ren mStone = h_gbn.getRen(tori);
        if (mStone == null) {
            TamesiModosu();
            TamesiModosu();
            return;
        }
        mStone.getKuuSu(h_gbn);
        // The first liberty of the enemy stone at tori becomes iro's opening move in the
        // comparison line.
        Point nigeL0 = mStone.getRkuuL(0);

//食べ比べる
        TamesiModosu();
        TamesiUtu(iro, nigeL0);
        if (!TamesiUtu(eIro, nige)) {
            TamesiModosu();
            TamesiModosu();
            return;
        }
        if (!TamesiUtu(iro, tori)) {
//逃げれるのでとうぜんこちらの勝ち
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            return;
        }
// 判断する
        int b2 = Hyoka1(eIro);
//評価値を代入
        if (eIro == my_isi) {
            Hyoka.addKoho(tori, b2);
        } else {
            Hyoka.addKoho(nige, b2);
        }
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
    }
}
