/*
 * Keeps a Go board as a grid of point statuses with a border ring of status 3, records play in two
 * Tejun move records, and builds per-point analysis tables from the stones on it. isiUtu checks a
 * move with uteruka, appends it to the record that henka_mode selects and applies it through next.
 * next either writes the stone and clears captures directly or, with RenUpdateMode set, updates
 * the chain list step by step in TeSusumu; prev and TeModoru undo the same steps. initRenJiGun
 * runs the analysis passes in a fixed order, each reading tables the earlier ones filled: chains,
 * capture and no-play points, death marks, Locate relations, JiSts, the Ji and Gun lists, and last
 * JiStsDeath. The rest are neighbourhood counters and lookups over status, edge-distance helpers
 * and an SGF writer over the main record.
 */
package info.velsatec.igo13;

import android.graphics.Point;
import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements GoConst for the unqualified constants used below: KURO, SIRO and the addx/addy and
 * roundx/roundy offset tables.
 */
public class Goban implements GoConst {
    /**
     * Board width and height. Playable points run 1..ban_size on both axes, and every grid here is
     * indexed [x][y].
     */
    private int ban_size;
    private int oki_isi;
    /**
     * Per-point content: 0 empty, 1 and 2 the two stone colours (isiIro ^ 3 swaps them), 3 the
     * border ring that init writes at index 0 and ban_size+1. The ring lets neighbour loops step
     * x±1 and y±1 from any playable point without bounds checks.
     */
    private int[][] status;
    /**
     * Signed per-point value written by checkJiSts(0). The two signs lean to opposite colours: a
     * dead stone of status 1 gets -1 and a dead stone of status 2 gets +1. checkJiSts2 doubles a
     * value to ±2 once no empty neighbour holds 0.
     */
    private int[][] JiSts;
    /**
     * Same scale as JiSts, but filled by checkJiSts(1) at the end of initRenJiGun, after the seki,
     * corner and doubling passes that only this table gets.
     */
    private int[][] JiStsDeath;
    /**
     * Visited marks for createDango, cleared at the start of every fill.
     */
    private boolean[][] cc;
    /**
     * Marks stones judged dead by CheckRenDeath or setDeath. The JiSts passes count a dead stone
     * for the other colour.
     */
    private boolean[][] death;
    /**
     * Indexed [colour][x][y]. seekToru sets the sole getRkuuL point of each chain whose getKuuSu
     * is 1, under index 2 for a KURO chain and index 1 otherwise. Only indices 1 and 2 are ever
     * written.
     */
    private boolean[][][] toru;
    /**
     * Number of chains with exactly two getKuuSu points that list this point, using the same
     * colour indexing as toru. A point shared by two such chains reads 2.
     */
    private int[][][] atari;
    /**
     * Set by seekUtenai for an empty point with no empty neighbour, where the colour has no
     * neighbouring chain with two or more getKuuSu and no toru mark.
     */
    private boolean[][][] utenai;
    /**
     * Holds UtutoTorareruka results per colour and point, plus the marks CheckRenDeath adds at a
     * shared last point. Only init clears it, so a point seekUtuTrr skips keeps its earlier value.
     */
    private boolean[][][] utuTrr;
    /**
     * Per-point code stored through setKakeme. DameTumeAtari and DameTumeAtari2 skip any point
     * whose value is 1.
     */
    private int[][] kakeme;
    private boolean[][] kiri;
    /**
     * For each kiri point, the number of distinct (kiri point, nozoki point) pairs setNozoki has
     * recorded.
     */
    private int[][] nozoki;
    /**
     * Recorded pairs, with kp the kiri point and sp the nozoki point, in the order they were
     * added. initInfo and init replace it with an empty list.
     */
    private Vector<PointPoint> nzk_list = new Vector<>();
    /**
     * Chain registry. Goban hands lookups such as getRenNo and getRen to it, and renList.createRen
     * rebuilds it from status.
     */
    private RenList renList = new RenList();
    private JiList jiList = new JiList();
    private GunList gunList = new GunList();
    /**
     * Main move record. Most record accessors switch to hnk_tjn while henka_mode is set, but
     * cancel, TeSusumu, TeModoru and getSGFstring always read tjn.
     */
    public Tejun tjn = new Tejun();
    public Tejun hnk_tjn = new Tejun();
    /**
     * Result of createDango: the start point first, then each ring of points addAwd accepts, in
     * breadth order. Every fill overwrites it, so callers must read it before the next
     * createDango.
     */
    private Vector<Point> dngList = new Vector<>();
    /**
     * Frontier scratch list: the points one createDango pass adds before they are appended to
     * dngList.
     */
    private Vector<Point> awdList = new Vector<>();
    /**
     * The enemy stones that uteruka found capturable by its most recent trial move; isiUtu passes
     * this list to the record's add.
     */
    private Vector<Point> toruList = new Vector<>();
    private boolean henka_mode = false;
    /**
     * Read only by getAgeHama, where its parity decides which colour's count the variation record
     * contributes.
     */
    private int hon_tesu = 0;
    /**
     * One Locate per playable point, rebuilt by makeLocate. Its fixed 20x20 size, like the 20-wide
     * toru, atari, utenai, utuTrr and kakeme tables, covers board indices 0..19 only.
     */
    private Locate[][] lc = new Locate[20][20];
    /**
     * When set, next and prev keep renList current through TeSusumu and TeModoru instead of only
     * rewriting status.
     */
    private boolean RenUpdateMode = false;
    /**
     * Entries 0..3 with ksmy give the four diagonal offsets (+1,-1), (+1,+1), (-1,+1) and (-1,-1),
     * read by CheckKsm, getKsmLocate and getKsmLocateKakeme.
     */
    private static final int[] ksmx = new int[]{1, 1, -1, -1, 1};
    private static final int[] ksmy = new int[]{-1, 1, 1, -1, -1};

    /**
     * Allocates the fixed-size per-colour tables. status, JiSts, JiStsDeath, death and cc stay
     * null until setBanSize, which must run before any board access.
     */
    public Goban() {
        this.toru = new boolean[3][20][20];
        this.atari = new int[3][20][20];
        this.utenai = new boolean[3][20][20];
        this.utuTrr = new boolean[3][20][20];
        this.kakeme = new int[20][20];
        this.kiri = new boolean[20][20];
        this.nozoki = new int[20][20];
    }

    public int getBanSize() {
        return this.ban_size;
    }

    /**
     * Sizes status, JiSts and JiStsDeath to ban_size+2 per side to hold the border ring, and
     * death, kiri and nozoki to ban_size+1. It then resets oki_isi and lets init clear everything.
     * For a 9 board, status is 11x11 with the border at indices 0 and 10.
     */
    public void setBanSize(int ban_size) {
        this.ban_size = ban_size;
        this.status = new int[ban_size + 2][ban_size + 2];
        this.JiSts = new int[ban_size + 2][ban_size + 2];
        this.JiStsDeath = new int[ban_size + 2][ban_size + 2];
        this.death = new boolean[ban_size + 1][ban_size + 1];
        this.kiri = new boolean[ban_size + 1][ban_size + 1];
        this.nozoki = new int[ban_size + 1][ban_size + 1];
        this.oki_isi = 0;
        this.cc = new boolean[21][21];
        this.init();
    }

    public int getStatus(Point point) {
        return this.status[point.x][point.y];
    }

    public int getStatus(int x, int y) {
        return this.status[x][y];
    }

    public void saveStatus() {
        Data.setStatus(this.ban_size, this.status);
    }

