/*
 * Reads ladders on its own copy of a board. ThinkSicho copies the stone colours into the static
 * h_gbn, turns on automatic chain updates and calls Sicho. Sicho recursively tries the attacker's
 * two liberty moves and, for each, every escape from getNigeruPoint, undoing each trial move
 * before it returns. The line recorded at the greatest depth is kept in the static tjn_list, which
 * getSichoLocate and getSichoTejun expose afterwards. All of this state is static and shared
 * between reads.
 */
package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Vector;

/**
 * テスジ関係の静的インスタンス
 */
public class Tesuji implements GoConst {
    /**
     * test用碁盤インスタンス
     */
    protected static Goban h_gbn;
    private static int toru_su;

    /**
     * Builds a new Goban of the same size and copies only the colour at each point from 1 to
     * bansize; the passed board is only read.
     */
    public static void init(Goban _board) {
//本番用を渡すと、これをいじるので、コピーをとる
        h_gbn = new Goban();
        int bansize = _board.getBanSize();
        h_gbn.setBanSize(bansize);
        for (int y = 1; y <= bansize; y++)
            for (int x = 1; x <= bansize; x++) {
                int iro = _board.getStatus(x, y);
                h_gbn.setStatus(x, y, iro);
            }
    }

    /**
     * 石を打つ
     */
    private static boolean TamesiUtu(int iro, Point locate) {
//手番が違う場合はパスを挟む
        if (iro != h_gbn.getNextIsiIro()) {
            Point kara = new Point(0, 0);
            h_gbn.isiUtu(kara);
        }
        return h_gbn.isiUtu(locate) == 0;
    }

    /**
     * 打った手順を一手戻す
     */
    protected static void TamesiModosu() {
        // Undoes one move, and if the move now current is a pass, undoes that too, removing any
        // pass TamesiUtu inserted. Two moves in a row by one colour are stored as stone, pass,
        // stone, and two calls take them back.
        h_gbn.cancel();
        if (h_gbn.getTesu() == 0) return;
        Point l2 = h_gbn.getNowLocate();
//        パスは2手戻す
        if (l2.x == 0) {
            h_gbn.cancel();
        }
    }

    /**
     * 読んだ手順を保存するリスト
     */
    private static Vector<Point> tjn_list = new Vector<Point>();

    //シチョウの深さ　（増加・減少を繰り返し　最大値のみ保存する）
    private static int shicho_deep;
    /**
     * shicho_deep is the current recursion depth; shicho_deep_save is the depth at which tjn_list
     * was last filled.
     */
    private static int shicho_deep_save;


    /**
     * 実検討シミュレーター内の手順と、石を追加してtjn_listに入れる(静的クラス）
     * 最大のもののみ
     */
    private static void SaveSichoTejun(Point lastTe) {
//既に小さい深さはしらない
        if (shicho_deep_save > shicho_deep) return;
//作り直す
        tjn_list.clear();
        // Rebuilds the list from every non-pass move on the trial board, so it holds both sides'
        // stones in playing order; a lastTe whose x is 0 adds nothing.
        for (int i = 1; i <= h_gbn.getTesu(); i++) {
            Point p2 = h_gbn.getLocate(i);
            if (p2.x != 0) {
                tjn_list.add(p2);
            }
        }
//置く手順をいれる
        if (lastTe.x > 0) {
            tjn_list.add(lastTe);
        }
        shicho_deep_save = shicho_deep;
    }

    /**
     * 初手を返す
     *
     * @return 最初に打つ手
     */
    public static Point getSichoLocate() {
        if (tjn_list.size() == 0) return new Point(0, 0);
        return tjn_list.elementAt(0);
    }

    /**
     * 実検討シミュレーター内の手順を返す
     *
     * @return 手順のベクター
     */
    static Vector<Point> getSichoTejun() {
        // Returns the live list rather than a copy, so a later read changes what the caller holds.
        return tjn_list;
    }

