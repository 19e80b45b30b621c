/*
 * Scans every occupied board point and, for each relation slot whose value is 2 or 3, examines the
 * shape between the two points: a one-point gap, a two-point gap, or the relations in slots 28 to
 * 35. Each inspector reads statuses of the points given by Kankei's Between helpers and mirrors
 * the shape into one orientation. It then prunes with status, Nansen, Ren and Gun tests and posts
 * scored points through Hyoka.addKoho, sometimes with a follow-up sequence through Yoyaku. All
 * methods read the static gbn, my_isi and your_isi, so the public SearchLinkCut(Goban,int) must
 * run before anything else. Trial moves made with TamesiUtu are taken back with TamesiModosu
 * before a score is posted.
 */
package info.velsatec.igo13;

import android.graphics.Point;

/**
 * Holds no instance state; gbn, my_isi, your_isi, h_gbn, init and the Tamesi/Hyoka helpers used
 * unqualified below are inherited through Tamesu.
 */
public class LinkCutSmall extends Tamesu {

    /**
     * Stores the board and colour in the shared static fields before init() and the scan run, so
     * every inspector sees them; your_isi = my_isi ^ 3, so 1 gives 2 and 2 gives 1. A second call
     * replaces the fields set by the first.
     */
    public static void SearchLinkCut(Goban board, int my_isi) {
        LinkCutSmall.gbn = board;
        LinkCutSmall.my_isi = my_isi;
        your_isi = LinkCutSmall.my_isi ^ 3;
        Hyoka.setName("LinkCutSmall");
        init();

        SearchLinkCut();
    }