    /**
     * Copies back only points 1..ban_size, so the border ring stays as init wrote it. The array
     * Data.getStatus returns must reach index ban_size on both axes.
     */
    public void restoreStatus() {
        int[][] saved = Data.getStatus();

        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                this.status[x][y] = saved[x][y];
            }
        }

    }

    public int getJiSts(Point point) {
        return this.JiSts[point.x][point.y];
    }

    public int getJiSts(int x, int y) {
        return this.JiSts[x][y];
    }

    public void setJiSts(Point point, int value) {
        this.JiSts[point.x][point.y] = value;
    }

    public int getJiStsDeath(Point point) {
        return this.JiStsDeath[point.x][point.y];
    }

    public int getJiStsDeath(int x, int y) {
        return this.JiStsDeath[x][y];
    }

    private void setStatus(Point point, int value) {
        this.status[point.x][point.y] = value;
    }

    public void setStatus(int x, int y, int value) {
        this.status[x][y] = value;
    }

    public void setOkiIsi(int oki_isi) {
        this.oki_isi = oki_isi;
    }

    public int getOkiIsi() {
        return this.oki_isi;
    }

    public boolean getToru(int isiIro, int x, int y) {
        return this.toru[isiIro][x][y];
    }

    public boolean getToru(int isiIro, Point point) {
        return this.toru[isiIro][point.x][point.y];
    }

    public int getAtari(int isiIro, int x, int y) {
        return this.atari[isiIro][x][y];
    }

    public int getAtari(int isiIro, Point point) {
        return this.atari[isiIro][point.x][point.y];
    }

    public boolean getUtenai(int isiIro, Point point) {
        return this.utenai[isiIro][point.x][point.y];
    }

    public boolean getUtenai(int isiIro, int x, int y) {
        return this.utenai[isiIro][x][y];
    }

    public boolean getUtuTrr(int isiIro, Point point) {
        return this.utuTrr[isiIro][point.x][point.y];
    }

    public boolean getUtuTrr(int isiIro, int x, int y) {
        return this.utuTrr[isiIro][x][y];
    }

    public int getKakeme(int x, int y) {
        return this.kakeme[x][y];
    }

    public boolean getDeath(int x, int y) {
        return this.death[x][y];
    }

    public boolean getDeath(Point point) {
        return this.death[point.x][point.y];
    }

    public void setDeath(Point point, boolean dead) {
        if (point.x == 5 && point.y == 11) {
            this.death[point.x][point.y] = dead;
        }

        this.death[point.x][point.y] = dead;
    }

    /**
     * The status check comes first, so a border point reports false and a point at index
     * ban_size+1 never reads kiri, whose indices stop at ban_size.
     */
    public boolean isKiri(Point point) {
        if (this.status[point.x][point.y] == 3) {
            return false;
        } else {
            return this.kiri[point.x][point.y];
        }
    }

    public void setKiri(Point point, boolean value) {
        this.kiri[point.x][point.y] = value;
    }

    public int isNozoki(int x, int y) {
        return this.nozoki[x][y];
    }

    public int isNozoki(Point point) {
        return this.nozoki[point.x][point.y];
    }

    /**
     * Records a pair only once. For example, calling setNozoki twice with the same two points
     * leaves one list entry and a count of 1, while pairing the same kiri point with a second
     * nozoki point raises its count to 2.
     */
    public void setNozoki(Point kiriPoint, Point nozokiPoint) {
        for (int n = 0; n < this.nzk_list.size(); ++n) {
            PointPoint pair = this.nzk_list.elementAt(n);
            if (pair.kp.equals(kiriPoint) && pair.sp.equals(nozokiPoint)) {
                return;
            }
        }

        PointPoint pair = new PointPoint(kiriPoint, nozokiPoint);
        this.nzk_list.add(pair);
        ++this.nozoki[kiriPoint.x][kiriPoint.y];
    }

    /**
     * Returns the nozoki point of the first recorded pair whose kiri point matches, or a new (0,0)
     * when none matches. Index 0 is the border, so an x of 0 means not found.
     */
    public Point getNozokiKiri(Point point) {
        Point notFound = new Point(0, 0);

        for (int n = 0; n < this.nzk_list.size(); ++n) {
            PointPoint pair = this.nzk_list.elementAt(n);
            Point kp = pair.kp;
            if (point.x == kp.x && point.y == kp.y) {
                return pair.sp;
            }
        }

        return notFound;
    }

    /**
     * Logs one row per y, with k for a kiri mark and + for none, columns in x order.
     */
    public void dumpKiri() {
        for (int y = 1; y <= this.ban_size; ++y) {
            String line = "";

            for (int x = 1; x <= this.ban_size; ++x) {
                if (this.kiri[x][y]) {
                    line = line + "k";
                } else {
                    line = line + "+";
                }
            }

            Log.e("kiri", line);
        }

    }

    /**
     * Appends the raw counts with no separator, so a count of 10 or more widens its row.
     */
    public void dumpNozoki() {
        for (int y = 1; y <= this.ban_size; ++y) {
            String line = "";

            for (int x = 1; x <= this.ban_size; ++x) {
                line = line + this.nozoki[x][y];
            }

            Log.e("nozoki", line);
        }

    }

    /**
     * Unlike getNozokiKiri, returns every nozoki point paired with the kiri point, in recording
     * order, or an empty vector.
     */
    public Vector<Point> getNozokiKiru(Point point) {
        Vector<Point> result = new Vector<>();

        for (int n = 0; n < this.nzk_list.size(); ++n) {
            PointPoint pair = this.nzk_list.elementAt(n);
            if (pair.kp.equals(point)) {
                result.add(pair.sp);
            }
        }

        return result;
    }

    public void setRenUpdateMode(boolean mode) {
        this.RenUpdateMode = mode;
    }

    /**
     * Returns the shared list itself, which the next createDango clears and refills.
     */
    public Vector getDngList() {
        return this.dngList;
    }

    public Hashtable getRenList() {
        return this.renList.getRenList();
    }

    public Hashtable getJiList() {
        return this.jiList.getJiList();
    }

    public void setHenkaMode(boolean henka_mode) {
        this.henka_mode = henka_mode;
    }

    public void setHonTesu(int hon_tesu) {
        this.hon_tesu = hon_tesu;
    }

    public void setKakeme(Point point, int value) {
        this.kakeme[point.x][point.y] = value;
    }

    public void setKakeme(int x, int y, int value) {
        this.kakeme[x][y] = value;
    }

    public int getKakeme(Point point) {
        return this.kakeme[point.x][point.y];
    }

    /**
     * Clears the playable area of every per-point table, replaces nzk_list, rewrites the border
     * ring, clears utuTrr for both colours and resets both move records. toru, atari and utenai
     * are not touched here; seekToru, seekAtari and seekUtenai clear them each time they run.
     */
    public void init() {
        int y;
        int x;
        for (y = 1; y <= this.ban_size; ++y) {
            for (x = 1; x <= this.ban_size; ++x) {
                this.status[x][y] = 0;
                this.JiSts[x][y] = 0;
                this.JiStsDeath[x][y] = 0;
                this.death[x][y] = false;
                this.kakeme[x][y] = 0;
                this.kiri[x][y] = false;
                this.nozoki[x][y] = 0;
            }
        }

        this.nzk_list = new Vector<>();

        // the border around the board is marked with status 3
        for (y = 0; y <= this.ban_size + 1; ++y) {
            this.status[y][0] = 3;
            this.status[y][this.ban_size + 1] = 3;
            this.status[0][y] = 3;
            this.status[this.ban_size + 1][y] = 3;
            this.JiSts[0][y] = 0;
            this.JiSts[this.ban_size + 1][y] = 0;
            this.JiStsDeath[0][y] = 0;
            this.JiStsDeath[this.ban_size + 1][y] = 0;
        }

        for (int isiIro = 1; isiIro <= 2; ++isiIro) {
            for (y = 1; y <= this.ban_size; ++y) {
                for (x = 1; x <= this.ban_size; ++x) {
                    this.utuTrr[isiIro][x][y] = false;
                }
            }
        }

        this.tjn.init();
        this.hnk_tjn.init();
    }

    /**
     * Clears the analysis tables and nzk_list but keeps status and both move records. initRenJiGun
     * calls it first so that each analysis starts from zero.
     */
    public void initInfo() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                this.JiSts[x][y] = 0;
                this.JiStsDeath[x][y] = 0;
                this.death[x][y] = false;
                this.kakeme[x][y] = 0;
                this.kiri[x][y] = false;
                this.nozoki[x][y] = 0;
            }
        }

        this.nzk_list = new Vector<>();
    }

    /**
     * oki_isi of 0 or below gives colour 1, and any positive value gives colour 2; for example
     * oki_isi 3 returns 2.
     */
    public int getHumanIsiIro() {
        if (this.oki_isi == 0) {
            return 1;
        } else {
            return this.oki_isi >= 1 ? 2 : 1;
        }
    }

    /**
     * In henka_mode the variation record's colour is flipped by XOR 3 (1 becomes 2, 2 becomes 1)
     * when the main record's next colour is SIRO, and flipped again when oki_isi is at least 2.
     * For example, main next SIRO and variation 1 give 2, and with oki_isi 3 the result goes back
     * to 1.
     */
    public int getNextIsiIro() {
        int honIsiIro = this.tjn.getNextIsiIro(this);
        if (!this.henka_mode) {
            return honIsiIro;
        } else {
            int henkaIsiIro = this.hnk_tjn.getNextIsiIro(this);
            if (honIsiIro == SIRO) {
                henkaIsiIro ^= 3;
            }

            return this.oki_isi >= 2 ? henkaIsiIro ^ 3 : henkaIsiIro;
        }
    }

    /**
     * Mirror of getNextIsiIro for the move just played: the variation colour is flipped when the
     * main record's current colour is KURO, and flipped again for oki_isi of 2 or more.
     */
    public int getNowIsiIro() {
        int honIsiIro = this.tjn.getNowIsiIro(this);
        if (!this.henka_mode) {
            return honIsiIro;
        } else {
            int henkaIsiIro = this.hnk_tjn.getNowIsiIro(this);
            if (honIsiIro == KURO) {
                henkaIsiIro ^= 3;
            }

            return this.oki_isi >= 2 ? henkaIsiIro ^ 3 : henkaIsiIro;
        }
    }

    public Vector getToruList() {
        return this.toruList;
    }

    public Vector<Point> getNowToruList() {
        return !this.henka_mode ? this.tjn.getNowToruList() : this.hnk_tjn.getNowToruList();
    }

    public int getNowToruSu() {
        return !this.henka_mode ? this.tjn.getNowToruSu() : this.hnk_tjn.getNowToruSu();
    }

    public Point getNowToruPoint(int index) {
        return !this.henka_mode ? this.tjn.getNowToruPoint(index) : this.hnk_tjn.getNowToruPoint(index);
    }

    /**
     * A point with x 0 is recorded as a pass with no legality check. Otherwise uteruka must run
     * before add, because it fills toruList with the stones this move captures. A nonzero code
     * from uteruka is returned with nothing recorded or played.
     */
    public int isiUtu(Point point) {
        if (point.x == 0) {
            if (!this.henka_mode) {
                this.tjn.add(point, this.toruList);
            } else {
                this.hnk_tjn.add(point, this.toruList);
            }

            this.next();
            return 0;
        } else {
            int result = this.uteruka(this.getNextIsiIro(), point);
            if (result != 0) {
                return result;
            } else {
                if (!this.henka_mode) {
                    this.tjn.add(point, this.toruList);
                } else {
                    this.hnk_tjn.add(point, this.toruList);
                }

                this.next();
                return result;
            }
        }
    }

    // 0: legal, -1: occupied, -2: suicide, -3: ko
    public int uteruka(int isiIro, Point point) {
        // Returns -1 at once for an occupied point. Otherwise it places isiIro on the point for
        // the test and resets the point to 0 before every later return, so status is unchanged
        // afterwards. toruList, dngList and cc keep what the test left in them.
        if (this.getStatus(point) != 0) {
            return -1;
        } else {
            int size = this.ban_size;
            // Marks stones already queued in toruList, so an enemy chain touching the point from
            // two sides is filled and listed only once.
            boolean[][] checked = new boolean[size + 2][size + 2];
            this.setStatus(point, isiIro);
            int enemy = isiIro ^ 3;
            // Counts empty points among the four neighbours. Any one of them makes the move legal
            // without the suicide and ko tests.
            int kuuSu = 0;

            int d;
            int x;
            int y;
            for (d = 0; d < 4; ++d) {
                x = point.x + addx[d];
                y = point.y + addy[d];
                if (this.status[x][y] == 0) {
                    ++kuuSu;
                }
            }

            // Cleared here so that toruList reflects only this trial move.
            this.toruList.removeAllElements();

            for (d = 0; d < 4; ++d) {
                x = point.x + addx[d];
                y = point.y + addy[d];
                if (!checked[x][y] && this.status[x][y] == enemy) {
                    this.createDango(x, y);
                    // The chain is capturable when none of its stones has an empty neighbour while
                    // the trial stone is in place.
                    if (this.isDangoToreru()) {
                        for (int n = 0; n < this.dngList.size(); ++n) {
                            Point stone = this.dngList.elementAt(n);
                            checked[stone.x][stone.y] = true;
                            this.toruList.addElement(stone);
                        }
                    }
                }
            }

            // With no empty neighbour and nothing captured, the move is suicide if its own chain
            // also has no empty neighbour. A capture frees a point next to the stone, so that case
            // skips this test.
            if (kuuSu == 0 && this.toruList.isEmpty()) {
                this.createDango(point.x, point.y);
                if (this.isDangoToreru()) {
                    this.setStatus(point, 0);
                    return -2;
                }
            }

            // Only a move with no empty neighbour that captures exactly one stone after the first
            // move can be ko; every other case is legal.
            if (kuuSu != 0 || this.toruList.size() != 1 || this.tjn.getTesu() <= 1) {
                this.setStatus(point, 0);
                return 0;
            } else {
                // If the previous move stood on the one stone now captured and itself captured
                // exactly one stone at this very point, the move is refused with -3. For example,
                // the last move at (4,5) took a stone at (4,4), so a move at (4,4) that would take
                // only (4,5) is ko.
                Point nowLocate = this.getNowLocate();
                Point taken = this.toruList.elementAt(0);
                if (nowLocate.x == taken.x && nowLocate.y == taken.y && this.getNowToruSu() == 1) {
                    Point nowToruPoint = this.getNowToruPoint(0);
                    if (point.x == nowToruPoint.x && point.y == nowToruPoint.y) {
                        this.setStatus(point, 0);
                        return -3;
                    }
                }

                this.setStatus(point, 0);
                return 0;
            }
        }
    }

    public void createDango(Point point) {
        this.createDango(point.x, point.y);
    }

    /**
     * Breadth-first fill from (x,y). Each pass expands only the points the previous pass added
     * (dngList indices from..from+count-1) and appends what addAwd accepts, until a pass adds
     * nothing. The start point is always included, even when it is empty.
     */
    public void createDango(int x, int y) {
        // Clears cc only up to index ban_size. The border at ban_size+1 is never marked, because
        // addAwd stops at status 3 before it touches cc.
        for (int row = 0; row <= this.ban_size; ++row) {
            for (int col = 0; col <= this.ban_size; ++col) {
                this.cc[col][row] = false;
            }
        }

        this.dngList.removeAllElements();
        Point start = new Point(x, y);
        this.dngList.addElement(start);
        this.cc[x][y] = true;
        int count = 1;
        int from = 0;

        while (count > 0) {
            this.awdList.removeAllElements();

            for (int n = from; n < from + count; ++n) {
                Point stone = this.dngList.elementAt(n);

                for (int d = 0; d < 4; ++d) {
                    this.addAwd(stone, addx[d], addy[d]);
                }
            }

            // from moves past the pass just expanded before the new points are appended, so the
            // next pass scans exactly those points. For example, a start at (3,3) with two
            // same-colour neighbours leaves from 1 and count 2.
            if (this.awdList.size() > 0) {
                from += count;

                for (int n = 0; n < this.awdList.size(); ++n) {
                    Point added = this.awdList.elementAt(n);
                    this.dngList.addElement(added);
                }

                count = this.awdList.size();
            } else {
                count = 0;
            }
        }
    }

    /**
     * Accepts a neighbour under one of two rules. From a stone, only a neighbour of the same
     * status qualifies. From an empty point, only an empty neighbour with nonzero JiSts qualifies,
     * and not when the two JiSts values have opposite signs, so an empty start with JiSts 0
     * accepts either sign. cc is set before these tests, so a point refused once is not offered
     * again during the same fill.
     */
    private void addAwd(Point point, int dx, int dy) {
        Point next = new Point(point.x + dx, point.y + dy);
        int nextStatus = this.getStatus(next);
        if (nextStatus != 3) {
            if (!this.cc[next.x][next.y]) {
                this.cc[next.x][next.y] = true;
                if (this.getStatus(point) == 0) {
                    if (nextStatus != 0) {
                        return;
                    }

                    int nextJiSts = this.getJiSts(next.x, next.y);
                    if (nextJiSts == 0) {
                        return;
                    }

                    int jiSts = this.getJiSts(point.x, point.y);
                    if (jiSts > 0 && nextJiSts < 0) {
                        return;
                    }

                    if (jiSts < 0 && nextJiSts > 0) {
                        return;
                    }
                } else if (this.getStatus(point) != this.getStatus(next)) {
                    return;
                }

                this.awdList.addElement(next);
            }
        }
    }

    /**
     * True when no stone in dngList has an empty neighbour among the four addx/addy offsets.
     * uteruka calls it with the trial stone already placed.
     */
    private boolean isDangoToreru() {
        for (int n = 0; n < this.dngList.size(); ++n) {
            Point stone = this.dngList.elementAt(n);

            for (int d = 0; d < 4; ++d) {
                int x = stone.x + addx[d];
                int y = stone.y + addy[d];
                if (this.status[x][y] == 0) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Advances the active record first, so getNowLocate, getNowIsiIro and getNowToruList describe
     * the move just reached. A pass (x 0) leaves the board as it is. With RenUpdateMode the change
     * goes through TeSusumu with the main record's move number; otherwise the stone is written and
     * the captured points are emptied.
     */
    public void next() {
        if (!this.henka_mode) {
            this.tjn.next();
        } else {
            this.hnk_tjn.next();
        }

        Point nowLocate = this.getNowLocate();
        if (nowLocate.x != 0) {
            if (this.RenUpdateMode) {
                this.TeSusumu(this.tjn.getTesu());
            } else {
                this.setStatus(nowLocate, this.getNowIsiIro());
                Vector<Point> nowToruList = this.getNowToruList();
                if (nowToruList != null) {
                    for (int n = 0; n < nowToruList.size(); ++n) {
                        Point taken = nowToruList.elementAt(n);
                        this.setStatus(taken, 0);
                    }
                }
            }

        }
    }

    /**
     * Undoes the board before stepping the record back, because the undo needs the current move's
     * point and capture list. Captured stones come back in the colour getNextIsiIro reports while
     * the record still stands on the undone move.
     */
    public void prev() {
        Point nowLocate = this.getNowLocate();
        if (nowLocate.x > 0) {
            if (this.RenUpdateMode) {
                this.TeModoru(this.tjn.getTesu());
            } else {
                this.setStatus(nowLocate, 0);
                Vector<Point> nowToruList = this.getNowToruList();
                if (nowToruList != null) {
                    int nextIsiIro = this.getNextIsiIro();

                    for (int n = 0; n < nowToruList.size(); ++n) {
                        Point taken = nowToruList.elementAt(n);
                        this.setStatus(taken, nextIsiIro);
                    }
                }
            }
        }

        if (!this.henka_mode) {
            this.tjn.prev();
        } else {
            this.hnk_tjn.prev();
        }

    }

    /**
     * Steps back one move, then passes the main record's new move number to tjn.delFrom. In
     * henka_mode, prev steps the variation record while delFrom still acts on tjn.
     */
    public void cancel() {
        this.prev();
        int tesu = this.tjn.getTesu();
        this.tjn.delFrom(tesu);
    }

    /**
     * Returns the main-record count alone, or in henka_mode the main count plus the variation's.
     * The variation is asked for the opposite colour when hon_tesu is odd; for example, hon_tesu
     * 37 and isiIro 1 add hnk_tjn's count for colour 2.
     */
    public int getAgeHama(int isiIro) {
        int result;
        if (!this.henka_mode) {
            result = this.tjn.getAgeHama(this, isiIro);
        } else {
            int honAgeHama = this.tjn.getAgeHama(this, isiIro);
            int henkaAgeHama;
            if (this.hon_tesu % 2 == 0) {
                henkaAgeHama = this.hnk_tjn.getAgeHama(this, isiIro);
            } else {
                henkaAgeHama = this.hnk_tjn.getAgeHama(this, (byte) (isiIro ^ 3));
            }

            result = honAgeHama + henkaAgeHama;
        }

        return result;
    }

    public int getTesu() {
        return this.henka_mode ? this.hnk_tjn.getTesu() : this.tjn.getTesu();
    }

    public int getKirokuTesu() {
        return this.henka_mode ? this.hnk_tjn.getKirokuTesu() : this.tjn.getKirokuTesu();
    }

    public Point getLocate(int tesu) {
        return !this.henka_mode ? this.tjn.getLocate(tesu) : this.hnk_tjn.getLocate(tesu);
    }

    public Point getNowLocate() {
        return !this.henka_mode ? this.tjn.getNowLocate() : this.hnk_tjn.getNowLocate();
    }

    public void delFrom(int tesu) {
        if (!this.henka_mode) {
            this.tjn.delFrom(tesu);
        } else {
            this.hnk_tjn.delFrom(tesu);
        }

    }

    public Locate getLocateInfo(Point point) {
        return this.lc[point.x][point.y];
    }

    public Locate getLocateInfo(int x, int y) {
        return this.lc[x][y];
    }

    /**
     * Replaces each playable point's Locate with a new one that carries its current status, then
     * calls Kankei.makeKankei(). checkJiSts, RenKankeiGun and LocateFromGun read these kankei
     * arrays, so they must run after this.
     */
    public void makeLocate() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                this.lc[x][y] = new Locate(x, y);
                this.lc[x][y].setStatus(this.status[x][y]);
            }
        }

        Kankei.makeKankei();
    }

    public void setLocateKankei(int x, int y, int[] kankei) {
        this.lc[x][y].setKankei(kankei);
    }

    // mode 1 fills JiStsDeath, otherwise JiSts
    public void checkJiSts(int mode) {
        // Zeroes only the table the mode selects, then scores empty points through checkJiSts1 and
        // stones through checkJiStsIsi. After that, mode 1 clears seki points, fills corners and
        // doubles settled points in JiStsDeath, while any other mode doubles settled points in
        // JiSts.
        int y;
        int x;
        for (y = 1; y <= this.ban_size; ++y) {
            for (x = 1; x <= this.ban_size; ++x) {
                if (mode == 1) {
                    this.JiStsDeath[x][y] = 0;
                } else {
                    this.JiSts[x][y] = 0;
                }
            }
        }

        for (y = 1; y <= this.ban_size; ++y) {
            for (x = 1; x <= this.ban_size; ++x) {
                if (this.status[x][y] == 0) {
                    this.checkJiSts1(x, y, mode);
                } else {
                    this.checkJiStsIsi(x, y, mode);
                }
            }
        }

        if (mode == 1) {
            this.checkJiSeki();
            this.checkJiStsSumi();
            this.checkJiSts2Death();
        } else {
            this.checkJiSts2();
        }

    }

    /**
     * For each Gun whose getSeki() is true, zeroes JiStsDeath on every getKuuLocate point of each
     * of its Ji, so those points carry no score. It reads gunList, so CheckSeki must already have
     * run.
     */
    private void checkJiSeki() {
        Enumeration gunEnum = this.getGunList().elements();

        while (gunEnum.hasMoreElements()) {
            Gun gun = (Gun) gunEnum.nextElement();
            if (gun.getSeki()) {
                for (int n = 0; n < gun.getJisu(); ++n) {
                    Ji ji = this.getJi(gun.getJiNo(n));
                    Vector<Point> kuuLocate = ji.getKuuLocate();

                    for (int k = 0; k < kuuLocate.size(); ++k) {
                        Point kuu = kuuLocate.elementAt(k);
                        this.JiStsDeath[kuu.x][kuu.y] = 0;
                    }
                }
            }
        }

    }

    /**
     * Gives a corner point the JiStsDeath value of a point beside it once two points near that
     * corner are both nonzero. For example, on a 9 board (1,1) copies (1,2) when (1,2) and (2,1)
     * are set, and (9,9) copies (8,9) when (9,8) and (8,9) are set.
     */
    private void checkJiStsSumi() {
        int size = this.ban_size;
        int inner = size - 1;
        if (this.JiStsDeath[1][2] != 0 && this.JiStsDeath[2][1] != 0) {
            this.JiStsDeath[1][1] = this.JiStsDeath[1][2];
        }

        if (this.JiStsDeath[inner][1] != 0 && this.JiStsDeath[size][2] != 0) {
            this.JiStsDeath[size][1] = this.JiStsDeath[size][2];
        }

        if (this.JiStsDeath[1][inner] != 0 && this.JiStsDeath[2][size] != 0) {
            this.JiStsDeath[1][size] = this.JiStsDeath[2][size];
        }

        if (this.JiStsDeath[size][inner] != 0 && this.JiStsDeath[inner][size] != 0) {
            this.JiStsDeath[size][size] = this.JiStsDeath[inner][size];
        }

    }

    /**
     * checkJiStsIroA may set ±1 first. Then each colour is tried through widening kankei ranges,
     * (7,19), (20,35) and (35,43), and (43,55) only on the first line (Nansen 1). A later range is
     * tried only when the earlier one returned 0. Any success overwrites the stored value, so
     * colour 2, tried last, wins over colour 1 and both win over checkJiStsIroA.
     */
    public void checkJiSts1(int x, int y, int mode) {
        this.checkJiStsIroA(x, y, mode);

        for (int isiIro = 1; isiIro <= 2; ++isiIro) {
            int jiSts = this.checkJiStsIro(x, y, isiIro, 7, 19);
            if (jiSts != 0) {
                if (mode == 1) {
                    this.JiStsDeath[x][y] = jiSts;
                } else {
                    this.JiSts[x][y] = jiSts;
                }
            } else {
                jiSts = this.checkJiStsIro(x, y, isiIro, 20, 35);
                if (jiSts != 0) {
                    if (mode == 1) {
                        this.JiStsDeath[x][y] = jiSts;
                    } else {
                        this.JiSts[x][y] = jiSts;
                    }
                } else {
                    jiSts = this.checkJiStsIro(x, y, isiIro, 35, 43);
                    if (jiSts != 0) {
                        if (mode == 1) {
                            this.JiStsDeath[x][y] = jiSts;
                        } else {
                            this.JiSts[x][y] = jiSts;
                        }
                    } else if (this.Nansen(x, y) == 1) {
                        jiSts = this.checkJiStsIro(x, y, isiIro, 43, 55);
                        if (jiSts != 0) {
                            if (mode == 1) {
                                this.JiStsDeath[x][y] = jiSts;
                            } else {
                                this.JiSts[x][y] = jiSts;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads kankei entries 0..3. A live stone of kankei 1 or a dead one of kankei 2 counts for the
     * "black" side; a dead kankei 1 or a live kankei 2 counts for the other side; other values are
     * skipped. Entries 4..7 are added only when one side has nothing in 0..3. The point gets +1 or
     * -1 only when one side has at least four in total and the other side at most one.
     */
    private void checkJiStsIroA(int x, int y, int mode) {
        Locate locate = this.getLocateInfo(x, y);
        int[] kankei = locate.getKankei();
        int blackNear = 0;
        int whiteNear = 0;

        int n;
        Point kankeiPoint;
        for (n = 0; n <= 3; ++n) {
            kankeiPoint = Kankei.getPointKankei(x, y, n);
            if (kankei[n] == 1) {
                if (!this.death[kankeiPoint.x][kankeiPoint.y]) {
                    ++blackNear;
                    continue;
                }
            } else {
                if (kankei[n] != 2) {
                    continue;
                }

                if (this.death[kankeiPoint.x][kankeiPoint.y]) {
                    ++blackNear;
                    continue;
                }
            }

            ++whiteNear;
        }

        if (blackNear <= 0 || whiteNear <= 0) {
            int blackAll = blackNear;
            int whiteAll = whiteNear;

            for (n = 4; n <= 7; ++n) {
                kankeiPoint = Kankei.getPointKankei(x, y, n);
                if (kankei[n] == 1) {
                    if (!this.death[kankeiPoint.x][kankeiPoint.y]) {
                        ++blackAll;
                        continue;
                    }
                } else {
                    if (kankei[n] != 2) {
                        continue;
                    }

                    if (this.death[kankeiPoint.x][kankeiPoint.y]) {
                        ++blackAll;
                        continue;
                    }
                }

                ++whiteAll;
            }

            // A single opposing stone is tolerated only with two or more supporting stones in
            // 0..3. For example, blackNear 1, whiteNear 0, blackAll 4 and whiteAll 1 mark nothing,
            // while blackNear 2 would mark +1.
            if (blackAll >= 4 && whiteAll <= 1) {
                if (whiteAll == 1 && blackNear < 2) {
                    return;
                }

                if (mode == 1) {
                    this.JiStsDeath[x][y] = 1;
                } else {
                    this.JiSts[x][y] = 1;
                }
            } else if (whiteAll >= 4 && blackAll <= 1) {
                if (blackAll == 1 && whiteNear < 2) {
                    return;
                }

                if (mode == 1) {
                    this.JiStsDeath[x][y] = -1;
                } else {
                    this.JiSts[x][y] = -1;
                }
            }

        }
    }

    /**
     * Counts kankei entries 0..limit. Own stones count only up to ownLimit; a dead own stone
     * counts as enemy and a dead enemy stone counts as own. On the second line (Nansen 2) with
     * limit 19, live enemy stones beyond entry 11 are ignored.
     */
    private int checkJiStsIro(int x, int y, int isiIro, int ownLimit, int limit) {
        int enemy = isiIro ^ 3;
        Locate locate = this.getLocateInfo(x, y);
        int[] kankei = locate.getKankei();
        int ownCount = 0;
        int enemyCount = 0;

        for (int n = 0; n <= limit; ++n) {
            Point kankeiPoint = Kankei.getPointKankei(x, y, n);
            if (n <= ownLimit && kankei[n] == isiIro) {
                if (this.death[kankeiPoint.x][kankeiPoint.y]) {
                    ++enemyCount;
                } else {
                    ++ownCount;
                }
            }

            if (kankei[n] == enemy) {
                if (this.death[kankeiPoint.x][kankeiPoint.y]) {
                    ++ownCount;
                } else {
                    if (this.Nansen(x, y) == 2 && limit == 19) {
                        if (n > 11) {
                            continue;
                        }
                    }

                    ++enemyCount;
                }
            }
        }

        // One own stone and no enemy is enough. For example, ownCount 1 and enemyCount 0 with
        // isiIro KURO return 1, and the other colour returns -1.
        if (ownCount > 0 && enemyCount == 0) {
            return isiIro == KURO ? 1 : -1;
        } else {
            return 0;
        }
    }

    /**
     * Only dead stones get a value, on the side opposite their colour: a dead status 1 stone gives
     * -1 and any other dead stone +1. Live stones keep the 0 from the clearing pass.
     */
    private void checkJiStsIsi(int x, int y, int mode) {
        if (this.death[x][y]) {
            if (this.status[x][y] == 1) {
                if (mode == 1) {
                    this.JiStsDeath[x][y] = -1;
                } else {
                    this.JiSts[x][y] = -1;
                }

            } else {
                if (mode == 1) {
                    this.JiStsDeath[x][y] = 1;
                } else {
                    this.JiSts[x][y] = 1;
                }

            }
        }
    }

    /**
     * Doubles a nonzero value when CheckTateYokoJi finds no empty neighbour still at 0. The
     * doubling is skipped for a negative value where toru[1] is set and for a positive value where
     * toru[2] is set. For example, 1 with all empty neighbours scored and no toru[2] mark becomes
     * 2, which CheckKakeme later treats as settled.
     */
    private void checkJiSts2() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                if (this.JiSts[x][y] != 0) {
                    int openCount = this.CheckTateYokoJi(x, y, 0);
                    if (openCount == 0) {
                        if (this.JiSts[x][y] >= 0 || !this.toru[1][x][y]) {
                            if (this.JiSts[x][y] <= 0 || !this.toru[2][x][y]) {
                                this.JiSts[x][y] += this.JiSts[x][y];
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Single-point form without the toru exceptions. Each call on a point that still qualifies
     * doubles again, so 1 becomes 2 and then 4.
     */
    public void checkJiSts2(int x, int y) {
        if (this.JiSts[x][y] != 0) {
            int openCount = this.CheckTateYokoJi(x, y, 0);
            if (openCount == 0) {
                this.JiSts[x][y] += this.JiSts[x][y];
            }
        }

    }

    /**
     * JiStsDeath counterpart of checkJiSts2, using CheckTateYokoJi in mode 1.
     */
    private void checkJiSts2Death() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                if (this.JiStsDeath[x][y] != 0) {
                    int openCount = this.CheckTateYokoJi(x, y, 1);
                    if (openCount == 0) {
                        if (this.JiStsDeath[x][y] >= 0 || !this.toru[1][x][y]) {
                            if (this.JiStsDeath[x][y] <= 0 || !this.toru[2][x][y]) {
                                this.JiStsDeath[x][y] += this.JiStsDeath[x][y];
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Counts the empty neighbours whose value in the table the mode selects is 0. Stones and the
     * border never count.
     */
    private int CheckTateYokoJi(int x, int y, int mode) {
        int count = 0;

        for (int d = 0; d < 4; ++d) {
            int nx = addx[d] + x;
            int ny = addy[d] + y;
            if (this.status[nx][ny] == 0) {
                if (mode == 1) {
                    if (this.JiStsDeath[nx][ny] == 0) {
                        ++count;
                    }
                } else if (this.JiSts[nx][ny] == 0) {
                    ++count;
                }
            }
        }

        return count;
    }

    public int getRenNo(Point point) {
        return this.renList.getRenNo(point);
    }

    public int getRenNo(int x, int y) {
        return this.renList.getRenNo(x, y);
    }

    public int getJiNo(int x, int y) {
        return this.jiList.getJiNo(x, y);
    }

    public int getJiNo(Point point) {
        return this.jiList.getJiNo(point.x, point.y);
    }

    public Ren getRen(int renNo) {
        return this.renList.getRen(renNo);
    }

    public Ren getRen(Point point) {
        return this.getRen(this.getRenNo(point));
    }

    public Ren getRen(int x, int y) {
        return this.getRen(this.getRenNo(x, y));
    }

    public Ren getNewRen(Point point) {
        return this.getNewRen(point.x, point.y);
    }

    /**
     * Builds a Ren numbered 0 from a new createDango fill at the point, outside renList, so
     * dngList and cc are overwritten.
     */
    public Ren getNewRen(int x, int y) {
        int isiIro = this.getStatus(x, y);
        this.createDango(x, y);
        Vector<Point> stones = Util.clonePoint(this.getDngList());
        Ren ren = new Ren(0, isiIro, stones);
        ren.checkRenRound(this);
        return ren;
    }

    public Ji getJi(int jiNo) {
        return this.jiList.getJi(jiNo);
    }

    public Ji getJi(Point point) {
        return this.getJi(this.getJiNo(point));
    }

    public Gun getGun(Point point) {
        return this.getGun(this.getGunNo(point));
    }

    public Hashtable getGunList() {
        return this.gunList.getGunList();
    }

    public int getGunNo(Point point) {
        return this.gunList.getGunNo(point);
    }

    public int getGunNo(int x, int y) {
        return this.gunList.getGunNo(x, y);
    }

    public Gun getGun(int gunNo) {
        return this.gunList.getGun(gunNo);
    }

    public void initRen() {
        this.renList.createRen(this);
    }

    /**
     * Each pass reads tables that the earlier passes fill, so the order matters. initInfo starts
     * from zero and createRen builds chains from status.
     */
    public void initRenJiGun() {
        this.initInfo();
        this.renList.createRen(this);
        // seekToru comes before seekUtenai and seekUtuTrr, which both read toru.
        this.seekToru();
        this.seekUtenai();
        // seekUtuTrr skips points that seekUtenai marked.
        this.seekUtuTrr();
        this.seekAtari();
        Kankei.initKankei(this);
        // CheckRenDeath comes after seekUtuTrr, which could otherwise overwrite the utuTrr marks
        // it sets at a shared last point. It fills death, which checkJiSts reads.
        this.CheckRenDeath();
        // checkJiSts(0) and RenKankeiGun read the kankei arrays that makeLocate rebuilds.
        this.makeLocate();
        this.checkJiSts(0);
        // Fills the getGunRenNo links that DameTumeAtariRenGun walks later.
        this.RenKankeiGun();
        this.jiList.initJi(this);
        this.gunList.createGun(this, this.renList);
        // Needs getGun, so it comes after gunList.createGun.
        this.LocateFromGun();
        this.gunList.CheckFree(this);
        this.gunList.GunRound(this);
        this.gunList.checkKakeme(this);
        this.gunList.countMe(this);
        this.gunList.CheckDeathLevel1(this);
        this.gunList.CheckSemeai(this);
        this.gunList.CheckSeki(this);
        // Runs last because checkJiSeki reads the seki marks that CheckSeki has just set.
        this.checkJiSts(1);
    }

    /**
     * For each member of each stone chain, scans kankei entries 4..35. Where an entry holds 1 or
     * 2, it records the chain number of the point Kankei.getKankeiBL gives, skipping the border.
     * renList also holds chains of colour 0, which are skipped here.
     */
    public void RenKankeiGun() {
        Hashtable renTable = this.renList.getRenList();
        Enumeration renEnum = renTable.elements();

        while (renEnum.hasMoreElements()) {
            Ren ren = (Ren) renEnum.nextElement();
            if (ren.getIsiIro() != 0) {
                int isiSu = ren.getIsiSu();

                for (int n = 0; n < isiSu; ++n) {
                    Point yoso = ren.getYoso(n);
                    Locate locate = this.getLocateInfo(yoso);
                    int[] kankei = locate.getKankei();

                    for (int k = 4; k <= 35; ++k) {
                        if (kankei[k] == 1 || kankei[k] == 2) {
                            Point kankeiPoint = Kankei.getKankeiBL(yoso, k);
                            int kankeiStatus = this.getStatus(kankeiPoint);
                            if (kankeiStatus != 3) {
                                int renNo = this.renList.getRenNo(kankeiPoint);
                                if (renNo == 19) {
                                    renNo = 19;
                                }

                                ren.addGunRenNo(renNo);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Clears both colours, then for each stone chain whose getKuuSu is 1 marks its getRkuuL(0)
     * point: under index 2 for a KURO chain and index 1 otherwise.
     */
    private void seekToru() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                this.toru[1][x][y] = false;
                this.toru[2][x][y] = false;
            }
        }

        Hashtable renTable = this.renList.getRenList();
        Enumeration renEnum = renTable.elements();

        while (renEnum.hasMoreElements()) {
            Ren ren = (Ren) renEnum.nextElement();
            int isiIro = ren.getIsiIro();
            if (isiIro != 0) {
                int kuuSu = ren.getKuuSu(this);
                if (kuuSu == 1) {
                    Point kuu = ren.getRkuuL(0);
                    if (isiIro == KURO) {
                        this.toru[2][kuu.x][kuu.y] = true;
                    } else {
                        this.toru[1][kuu.x][kuu.y] = true;
                    }
                }
            }
        }

    }

    /**
     * Like seekToru but for chains whose getKuuSu is 2. It counts both of their points, so a point
     * shared by two such chains reaches 2.
     */
    public void seekAtari() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                this.atari[1][x][y] = 0;
                this.atari[2][x][y] = 0;
            }
        }

        Hashtable renTable = this.renList.getRenList();
        Enumeration renEnum = renTable.elements();

        while (renEnum.hasMoreElements()) {
            Ren ren = (Ren) renEnum.nextElement();
            int isiIro = ren.getIsiIro();
            if (isiIro != 0) {
                int kuuSu = ren.getKuuSu(this);
                if (kuuSu == 2) {
                    for (int n = 0; n < 2; ++n) {
                        Point kuu = ren.getRkuuL(n);
                        if (isiIro == KURO) {
                            ++this.atari[2][kuu.x][kuu.y];
                        } else {
                            ++this.atari[1][kuu.x][kuu.y];
                        }
                    }
                }
            }
        }

    }

    /**
     * Looks only at empty points with no empty neighbour. A colour is marked when isUtenai holds
     * and toru gives no capture there. For example, an empty point boxed in by four enemy stones,
     * none of whose chains toru marks at it, is marked for that colour.
     */
    private void seekUtenai() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                this.utenai[1][x][y] = false;
                this.utenai[2][x][y] = false;
            }
        }

        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                if (this.status[x][y] == 0) {
                    int[] tateYoko = this.CheckTateYoko(x, y);
                    if (tateYoko[0] < 1) {
                        boolean cannotPlay = this.isUtenai(1, x, y);
                        if (cannotPlay && !this.toru[1][x][y]) {
                            this.utenai[1][x][y] = true;
                        }

                        cannotPlay = this.isUtenai(2, x, y);
                        if (cannotPlay && !this.toru[2][x][y]) {
                            this.utenai[2][x][y] = true;
                        }
                    }
                }
            }
        }

    }

    /**
     * Evaluates empty points with at most one empty neighbour, for each colour not marked utenai
     * there. Points it skips keep their earlier utuTrr value.
     */
    private void seekUtuTrr() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                if (this.status[x][y] == 0) {
                    int[] tateYoko = this.CheckTateYoko(x, y);
                    if (tateYoko[0] < 2) {
                        for (int isiIro = 1; isiIro <= 2; ++isiIro) {
                            if (!this.utenai[isiIro][x][y]) {
                                this.utuTrr[isiIro][x][y] = this.UtutoTorareruka(isiIro, x, y);
                            }
                        }
                    }
                }
            }
        }

    }

    public int[] CheckTateYoko(Point point) {
        return this.CheckTateYoko(point.x, point.y);
    }

    /**
     * Returns counts indexed by status: [0] empty, [1] and [2] each colour, [3] border. For
     * example, an edge point with one stone of colour 1, two empty points and the border around it
     * gives {2,1,0,1}.
     */
    public int[] CheckTateYoko(int x, int y) {
        int[] counts = new int[]{0, 0, 0, 0};

        for (int d = 0; d < 4; ++d) {
            int nx = x + addx[d];
            int ny = y + addy[d];
            ++counts[this.status[nx][ny]];
        }

        return counts;
    }

    public int[] CheckRound(Point point) {
        return this.CheckRound(point.x, point.y);
    }

    /**
     * Same as CheckTateYoko over the eight roundx/roundy offsets, so the four counts sum to 8.
     */
    public int[] CheckRound(int x, int y) {
        int[] counts = new int[]{0, 0, 0, 0};

        for (int d = 0; d < 8; ++d) {
            int nx = x + roundx[d];
            int ny = y + roundy[d];
            ++counts[this.status[nx][ny]];
        }

        return counts;
    }

    public int[] CheckKsm(Point point) {
        return this.CheckKsm(point.x, point.y);
    }

    /**
     * Same count over the four ksmx/ksmy diagonal points.
     */
    public int[] CheckKsm(int x, int y) {
        int[] counts = new int[]{0, 0, 0, 0};

        for (int d = 0; d < 4; ++d) {
            int nx = x + ksmx[d];
            int ny = y + ksmy[d];
            ++counts[this.status[nx][ny]];
        }

        return counts;
    }

    public int[] getTateYokoRenNo(int isiIro, Point point) {
        return this.getTateYokoRenNo(isiIro, point.x, point.y);
    }

    /**
     * Collects, through Util.addInteger, the chain numbers of neighbours with the given colour and
     * returns them as an array. It reads renList, so the chains must be current.
     */
    private int[] getTateYokoRenNo(int isiIro, int x, int y) {
        Vector<Integer> renNos = new Vector<>();

        int n;
        for (n = 0; n < 4; ++n) {
            int nx = x + addx[n];
            int ny = y + addy[n];
            if (isiIro == this.status[nx][ny]) {
                Util.addInteger(renNos, this.getRenNo(nx, ny));
            }
        }

        int[] result = new int[renNos.size()];

        for (n = 0; n < renNos.size(); ++n) {
            result[n] = renNos.elementAt(n);
        }

        return result;
    }

    public int[] getTateYokoGunNo(Point point) {
        return this.getTateYokoGunNo(point.x, point.y);
    }

    /**
     * Gun numbers of neighbouring stones of either colour; empty and border neighbours are
     * skipped.
     */
    private int[] getTateYokoGunNo(int x, int y) {
        Vector<Integer> gunNos = new Vector<>();

        int n;
        for (n = 0; n < 4; ++n) {
            int nx = x + addx[n];
            int ny = y + addy[n];
            int neighbourStatus = this.status[nx][ny];
            if (neighbourStatus != 0 && neighbourStatus != 3) {
                Util.addInteger(gunNos, this.getGunNo(nx, ny));
            }
        }

        int[] result = new int[gunNos.size()];

        for (n = 0; n < gunNos.size(); ++n) {
            result[n] = gunNos.elementAt(n);
        }

        return result;
    }

    public int[] getRoundGunNo(Point point) {
        return this.getRoundGunNo(point.x, point.y);
    }

    /**
     * Eight-point counterpart of getTateYokoGunNo.
     */
    private int[] getRoundGunNo(int x, int y) {
        Vector<Integer> gunNos = new Vector<>();

        int n;
        for (n = 0; n < 8; ++n) {
            int nx = x + roundx[n];
            int ny = y + roundy[n];
            int neighbourStatus = this.status[nx][ny];
            if (neighbourStatus != 0 && neighbourStatus != 3) {
                Util.addInteger(gunNos, this.getGunNo(nx, ny));
            }
        }

        int[] result = new int[gunNos.size()];

        for (n = 0; n < gunNos.size(); ++n) {
            result[n] = gunNos.elementAt(n);
        }

        return result;
    }

    /**
     * False as soon as a neighbouring chain of the same colour has two or more getKuuSu. A point
     * with no such neighbour, including one with no own neighbour at all, returns true.
     */
    private boolean isUtenai(int isiIro, int x, int y) {
        int[] tateYokoRenNo = this.getTateYokoRenNo(isiIro, x, y);

        for (int n = 0; n < tateYokoRenNo.length; ++n) {
            Ren ren = this.getRen(tateYokoRenNo[n]);
            if (isiIro == ren.getIsiIro() && ren.getKuuSu(this) >= 2) {
                return false;
            }
        }

        return true;
    }

    private void seekKakeme() {
        Enumeration jiEnum = this.jiList.getJiList().elements();

        while (jiEnum.hasMoreElements()) {
            Ji ji = (Ji) jiEnum.nextElement();
            ji.checkKakeme(this);
        }

    }

    /**
     * Grades an empty point for isiIro with a code from 0 to 3. Three or more empty neighbours
     * give 0, and exactly two with JiSts ±2 give 3. Otherwise the branch depends on how many
     * diagonal points hold a usable enemy stone: none, exactly one, or two and more, the last
     * handed to CanRoundIsiAtari2.
     */
    public int CheckKakeme(Point point, int isiIro) {
        if (point.x == 7 && point.y == 4) {
            point.x = point.x;
        }

        int[] tateYoko = this.CheckTateYoko(point.x, point.y);
        if (tateYoko[0] >= 3) {
            return 0;
        } else {
            if (tateYoko[0] == 2) {
                int jiSts = this.JiSts[point.x][point.y];
                if (jiSts == 2 || jiSts == -2) {
                    return 3;
                }
            }

            int[] ksm = this.CheckKsm(point.x, point.y);
            int enemy = isiIro ^ 3;
            // Enemy diagonals not marked dead; dead ones are kept only when Basic.isKouIsi accepts
            // them.
            Vector<Point> ksmLocateKakeme = this.getKsmLocateKakeme(point, enemy);
            if (ksmLocateKakeme.size() == 0) {
                // No usable enemy diagonal and no empty diagonal gives 3. Away from the border
                // (ksm[3] 0), two or fewer empty diagonals also give 3. Otherwise, as on the
                // border, the first empty diagonal decides: 2 when its JiSts is 0 and the enemy
                // can play there (utuTrr not set, or Basic.isKouAttack), else 3.
                if (ksm[0] == 0) {
                    return 3;
                } else {
                    if (ksm[3] == 0) {
                        if (ksm[0] <= 2) {
                            return 3;
                        }

                        Vector<Point> ksmLocate = this.getKsmLocate(point, 0);
                        if (ksmLocate.size() > 0) {
                            Point ksmPoint = ksmLocate.elementAt(0);
                            int attack = 0;
                            if (this.JiSts[ksmPoint.x][ksmPoint.y] == 0 && (!this.utuTrr[enemy][ksmPoint.x][ksmPoint.y] || Basic.isKouAttack(enemy, ksmPoint, this))) {
                                attack = 1;
                            }

                            if (attack == 0) {
                                return 3;
                            } else {
                                return attack == 1 ? 2 : 1;
                            }
                        }
                    } else {
                        Vector<Point> ksmLocate = this.getKsmLocate(point, 0);
                        if (ksmLocate.size() > 0) {
                            Point ksmPoint = ksmLocate.elementAt(0);
                            int attack = 0;
                            if (this.JiSts[ksmPoint.x][ksmPoint.y] == 0 && (!this.utuTrr[enemy][ksmPoint.x][ksmPoint.y] || Basic.isKouAttack(enemy, ksmPoint, this))) {
                                attack = 1;
                            }

                            if (attack == 0) {
                                return 3;
                            } else {
                                return attack == 1 ? 2 : 1;
                            }
                        }
                    }

                    return 0;
                }
            } else if (ksmLocateKakeme.size() == 1) {
                // One enemy diagonal next to the border: if a neighbouring own chain passes
                // DameTumeAtari, the result is 2 when that enemy chain's getKuuSu is 1 and 1
                // otherwise. If none passes, the result is 3.
                if (ksm[3] > 0) {
                    boolean canAtari = this.CanRoundIsiAtari(point, isiIro);
                    if (canAtari) {
                        int atariCount = 0;

                        for (int n = 0; n < ksmLocateKakeme.size(); ++n) {
                            Point ksmPoint = ksmLocateKakeme.elementAt(n);
                            Ren ren = this.renList.getRen(ksmPoint);
                            if (ren.getKuuSu(this) == 1) {
                                ++atariCount;
                            }
                        }

                        if (atariCount > 0) {
                            return 2;
                        } else {
                            return 1;
                        }
                    } else {
                        return 3;
                    }
                } else if (ksm[0] == 0) {
                    return 3;
                } else {
                    // Counts empty diagonals where the enemy could press: JiSts 0 and either
                    // playable without utuTrr, or playable through Basic.isKouAttack. A first-line
                    // diagonal with two empty neighbours and one isiIro neighbour (enemy ^ 3) is
                    // not counted.
                    Vector<Point> ksmKuu = this.getKsmLocateKakeme(point, 0);
                    int attackCount = 0;

                    for (int n = 0; n < ksmKuu.size(); ++n) {
                        Point kuu = ksmKuu.elementAt(n);
                        if (this.JiSts[kuu.x][kuu.y] == 0) {
                            if (!this.utuTrr[enemy][kuu.x][kuu.y]) {
                                int nansen = this.Nansen(kuu);
                                int[] kuuTateYoko = this.CheckTateYoko(kuu);
                                if (nansen == 1 && kuuTateYoko[0] == 2 && kuuTateYoko[enemy ^ 3] == 1) {
                                    continue;
                                }
                            } else if (!Basic.isKouAttack(enemy, kuu, this)) {
                                continue;
                            }

                            ++attackCount;
                        }
                    }

                    if (attackCount == 0) {
                        return 3;
                    } else {
                        boolean canAtari = this.CanRoundIsiAtari(point, isiIro);
                        if (canAtari) {
                            // Any attack point with CanRoundIsiAtari gives 2. Two points give 1,
                            // and so do three when at least two of them have atari[enemy] above 0;
                            // for example, three points with one atari mark stay at 2.
                            int result = 2;
                            if (attackCount == 2) {
                                result = 1;
                            } else if (attackCount == 3) {
                                int atariCount = 0;

                                for (int n = 0; n < ksmKuu.size(); ++n) {
                                    Point kuu = ksmKuu.elementAt(n);
                                    if (this.atari[enemy][kuu.x][kuu.y] > 0) {
                                        ++atariCount;
                                    }
                                }

                                if (atariCount >= 2) {
                                    result = 1;
                                }
                            }

                            return result;
                        } else {
                            return 3;
                        }
                    }
                }
            } else {
                // Two or more enemy diagonals: the empty diagonals decide through
                // CanRoundIsiAtari2.
                Vector<Point> ksmLocate = this.getKsmLocate(point, 0);
                return this.CanRoundIsiAtari2(point, isiIro, ksmLocate);
            }
        }
    }

    /**
     * Diagonal points with the given status that are not marked dead, or are dead but accepted by
     * Basic.isKouIsi.
     */
    private Vector<Point> getKsmLocateKakeme(Point point, int value) {
        Vector<Point> result = new Vector<>();

        int x;
        int y;
        for (int d = 0; d < 4; ++d) {
            x = point.x + ksmx[d];
            y = point.y + ksmy[d];
            if (this.status[x][y] == value && (!this.death[x][y] || Basic.isKouIsi(this, x, y))) {
                result.add(new Point(x, y));
            }
        }

        return result;
    }

    /**
     * Diagonal points whose status equals value, with no death filter.
     */
    public Vector<Point> getKsmLocate(Point point, int value) {
        Vector<Point> result = new Vector<>();

        int x;
        int y;
        for (int d = 0; d < 4; ++d) {
            x = point.x + ksmx[d];
            y = point.y + ksmy[d];
            if (this.status[x][y] == value) {
                result.add(new Point(x, y));
            }
        }

        return result;
    }

    public Vector<Point> getTateYokoLocate(Point point, int value) {
        return this.getTateYokoLocate(point.x, point.y, value);
    }

    /**
     * Neighbouring points whose status equals value, in addx/addy order.
     */
    public Vector<Point> getTateYokoLocate(int x, int y, int value) {
        Vector<Point> result = new Vector<>();

        int nx;
        int ny;
        for (int d = 0; d < 4; ++d) {
            nx = x + addx[d];
            ny = y + addy[d];
            if (this.status[nx][ny] == value) {
                result.add(new Point(nx, ny));
            }
        }

        return result;
    }

    public Vector<Point> getTateYokoLocate2(Point point, int value) {
        return this.getTateYokoLocate2(point.x, point.y, value);
    }

    // one neighbouring point per distinct chain
    public Vector<Point> getTateYokoLocate2(int x, int y, int value) {
        // Duplicates are found through getRenNo, so this depends on renList being current.
        Vector<Integer> renNos = new Vector<>();
        Vector<Point> result = new Vector<>();

        for (int d = 0; d < 4; ++d) {
            int nx = x + addx[d];
            int ny = y + addy[d];
            if (this.status[nx][ny] == value) {
                Point neighbour = new Point(nx, ny);
                boolean known = false;
                int renNo = this.getRenNo(nx, ny);

                for (int n = 0; n < renNos.size(); ++n) {
                    if (renNos.elementAt(n) == renNo) {
                        known = true;
                        break;
                    }
                }

                if (!known) {
                    result.add(neighbour);
                    renNos.add(new Integer(renNo));
                }
            }
        }

        return result;
    }

    /**
     * First stone of either colour in roundx/roundy order, or (0,0) when none of the eight points
     * holds a stone.
     */
    public Point getRoundIsiLocate1(int x, int y) {
        Point result = new Point(0, 0);

        for (int d = 0; d < 8; ++d) {
            int nx = x + roundx[d];
            int ny = y + roundy[d];
            if (this.status[nx][ny] == 1 || this.status[nx][ny] == 2) {
                result.set(nx, ny);
                break;
            }
        }

        return result;
    }

    /**
     * All stones of either colour among the eight surrounding points, in roundx/roundy order.
     */
    public Vector<Point> getRoundIsiLocate(int x, int y) {
        Vector<Point> result = new Vector<>();

        int nx;
        int ny;
        for (int d = 0; d < 8; ++d) {
            nx = x + roundx[d];
            ny = y + roundy[d];
            if (this.status[nx][ny] == 1 || this.status[nx][ny] == 2) {
                result.add(new Point(nx, ny));
            }
        }

        return result;
    }

    /**
     * Counts neighbours with nonzero JiStsDeath whatever their status; border entries are 0.
     */
    public int getTateYokoJiCount(Point point) {
        int count = 0;

        for (int d = 0; d < 4; ++d) {
            int x = point.x + addx[d];
            int y = point.y + addy[d];
            if (this.JiStsDeath[x][y] != 0) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Checks one neighbouring point per own chain and returns true at the first that passes
     * DameTumeAtari against this point.
     */
    private boolean CanRoundIsiAtari(Point point, int isiIro) {
        Vector<Point> neighbours = this.getTateYokoLocate2(point, isiIro);

        for (int n = 0; n < neighbours.size(); ++n) {
            Point neighbour = neighbours.elementAt(n);
            if (this.DameTumeAtari(neighbour, point)) {
                return true;
            }
        }

        return false;
    }

    /**
     * When ksmKuu is non-empty, the first own neighbour's DameTumeAtari2 result is returned at
     * once. Otherwise any neighbour passing DameTumeAtari gives 1, and none (or no own neighbour)
     * gives 3.
     */
    private int CanRoundIsiAtari2(Point point, int isiIro, Vector<Point> ksmKuu) {
        Vector<Point> neighbours = this.getTateYokoLocate2(point, isiIro);

        for (int n = 0; n < neighbours.size(); ++n) {
            Point neighbour = neighbours.elementAt(n);
            if (ksmKuu.size() != 0) {
                return this.DameTumeAtari2(neighbour, point, ksmKuu);
            }

            if (this.DameTumeAtari(neighbour, point)) {
                return 1;
            }
        }

        return 3;
    }

    /**
     * Looks at the Ji containing kuuPoint and the chains DameTumeAtariRenGun links to point's
     * chain. For chains whose getKuuSu is not 1, each other point from getRkuuL not marked kakeme
     * 1 is tested, skipping points inside this Ji when it has two points. Returns false at the
     * first such point with a nonzero JiSts. A ±1 point is excused when it does not have exactly
     * one empty neighbour, or when that neighbour touches more than one jiIro stone.
     */
    private boolean DameTumeAtari(Point point, Point kuuPoint) {
        Ji ji = this.getJi(kuuPoint);
        int jiIro = ji.getJiIro();
        int jiSu = ji.getJiSu();
        Vector<Integer> renNos = this.DameTumeAtariRenGun(point, kuuPoint, jiIro);

        for (int n = 0; n < renNos.size(); ++n) {
            int renNo = renNos.elementAt(n);
            Ren ren = this.getRen(renNo);
            if (ren.getKuuSu(this) != 1) {
                for (int k = 0; k < ren.getKuuSu(this); ++k) {
                    Point kuu = ren.getRkuuL(k);
                    if (kuu.x != kuuPoint.x || kuu.y != kuuPoint.y) {
                        if (this.kakeme[kuu.x][kuu.y] != 1) {
                            int jiSts = this.JiSts[kuu.x][kuu.y];
                            if (jiSu != 2 || !this.ThisLocateInJi(kuu, ji)) {
                                if (jiSts == 1 || jiSts == -1) {
                                    Vector<Point> emptyNeighbours = this.getTateYokoLocate(kuu, 0);
                                    if (emptyNeighbours.size() != 1) {
                                        continue;
                                    }

                                    Point emptyNeighbour = emptyNeighbours.elementAt(0);
                                    int[] tateYoko = this.CheckTateYoko(emptyNeighbour.x, emptyNeighbour.y);
                                    if (tateYoko[jiIro] > 1) {
                                        continue;
                                    }
                                }

                                if (this.JiSts[kuu.x][kuu.y] != 0) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Looks for the first ksmKuu point that is also among the getRoundKuuSu points of point's
     * chain; x stays 0 when none is shared, since x 0 is the border. With no shared point the
     * result comes from DameTumeAtari as 1 or 3. Otherwise, any other non-kakeme point of the
     * linked chains with nonzero JiSts gives 3; if none does, the result is 2 when one of those
     * points lies on ksmKuu and 1 when none does.
     */
    private int DameTumeAtari2(Point point, Point kuuPoint, Vector<Point> ksmKuu) {
        Ren ren = this.getRen(point);
        Point shared = new Point(0, 0);

        for (int n = 0; n < ksmKuu.size(); ++n) {
            Point ksmPoint = ksmKuu.elementAt(n);

            for (int k = 0; k < ren.getRoundKuuSu(); ++k) {
                Point kuu = ren.getRkuuL(k);
                if (ksmPoint.x == kuu.x && ksmPoint.y == kuu.y) {
                    shared = ksmPoint;
                    break;
                }
            }

            if (shared.x > 0) {
                break;
            }
        }

        if (shared.x == 0) {
            if (this.DameTumeAtari(point, kuuPoint)) {
                return 1;
            } else {
                return 3;
            }
        } else {
            Ji ji = this.getJi(kuuPoint);
            int jiIro = ji.getJiIro();
            ji.getJiSu();
            Vector<Integer> renNos = this.DameTumeAtariRenGun(point, kuuPoint, jiIro);
            boolean onKsm = false;

            for (int n = 0; n < renNos.size(); ++n) {
                int renNo = renNos.elementAt(n);
                Ren groupRen = this.getRen(renNo);
                if (groupRen.getKuuSu(this) != 1) {
                    for (int k = 0; k < groupRen.getKuuSu(this); ++k) {
                        Point kuu = groupRen.getRkuuL(k);
                        if (kuu.x != kuuPoint.x || kuu.y != kuuPoint.y) {
                            if (this.kakeme[kuu.x][kuu.y] != 1) {
                                if (this.JiSts[kuu.x][kuu.y] != 0) {
                                    return 3;
                                }

                                for (int m = 0; m < ksmKuu.size(); ++m) {
                                    Point ksmPoint = ksmKuu.elementAt(m);
                                    if (kuu.x == ksmPoint.x && kuu.y == ksmPoint.y) {
                                        onKsm = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (onKsm) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Linear search through the Ji's members for the point.
     */
    private boolean ThisLocateInJi(Point point, Ji ji) {
        for (int n = 0; n < ji.getJiSu(); ++n) {
            Point yoso = ji.getYoso(n);
            if (yoso.x == point.x && yoso.y == point.y) {
                return true;
            }
        }

        return false;
    }

    /**
     * Breadth-first walk over getGunRenNo links from point's chain, in the same layered style as
     * createDango. Chains of jiIro found among the eight points round kuuPoint are left out,
     * though the start chain is always included. The added array assumes every chain number is at
     * most getRenCount.
     */
    private Vector<Integer> DameTumeAtariRenGun(Point point, Point kuuPoint, int jiIro) {
        int renCount = this.renList.getRenCount();
        boolean[] added = new boolean[renCount + 1];

        for (int n = 0; n <= renCount; ++n) {
            added[n] = false;
        }

        int renNo = this.getRenNo(point);
        Vector<Integer> roundRenNo = this.getRoundRenNo(kuuPoint, jiIro);
        Vector<Integer> renNos = new Vector<>();
        renNos.add(new Integer(renNo));
        added[renNo] = true;
        int count = 1;
        int start = 0;

        while (count > 0) {
            this.awdList.removeAllElements();
            int newCount = 0;

            for (int n = start; n < start + count; ++n) {
                int current = renNos.elementAt(n);
                Ren ren = this.renList.getRen(current);
                Vector gunRenNo = ren.getGunRenNo();

                for (int k = 0; k < gunRenNo.size(); ++k) {
                    int candidate = (Integer) gunRenNo.elementAt(k);
                    if (!added[candidate]) {
                        boolean outside = true;

                        for (int m = 0; m < roundRenNo.size(); ++m) {
                            int round = roundRenNo.elementAt(m);
                            if (candidate == round) {
                                outside = false;
                                break;
                            }
                        }

                        if (outside) {
                            renNos.add(new Integer(candidate));
                            added[candidate] = true;
                            ++newCount;
                        }
                    }
                }
            }

            start += count;
            count = newCount;
        }

        return renNos;
    }

    /**
     * Distinct nonzero chain numbers of the given colour among the eight surrounding points, in
     * first-seen order.
     */
    public Vector<Integer> getRoundRenNo(Point point, int isiIro) {
        Vector<Integer> result = new Vector<>();

        for (int d = 0; d < 8; ++d) {
            int x = point.x + roundx[d];
            int y = point.y + roundy[d];
            int roundStatus = this.status[x][y];
            if (roundStatus == isiIro) {
                int renNo = this.getRenNo(x, y);
                if (renNo != 0) {
                    boolean known = false;

                    for (int n = 0; n < result.size(); ++n) {
                        int existing = result.elementAt(n);
                        if (renNo == existing) {
                            known = true;
                            break;
                        }
                    }

                    if (!known) {
                        result.add(new Integer(renNo));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Counts empty neighbours whose JiSts equals the given value exactly, so 1 and 2 are told
     * apart.
     */
    public int CheckTateYokoJiSts(Point point, int jiSts) {
        int count = 0;

        for (int d = 0; d < 4; ++d) {
            int x = point.x + addx[d];
            int y = point.y + addy[d];
            if (this.status[x][y] == 0 && this.JiSts[x][y] == jiSts) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Neighbouring points that are empty or hold isiIro; border points and enemy stones are left
     * out.
     */
    public Vector<Point> getTateYokoLocateKUU(Point point, int isiIro) {
        Vector<Point> result = new Vector<>();

        int x;
        int y;
        int neighbourStatus;
        for (int d = 0; d < 4; ++d) {
            x = point.x + addx[d];
            y = point.y + addy[d];
            neighbourStatus = this.status[x][y];
            if (neighbourStatus == isiIro || neighbourStatus == 0) {
                result.add(new Point(x, y));
            }
        }

        return result;
    }

    /**
     * Three passes over renList. First, any chain whose getKuuSu is 1 or less is marked dead
     * unless some surrounding chain has one getKuuSu and only one surrounding chain. Second, two
     * dead chains sharing their last point are resolved. Third, small live chains with no support
     * are marked dead.
     */
    private void CheckRenDeath() {
        Hashtable renTable = this.renList.getRenList();

        Enumeration renEnum = renTable.elements();
        while (renEnum.hasMoreElements()) {
            Ren ren = (Ren) renEnum.nextElement();
            int kuuSu = ren.getKuuSu(this);
            if (kuuSu <= 1) {
                boolean rescued = false;

                for (int n = 0; n < ren.getRoundRenSu(); ++n) {
                    Ren roundRen = this.getRen(ren.getRoundRenNo(n));
                    if (roundRen.getKuuSu(this) == 1 && roundRen.getRoundRenSu() == 1) {
                        rescued = true;
                        break;
                    }
                }

                if (!rescued) {
                    for (int n = 0; n < ren.getIsiSu(); ++n) {
                        Point yoso = ren.getYoso(n);
                        this.death[yoso.x][yoso.y] = true;
                    }

                    ren.setDeath(true);
                }
            }
        }

        // two dead chains sharing their last liberty: the single-stone side takes back and lives
        renEnum = renTable.elements();
        while (renEnum.hasMoreElements()) {
            Ren ren = (Ren) renEnum.nextElement();
            // Only chains whose colour is not 2 start the pair test, so each pair is examined from
            // one side.
            if (ren.getIsiIro() != 2 && ren.getDeath()) {
                for (int n = 0; n < ren.getRoundRenSu(); ++n) {
                    Ren roundRen = this.getRen(ren.getRoundRenNo(n));
                    if (roundRen.getDeath()) {
                        Point kuu = ren.getRkuuL(0);
                        // The shared point must have no empty neighbour. The one-stone side comes
                        // back to life, both chains get setUttegaeshi, and utuTrr is set at the
                        // point for the larger side's colour. For example, a single stone and a
                        // three-stone chain with the same last point leave the single stone alive.
                        // Equal sides (both one stone, or both larger) change nothing.
                        if (kuu.equals(roundRen.getRkuuL(0)) && this.CheckTateYoko(kuu)[0] <= 0) {
                            int isiSu = ren.getIsiSu();
                            int roundIsiSu = roundRen.getIsiSu();
                            if (isiSu == 1 && roundIsiSu > 1) {
                                ren.setDeath(false);

                                for (int k = 0; k < ren.getIsiSu(); ++k) {
                                    Point yoso = ren.getYoso(k);
                                    this.death[yoso.x][yoso.y] = false;
                                }

                                ren.setUttegaeshi(true);
                                roundRen.setUttegaeshi(true);
                                int isiIro = roundRen.getIsiIro();
                                this.utuTrr[isiIro][kuu.x][kuu.y] = true;
                            } else if (isiSu > 1 && roundIsiSu == 1) {
                                roundRen.setDeath(false);

                                for (int k = 0; k < roundRen.getIsiSu(); ++k) {
                                    Point yoso = roundRen.getYoso(k);
                                    this.death[yoso.x][yoso.y] = false;
                                }

                                ren.setUttegaeshi(true);
                                roundRen.setUttegaeshi(true);
                                int isiIro = ren.getIsiIro();
                                this.utuTrr[isiIro][kuu.x][kuu.y] = true;
                            }
                        }
                    }
                }
            }
        }

        renEnum = renTable.elements();
        while (renEnum.hasMoreElements()) {
            Ren ren = (Ren) renEnum.nextElement();
            ren.getRenNo();
            if (!ren.getDeath()) {
                int isiSu = ren.getIsiSu();
                // A live chain of at most four stones, with at most two getKuuSu and at least one
                // surrounding chain, is marked dead when no member's kankei passes existKankei2
                // and no surrounding chain has two or fewer getKuuSu.
                if (isiSu <= 4 && ren.getKuuSu(this) <= 2 && ren.getRoundRenSu() != 0) {
                    boolean hasKankei2 = false;

                    for (int n = 0; n < isiSu; ++n) {
                        Point yoso = ren.getYoso(n);
                        // A new Locate is built from Kankei.makeKankei(yoso) for each member,
                        // because lc is rebuilt only later, by makeLocate, in initRenJiGun.
                        Locate locate = new Locate(yoso.x, yoso.y);
                        locate.setKankei(Kankei.makeKankei(yoso));
                        if (locate.existKankei2(this)) {
                            hasKankei2 = true;
                            break;
                        }
                    }

                    if (!hasKankei2) {
                        boolean weakNeighbour = false;

                        for (int n = 0; n < ren.getRoundRenSu(); ++n) {
                            Ren roundRen = this.getRen(ren.getRoundRenNo(n));
                            if (roundRen.getKuuSu(this) <= 2) {
                                weakNeighbour = true;
                                break;
                            }
                        }

                        if (!weakNeighbour) {
                            for (int n = 0; n < ren.getIsiSu(); ++n) {
                                Point yoso = ren.getYoso(n);
                                this.death[yoso.x][yoso.y] = true;
                            }

                            ren.setDeath(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false with two or more empty neighbours, or when toru gives a capture. Otherwise it
     * gathers the points the merged chain would keep: the one empty neighbour if there is one,
     * plus every getRkuuL point of the neighbouring own chains other than (x,y). A second distinct
     * point returns false. For example, with empty neighbour E and an own chain at {(x,y), E},
     * only E remains and the result is true; a chain at {(x,y), F} gives false.
     */
    private boolean UtutoTorareruka(int isiIro, int x, int y) {
        if (x == 7 && y == 11) {
            x = 7;
        }

        Vector<Point> kuuList = this.getTateYokoLocate(x, y, 0);
        int kuuSu = kuuList.size();
        if (kuuSu >= 2) {
            return false;
        } else {
            int[] tateYokoRenNo = this.getTateYokoRenNo(isiIro, x, y);
            if (this.toru[isiIro][x][y]) {
                return false;
            } else {
                for (int n = 0; n < tateYokoRenNo.length; ++n) {
                    Ren ren = this.getRen(tateYokoRenNo[n]);

                    for (int k = 0; k < ren.getKuuSu(this); ++k) {
                        Point kuu = ren.getRkuuL(k);
                        if (kuu.x != x || kuu.y != y) {
                            if (kuuSu == 1) {
                                Point first = kuuList.elementAt(0);
                                if (first.x == kuu.x && first.y == kuu.y) {
                                    continue;
                                }
                            }

                            if (kuuSu >= 1) {
                                return false;
                            }

                            kuuList.add(kuu);
                            kuuSu = kuuList.size();
                        }
                    }
                }

                return true;
            }
        }
    }

    /**
     * For each empty point, each kankei entry 0..55 that holds 1 or 2 names a stone; that stone's
     * Gun, when getGun finds one, records the stone, the empty point and the entry index through
     * addNear.
     */
    private void LocateFromGun() {
        for (int y = 1; y <= this.ban_size; ++y) {
            for (int x = 1; x <= this.ban_size; ++x) {
                if (this.status[x][y] == 0) {
                    Point point = new Point(x, y);
                    Locate locate = this.lc[x][y];
                    int[] kankei = locate.getKankei();

                    for (int n = 0; n < 56; ++n) {
                        if (kankei[n] == 1 || kankei[n] == 2) {
                            Point kankeiPoint = Kankei.getKankeiBL(point, n);
                            Gun gun = this.getGun(kankeiPoint);
                            if (gun != null) {
                                gun.addNear(kankeiPoint, point, n);
                            }
                        }
                    }
                }
            }
        }

    }

    public int Nansen(Point point) {
        return this.Nansen(point.x, point.y);
    }

    // distance to the nearest edge (1 = first line)
    public int Nansen(int x, int y) {
        // Smallest distance to any edge, counting the edge line as 1, capped at (ban_size+1)/2.
        // For example, on a 9 board (7,8) gives min(7, 8, 3, 2) = 2.
        int line = (this.ban_size + 1) / 2;
        if (x < line) {
            line = x;
        }

        if (y < line) {
            line = y;
        }

        x = this.ban_size - x + 1;
        y = this.ban_size - y + 1;
        if (x < line) {
            line = x;
        }

        if (y < line) {
            line = y;
        }

        return line;
    }

    /**
     * Packs the smaller folded distance (Nansen) into x and the larger one (NansenHeight) into y.
     */
    public Point getSumiLocate(Point point) {
        Point result = new Point(0, 0);
        result.x = this.Nansen(point);
        result.y = this.NansenHeight(point);
        return result;
    }

    public int NansenHeight(Point point) {
        return this.NansenHeight(point.x, point.y);
    }

    /**
     * Folds each coordinate toward its nearer edge (at least 1) and returns the larger. For
     * example, on a 9 board (2,7) folds to (2,3) and returns 3.
     */
    public int NansenHeight(int x, int y) {
        if (x > this.ban_size / 2) {
            x = this.ban_size - x + 1;
        }

        if (1 >= x) {
            x = 1;
        }

        if (y > this.ban_size / 2) {
            y = this.ban_size - y + 1;
        }

        if (x < y) {
            x = y;
        }

        return x;
    }

    /**
     * True only when both coordinates, folded toward their nearer edge, equal 3. For example, on a
     * 19 board (17,3) folds to (3,3).
     */
    public boolean isSansan(Point point) {
        int half = (this.ban_size + 1) / 2;
        int lineX;
        int lineY;
        if (point.x > half) {
            lineX = this.ban_size - point.x + 1;
        } else {
            lineX = point.x;
        }

        if (point.y > half) {
            lineY = this.ban_size - point.y + 1;
        } else {
            lineY = point.y;
        }

        boolean result;
        if (lineX == 3 && lineY == 3) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public int countInsideKeima(Point point, int isiIro) {
        Locate locate = this.getLocateInfo(point);
        int count = locate.countInsideKeima(isiIro);
        return count;
    }

    public int countInside(Point point, int kind, int isiIro) {
        this.getLocateInfo(point);
        return 0;
    }

    // incrementally updates the chains after the move at the given move number
    private void TeSusumu(int tesu) {
        // The move is read from tjn at tesu. The own neighbour chains are looked up before the
        // stone is written, and refreshed with checkRenRound and renRound after the chains and
        // captures are settled.
        Point locate = this.tjn.getLocate(tesu);
        if (locate.x != 0) {
            if (locate.x == 4 && locate.y == 9) {
                locate.x = locate.x;
            }

            int isiIro = this.tjn.getIsiIro(this, tesu);
            this.getTateYokoLocate(locate, isiIro);
            int[] tateYokoRenNo = this.getTateYokoRenNo(isiIro, locate);
            this.status[locate.x][locate.y] = isiIro;
            Vector<Integer> mergedRoundRenNo = new Vector<>();
            int length = tateYokoRenNo.length;
            // No own neighbour: the stone starts a new chain numbered by getAveRenNo.
            if (length == 0) {
                int aveRenNo = this.renList.getAveRenNo();
                this.renList.renNew(this, locate, aveRenNo);
            } else if (length == 1) {
                // One own neighbour chain: the stone joins it and takes its number.
                Ren ren = this.getRen(tateYokoRenNo[0]);
                ren.addYoso(locate);
                int renNo = ren.getRenNo();
                this.renList.setRenNo(locate, renNo);
            } else {
                // merge every neighbouring chain into the largest one
                int largestRenNo = 0;
                // The strict comparison keeps the first chain on a tie. For example, chain 5 with
                // 3 stones and chain 8 with 6 stones merge into 8.
                int largestIsiSu = 0;

                for (int n = 0; n < length; ++n) {
                    int renNo = tateYokoRenNo[n];
                    int isiSu = this.getRen(renNo).getIsiSu();
                    if (largestIsiSu < isiSu) {
                        largestRenNo = renNo;
                        largestIsiSu = isiSu;
                    }
                }

                Ren largest = this.getRen(largestRenNo);

                for (int n = 0; n < length; ++n) {
                    int renNo = tateYokoRenNo[n];
                    if (renNo != largestRenNo) {
                        Ren other = this.getRen(renNo);

                        for (int k = 0; k < other.getIsiSu(); ++k) {
                            largest.addYoso(other.getYoso(k));
                        }
                    }
                }

                largest.addYoso(locate);

                // Surrounding chain numbers of the absorbed chains are read before removeRen drops
                // them, so they can be refreshed at the end.
                for (int n = 0; n < length; ++n) {
                    int renNo = tateYokoRenNo[n];
                    if (renNo != largestRenNo) {
                        Ren other = this.getRen(renNo);

                        for (int k = 0; k < other.getRoundRenSu(); ++k) {
                            Util.addInteger(mergedRoundRenNo, other.getRoundRenNo(k));
                        }

                        this.renList.removeRen(renNo);
                    }
                }

                // Maps every member, including absorbed stones, to the surviving chain's number.
                this.renList.setRenNo(largest);
            }

            Vector<Integer> renNoList = new Vector<>();

            // Chain numbers of the captured stones are taken from the active record's capture list
            // while the stones still map to their chains.
            for (int n = 0; n < this.getNowToruSu(); ++n) {
                Util.addInteger(renNoList, this.getRenNo(this.getNowToruPoint(n)));
            }

            Vector<Integer> toruRoundRenNo = new Vector<>();

            for (int n = 0; n < renNoList.size(); ++n) {
                Ren taken = this.getRen(renNoList.elementAt(n).intValue());

                for (int k = 0; k < taken.getRoundRenSu(); ++k) {
                    Util.addInteger(toruRoundRenNo, taken.getRoundRenNo(k));
                }
            }

            // The captured chains are removed before their points are emptied; their surrounding
            // chains, saved just above, are refreshed afterwards.
            for (int n = 0; n < renNoList.size(); ++n) {
                int renNo = renNoList.elementAt(n).intValue();
                this.renList.removeRen(renNo);
            }

            for (int n = 0; n < this.getNowToruSu(); ++n) {
                Point nowToruPoint = this.getNowToruPoint(n);
                this.status[nowToruPoint.x][nowToruPoint.y] = 0;
            }

            for (int n = 0; n < toruRoundRenNo.size(); ++n) {
                Ren ren = this.getRen(toruRoundRenNo.elementAt(n).intValue());
                if (ren != null) {
                    ren.checkRenRound(this);
                    ren.renRound(this);
                }
            }

            // The new chain and the enemy chains touching the stone are refreshed; the enemy
            // chains have lost a point to the new stone.
            Ren placed = this.getRen(locate);
            placed.checkRenRound(this);
            placed.renRound(this);
            Vector<Point> enemyLocate = this.getTateYokoLocate(locate, isiIro ^ 3);
            renNoList.clear();

            for (int n = 0; n < enemyLocate.size(); ++n) {
                Util.addInteger(renNoList, this.getRenNo(enemyLocate.elementAt(n)));
            }

            for (int n = 0; n < renNoList.size(); ++n) {
                Ren enemyRen = this.getRen(renNoList.elementAt(n).intValue());
                enemyRen.checkRenRound(this);
                enemyRen.renRound(this);
            }

            // Null checks skip surrounding chains that have been removed in the meantime.
            for (int n = 0; n < mergedRoundRenNo.size(); ++n) {
                Ren ren = this.getRen(mergedRoundRenNo.elementAt(n).intValue());
                if (ren != null) {
                    ren.checkRenRound(this);
                    ren.renRound(this);
                }
            }

        }
    }

    // incrementally restores the chains when the move at the given move number is undone
    private void TeModoru(int tesu) {
        // Reverses TeSusumu for the move at tesu in tjn. prev calls it before stepping the record
        // back, so getNowToruSu still describes the move being undone.
        Point locate = this.tjn.getLocate(tesu);
        if (locate.x != 0) {
            if (locate.x == 2 && locate.y == 7) {
                locate.x = locate.x;
            }

            int isiIro = this.status[locate.x][locate.y];
            // The point is emptied first so the rebuilt chains see it as empty. getRenNo still
            // returns the removed stone's chain, because renList has not changed yet.
            this.status[locate.x][locate.y] = 0;
            int renNo = this.getRenNo(locate);
            Vector<Point> ownLocate = this.getTateYokoLocate(locate, isiIro);
            Vector<Integer> removedRoundRenNo = new Vector<>();
            int size = ownLocate.size();
            // No own neighbour: the stone was a chain of its own, so the chain is removed and its
            // surrounding chains are remembered for a refresh.
            if (size == 0) {
                Ren ren = this.getRen(renNo);

                for (int n = 0; n < ren.getRoundRenSu(); ++n) {
                    Util.addInteger(removedRoundRenNo, ren.getRoundRenNo(n));
                }

                this.renList.removeRen(renNo);
            } else if (size == 1) {
                Ren ren = this.getRen(renNo);
                ren.delYoso(locate);
                this.renList.delYoso(locate);
                ren.checkRenRound(this);
                ren.renRound(this);
            } else {
                // Two or more own neighbours may now belong to separate chains, so the chain is
                // dropped and a chain is rebuilt from each neighbour.
                Vector<Integer> oldRoundRenNo = new Vector<>();
                Ren ren = this.getRen(renNo);

                for (int n = 0; n < ren.getRoundRenSu(); ++n) {
                    Util.addInteger(oldRoundRenNo, ren.getRoundRenNo(n));
                }

                this.renList.removeRen(renNo);
                Vector<Integer> newRenNo = new Vector<>();

                for (int n = 0; n < ownLocate.size(); ++n) {
                    Point point = ownLocate.elementAt(n);
                    // A neighbour that already reports a chain number is skipped, so two
                    // neighbours that are still connected do not each start a chain.
                    if (this.getRenNo(point) == 0) {
                        int aveRenNo = this.renList.getAveRenNo();
                        this.renList.renNew(this, point, aveRenNo);
                        Util.addInteger(newRenNo, aveRenNo);
                    }
                }

                for (int n = 0; n < newRenNo.size(); ++n) {
                    Ren newRen = this.getRen(newRenNo.elementAt(n).intValue());
                    newRen.checkRenRound(this);
                    newRen.renRound(this);

                    for (int k = 0; k < newRen.getRoundRenSu(); ++k) {
                        Ren roundRen = this.getRen(newRen.getRoundRenNo(k));
                        if (roundRen != null) {
                            roundRen.checkRenRound(this);
                            roundRen.renRound(this);
                        }
                    }
                }

                for (int n = 0; n < oldRoundRenNo.size(); ++n) {
                    Ren oldRound = this.getRen(oldRoundRenNo.elementAt(n).intValue());
                    if (oldRound != null) {
                        oldRound.checkRenRound(this);
                        oldRound.renRound(this);
                    }
                }
            }

            int enemy = isiIro ^ 3;

            // Stones the undone move captured come back in the colour opposite the removed stone.
            // Enemy neighbours without a chain number then get new chains, which are refreshed
            // together with their surrounding chains.
            for (int n = 0; n < this.getNowToruSu(); ++n) {
                Point nowToruPoint = this.getNowToruPoint(n);
                this.status[nowToruPoint.x][nowToruPoint.y] = enemy;
            }

            Vector<Point> enemyLocate = this.getTateYokoLocate(locate, enemy);
            Vector<Integer> restoredRenNo = new Vector<>();

            for (int n = 0; n < enemyLocate.size(); ++n) {
                Point point = enemyLocate.elementAt(n);
                if (this.getRenNo(point) == 0) {
                    int aveRenNo = this.renList.getAveRenNo();
                    this.renList.renNew(this, point, aveRenNo);
                    Util.addInteger(restoredRenNo, aveRenNo);
                }
            }

            for (int n = 0; n < restoredRenNo.size(); ++n) {
                Ren restored = this.getRen(restoredRenNo.elementAt(n).intValue());
                restored.checkRenRound(this);
                restored.renRound(this);

                for (int k = 0; k < restored.getRoundRenSu(); ++k) {
                    Ren roundRen = this.getRen(restored.getRoundRenNo(k));
                    if (roundRen != null) {
                        roundRen.checkRenRound(this);
                        roundRen.renRound(this);
                    }
                }
            }

            for (int n = 0; n < removedRoundRenNo.size(); ++n) {
                Ren ren = this.getRen(removedRoundRenNo.elementAt(n).intValue());
                if (ren != null) {
                    ren.checkRenRound(this);
                    ren.renRound(this);
                }
            }

        }
    }

    /**
     * Writes the main record only, as one SGF game tree with size, handicap and player properties
     * followed by one node per recorded move.
     */
    public String getSGFstring() {
        String sgf = "";
        sgf = sgf + "(;";
        sgf = sgf + "SZ[" + this.ban_size + "]";
        // A negative oki_isi is written as its absolute value.
        int handicap = this.oki_isi;
        if (handicap < 0) {
            handicap = 0 - handicap;
        }

        sgf = sgf + "HA[" + handicap + "]";
        // The human takes black (PB) when getHumanIsiRo returns 1, and white otherwise.
        if (this.getHumanIsiIro() == 1) {
            sgf = sgf + "PB[human]";
            sgf = sgf + "PW[computer]";
        } else {
            sgf = sgf + "PB[computer]";
            sgf = sgf + "PW[human]";
        }

        for (int n = 0; n < this.tjn.getKirokuTesu(); ++n) {
            int tesu = n + 1;
            int isiIro = this.tjn.getIsiIro(this, tesu);
            Point locate = this.tjn.getLocate(tesu);
            if (isiIro == KURO) {
                sgf = sgf + ";B[";
            } else {
                sgf = sgf + ";W[";
            }

            // Coordinates become SGF letters counted from 'a'. For example, x 4 and y 16 give
            // "dp".
            char col = (char) ('a' + locate.x - 1);
            char row = (char) ('a' + locate.y - 1);
            if (locate.x != 0) {// a pass is written as an empty move
                sgf = sgf + col;
                sgf = sgf + row;
            }
            sgf = sgf + "]";
        }

        sgf = sgf + ")";
        return sgf;
    }

    public void copyJiTbl() {
        this.jiList.copyJiTbl(this);
    }

    public int createNewJiAdd(Point point) {
        return this.jiList.createNewJiAdd(this, point);
    }

    public Vector<Integer> removeOldJi(int jiNo) {
        return this.jiList.removeOldJi(this, jiNo);
    }

    public int countMe3under(int isiIro) {
        return this.gunList.countMe3under(isiIro);
    }

    public int getValueSemeai() {
        return this.gunList.getValueSemeai();
    }

    /**
     * Logs status row by row in y, with one digit per point, for the playable area only.
     */
    public void dump() {
        Log.e("goban", "");

        for (int y = 1; y <= this.ban_size; ++y) {
            String line = "";

            for (int x = 1; x <= this.ban_size; ++x) {
                line = line + this.status[x][y];
            }

            Log.e("goban", line);
        }

    }

    public int getSemeaiValue(int kind) {
        return 0;
    }
}