    /**
     * シチョウになるかどうか読む
     *
     * @param main_p_jyoban 実碁盤（この碁盤に石を打っていくので、コピーして使うこと）
     * @param locate        読む点の座標
     * @return true:シチョウになる false:ならない
     */
    public static boolean ThinkSicho(Goban main_p_jyoban, Point locate) {
        Tesuji.init(main_p_jyoban);
        h_gbn.initRen();
//シミュレーターの盤を起動
        h_gbn.setRenUpdateMode(true);
//シチョウの深さ
        shicho_deep = 0;
        shicho_deep_save = 0;
        boolean sichoOk = Sicho(locate);
//自動連更新を停止
        h_gbn.setRenUpdateMode(false);
        return sichoOk;
    }

    /**
     * シミュレーター上に読みを再起で繰り返し広げていく
     *
     * @param locate 読む点の座標
     * @return true:シチョウになる false:ならない
     */
    public static boolean Sicho(Point locate) {
        //読みすぎ防止
        if (shicho_deep > 30) return false;
        Point go_akahane = new Point(locate.x, locate.y);
        Ren ren = h_gbn.getRen(go_akahane);
        // When one liberty is left, that liberty is appended to the saved line as the final
        // capturing move.
        int max = ren.getKuuSu(h_gbn);
//呼吸点が1ならシチョウ成功
        if (max == 1) {
//指定点をコピーする
            SaveSichoTejun(ren.getRkuuL(0));
            return true;
        }
//呼吸点が3以上なら案外難しい
        if (max >= 3) {
            return false;
        }
        int tateyoko[];
        int moto_iro = h_gbn.getStatus(go_akahane);
        int chigai_color = moto_iro ^ 3;
//呼吸点が２の場合は、どちらかが逃げれるか
        Point kagiAri = ren.getRkuuL(0);
        Point kagiNashi = ren.getRkuuL(1);
        tateyoko = h_gbn.CheckTateYoko(kagiAri);
        int[] tateyoko2 = h_gbn.CheckTateYoko(kagiNashi);
//呼吸点が１ならアタリ
        boolean firstAgari = tateyoko[0] == 1 && (
                tateyoko[moto_iro] + tateyoko[0x03]) == 3;
        boolean secondAgari = tateyoko2[0] == 1 && (
                tateyoko2[moto_iro] + tateyoko2[0x03]) == 3;
        // kagi[0] is the liberty the attacker plays first. It plays the liberty that is not agari,
        // so the run goes to the agari one; otherwise it plays the liberty with more empty
        // neighbours, and on a tie it plays L1 when L0 has the lower Nansen. For example, L0 with
        // 1 empty neighbour and L1 with 3 makes the attacker play L1 first.
        if (firstAgari == true && secondAgari == false) {
//鍵なしが取れる場合は、鍵を入れ替える
            kagiAri = ren.getRkuuL(1);
            kagiNashi = ren.getRkuuL(0);
        } else {
            if (secondAgari == true && firstAgari == false) {
//鍵なしが取れる場合は、鍵を入れ替える
                kagiAri = ren.getRkuuL(0);
                kagiNashi = ren.getRkuuL(1);
            } else {
//上の情報から示唆される鍵では逃がさない
                if (tateyoko[0] < tateyoko2[0]) {
                    kagiAri = ren.getRkuuL(1);
                    kagiNashi = ren.getRkuuL(0);
                } else {
                    if (tateyoko[0] == tateyoko2[0]) {
//端に近づく手順を選ぶ
                        if (h_gbn.Nansen(kagiAri) < h_gbn.Nansen(kagiNashi)) {
                            kagiAri = ren.getRkuuL(1);
                            kagiNashi = ren.getRkuuL(0);
                        }
                    }
                }
            }
        }

        Point kagi[] = {new Point(kagiAri.x, kagiAri.y), new Point(kagiNashi.x, kagiNashi.y),};
        for (int kagiNo = 0; kagiNo < 2; kagiNo++) {
//打てる場所以外は追わない
            if (h_gbn.uteruka(chigai_color, kagi[kagiNo]) < 0) continue;
            if (!TamesiUtu(chigai_color, kagi[kagiNo])) continue;
//逃げ道を再帰的に読む
            Vector<Point> nigeyori = Tesuji.getNigeruPoint(go_akahane);
            // If an escape would capture a chain of three or more stones, this attacking move is
            // abandoned.
            if (toru_su >= 3) {
                TamesiModosu();
                continue;
            }
            // Every escape must fail. An escape that cannot be played counts as failed, so with no
            // escapes at all the ladder succeeds.
            boolean sichoOk2 = true;
            for (int i = 0; i < nigeyori.size(); i++) {
                Point nge = nigeyori.elementAt(i);
                if (TamesiUtu(moto_iro, nge)) {
//逃げる手を縦に深追いする
                    shicho_deep++;
                    // Recursion restarts from the same locate so the chain is re-read after the
                    // escape, and the depth goes back down after each branch.
                    sichoOk2 = Sicho(locate);
                    shicho_deep--;//戻す
                    TamesiModosu();
                } else {
                    sichoOk2 = true;
                }
//それぞれの手順で全て成功した場合のみ、シチョウに取る
                if (sichoOk2 == false) break;
            }

            if (sichoOk2 == true) {
//シチョウ成功
                SaveSichoTejun(new Point(0, 0));
                TamesiModosu();
                return true;
            }
            TamesiModosu();//打った手を戻す
        }
        return false;
    }