    /**
     * Visits every point from (1,1) to (banSize,banSize) row by row and skips status 0. For each
     * of the 48 relation slots holding 2 or 3 it dispatches on the slot index: 8–11 go to
     * LinkCut1ken, 24–27 to LinkCut2ken and 28–35 to LinkCutOKeima, while 0–7, 12–23 and 36–47
     * post nothing. A pair can be met from both ends, so the inspectors filter duplicates
     * themselves.
     */
    private static void SearchLinkCut() {
        Hyoka.setName("LinkCutSmall");
        int dx, dy;
        Point B, BL;
        int banSize = gbn.getBanSize();
        for (dy = 1; dy <= banSize; dy++) {
            for (dx = 1; dx <= banSize; dx++) {
                if ((gbn.getStatus(dx, dy)) != 0) {
                    // The array must hold at least 48 entries, since indices 0 to 47 are read.
                    int[] kankei = gbn.getLocateInfo(dx, dy).getKankei();
                    B = new Point(dx, dy);

                    for (int k1 = 0; k1 <= 47; k1++) {
                        if (kankei[k1] == 2 || kankei[k1] == 3) {
                            // BL's status is not checked here; LinkCut1ken and LinkCut2ken switch
                            // to their Hen variants when either end reads 3.
                            BL = Kankei.getKankeiBL(B, k1);

                            if (k1 >= 8 && k1 <= 11) {
                                LinkCut1ken(B, BL);
                            } else if (k1 >= 12 && k1 <= 19) {
                                // relations 12-19 are not evaluated here
                            } else if (k1 >= 24 && k1 <= 27) {
                                LinkCut2ken(B, BL);
                            } else if (k1 >= 28 && k1 <= 35) {
                                LinkCutOKeima(B, BL);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads nine statuses from BetweenKen for a one-point gap. Stones of colour aiStoneS at
     * indices 3, 4 or 5 end the search before the corners 0, 2, 6 and 8 are classified. When
     * either end reads status 3, LinkCut1kenHen handles the pair instead.
     */
    private static void LinkCut1ken(Point B2, Point BL2) {
        int BStatus = gbn.getStatus(B2);
        int BLStatus = gbn.getStatus(BL2);
        if (BStatus != 3 && BLStatus != 3) {
            // handle each pair only once
            if (B2.x == BL2.x) {
                if (B2.y < BL2.y) {
                    return;
                }
            } else if (B2.y == BL2.y) {
                if (B2.x < BL2.x) {
                    return;
                }
            }
            Point[] ken = Kankei.BetweenKen(B2, BL2);
            // BStatus is 1 or 2 here, because the scan skips 0 and this branch excludes 3, so
            // aiStoneS is the other colour: 1^3=2 and 2^3=1.
            int aiStoneS = BStatus ^ 3;
            int[] astS = new int[9];
            for (int k2 = 0; k2 <= 8; k2++) {
                astS[k2] = gbn.getStatus(ken[k2]);
            }

            // Branches are tried in order: a same-side corner pair (0 with 6, or 2 with 8) goes to
            // LinkCut1ken06, the two diagonal pairs are dropped, and any remaining corner goes to
            // LinkCut1ken02. Any three corners contain one of the first kind of pair, so
            // LinkCut1ken02 sees one corner, or exactly the pair 0/2 or 6/8.
            if (astS[4] != aiStoneS && astS[3] != aiStoneS && astS[5] != aiStoneS) {
                if ((astS[0] == aiStoneS && astS[6] == aiStoneS) || (astS[2] == aiStoneS && astS[8]
                        == aiStoneS)) {
                    LinkCut1ken06(ken, astS, aiStoneS);

                } else if ((astS[0] == aiStoneS && astS[8] == aiStoneS) || (astS[2] == aiStoneS
                        && astS[6] == aiStoneS)) {
                    // diagonal pair: not handled

                } else if (astS[0] == aiStoneS || astS[8] == aiStoneS || astS[2] == aiStoneS
                        || astS[6] == aiStoneS) {
                    LinkCut1ken02(ken, astS, aiStoneS);
                }
            }
        } else {
            LinkCut1kenHen(B2, BL2);
        }
    }

    /**
     * Works on twelve statuses from BetweenKen for a two-point gap. Every index except 1 and 10
     * must be free of aiStoneS, and Nansen must not be 1 at either end or at ken[3] and ken[5].
     * Eight more points from BetweenKen2 are then split into even and odd indices.
     */
    private static void LinkCut2ken(Point B2, Point BL2) {

        Point[] ken2;
        int BStatus;

        BStatus = gbn.getStatus(B2);

        int BLStatus = gbn.getStatus(BL2);
        if (BStatus != 3 && BLStatus != 3) {
            if (gbn.Nansen(B2) == 1) {
                return;
            }
            if (gbn.Nansen(BL2) == 1) {
                return;
            }

            // handle each pair only once
            if (B2.x == BL2.x) {
                if (B2.y < BL2.y) {
                    return;
                }
            } else if (B2.y == BL2.y) {
                if (B2.x < BL2.x) {
                    return;
                }
            }

            Point[] ken = Kankei.BetweenKen(B2, BL2);
            int aiStoneS = BStatus ^ 3;
            int[] astS = new int[12];
            for (int k2 = 0; k2 <= 11; k2++) {
                astS[k2] = gbn.getStatus(ken[k2]);
            }

            if ((astS[4] != aiStoneS && astS[7] != aiStoneS)
                    && (astS[3] != aiStoneS && astS[5] != aiStoneS)
                    && (astS[6] != aiStoneS && astS[8] != aiStoneS)
                    && (astS[0] != aiStoneS && astS[2] != aiStoneS
                    && astS[9] != aiStoneS && astS[11] != aiStoneS)) {

                if (gbn.Nansen(ken[3]) == 1) {
                    return;
                }
                if (gbn.Nansen(ken[5]) == 1) {
                    return;
                }

                ken2 = Kankei.BetweenKen2(B2, BL2);
                int[] a2sTtsS = new int[8];
                for (int k3 = 0; k3 <= 7; k3++) {
                    a2sTtsS[k3] = gbn.getStatus(ken2[k3]);
                }

                // Counts aiStoneS separately at even positions 0, 2, 4, 6 and at odd positions 1,
                // 3, 5, 7. For example, stones at 2 and 5 give 1 and 1, so the shape is rejected,
                // while stones at 2 and 4 give 2 and 0 and continue.
                int aiStoneCHK = 0;
                for (int k3 = 0; k3 <= 3; k3++) {
                    if (a2sTtsS[k3 * 2] == aiStoneS) {
                        aiStoneCHK++;
                    }
                }
                int aiStoneCHK2 = 0;
                for (int k3 = 0; k3 <= 3; k3++) {
                    if (a2sTtsS[k3 * 2 + 1] == aiStoneS) {
                        aiStoneCHK2++;
                    }
                }
                if (aiStoneCHK > 0 && aiStoneCHK2 > 0) {
                    return;
                }

                // Stones only at indices 0, 1, 6 or 7 pass the parity test but score nothing.
                if (a2sTtsS[2] == aiStoneS || a2sTtsS[3] == aiStoneS || a2sTtsS[4] == aiStoneS
                        || a2sTtsS[5] == aiStoneS) {
                    LinkCut2ken_2A(ken, ken2, astS, a2sTtsS, aiStoneS);
                }
            }
        } else {
            LinkCut2kenHen(B2, BL2);
        }
    }

    /**
     * Puts the opponent stone at ken2[2] and then posts a single point with weight 10: ken[4] when
     * aiStoneS equals my_isi, otherwise ken[6]. The arrays passed in are reordered in place; the
     * caller does not read them afterwards.
     */
    private static void LinkCut2ken_2A(Point[] ken, Point[] ken2, int[] astS, int[] a2sTtsS,
            int aiStoneS) {
        // mirror the shape so that the opponent stone is on the expected side
        if (a2sTtsS[3] == aiStoneS || a2sTtsS[5] == aiStoneS) {
            // Swaps each even/odd pair of ken2 and the first and third point of each three-point
            // row of ken (0↔2, 3↔5, 6↔8, 9↔11), then rereads both status arrays. The caller
            // already rejected stones on both parities, so afterwards every aiStoneS stone in ken2
            // sits at an even index.
            for (int k3 = 0; k3 <= 3; k3++) {
                Point ap = ken2[k3 * 2];
                ken2[k3 * 2] = ken2[k3 * 2 + 1];
                ken2[k3 * 2 + 1] = ap;

                ap = ken[k3 * 3];
                ken[k3 * 3] = ken[k3 * 3 + 2];
                ken[k3 * 3 + 2] = ap;
            }
            for (int k2 = 0; k2 <= 11; k2++) {
                astS[k2] = gbn.getStatus(ken[k2]);
            }
            for (int k3 = 0; k3 <= 7; k3++) {
                a2sTtsS[k3] = gbn.getStatus(ken2[k3]);
            }
        }

        // Runs unless both ken2[2] and ken2[4] hold aiStoneS. If only ken2[4] does, ken2 is
        // reversed in pairs (0,1↔6,7 and 2,3↔4,5) and the four rows of ken are reversed (0–2↔9–11,
        // 3–5↔6–8). This moves that stone to ken2[2].
        if (a2sTtsS[2] != aiStoneS || a2sTtsS[4] != aiStoneS) {
            if (a2sTtsS[4] == aiStoneS) {
                for (int k3 = 0; k3 <= 1; k3++) {
                    Point ap = ken2[k3];
                    ken2[k3] = ken2[k3 + 6];
                    ken2[k3 + 6] = ap;
                }

                for (int k3 = 2; k3 <= 3; k3++) {
                    Point ap = ken2[k3];
                    ken2[k3] = ken2[k3 + 2];
                    ken2[k3 + 2] = ap;
                }

                for (int k2 = 0; k2 <= 2; k2++) {
                    Point ap = ken[k2];
                    ken[k2] = ken[k2 + 9];
                    ken[k2 + 9] = ap;
                }

                for (int k2 = 3; k2 <= 5; k2++) {
                    Point ap = ken[k2];
                    ken[k2] = ken[k2 + 3];
                    ken[k2 + 3] = ap;
                }
            }

            // After the reordering, ken2[4] must not hold the colour opposite aiStoneS, and
            // getDeath must be false for the group at ken2[2].
            if (gbn.getStatus(ken2[4]) == (aiStoneS ^ 3)) {
                return;
            }
            if (gbn.getGun(ken2[2]).getDeath()) {
                return;
            }
            if (aiStoneS == my_isi) {
                Hyoka.addKoho(ken[4], 10);
            } else {
                Hyoka.addKoho(ken[6], 10);
            }
        }
    }

    /**
     * Its caller guarantees one aiStoneS corner, or the pair 0/2 or 6/8, and those two pairs
     * return at once. ken[4] is marked with setYoseNotSelect before any test, so it stays marked
     * even on early return. With the stone at ken[2], the names resolve to: aiCorner=ken[2],
     * a2o=ken[8], otherCorner=ken[0], otherCornerO=ken[6], aiSide=ken[5], otherSide=ken[3],
     * B=ken[1], ap=ken[7].
     */
    private static void LinkCut1ken02(Point[] ken, int[] astS, int aiStoneS) {

        int aiStoneS2 = aiStoneS ^ 3;
        Point B;
        Point ap;
        Yoyaku.setYoseNotSelect(ken[4]);

        Point aiCorner, a2o, otherCorner, otherCornerO, aiSide, otherSide;
        if (astS[0] == aiStoneS && astS[2] == aiStoneS) {
            return;
        }
        if (astS[6] == aiStoneS && astS[8] == aiStoneS) {
            return;
        }
        if (astS[0] != aiStoneS && astS[6] != aiStoneS) {
            if (astS[2] == aiStoneS) {
                aiCorner = ken[2];
                a2o = ken[8];
                otherCorner = ken[0];
                otherCornerO = ken[6];
            } else {
                aiCorner = ken[8];
                a2o = ken[2];
                otherCorner = ken[6];
                otherCornerO = ken[0];
            }
            aiSide = ken[5];
            otherSide = ken[3];
        } else {
            if (astS[0] == aiStoneS) {
                aiCorner = ken[0];
                a2o = ken[6];
                otherCorner = ken[2];
                otherCornerO = ken[8];
            } else {
                aiCorner = ken[6];
                a2o = ken[0];
                otherCorner = ken[8];
                otherCornerO = ken[2];
            }
            aiSide = ken[3];
            otherSide = ken[5];
        }
        // B is the middle point of the row holding the corner stone, and ap is the middle point of
        // the opposite row.
        if (astS[0] != aiStoneS && astS[2] != aiStoneS) {
            ap = ken[1];
            B = ken[7];
        } else {
            ap = ken[7];
            B = ken[1];
        }

        // The shape is dropped in these cases: Nansen(B) is 1; both other corners hold aiStoneS2;
        // aX holds aiStoneS2 while B1 is empty; BC holds aiStoneS while a2o is empty; otherSide
        // holds aiStoneS2; or the Ren at aiCorner reports getRoundKuuSu 1. B's Ren stops the
        // search at both 1 and 2.
        if (gbn.Nansen(B) == 1) {
            return;
        }

        if (gbn.getStatus(otherCorner) == aiStoneS2 && gbn.getStatus(otherCornerO) == aiStoneS2) {
            return;
        }

        Point aX = Basic.GetOverSide(B, aiCorner);
        Point B1 = Basic.GetOverSide(ken[4], aiSide);
        if (gbn.getStatus(aX) == aiStoneS2 && gbn.getStatus(B1) == 0) {
            return;
        }

        Point BC = Basic.GetOverSide(ap, a2o);
        if (gbn.getStatus(BC) == aiStoneS && gbn.getStatus(a2o) == 0) {
            return;
        }

        if (gbn.getStatus(otherSide) == aiStoneS2) {
            return;
        }

        if (gbn.getRen(aiCorner).getRoundKuuSu() == 1) {
            return;
        }

        Ren ren = gbn.getRen(B);
        if (ren.getRoundKuuSu() == 1) {
            return;
        }
        if (ren.getRoundKuuSu() == 2) {
            return;
        }
        // The kosumi evaluation runs only when the point beyond ken[4] from aiSide holds aiStoneS;
        // otherwise nothing is scored.
        if (gbn.getStatus(B1) == aiStoneS) {
            LinkCut1ken02kosumi(ken, astS, aiStoneS);
        }
    }

    /**
     * Rebuilds the orientation of LinkCut1ken02: sideA is aiSide, corner is a2o, and B and apS
     * match B and ap. When a1x holds aiStoneS2 and corner is empty with Nansen 1, it plays out a
     * trial sequence. The weight goes to sideA when aiStoneS2 is my_isi; otherwise it goes to
     * ken[4] together with a Yoyaku follow-up.
     */
    private static void LinkCut1ken02kosumi(Point[] ken, int[] astS, int aiStoneS) {
        Point sideA, sideB;
        Point corner, B, apS;
        int aiStoneS2 = aiStoneS ^ 3;

        if (astS[0] != aiStoneS && astS[6] != aiStoneS) {
            sideA = ken[5];
            sideB = ken[3];
            if (astS[2] == aiStoneS) {
                corner = ken[8];
            } else {
                corner = ken[2];
            }
        } else {
            sideA = ken[3];
            sideB = ken[5];
            corner = astS[0] == aiStoneS ? ken[6] : ken[0];
        }

        if (astS[0] != aiStoneS && astS[2] != aiStoneS) {
            B = ken[7];
            apS = ken[1];
        } else {
            B = ken[1];
            apS = ken[7];
        }

        Point a1x = Basic.GetOverSide(apS, corner);
        Point kosumi = Basic.GetOverSide(ken[4], B);

        if (gbn.getStatus(a1x) == aiStoneS2 && gbn.getStatus(corner) == 0
                && gbn.Nansen(corner) == 1) {

            // UtuHyoka1 runs before any trial move, so it sees the current board. A1Sum is read
            // after aiStoneS at ken[4], aiStoneS2 at sideB, aiStoneS at sideA and aiStoneS2 at
            // corner. A fifth move, aiStoneS at kosumi, is added when that point is empty and both
            // getUtenai and getUtuTrr are false.
            int AttSum = UtuHyoka1(aiStoneS2, sideA);
            int A1Sum;
            TamesiUtu(aiStoneS, ken[4]);
            TamesiUtu(aiStoneS2, sideB);
            TamesiUtu(aiStoneS, sideA);
            TamesiUtu(aiStoneS2, corner);
            if (gbn.getStatus(kosumi) == 0
                    && !gbn.getUtenai(aiStoneS, kosumi) && !gbn.getUtuTrr(aiStoneS, kosumi)) {
                TamesiUtu(aiStoneS, kosumi);
                A1Sum = Hyoka1(aiStoneS);
                // This take-back pairs with the optional kosumi move, and the four below pair with
                // the four fixed moves, so both paths take back as many moves as they placed.
                TamesiModosu();
            } else {
                A1Sum = Hyoka1(aiStoneS);
            }
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            AttSum = AttSum + A1Sum;

            if (aiStoneS2 == my_isi) {
                Hyoka.addKoho(sideA, AttSum);
            } else {
                Hyoka.addKoho(ken[4], AttSum);
                // The follow-up lists the first three trial moves in the order they were played.
                Yoyaku.add(ken[4], sideB, sideA);
            }
        }
    }

    /**
     * Handles aiStoneS on both corners of one side; the pair 2/8 takes priority over 0/6 when both
     * pairs hold. After getDeath checks on ken[1] and ap1 and the status tests around the shape,
     * at most one point is posted, with weight 2. a0X5 is chosen when Nansen(ken[4]) is 1 and
     * a0X2X is empty. Otherwise ken[4] is chosen when Nansen(a0X5) is 1 and a0X1X is empty. If
     * neither Nansen value is 1, nothing is added.
     */
    private static void LinkCut1ken06(Point[] ken, int[] as, int aiStoneS) {

        Point ap1, ap2;
        int aiStoneS2 = aiStoneS ^ 3;

        Point a0X1 = ken[1];

        if (gbn.getDeath(a0X1)) {
            return;
        }

        Point aZ1 = ken[7];
        Point a0X2 = ken[4];
        Point a0X3, a0X5, a0X6;
        // For the pair 2/8: ap1=ken[2], ap2=ken[8], a0X5=ken[5], and the far corners ken[0] and
        // ken[6] become a0X3 and a0X6, neither of which may hold aiStoneS.
        if ((as[2] == aiStoneS) && (as[8] == aiStoneS)) {
            ap1 = ken[2];
            ap2 = ken[8];
            a0X5 = ken[5];
            a0X3 = ken[0];
            a0X6 = ken[6];
        } else {
            ap1 = ken[0];
            ap2 = ken[6];
            a0X5 = ken[3];
            a0X3 = ken[2];
            a0X6 = ken[8];
        }
        if (gbn.getDeath(ap1)) {
            return;
        }

        Point a0X1X = Basic.GetOverSide(a0X5, a0X2);
        Point a0X2X = Basic.GetOverSide(a0X2, a0X5);

        Point aZ0X = Basic.GetOverSide(a0X1, ap1);
        Point aZ0XZ = Basic.GetOverSide(aZ1, ap2);

        if (gbn.getStatus(a0X1X) == aiStoneS) {
            return;
        }

        if (gbn.getStatus(a0X2X) == aiStoneS2) {
            return;
        }

        if (gbn.getStatus(a0X3) == aiStoneS) {
            return;
        }
        if (gbn.getStatus(a0X6) == aiStoneS) {
            return;
        }
        if (gbn.getStatus(aZ0X) == aiStoneS2) {
            return;
        }
        if (gbn.getStatus(aZ0XZ) == aiStoneS2) {
            return;
        }
        if ((gbn.getStatus(a0X1X) == 3) || (gbn.getStatus(a0X2X) == 3)) {
            return;
        }

        if (gbn.Nansen(a0X2) == 1) {
            if (gbn.getStatus(a0X2X) != 0) {
                return;
            }
            Hyoka.addKoho(a0X5, 2);
            return;
        }

        if (gbn.Nansen(a0X5) == 1) {
            if (gbn.getStatus(a0X1X) != 0) {
                return;
            }
            Hyoka.addKoho(a0X2, 2);
            return;
        }
    }

    /**
     * In this version the colour comes from ken[1], not from the scan point, and neither ken[0]
     * nor ken[2] may read 3. aiStoneS at ken[3], ken[4] or ken[5] ends the search, and a stone on
     * corner 0 or 2 goes to LinkCut1kenHen02Yose. Otherwise the first four BetweenKen2 points of
     * ken[1] and ken[7] decide: aiStoneS at both indices 2 and 3 sends ken[4] to HyokaBWadd_a, and
     * at exactly one of them leads to LinkCut1kenHen2_23.
     */
    private static void LinkCut1kenHen(Point B, Point B2) {
        Point[] ken = Kankei.BetweenKen(B, B2);

        int[] astS = new int[9];
        for (int k2 = 0; k2 <= 8; k2++) {
            astS[k2] = gbn.getStatus(ken[k2]);
        }

        if (astS[0] != 3 && astS[2] != 3) {
            // With ken[1]=1, aiStoneS is 2, and with ken[1]=2, it is 1.
            int aiStoneS = gbn.getStatus(ken[1]) ^ 3;
            if (astS[4] == aiStoneS) {
                return;
            }
            if (astS[3] == aiStoneS || astS[5] == aiStoneS) {
                return;
            }
            if (astS[0] == aiStoneS || astS[2] == aiStoneS) {
                LinkCut1kenHen02Yose(ken, astS, aiStoneS);
                return;
            }

            if (gbn.getStatus(ken[0]) != 3 && gbn.getStatus(ken[2]) != 3) {
                Point[] ken2;
                int[] a2sTtsS;
                ken2 = Kankei.BetweenKen2(ken[1], ken[7]);
                a2sTtsS = new int[4];
                for (int k2 = 0; k2 <= 3; k2++) {
                    a2sTtsS[k2] = gbn.getStatus(ken2[k2]);
                }
                if ((a2sTtsS[2] == aiStoneS) && (a2sTtsS[3] == aiStoneS)) {
                    HyokaBWadd_a(ken[4]);
                    return;
                }
                if ((a2sTtsS[2] == aiStoneS) || (a2sTtsS[3] == aiStoneS)) {
                    LinkCut1kenHen2_23(ken, ken2, a2sTtsS, aiStoneS);

                }
            }
        }
    }

    /**
     * Chooses the side from the single aiStoneS stone. With it at ken2[2]: a2o=ken[5], aZ=ken[3],
     * a2oB=ken[2]; with it at ken2[3], the sides swap. If getDeath is false for that stone and for
     * ken[1], ken[4] gets weight 4, raised to 6 when a2oB is empty and CheckTateYoko(a2oB)[0] is
     * 3. The follow-up ken[4], a2o, aZ is added only when aiStoneS equals my_isi.
     */
    private static void LinkCut1kenHen2_23(Point[] ken, Point[] ken2, int[] a2sTtsS, int aiStoneS) {

        Point a2S, a2o, a2oB;
        int yoko;
        Point aZ;
        Point a0X = ken[4];
        Point ap = ken[1];
        int Kx;
        if (a2sTtsS[2] == aiStoneS) {
            a2S = ken2[2];
            a2o = ken[5];
            aZ = ken[3];
            a2oB = ken[2];
        } else {
            a2S = ken2[3];
            a2o = ken[3];
            aZ = ken[5];
            a2oB = ken[0];
        }

        if (gbn.getDeath(a2S)) {
            return;
        }
        if (gbn.getDeath(ap)) {
            return;
        }

        int[] aTYKK = gbn.CheckTateYoko(a2oB);
        yoko = aTYKK[0];
        Kx = 4;
        if (gbn.getStatus(a2oB) == 0 && yoko == 3) {
            Kx = 6;
        }

        Hyoka.addKoho(a0X, Kx);

        if (aiStoneS == my_isi) {
            Yoyaku.add(a0X, a2o, aZ);
        }
    }

    /**
     * When both corners hold aiStoneS, it goes to LinkCut1kenHen02YoseDeath only if exactly one of
     * them is dead by getDeath. With one corner, the names are fixed by that corner; for ken[0]:
     * a2o=ken[0], cutP=ken[3], a0X=ken[5], a2oB=ken[2]. A chain of shape and Ren tests then picks
     * one point among cutP, ken[4] and nearby points for addKoho.
     */
    private static void LinkCut1kenHen02Yose(Point[] ken, int[] astS, int aiStoneS) {
        int aiStoneS2;
        Point cutP, a2o, a2oB, a0X, BA;
        int Kx;
        Point B;
        int tate, yoko;

        if (astS[0] == aiStoneS && astS[2] == aiStoneS) {
            boolean death0 = gbn.getDeath(ken[0]);
            boolean death2 = gbn.getDeath(ken[2]);
            if (death0 || death2) {
                if (death0 && death2) {
                    return;
                }
                LinkCut1kenHen02YoseDeath(ken, astS, aiStoneS);
            }
            return;
        }
        if (astS[0] == aiStoneS) {
            a2o = ken[0];
            cutP = ken[3];
            a0X = ken[5];
            a2oB = ken[2];
        } else {
            a2o = ken[2];
            cutP = ken[5];
            a0X = ken[3];
            a2oB = ken[0];
        }
        // These two points are marked before the early returns below, so every single-corner shape
        // reaching this line marks them.
        Yoyaku.setYoseNotSelect(cutP);
        Yoyaku.setYoseNotSelect(ken[4]);

        if (gbn.getStatus(a0X) == aiStoneS) {
            return;
        }
        BA = Basic.GetOverSide(ken[4], cutP);
        // aiStoneS2 is ken[1]'s own colour, because the XOR reverses the one used to make
        // aiStoneS.
        aiStoneS2 = aiStoneS ^ 3;
        if (gbn.getStatus(BA) == aiStoneS2) {
            return;
        }

        B = ken[1];

        // The order filter applies only when Nansen(a2o) is not 1 and both a0X and BA are empty.
        // It returns when B and a2o share a column with B.y < a2o.y, or share a row with B.x <
        // a2o.x; for example, B=(3,1) and a2o=(3,2) returns.
        if (!(gbn.Nansen(a2o) == 1 || (gbn.getStatus(a0X) != 0 || gbn.getStatus(BA) != 0))) {
            if (B.x != a2o.x || B.y >= a2o.y) {
                if (B.y != a2o.y || B.x >= a2o.x) {
                    ;
                } else {
                    return;
                }
            } else {
                return;
            }
        }

        // The groups at B and at a2o must each have getMeSu of at least 4 or getSemeaiWin true.
        // The Ren checks that follow drop either end whose getRoundKuuSu is 1.
        Gun gun = gbn.getGun(B);
        if (gun.getMeSu() < 4 && !gun.getSemeaiWin()) {
            return;
        }

        gun = gbn.getGun(a2o);
        if (gun.getMeSu() < 4 && !gun.getSemeaiWin()) {
            return;
        }

        Ren ren = gbn.getRen(a2o);
        if (ren.getRoundKuuSu() == 1) {
            return;
        }
        Ren renB = gbn.getRen(B);
        if (renB.getRoundKuuSu() == 1) {
            return;
        }
        if (gbn.getStatus(a0X) == aiStoneS2) {
            return;
        }

        // These seven points come from chained GetOverSide calls, and their statuses are read once
        // here; most branches below test these cached values.
        Point BC = Basic.GetOverSide(ken[4], B);
        Point BD = Basic.GetOverSide(ken[1], BC);
        Point BD1 = Basic.GetOverSide(cutP, a2o);
        Point BD2 = Basic.GetOverSide(a2o, BD1);
        Point BE = Basic.GetOverSide(B, a2o);
        Point BF = Basic.GetOverSide(a0X, a2oB);
        Point BG = Basic.GetOverSide(BA, BE);
        int BCS = gbn.getStatus(BC);
        int BDS = gbn.getStatus(BD);
        int BD1S = gbn.getStatus(BD1);
        int BD2S = gbn.getStatus(BD2);
        int a2oBS = gbn.getStatus(a2oB);
        int BES = gbn.getStatus(BE);
        int BFS = gbn.getStatus(BF);
        int BGS = gbn.getStatus(BG);
        int BAS = gbn.getStatus(BA);
        int a0XS = gbn.getStatus(a0X);
        // Each of the next two tests returns only when its empty point gives CheckTateYoko(...)[0]
        // equal to 3 in the stated stone pattern.
        if (BCS == 0 && BDS == aiStoneS && a2oBS == 0) {
            int[] aTYKK = gbn.CheckTateYoko(a2oB);
            yoko = aTYKK[0];
            if (yoko == 3) {
                return;
            }
        }
        if (BD1S == 0 && BD2S == aiStoneS2 && BES == 0) {
            int[] aTYKK = gbn.CheckTateYoko(BE);
            yoko = aTYKK[0];
            if (yoko == 3) {
                return;
            }
        }
        // With BF holding aiStoneS2 and BG holding aiStoneS, the score is settled here. When
        // aiStoneS2 is my_isi, ken[4] gets 4 if BA holds aiStoneS; otherwise cutP gets 4 or 6 with
        // the follow-up cutP, BA, ken[4]. For the other colour, the roles of cutP and ken[4] are
        // exchanged. getAtari(aiStoneS2, cutP) == 1 raises 4 to 6.
        if (BFS == aiStoneS2 && BGS == aiStoneS) {
            int value;
            if (aiStoneS2 == my_isi) {
                if (BAS == aiStoneS) {
                    Hyoka.addKoho(ken[4], 4);
                    return;
                }
                if (renB.getRoundKuuSu() == 2) {
                    return;
                }
                value = 4;
                if (gbn.getAtari(aiStoneS2, cutP) == 1) {
                    value = 6;
                }
                Hyoka.addKoho(cutP, value);
                Yoyaku.add(cutP, BA, ken[4]);
            } else {
                if (a0XS == aiStoneS2) {
                    Hyoka.addKoho(cutP, 4);
                    return;
                }
                value = 4;
                if (ren.getRoundKuuSu() == 2) {
                    return;
                }
                if (gbn.getAtari(aiStoneS2, cutP) == 1) {
                    value = 6;
                }
                Hyoka.addKoho(ken[4], value);
                Yoyaku.add(ken[4], a0X, cutP);
            }
            return;
        }

        if (ren.getRoundKuuSu() == 2) {
            for (int kx = 0; kx < ren.getRoundRenSu(); kx++) {
                int round_ren_no = ren.getRoundRenNo(kx);
                Ren gun0 = gbn.getRen(round_ren_no);
                if (gun0.getRoundKuuSu() == 1) {
                    gun0.getRkuuL(0);
                    break;
                }
            }
        }
        Point aKTK0 = gbn.getSumiLocate(a0X);
        if (aKTK0.x == 1 && aKTK0.y == 2) {
            LinkCut1kenHen02Sumi(a2o, B, a0X, ken[4]);
        }
        gbn.getSumiLocate(BA);

        Point aKTKAK;
        int i1TAS;
        // The cutP branch is taken when getSumiLocate(cutP) returns (1,2); otherwise the branch
        // below works around ken[4].
        Point aKTK = gbn.getSumiLocate(cutP);
        if (aKTK.x == 1 && aKTK.y == 2) {
            // cutP is tried for ken[1]'s colour, and both ThinkSicho on a2o and Hyoka1 are read
            // with that stone in place. After the take-back, UtuHyoka1 for aiStoneS at cutP is
            // added. A positive total with a true ThinkSicho gains 6; for example, 3 + 2 = 5
            // becomes 11.
            if (aiStoneS2 == my_isi) {
                TamesiUtu(aiStoneS2, cutP);
                boolean sicho = Tesuji.ThinkSicho(h_gbn, a2o);
                int value = Hyoka1(aiStoneS2);
                TamesiModosu();
                Kx = UtuHyoka1(aiStoneS, cutP);
                value += Kx;
                if (value > 0 && sicho) {
                    value += 6;
                }

                Hyoka.addKoho(cutP, value);
            } else {
                // BD1 gets 8 when BC holds aiStoneS2 and BD1 is empty. A Ren at a2o with
                // getRoundKuuSu 2 and an empty BE gives 2 to BE or cutP. Otherwise HyokaBW(cutP)
                // is posted at cutP when a2oB is occupied and BD1 lacks aiStoneS, and at ken[4] in
                // other cases.
                if (BCS == aiStoneS2 && BD1S == 0) {
                    Hyoka.addKoho(BD1, 8);
                    return;
                }
                if (ren.getRoundKuuSu() == 2 && BES == 0) {
                    if (aiStoneS == my_isi) {
                        Hyoka.addKoho(BE, 2);
                    } else {
                        Hyoka.addKoho(cutP, 2);
                    }
                    return;
                }
                int value = HyokaBW(cutP);
                if ((a2oBS != 0) && (BD1S != aiStoneS)) {
                    Hyoka.addKoho(cutP, value);
                } else {
                    Hyoka.addKoho(ken[4], value);
                }
            }
        } else {
            Point aKTKA = gbn.getSumiLocate(ken[4]);

            int[] aTYKKA = gbn.CheckKsm(aKTKA);
            if (aKTKA.x == 1 && aKTKA.y == 2) {
                if (aTYKKA[0] == 0) {
                    Hyoka.addKoho(ken[4], 2);
                    return;
                }
            }

            Point center = ken[4];
            // The checks run in priority order, and each may post one score before returning: a
            // stone of this colour at BE, the a2oB/BD1 and BE/BC shapes worth 14, getUtuTrr at
            // cutP worth 4 or 8, and a Ren at a2o with getRoundKuuSu 2 giving cutP 10.
            if (aiStoneS2 == my_isi) {
                if (BES == aiStoneS2) {
                    if (gbn.getRen(BE).getRoundKuuSu() == 1) {
                        Hyoka.addKoho(center, 6);
                    } else if (BAS == aiStoneS) {
                        Kx = 5;
                        Hyoka.addKoho(center, Kx);
                    }
                    return;
                }
                if (a2oBS == 0 && BCS == 0) {
                    if (BD1S == aiStoneS) {
                        int[] aTYKKD2 = gbn.CheckTateYoko(a2oB);
                        if (aTYKKD2[0] == 3) {
                            Hyoka.addKoho(BF, 14);
                            return;
                        }
                    }
                }
                if (BES == 0 && BD1S == 0 && BCS == aiStoneS2) {
                    int[] aTYKKE = gbn.CheckTateYoko(BE);
                    if (aTYKKE[0] == 3) {
                        Hyoka.addKoho(BE, 14);
                        return;
                    }
                }
                if (gbn.getUtuTrr(aiStoneS2, cutP)) {
                    Kx = 4;
                    if (a2oBS == 0) {
                        int[] aTYKKE = gbn.CheckTateYoko(a2oB);
                        if ((aTYKKE[0] == 3) || (aTYKKE[3] == 1)) {
                            Kx = 8;
                        }
                    }
                    Hyoka.addKoho(center, Kx);
                    return;
                }
                if (gbn.getRen(a2o).getRoundKuuSu() == 2) {
                    Hyoka.addKoho(cutP, 10);
                    return;
                }
                // read whether the cut ends in a ladder
                TamesiUtu(aiStoneS2, cutP);
                // The boolean from the BA move gates the inner reading: only when it is true is
                // center played and ThinkSicho read on cutP, with two take-backs inside the block
                // and one after it. A true result posts cutP with only 1.
                boolean sc2 = false;
                boolean sc1 = TamesiUtu(aiStoneS, BA);

                if (sc1) {
                    TamesiUtu(aiStoneS2, center);
                    sc2 = Tesuji.ThinkSicho(h_gbn, cutP);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
                if (sc2) {
                    Hyoka.addKoho(cutP, 1);
                    return;
                }

                // value starts at 4 and gains 3 for each of ren and renB at getRoundKuuSu 2. It
                // gains 6 when renB is at 3 and the empty a2oB has CheckRound(...)[0] of 7, and 3
                // for each of a2oB and BE meeting the yoko-3 or tate-1 test, plus 3 more when both
                // do. Example: ren at 2, renB at 3 with CheckRound 7, and both sides meeting the
                // test gives 4+3+6+3+3+3 = 22.
                int value = 4;
                if (ren.getRoundKuuSu() == 2) {
                    value = value + 3;
                }
                if (renB.getRoundKuuSu() == 2) {
                    value = value + 3;
                }
                if (renB.getRoundKuuSu() == 3) {
                    if (gbn.getStatus(a2oB) == 0) {
                        int[] RoundD = gbn.CheckRound(a2oB);
                        if (RoundD[0] == 7) {
                            value = value + 6;
                        }
                    }
                }
                int boSU = 0;
                int[] aTYKKD;
                if (a2oBS == 0) {
                    aTYKKD = gbn.CheckTateYoko(a2oB);
                    yoko = aTYKKD[0];
                    tate = aTYKKD[3];
                    if ((yoko == 3) || (tate == 1)) {
                        value = value + 3;
                        boSU++;
                    }
                }
                if (BES == 0) {
                    aTYKKD = gbn.CheckTateYoko(BE);
                    yoko = aTYKKD[0];
                    tate = aTYKKD[3];
                    if ((yoko == 3) || (tate == 1)) {
                        value = value + 3;
                        boSU++;
                    }
                }
                if (boSU == 2) {
                    value = value + 3;
                }
                // center gets the score when getJiStsDeath(BA) is 0 or center's getSumiLocate is
                // (1,2). When that result is (1,3), BF gets it if BF is empty with
                // CheckRound(BF)[0] of 7, otherwise center does. In all other cases cutP gets it,
                // with the cutP, BA, center follow-up only when ren's getRoundKuuSu is at least 4.
                aKTKAK = gbn.getSumiLocate(center);
                i1TAS = gbn.getJiStsDeath(BA);
                if (i1TAS == 0) {
                    Hyoka.addKoho(center, value);
                } else {
                    if ((aKTKAK.x == 1) && (aKTKAK.y == 2)) {
                        Hyoka.addKoho(center, value);
                        return;
                    }

                    if (aKTKAK.x == 1 && aKTKAK.y == 3) {

                        if (gbn.getStatus(BF) == 0 && gbn.CheckRound(BF)[0] == 7) {
                            Hyoka.addKoho(BF, value);
                            return;
                        }
                        Hyoka.addKoho(center, value);
                        return;
                    }
                    Hyoka.addKoho(cutP, value);
                    if (ren.getRoundKuuSu() >= 4) {
                        Yoyaku.add(cutP, BA, center);
                    }
                }
            } else {
                // For the other colour the early exits are: aiStoneS at a2oB (cutP gets 6 if that
                // Ren's getRoundKuuSu is 1); getUtuTrr for aiStoneS at center (cutP 4); a Ren at B
                // with getRoundKuuSu 2 (center 10); the two 14-point shapes at BG and a2oB; and a
                // getSumiLocate of (1,1) at cutP or center, which gives 1 to the other of the two
                // points.
                if (a2oBS == aiStoneS) {
                    if (gbn.getRen(a2oB).getRoundKuuSu() == 1) {
                        Hyoka.addKoho(cutP, 6);
                    }
                    return;
                }
                if (gbn.getUtuTrr(aiStoneS, center)) {
                    Hyoka.addKoho(cutP, 4);
                    return;
                }
                if (gbn.getRen(B).getRoundKuuSu() == 2) {
                    Hyoka.addKoho(center, 10);
                    return;
                }

                if ((BES == 0) && (BD1S == 0) && (BCS == aiStoneS2)) {
                    int[] aTYKKE = gbn.CheckTateYoko(BE);
                    if (aTYKKE[0] == 3) {
                        Hyoka.addKoho(BG, 14);
                        return;
                    }
                }
                if ((a2oBS == 0) && (BCS == 0) && (BD1S == aiStoneS)) {
                    int[] aTYKKDD2 = gbn.CheckTateYoko(a2oB);
                    if (aTYKKDD2[0] == 3) {
                        Hyoka.addKoho(a2oB, 14);
                        return;
                    }
                }

                Point aKsmA1 = gbn.getSumiLocate(cutP);
                Point aKsmA0 = gbn.getSumiLocate(center);
                if ((aKsmA1.x == 1 && aKsmA1.y == 1) || (aKsmA0.x == 1 && aKsmA0.y == 1)) {
                    if (aKsmA1.x == 1 && aKsmA1.y == 1) {

                        Hyoka.addKoho(center, 1);
                    } else {

                        Hyoka.addKoho(cutP, 1);
                    }
                    return;
                }

                // read whether the cut ends in a ladder
                TamesiUtu(aiStoneS, center);
                boolean sc1 = false;
                boolean sc1_2 = false;
                boolean sc2 = TamesiUtu(aiStoneS2, a0X);
                if (sc2) {
                    sc1 = Tesuji.ThinkSicho(h_gbn, a0X);

                    TamesiUtu(aiStoneS, cutP);
                    sc1_2 = Tesuji.ThinkSicho(h_gbn, center);
                    TamesiModosu();
                    TamesiModosu();
                }
                TamesiModosu();
                if (sc1_2) {
                    Hyoka.addKoho(cutP, 4);
                    return;
                }
                int value = 4;
                if (aiStoneS == my_isi && sc1) {
                    value = value + 4;
                }

                // These getRoundKuuSu-2 bonuses also need getUtuTrr to be false: at cutP for
                // aiStoneS2 and at center for aiStoneS.
                if (ren.getRoundKuuSu() == 2) {
                    if (!gbn.getUtuTrr(aiStoneS2, cutP)) {
                        value = value + 3;
                    }
                }
                if (renB.getRoundKuuSu() == 2) {
                    if (!gbn.getUtuTrr(aiStoneS, center)) {
                        value = value + 3;
                    }
                }

                int boSU = 0;
                int[] aTYKKD;
                if (a2oBS == 0) {
                    aTYKKD = gbn.CheckTateYoko(a2oB);
                    yoko = aTYKKD[0];
                    tate = aTYKKD[3];
                    if ((yoko == 3) || (tate == 1)) {
                        value = value + 3;
                        boSU++;
                    }
                }
                if (BES == 0) {
                    aTYKKD = gbn.CheckTateYoko(BE);
                    yoko = aTYKKD[0];
                    tate = aTYKKD[3];
                    if ((yoko == 3) || (tate == 1)) {
                        value = value + 3;
                        boSU++;
                    }
                }
                if (boSU == 2) {
                    value = value + 3;
                }
                // cutP gets the score when getJiStsDeath(a0X) is 0 or cutP's getSumiLocate is
                // (1,2); otherwise center gets it. The center, a0X, cutP follow-up is added only
                // when renB's getRoundKuuSu is at least 4.
                aKTKAK = gbn.getSumiLocate(cutP);
                i1TAS = gbn.getJiStsDeath(a0X);
                if (i1TAS == 0) {
                    Hyoka.addKoho(cutP, value);

                } else {
                    if ((aKTKAK.x == 1) && (aKTKAK.y == 2)) {
                        Hyoka.addKoho(cutP, value);
                        return;
                    }

                    Hyoka.addKoho(center, value);
                    if (renB.getRoundKuuSu() >= 4) {
                        Yoyaku.add(center, a0X, cutP);
                    }
                }
            }
        }
    }

    /**
     * Reached only when exactly one of ken[0] and ken[2] is dead by getDeath. cutP is the side
     * point next to the other corner: ken[5] when ken[0] is dead, ken[3] otherwise. Both cutP and
     * ken[4] are marked. Then ken[4] gets 4 when getUtuTrr holds for ken[1]'s colour at cutP;
     * otherwise cutP gets 6.
     */
    private static void LinkCut1kenHen02YoseDeath(Point[] ken, int[] as, int aiStoneS) {
        Point cutP;
        Point a0X = ken[4];
        if (gbn.getDeath(ken[0])) {
            cutP = ken[5];
        } else {
            cutP = ken[3];
        }

        Yoyaku.setYoseNotSelect(cutP);
        Yoyaku.setYoseNotSelect(a0X);

        if (gbn.getUtuTrr(aiStoneS ^ 3, cutP)) {
            Hyoka.addKoho(a0X, 4);
            return;
        }

        Hyoka.addKoho(cutP, 6);
        return;
    }

    /**
     * When ken[1] reads 3, rows 0 and 3 and rows 1 and 2 exchange coordinates by writing x and y
     * into the existing Point objects, so ken[1] takes ken[10]'s position. The colour then comes
     * from ken[1]. Only the first nine statuses are filled; slots 9 to 11 stay 0 and are not read.
     */
    private static void LinkCut2kenHen(Point B, Point B2) {
        Point[] ken = Kankei.BetweenKen(B, B2);
        int aiStoneS;

        // flip the shape so that row 1 is on the board
        if (gbn.getStatus(ken[1]) == 3) {
            for (int k2 = 0; k2 <= 2; k2++) {
                int bxx = ken[k2].x;
                int byy = ken[k2].y;
                ken[k2].x = ken[k2 + 9].x;
                ken[k2].y = ken[k2 + 9].y;
                ken[k2 + 9].x = bxx;
                ken[k2 + 9].y = byy;
                int axx = ken[k2 + 3].x;
                int ayy = ken[k2 + 3].y;
                ken[k2 + 3].x = ken[k2 + 6].x;
                ken[k2 + 3].y = ken[k2 + 6].y;
                ken[k2 + 6].x = axx;
                ken[k2 + 6].y = ayy;
            }
        }

        aiStoneS = gbn.getStatus(ken[1]) ^ 3;

        int[] astS = new int[12];
        for (int k2 = 0; k2 <= 8; k2++) {
            astS[k2] = gbn.getStatus(ken[k2]);
        }

        if (astS[4] == aiStoneS) {
            return;
        }
        if (astS[7] == aiStoneS) {
            return;
        }
        if (astS[3] == aiStoneS || astS[5] == aiStoneS) {
            return;
        }
        if (astS[0] == aiStoneS || astS[2] == aiStoneS) {
            LinkCut2kenHen02(ken, astS, aiStoneS);
            return;
        }
        // aiStoneS at ken[6] or ken[8] ends the search, as does status 3 at ken[0] or ken[2].
        if (astS[6] == aiStoneS || astS[8] == aiStoneS) {
            return;
        }

        if (gbn.getStatus(ken[0]) == 3) {
            return;
        }
        if (gbn.getStatus(ken[2]) == 3) {
            return;
        }
        // ken2 comes from BetweenKen2 of ken[1] and ken[10]. aiStoneS at index 2 or 3 ends the
        // search, and at index 0 or 1 it leads to LinkCut2kenHen2_01.
        Point[] ken2 = Kankei.BetweenKen2(ken[1], ken[10]);
        int[] a2sTtsS = new int[6];
        for (int k3 = 0; k3 <= 5; k3++) {
            a2sTtsS[k3] = gbn.getStatus(ken2[k3]);
        }

        if ((a2sTtsS[2] == aiStoneS) || (a2sTtsS[3] == aiStoneS)) {
            return;
        }

        if ((a2sTtsS[0] == aiStoneS) || (a2sTtsS[1] == aiStoneS)) {
            LinkCut2kenHen2_01(ken, ken2, a2sTtsS, aiStoneS);
        }
    }

    /**
     * The astS parameter receives the BetweenKen2 statuses, not the shape statuses. aiStoneS at
     * index 0 sends ken[3] to HyokaBWadd; otherwise ken[5] is sent.
     */
    private static void LinkCut2kenHen2_01(Point[] ken, Point[] ken2, int[] astS, int aiStoneS) {
        Point ap;

        if (astS[0] == aiStoneS) {
            ap = ken[3];
        } else {
            ap = ken[5];
        }

        HyokaBWadd(ap);
    }

    /**
     * With the aiStoneS corner at ken[0]: cutP=ken[3], B=ken[5], a2oA=ken[0], a2oB=ken[2]; at
     * ken[2] the sides swap. It stops when either Ren reports getRoundKuuSu 1 or when Nansen is 1
     * at a2oB or a0X0. Otherwise it either hands B2 and B to LinkCut2kenHen02TypeA or sums two
     * readings and posts one point with at least 14.
     */
    private static void LinkCut2kenHen02(Point[] ken, int[] astS, int aiStoneS) {
        int i2TAS;

        int rkuSU = gbn.getRen(ken[1]).getRoundKuuSu();
        if (rkuSU == 1) {
            return;
        }
        Point cutP, a0X, a2oA, a2oB, B, G;
        if (astS[0] == aiStoneS) {
            cutP = ken[3];
            B = ken[5];
            a2oA = ken[0];
            a2oB = ken[2];

        } else {
            cutP = ken[5];
            B = ken[3];
            a2oA = ken[2];
            a2oB = ken[0];

        }

        // handle each pair only once
        if (ken[1].x == a2oA.x) {
            if (ken[1].y < a2oA.y) {
                return;
            }
        } else if (ken[1].y == a2oA.y) {
            if (ken[1].x < a2oA.x) {
                return;
            }
        }
        Point a0X0 = Basic.GetOverSide(ken[1], a2oA);
        int rkuSU1 = gbn.getRen(a2oA).getRoundKuuSu();
        if (rkuSU1 == 1) {
            return;
        }

        if (gbn.Nansen(a2oB) == 1) {
            return;
        }
        if (gbn.Nansen(a0X0) == 1) {
            return;
        }

        a0X = Basic.GetOverSide(a2oA, cutP);
        if (gbn.getStatus(a0X) != 0) {
            return;
        }
        int aiStoneS2 = aiStoneS ^ 3;
        if (gbn.getStatus(a0X0) == aiStoneS2) {
            return;
        }
        if (gbn.getStatus(a2oB) == aiStoneS) {
            return;
        }
        // Status 3 or aiStoneS at B ends the search, so past here B is empty or holds aiStoneS2.
        i2TAS = gbn.getStatus(B);
        if ((i2TAS == 3) || (i2TAS == aiStoneS)) {
            return;
        }

        Point B1 = ken[4];
        Point B2 = Basic.GetOverSide(B1, cutP);
        int B2S = gbn.getStatus(B2);
        if (B2S == 3) {
            return;
        }
        // An aiStoneS2 stone at B2 is allowed only when its Ren's getRoundKuuSu is at most 1.
        if (B2S == aiStoneS2) {
            if (gbn.getRen(B2).getRoundKuuSu() > 1) {
                return;
            }
        }
        // Unlike LinkCut1kenHen02Yose, marking happens only after the checks above have passed.
        Yoyaku.setYoseNotSelect(cutP);
        Yoyaku.setYoseNotSelect(B1);

        // TypeA is taken when B2 holds aiStoneS or B holds aiStoneS2. The readings below need both
        // B2 and B empty.
        if (B2S == aiStoneS || i2TAS == aiStoneS2) {
            LinkCut2kenHen02TypeA(B2, B);
            return;

        }
        Point CD = Basic.GetOverSide(cutP, B2);
        if (gbn.getStatus(CD) == aiStoneS2) {
            return;
        }
        Point CE = Basic.GetOverSide(B1, B);
        if (gbn.getStatus(CE) == aiStoneS) {
            return;
        }
        // Getting here takes both Ren values other than 1 and 2.
        if ((rkuSU == 2) || (rkuSU1 == 2)) {
            return;
        }
        Point B3 = Basic.GetOverSide(B1, ken[1]);
        Point G1 = Basic.GetOverSide(cutP, a2oA);
        if (gbn.getStatus(B3) != aiStoneS2) {
            gbn.getStatus(G1);
        }

        if (gbn.getStatus(B2) != 0) {
            return;
        }
        if (gbn.getStatus(B) != 0) {
            return;
        }

        G = Basic.GetOverSide(ken[1], a2oB);
        int scA;
        Point kohoA;
        // scA is UtuHyoka1 for aiStoneS at cutP, with candidate cutP, when a2oB holds aiStoneS2
        // and G holds aiStoneS. Otherwise it is Hyoka1(aiStoneS2) after B1 (aiStoneS), B
        // (aiStoneS2) and cutP (aiStoneS), with candidate B1. scB is built the same way from
        // a0X0/G2, or from cutP, B2, B1 with the colours swapped.
        if (gbn.getStatus(a2oB) == aiStoneS2 && gbn.getStatus(G) == aiStoneS) {
            scA = UtuHyoka1(aiStoneS, cutP);
            kohoA = cutP;
        } else {
            TamesiUtu(aiStoneS, B1);
            TamesiUtu(aiStoneS2, B);
            TamesiUtu(aiStoneS, cutP);
            scA = Hyoka1(aiStoneS2);
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            kohoA = B1;
        }

        Point G2 = Basic.GetOverSide(a2oA, a0X0);
        int scB;
        Point kohoB;
        if (gbn.getStatus(a0X0) == aiStoneS && gbn.getStatus(G2) == aiStoneS2) {
            scB = UtuHyoka1(aiStoneS2, B1);
            kohoB = B1;
        } else {
            TamesiUtu(aiStoneS2, cutP);
            TamesiUtu(aiStoneS, B2);
            TamesiUtu(aiStoneS2, B1);
            scB = Hyoka1(aiStoneS2);
            TamesiModosu();
            TamesiModosu();
            TamesiModosu();
            kohoB = cutP;
        }

        // The sum is floored at 14: 5 and 3 give 8, posted as 14, while 10 and 9 stay at 19. The
        // follow-ups match the trial orders above even when a shortcut chose the candidate.
        int sc1p = scA + scB;
        if (sc1p < 14) {
            sc1p = 14;
        }

        if (aiStoneS == my_isi) {
            Hyoka.addKoho(kohoA, sc1p);
            Yoyaku.add(B1, B, cutP);
        } else {
            Hyoka.addKoho(kohoB, sc1p);
            Yoyaku.add(cutP, B2, B1);
        }
    }

    /**
     * Builds a new BetweenKen shape from B2 and B given by LinkCut2kenHen02. Only ken[1] and
     * ken[10] decide the result: if ken[1] is empty, ken[4] goes to HyokaBWadd; if ken[10] is
     * empty, ken[7] does. So zero, one or two points are added.
     */
    private static void LinkCut2kenHen02TypeA(Point BL, Point B) {
        Point[] ken = Kankei.BetweenKen(BL, B);

        if (gbn.getStatus(ken[3]) == 0) {
            for (int k2 = 0; k2 <= 3; k2++) {
                int axxx = ken[k2 * 3].x;
                int ayyy = ken[k2 * 3].y;
                ken[k2 * 3 + 2].x = ken[k2 * 3].x;
                ken[k2 * 3 + 2].y = ken[k2 * 3].y;
                ken[k2 * 3].x = axxx;
                ken[k2 * 3].y = ayyy;
            }
        }

        int i5TAS = gbn.getStatus(ken[1]);
        int i11TAS = gbn.getStatus(ken[10]);

        if ((i5TAS != 0) && (i11TAS != 0)) {
            return;
        }
        if (i5TAS == 0) {
            HyokaBWadd(ken[4]);
        }
        if (i11TAS == 0) {
            HyokaBWadd(ken[7]);
        }
    }

    /**
     * Keeps one visit per pair by returning when B2.x < BL2.x. aiStoneS at indices 1 to 6 of
     * either array ends the search. Only indices 0 and 7 of the second array lead on to
     * LinkCutOKeima2_07, and astS[0] and astS[7] are not tested.
     */
    private static void LinkCutOKeima(Point B2, Point BL2) {
        Point[] a2sKM;
        if (B2.x < BL2.x) {
            return;
        }
        int BStatus = gbn.getStatus(B2);
        int aiStoneS = BStatus ^ 3;
        Point[] a1sKM_Y = Kankei.BetweenKeima1(B2, BL2);

        a2sKM = Kankei.BetweenKeima2(B2, BL2);

        int[] astS = new int[8];
        for (int k2 = 0; k2 <= 7; k2++) {
            astS[k2] = gbn.getStatus(a1sKM_Y[k2]);
        }
        int[] a2sTtsS = new int[8];
        for (int k2 = 0; k2 <= 7; k2++) {
            a2sTtsS[k2] = gbn.getStatus(a2sKM[k2]);
        }

        if (astS[2] == aiStoneS || astS[3] == aiStoneS || astS[4] == aiStoneS
                || astS[5] == aiStoneS) {
            return;
        }
        if (astS[1] == aiStoneS || astS[6] == aiStoneS) {
            return;
        }

        if (a2sTtsS[3] == aiStoneS || a2sTtsS[4] == aiStoneS) {
            return;
        }
        if (a2sTtsS[2] == aiStoneS || a2sTtsS[5] == aiStoneS) {
            return;
        }
        if (a2sTtsS[1] == aiStoneS || a2sTtsS[6] == aiStoneS) {
            return;
        }

        if ((a2sTtsS[0] == aiStoneS || a2sTtsS[7] == aiStoneS)) {
            LinkCutOKeima2_07(a1sKM_Y, a2sKM, astS, a2sTtsS, aiStoneS);
        }
    }

    /**
     * Takes four points from the first array and two from the second, oriented by which end holds
     * aiStoneS; index 0 is checked first. With BF and BG free of aiStoneS2, it adds
     * UtuHyoka1(aiStoneS2, BC), read on the current board, to Hyoka1(aiStoneS) after the trial
     * sequence BC, BD, BE, BA with alternating colours. The sum is posted at BC, and the BC, BD,
     * BE follow-up is added only when aiStoneS equals my_isi. The astS argument is not read.
     */
    private static void LinkCutOKeima2_07(Point[] aKeima1, Point[] aKeima2, int[] astS, int[] a2sTtsS,
            int aiStoneS) {
        Point BA, BC, BD, BE, BF, BG;
        if (a2sTtsS[0] == aiStoneS) {
            BC = aKeima1[2];
            BD = aKeima1[3];
            BE = aKeima1[4];
            BA = aKeima1[5];
            BF = aKeima2[2];
            BG = aKeima2[4];

        } else if (a2sTtsS[7] == aiStoneS) {
            BC = aKeima1[5];
            BD = aKeima1[4];
            BE = aKeima1[3];
            BA = aKeima1[2];
            BF = aKeima2[5];
            BG = aKeima2[3];
        } else {
            return;
        }

        int aiStoneS2 = aiStoneS ^ 3;
        if (gbn.getStatus(BF) == aiStoneS2) {
            return;
        }
        if (gbn.getStatus(BG) == aiStoneS2) {
            return;
        }

        int sc1S = UtuHyoka1(aiStoneS2, BC);
        TamesiUtu(aiStoneS, BC);
        TamesiUtu(aiStoneS2, BD);
        TamesiUtu(aiStoneS, BE);
        TamesiUtu(aiStoneS2, BA);
        int sc1sdy = Hyoka1(aiStoneS);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        int sc1p = sc1S + sc1sdy;

        Hyoka.addKoho(BC, sc1p);
        if (aiStoneS == my_isi) {
            Yoyaku.add(BC, BD, BE);
        }
    }

    private static void LinkCut1kenHen02Sumi(Point a2o, Point a2oA2, Point cutP, Point a0X2) {
    }
}
