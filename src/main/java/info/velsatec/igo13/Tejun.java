package info.velsatec.igo13;

import android.graphics.Point;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 碁の着手の既定を履歴数と共に記録するクラス
 */
public class Tejun implements GoConst {
    /**
     * 現在の手数
     */
    private int tesu = 0;
    /**
     * 手数の記録リスト
     */
    private Vector tejunList;
    /**
     * Maps a 1-based move number, as add returns it, to a copy of the points that move captured;
     * moves without captures have no entry.
     */
    private Hashtable toruHash;

    public Tejun() {
        tejunList = new Vector();
        toruHash = new Hashtable();
    }

    public void init() {
        tesu = 0;
        tejunList.removeAllElements();
        toruHash.clear();
    }

    /**
     * 現在の手数を返す
     *
     * @return tesu
     */
    public int getTesu() {
        return tesu;
    }

    /**
     * 記録上の最大手数を返す
     *
     * @return tesu
     */
    public int getKirokuTesu() {
        return tejunList.size();
    }

    /**
     * 着手をリストに追加する
     */
    public int add(Point p, Vector t) {
        // Stores a copy, so later changes to p do not alter the record.
        Point tmp = new Point(p.x, p.y);
        tejunList.addElement(tmp);
        // The local tesu is the new record length, which is this move's number; the field tesu is
        // not moved here.
        int tesu = tejunList.size();
        // A pass (x 0) is recorded but never gets captures.
        if (p.x == 0) return tesu;
        if (t != null && !t.isEmpty()) {
            Vector tt = Util.clonePoint(t);
            toruHash.put(new Integer(tesu), tt);
        }
        return tesu;
    }

    /**
     * 次の手を表示する
     */
    public void next() {
        // Keeps tesu within 0..record length.
        if (tesu >= tejunList.size()) return;
        tesu++;
    }

    /**
     * 前の手に戻す
     */
    public void prev() {
        if (tesu <= 0) return;
        tesu--;
    }

    /**
     * 着手の石の色を返す
     *
     * @param _jyobanp 碁盤のクラス
     * @param tesu_no  第tesu_no手
     * @return 着手の石の色
     * @see Goban
     */

    public int getIsiIro(Goban _jyobanp, int tesu_no) {
        // With getOkiIsi from -1 to 1, odd moves are colour 1 and even moves colour 2; otherwise
        // the colours swap. Move 1 gives 1 at getOkiIsi 0, and 2 at getOkiIsi 2.
        if ((_jyobanp.getOkiIsi() < 2)
                && (_jyobanp.getOkiIsi() > -2)) {
            return tesu_no % 2 == 0 ? 2 : 1;

        } else {
            return tesu_no % 2 == 0 ? 1 : 2;
        }

    }

    /**
     * この次に置く石の色を返す
     *
     * @param _jyobanp 碁盤のクラス
     * @return 着手の石の色
     * @see Goban
     * @see getNowIsiIro
     */
    public int getNowIsiIro(Goban _jyobanp) {
        return getIsiIro(_jyobanp, tesu);
    }

    /**
     * この次に置く石の色を返す
     *
     * @param _jyobanp 碁盤のクラス
     * @return 着手の逆色
     * @see Goban
     * @see getNextIsiIro
     */
    public int getNextIsiIro(Goban _jyobanp) {
        int sente_iro = getNowIsiIro(_jyobanp);
        return sente_iro ^ 3;
    }

    /**
     * 現在の手数の番地を返す
     * Pointでパスの場合[0,0]でかえす
     *
     * @return 着手の番地(Point型)
     * @see getNowLocate
     */
    public Point getNowLocate() {
        return getLocate(tesu);
    }

    /**
     * 手数の番地を返す(0手目は無効）
     * Pointでパスの場合[0,0]でかえす
     *
     * @param tesu_no  手数
     * @return 着手の番地(Point型)
     * @see getLocate
     */
    public Point getLocate(int tesu_no) {
        // Move 1 is index 0; move 0 or below gives (0,0), the same as a pass.
        if (tesu_no > 0) {
            return (Point) tejunList.elementAt(tesu_no - 1);
        } else {
            return new Point(0, 0);
        }
    }

    /**
     * 現在の手数の取り石リストを返す
     *
     * @return 取った石の配列
     * @see getNowToruSu
     */
    public Vector<Point> getNowToruList() {
        return getToruList(tesu);
    }

    /**
     * 手数の取り石リストを返す
     *
     * @param tesu_no  手数
     * @return 取った石の配列
     * @see getToruList
     */
    public Vector<Point> getToruList(int tesu_no) {
        return (Vector) toruHash.get(new Integer(tesu_no));
    }

    /**
     * 現在の手数の取った石の一部分の番地を返す
     *
     * @param index インデックス数
     * @return 取った石の場所(Point型）
     * @see getNowToruPoint
     */
    public Point getNowToruPoint(int index) {
        // Call only when getNowToruSu is above zero; without captures getToruList returns null.
        return getToruList(tesu).elementAt(index);
    }

    /**
     * 現在の手数の取った石の個数
     *
     * @return 取った石の数
     * @see getNowToruSu
     */
    public int getNowToruSu() {
        Vector<Point> toruListp = getNowToruList();
        return toruListp != null ? toruListp.size() : 0;
    }

    /**
     * 手数を指定して、以降の過去状況を消す
     *
     * @param tesu_no  手数
     * @see delFrom
     */
    public void delFrom(int tesu_no) {
        if (tesu_no < 0) return;
        //削除範囲
        int kiroku = getKirokuTesu();
        // Each removal shifts later elements down, so the same index is removed each time. With 5
        // records, delFrom(3) drops keys 4 and 5 and leaves moves 1-3.
        for (int i = tesu_no; i < kiroku; i++) {
            toruHash.remove(new Integer(i + 1));
            tejunList.removeElementAt(tesu_no);
        }
        if (tesu_no < tesu) {
            tesu = tesu_no;
        }
    }

    /**
     * iro側のアゲハマ数を返す
     *
     * @param iro 石の色
     * @return iro側の捕虜の数
     */
    public int getAgeHama(Goban jyobanp, int iro) {
        int ans = 0;
        boolean is_sente;//iro が先手か？
        // Colour 1 is sente when getOkiIsi is below 2; colour 2 is sente otherwise.
        if (iro == KURO ? jyobanp.getOkiIsi() < 2 : jyobanp.getOkiIsi() >= 2) {
            is_sente = true;
        } else {
            is_sente = false;
        }
        for (int i = 1; i <= tesu; i++) {
            //取り石リストの長さをアゲハマ数として足す
            Vector r = getToruList(i);
            if (r == null) continue;
            //自分の手の時のみ
            if (i % 2 != (is_sente == true ? 1 : 0)) continue;
            // Sente owns the odd moves; only moves up to the current tesu count.
            ans += r.size();
        }
        return ans;
    }

    /**
     * 棋譜を表す文字列を返す
     *
     * @return 表示用文字列
     */
    public String getKifu() {
        String res = "";
        for (int i = 0; i < tejunList.size(); i++) {
            Point p = (Point) tejunList.elementAt(i);
            // Coordinate 1 maps to 'a', so (3,4) gives "[cd]". Covers the whole record, not only
            // up to tesu.
            res += "[" + (char) (p.x + 96) + (char) (p.y + 96) + "]";
        }
        return res;
    }
}