    /**
     * 逃がす手を優先的にリストする
     *
     * @param p 目の座標
     * @return 逃げ手の場所
     */
    //3つを超える場合は3つまで返す
    private static Vector<Point> getNigeruPoint(Point p) {
        // toru_su is reset on each call and ends as the largest stone count among the capturable
        // chains listed; Sicho reads it right after this call.
        toru_su = 0;
        Vector<Point> nigeyori = new Vector<Point>();
        Ren ren = h_gbn.getRen(p);
        int iro = ren.getIsiIro();
        int max = ren.getRoundRenSu();
        for (int rengen = 0; rengen < max; rengen++) {
            Ren mChain = h_gbn.getRen(ren.getRoundRenNo(rengen));
            // Captures come first: each neighbouring stone chain in atari is listed if utemasuka
            // allows its last liberty. Then the chain's own liberties are added, stopping at three
            // entries.
            if (mChain.getIsiIro() == 0) continue;
            //１．呼吸点が1ならとりに行く
            if (mChain.getKuuSu(h_gbn) == 1) {
                Point kk = mChain.getRkuuL(0);
                //２．とれる場所であれば取る(取り石候補）
                if (utemasuka(kk, iro)) {
                    Util.addPoint(nigeyori, kk);
                    //取った石数のMAXを取る
                    if (toru_su < mChain.getIsiSu()) toru_su = mChain.getIsiSu();
                    if (nigeyori.size() >= 3) {
                        return nigeyori;
                    }
                }
            }
        }
        //３．親の連の気を追加する
        for (int kuuno = 0; kuuno < ren.getRoundKuuSu(); kuuno++) {
            Util.addPoint(nigeyori, ren.getRkuuL(kuuno));
            if (nigeyori.size() >= 3) {
                break;
            }
        }
        return nigeyori;
    }

    /**
     * @param p    読む点の座標
     * @param iro  手を打つ人の石の色
     * @return true:打てる false:打てない
     */
    private static boolean utemasuka(Point p, int iro) {
        // Occupied points fail, and a point with an empty orthogonal neighbour passes at once.
        // Only a fully surrounded point is checked with uteruka, where a negative result means it
        // cannot be played.
        if (h_gbn.getStatus(p) != 0) return false;
        int atari = -1;
        int[] tateYoko = h_gbn.CheckTateYoko(p);
//空き点に接していれば打てる
        if (tateYoko[0] > 0) {
            return true;
        } else {
//打てる場合のみ判断する
            atari = h_gbn.uteruka(iro, p);
        }
        return atari >= 0;
    }

}
